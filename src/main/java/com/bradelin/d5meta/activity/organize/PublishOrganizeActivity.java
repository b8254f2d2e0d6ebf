/*
 * Form for publishing a new activity: one activity type chosen from a server-supplied label list,
 * one consume type from four fixed options, a title and a description. The type list is filled
 * asynchronously by getlabelList after its adapter is built around it, and the adapter is told to
 * redraw once labels arrive. Submit checks the four inputs in order, then postScore maps the first
 * selected position of each group back to its string and posts the form. A zero result code sets
 * ACTIVITY_CODE, which makes the list screen reload from page 1, and closes this screen.
 */
package com.bradelin.d5meta.activity.organize;

import android.view.WindowManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.util.DateTimeUtil;
import com.common.lib.util.StringUtil;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.adapter.OrganizeLabelAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.OrganizeActivityLabelResult;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivityPublishOrganizeBinding;
import com.bradelin.d5meta.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布活动
 */
public class PublishOrganizeActivity extends BaseActivity<ActivityPublishOrganizeBinding> {
    private OrganizeLabelAdapter activityTypeAdapter;
    /**
     * Filled only by getlabelList and empty until that reply arrives, so no type can be chosen
     * before then.
     */
    private List<String>         activityTypes = new ArrayList<>();
    private OrganizeLabelAdapter consumeTypeAdapter;
    /**
     * Fixed options; a selected position indexes directly into this list.
     */
    private List<String>         consumeTyps   = Arrays.asList("AA", "免费", "自费", "其他");
    private SimpleDateFormat     sdf           = new SimpleDateFormat(DateTimeUtil.NORMAL);

    @Override
    protected ActivityPublishOrganizeBinding getViewBinding() {
        return ActivityPublishOrganizeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Pans the window so the focused text field stays visible above the keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding.titleBar.setTitle("发布组局");
        binding.titleBar.setOnBackFinish(this);
    }

    @Override
    public void initData() {
        activityTypeAdapter = new OrganizeLabelAdapter(this, activityTypes);
        binding.flActivityType.setMaxSelectCount(1);
        binding.flActivityType.setAdapter(activityTypeAdapter);

        consumeTypeAdapter = new OrganizeLabelAdapter(this, consumeTyps);
        binding.flActivityConsumeType.setMaxSelectCount(1);
        binding.flActivityConsumeType.setAdapter(consumeTypeAdapter);
        getlabelList();
    }

    @Override
    public void initListener() {
        binding.submitBtn.setOnClickListener(v -> {
            // Checks run in this order and stop at the first missing input, showing its message.
            if (binding.flActivityType.getSelectedList().size() == 0) {
                ToastUtil.s("请选择活动类型");
                return;
            }
            if (binding.flActivityConsumeType.getSelectedList().size() == 0) {
                ToastUtil.s("请选择消费类型");
                return;
            }
            if (StringUtil.isEmpty(binding.etTitle.getText().toString())) {
                ToastUtil.s("请输入标题");
                return;
            }
            if (StringUtil.isEmpty(binding.etDescription.getText().toString())) {
                ToastUtil.s("请输入活动描述");
                return;
            }
            postScore();
        });
    }

    private void postScore() {
        Map<String, Object> param = new HashMap<>();
        // Selected positions are copied into lists so the first can be read by index; the click
        // handler's checks ensure each has at least one entry.
        List<Integer> activityList = new ArrayList<>(binding.flActivityType.getSelectedList());
        List<Integer> consumeTyList = new ArrayList<>(binding.flActivityConsumeType.getSelectedList());
        param.put("aType", activityTypes.get(activityList.get(0)));
        // scenes is sent the same type string as aType.
        param.put("scenes", activityTypes.get(activityList.get(0)));
        param.put("consumeType", consumeTyps.get(consumeTyList.get(0)));
        param.put("description", binding.etDescription.getText().toString());
        param.put("title", binding.etTitle.getText().toString());
        // Both coordinates are sent as 0.
        param.put("startLaLo", 0);
        param.put("endLaLo", 0);

        HttpClient.post(ApiUrl.POST_ACTIVITY, param, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    ToastUtil.s("发布成功!");
                    setResult(ResultConstant.ACTIVITY_CODE);
                    finish();
                } else {
                    ToastUtil.s(StringUtil.isEmpty(result.getDesc()) ? "发布失败!" : result.getDesc());
                }
            }
        });
    }


    /**
     * 获取标签列表
     */
    private void getlabelList() {
        HttpClient.get(ApiUrl.GET_ACTIVITY_CATEGORY, null, new SimpleHttpListener<OrganizeActivityLabelResult>() {
            @Override
            public void onSucceed(OrganizeActivityLabelResult result) {
                if (result.getCode() == 0) {
                    // Appends each label's value in server order, so a position in the flow layout
                    // matches its index in activityTypes; the list is not cleared first, and
                    // initData calls this once.
                    for (int i = 0; i < result.getResult().size(); i++) {
                        activityTypes.add(result.getResult().get(i).getValue());
                    }
                    activityTypeAdapter.notifyDataChanged();
                }
            }
        });
    }
}
