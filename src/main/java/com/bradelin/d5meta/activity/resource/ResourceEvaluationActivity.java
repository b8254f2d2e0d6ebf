/*
 * Lets the user rate one resource with a star bar and optional text, then posts the rating.
 * initView reads the resource id and type from the "appBundle" extra, and postScore later sends
 * them with the star count and text. A successful post hands a result code back to the calling
 * screen and closes this one.
 */
package com.bradelin.d5meta.activity.resource;

import android.os.Bundle;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivityResourceEvaluationBinding;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ResourceEvaluationActivity extends BaseActivity<ActivityResourceEvaluationBinding> {
    private int resourceId;
    private String rType;

    @Override
    protected ActivityResourceEvaluationBinding getViewBinding() {
        return ActivityResourceEvaluationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("资源评价");
        binding.titleBar.setOnBackFinish(this);
        // Without this bundle there is no resource to rate, so the screen closes before any field
        // is read; a missing "resourceId" key inside it reads as 0.
        Bundle appBundle = getIntent().getBundleExtra("appBundle");
        if (appBundle == null) {
            finish();
            return;
        }
        rType = appBundle.getString("rType");
        resourceId = appBundle.getInt("resourceId");

        // Starting at zero stars forces an explicit choice, since postScore refuses to send a zero
        // mark.
        binding.sbScore.setStarMark(0);
        binding.sbScore.setIntegerMark(true);
    }

    @Override
    public void initListener() {
        binding.submitBtn.setOnClickListener(v -> {
            postScore();
        });
    }

    private void postScore() {
        if (binding.sbScore.getStarMark() == 0) {
            ToastUtil.s("请打出您宝贵的评分");
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        // The text may be empty; only the star mark is required.
        paramMap.put("content", binding.etEvaluation.getText().toString());
        paramMap.put("resourceId", resourceId);
        paramMap.put("star", binding.sbScore.getStarMark());
        paramMap.put("resourceType", rType);

        HttpClient.post(ApiUrl.POST_RESOURCE_SCORE,paramMap,new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // Code 0 marks success; any other code shows the server's description and keeps
                // the screen open so the user can try again.
                if (result.getCode() == 0) {
                    ToastUtil.s("评分成功，感谢您的评价!");
                    setResult(ResultConstant.SORCE_CODE);
                    finish();
                } else {
                    ToastUtil.s(result.getDesc());
                }
            }
        });

    }
}
