/*
 * Collects a complaint reason and optional pictures and posts them as a complaint about the target
 * given in the launch bundle. Picking pictures fills localStrList with local paths; on submit
 * those paths are uploaded first, the returned URLs land in httpStrList, and postScore then sends
 * the complaint. With no pictures postScore runs directly. A successful post sets COMPLAINT_CODE
 * as the result and closes the screen.
 */
package com.bradelin.d5meta.activity;

import android.os.Bundle;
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
import com.bradelin.d5meta.databinding.ActivityComplaintBinding;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintActivity extends BaseActivity<ActivityComplaintBinding> {

    private String cpType;
    private int userId;
    private int cpSecId;
    private int cpId;

    /**
     * Server URLs of uploaded pictures, filled only by a successful upload and reset on every
     * submit.
     */
    private List<String> httpStrList = new ArrayList<>();
    /**
     * Local file paths of the currently picked pictures; replaced entirely each time the picker
     * completes.
     */
    private List<String> localStrList = new ArrayList<>();

    @Override
    protected ActivityComplaintBinding getViewBinding() {
        return ActivityComplaintBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("投诉");
        binding.titleBar.setOnBackFinish(this);
        Bundle bundle = getIntent().getBundleExtra("appBundle");
        if (bundle == null) {
            finish();
            return;
        }
        cpType = bundle.getString("cpType");
        userId = bundle.getInt("userId");
        cpSecId = bundle.getInt("cpSecId");
        // cpId falls back to -1 when the bundle lacks it and that value is still sent; cpSecId
        // falls back to 0, which postScore leaves out.
        cpId = bundle.getInt("cpId", -1);
    }

    @Override
    public void initListener() {
        binding.submitBtn.setOnClickListener(view -> {
            if(StringUtil.isEmpty(binding.etEvaluation.getText().toString())){
                ToastUtil.s("请输入投诉理由");
                return;
            }
            // Starting from an empty list keeps URLs from an earlier submit from being sent again
            // when no pictures are picked now.
            httpStrList = new ArrayList<>();
            if(localStrList.size() > 0){
                upload();
            }else{
                postScore();
            }
        });
        binding.addPicture.setOnAddPictureCompleteListener(result -> {
            initImages(result);
        });
    }


    private void postScore(){
        Map<String,Object> params = new HashMap<>();
        params.put("content",binding.etEvaluation.getText().toString());
        params.put("tId",userId);
        params.put("cpType",cpType);
        params.put("cpId",cpId);
        // Only positive section ids are sent, so the 0 from a missing bundle key is skipped.
        if(cpSecId > 0){
            params.put("cpSecId",cpSecId);
        }
        if(httpStrList.size() > 0){
            // The URLs are joined into one string by StringUtil.listToString.
            params.put("images",StringUtil.listToString(httpStrList));
        }
        HttpClient.post(ApiUrl.POST_COMPLAINT, params, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    ToastUtil.s("感谢您的投诉,我们会尽快处理!");
                    setResult(ResultConstant.COMPLAINT_CODE);
                    finish();
                } else {
                    // Non-zero codes show the server's desc text and keep the screen open for
                    // another try.
                    ToastUtil.s(result.getDesc());
                }
            }
        });
    }

    private void initImages(List<LocalMedia> result) {
        localStrList.clear();
        for (LocalMedia localMedia : result) {
            String path;
            // A cropped picture with a crop path uses that path; otherwise a compressed copy is
            // preferred, and the real path is used only when the compressed path is empty.
            path = localMedia.isCut() && !TextUtils.isEmpty(localMedia.getCutPath())
                    ? localMedia.getCutPath()
                    : TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getRealPath() : localMedia.getCompressPath();
            localStrList.add(path);
        }
    }


    /**
     * postScore runs only from onSucceed, so the complaint goes out only after the upload reports
     * success; an exception thrown while starting the upload is printed and nothing is sent.
     */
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
            e.printStackTrace();
        }
    }
}
