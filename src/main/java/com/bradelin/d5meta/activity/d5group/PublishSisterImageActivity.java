/*
 * Publishes a batch of picked images. Local paths come from the add-picture view's completion
 * listener, and submitting requires at least one. They are uploaded, each returned string is
 * prefixed with a fixed address to form an ImageBean, and the list is posted as a JSON array. On
 * code 0 the screen sets the SISTER result and closes; any other code shows the server's message
 * or a fallback.
 */
package com.bradelin.d5meta.activity.d5group;

import android.text.TextUtils;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.util.GsonUtil;
import com.common.lib.util.StringUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.base.ImageResultBean;
import com.bradelin.d5meta.bean.ImageBean;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivityPublishImageBinding;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishSisterImageActivity extends BaseActivity<ActivityPublishImageBinding> {

    private List<String> httpStrList = new ArrayList<>();
    private List<String> localStrList = new ArrayList<>();
    @Override
    protected ActivityPublishImageBinding getViewBinding() {
        return ActivityPublishImageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("发布美食");
        binding.titleBar.setOnBackFinish(this);
    }

    @Override
    public void initListener() {
        binding.submitBtn.setOnClickListener(view -> {
            // Nothing is uploaded or posted until at least one picture is chosen.
            if (localStrList.size() == 0) {
                ToastUtil.s("请选择要发布的图片");
                return;
            }
            upload();
        });
        binding.addPicture.setOnAddPictureCompleteListener(list -> initImages(list));
    }

    private void postScore() {
        List<ImageBean> httpImgList = new ArrayList<>();
        // Each string returned by the upload is turned into a full address by prefixing it,
        // keeping the upload's order.
        for (String s : httpStrList) {
            httpImgList.add(new ImageBean("https://media.example/" + s));
        }
        HttpClient.postList(ApiUrl.POST_GIRL_IMAGE, GsonUtil.objToString(httpImgList),new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    ToastUtil.s("发布成功!");
                    setResult(ResultConstant.SISTER_CODE);
                    finish();
                } else {
                    ToastUtil.s(StringUtil.isEmpty(result.getDesc()) ? "发布失败!" : result.getDesc());
                }
            }
        });
    }

    private void initImages(List<LocalMedia> result) {
        // Rebuilt from scratch on each callback so it reflects only the latest delivered list.
        localStrList.clear();
        // Each path uses the crop path if cropped and non-empty, else the compressed path, else
        // the real path.
        for (LocalMedia media : result) {
            //是否裁剪
            String imgPath = media.isCut() && !TextUtils.isEmpty(media.getCutPath()) ? media.getCutPath() : TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath();
            localStrList.add(imgPath);
        }
    }

    private void upload() {
        try {
            upLoadImage(localStrList, new SimpleHttpListener<ImageResultBean>() {
                @Override
                public void onSucceed(ImageResultBean result) {
                    // The upload result replaces the list outright before postScore reads it.
                    httpStrList = result.getResult();
                    postScore();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
