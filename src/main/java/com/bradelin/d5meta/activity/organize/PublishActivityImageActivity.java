/*
 * Lets the user pick images for the activity given by the "aid" extra and publish them. Each
 * picker completion replaces localStrList with one local file path per picked item. Submitting
 * uploads those files through upLoadImage, stores the returned strings in httpStrList, then posts
 * them with the id. A zero result code sets ACTIVITY_IMAGE_CODE as the result and closes the
 * screen.
 */
package com.bradelin.d5meta.activity.organize;

import android.text.TextUtils;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.util.StringUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.base.ImageResultBean;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivityPublishActivityImageBinding;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布活动图
 */
public class PublishActivityImageActivity extends BaseActivity<ActivityPublishActivityImageBinding> {
    private int aid;

    @Override
    protected ActivityPublishActivityImageBinding getViewBinding() {
        return ActivityPublishActivityImageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("发布活动图");
        binding.titleBar.setOnBackFinish(this);
        // Defaults to 0 when the caller passes no "aid" extra.
        aid=getIntent().getIntExtra("aid",0);
    }

    @Override
    public void initListener() {
        binding.submitBtn.setOnClickListener(v -> {
            // localStrList is filled only by initImages, so this blocks submitting before any
            // image has been picked.
            if(localStrList.size()==0){
                ToastUtil.s("请选择要发布的图片");
                return;
            }
            upload();
        });

        binding.addPicture.setOnAddPictureCompleteListener(result -> initImages(result));
    }


    private void postScore() {
        Map<String, Object> param = new HashMap<>();
        param.put("aid", aid);
        // httpStrList holds the upload results, so this request is made only after the upload step
        // succeeds.
        param.put("images", StringUtil.listToString(httpStrList));
        HttpClient.post(ApiUrl.POST_ACTIVITY_ADD_IMAGE, param, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    ToastUtil.s("发布成功!");
                    setResult(ResultConstant.ACTIVITY_IMAGE_CODE);
                    finish();
                } else {
                    // Shows the server's desc when it has one, otherwise a generic failure text.
                    ToastUtil.s(StringUtil.isEmpty(result.getDesc()) ? "发布失败!" : result.getDesc());
                }
            }
        });
    }



    private void initImages(List<LocalMedia> result) {
        // Cleared first so each picker result replaces the earlier selection instead of adding to
        // it.
        localStrList.clear();
        for (LocalMedia media : result) {
            String str;
            // Path choice per item: the cropped file if the item was cropped and has a crop path,
            // else the compressed file if one exists, else the real path.
            if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
                str = media.getCutPath();
            } else {
                if (TextUtils.isEmpty(media.getCompressPath())) {
                    str = media.getRealPath();
                } else {
                    str = media.getCompressPath();
                }
            }
            localStrList.add(str);
        }
    }


    private List<String> httpStrList= new ArrayList<>();
    private List<String> localStrList = new ArrayList<>();

    private void upload() {
        try {
            upLoadImage(localStrList, new SimpleHttpListener<ImageResultBean>() {
                @Override
                public void onSucceed(ImageResultBean result) {
                    // Replaces any earlier list with this upload's results before posting them.
                    httpStrList=result.getResult();
                    postScore();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
