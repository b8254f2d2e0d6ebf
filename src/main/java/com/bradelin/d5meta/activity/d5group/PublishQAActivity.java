/*
 * Publishes a question with a title, a description, tags and optional pictures. Pictures come from
 * the add-picture view's completion listener and are stored as local paths. On submit, if any
 * exist they are uploaded first and the returned strings are kept in httpStrList; otherwise that
 * list is emptied and the post goes out directly. postScore sends everything as form fields, and
 * on code 0 sets the QA result and closes.
 */
package com.bradelin.d5meta.activity.d5group;

import android.text.TextUtils;
import android.view.WindowManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.util.StringUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.base.ImageResultBean;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivityPublishQaBinding;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishQAActivity extends BaseActivity<ActivityPublishQaBinding> {
    private List<String> httpStrList = new ArrayList<>();
    private List<String> localStrList = new ArrayList<>();

    @Override
    protected ActivityPublishQaBinding getViewBinding() {
        return ActivityPublishQaBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding.titleBar.setTitle("发布问答");
        binding.titleBar.setOnBackFinish(this);
    }

    @Override
    public void initListener() {
        binding.submitBtn.setOnClickListener(view -> {
            // Title and description must be non-empty; tags are optional and are sent even when
            // blank.
            if (StringUtil.isEmpty(binding.etTitle.getText().toString())) {
                ToastUtil.s("请输入标题");
                return;
            }
            if (StringUtil.isEmpty(binding.etEvaluation.getText().toString())) {
                ToastUtil.s("请输入描述");
                return;
            }
            if (localStrList.size() > 0) {
                upload();
            } else {
                // Clearing here keeps strings from an earlier upload from being attached when the
                // user has since removed every picture.
                httpStrList = new ArrayList<>();
                postScore();
            }
        });
        binding.addPicture.setOnAddPictureCompleteListener(list -> initImages(list));
    }

    private void postScore() {
        Map<String, Object> map = new HashMap<>();
        map.put("title", binding.etTitle.getText().toString());
        map.put("description", binding.etEvaluation.getText().toString());
        map.put("tags", binding.etTag.getText().toString());
        // Every post from this screen sends the constant 1 in this field.
        map.put("hType", 1);
        // The images field is included only when the upload returned something, joined into one
        // string by StringUtil.listToString.
        if (httpStrList.size() > 0) {
            map.put("images", StringUtil.listToString(httpStrList));
        }
        HttpClient.post(ApiUrl.ADD_HELP, map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    ToastUtil.s("发布成功!");
                    setResult(ResultConstant.QA_CODE);
                    finish();
                } else {
                    ToastUtil.s(StringUtil.isEmpty(result.getDesc()) ? "发布失败!" : result.getDesc());
                }
            }
        });
    }


    private void initImages(List<LocalMedia> result) {
        // The list is rebuilt on each callback, so it holds only the paths from the latest list
        // delivered.
        localStrList.clear();
        // Each path uses the crop path if the image was cropped and that path is non-empty, else
        // the compressed path, falling back to the real path.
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
                    httpStrList = result.getResult();
                    postScore();
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while starting the upload land here, not failures reported
            // later through the listener.
            e.printStackTrace();
        }
    }
}
