/*
 * Shows a paged list of activities for one activity type passed in by the caller, with
 * pull-to-refresh, load-more and a button that opens PublishOrganizeActivity. Every load goes
 * through getDataList, which sends the current pageNo and on success appends that page and
 * advances pageNo. Refresh and a successful publish reset pageNo to 1 first, so the list is
 * replaced rather than extended. activityList is shared with the adapter, so changes to it show
 * after notifyDataSetChanged.
 */
package com.bradelin.d5meta.activity.organize;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.util.DensityUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.adapter.OrganizeActivityAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.OrganizeActivityResult;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivityOrganizeActivityTypeBinding;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 各种类型的活动
 */
public class OrganizeActivityTypeActivity extends BaseActivity<ActivityOrganizeActivityTypeBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Next page to request; starts at 1 and goes up by one after each accepted reply.
     */
    private int         pageNo   = 1;
    private int                          pageSize = 10;
    private OrganizeActivityAdapter      organizeActivityAdapter;
    /**
     * Handed to the adapter by reference in initData and only cleared or appended to in place, so
     * the adapter always sees the current items.
     */
    private List<OrganizeActivityResult.ResultDTO> activityList = new ArrayList<>();

    @Override
    protected ActivityOrganizeActivityTypeBinding getViewBinding() {
        return ActivityOrganizeActivityTypeBinding.inflate(getLayoutInflater());
    }

    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    public void initView() {
        // The type is both the title and the filter sent with every list request; it is null when
        // the caller gives no "activityType" extra.
        activityType = getIntent().getStringExtra("activityType");
        binding.titleBar.setTitle(activityType);
        binding.titleBar.setOnBackFinish(this);
    }

    private String activityType;

    @Override
    public void initListener() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);
        binding.initiateActivityBtn.setOnClickListener(v -> {
            activityResultLauncher.launch(new Intent(this,PublishOrganizeActivity.class));
        });
        activityResultLauncher();
    }

    private void activityResultLauncher() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // PublishOrganizeActivity sets ACTIVITY_CODE after a successful publish; any other
            // result, such as backing out, leaves the list as it is.
            if (result.getResultCode()== ResultConstant.ACTIVITY_CODE) {
                pageNo = 1;
                getDataList();
            }
        });
    }

    @Override
    public void initData() {
        binding.lalelRecyclerView.setVisibility(View.GONE);
        binding.tvNewActivty.setVisibility(View.GONE);
        organizeActivityAdapter = new OrganizeActivityAdapter(this, R.layout.adapter_organize_activity,
                activityList);
        binding.activityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.activityRecyclerView.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4f)));
        binding.activityRecyclerView.setAdapter(organizeActivityAdapter);
        getDataList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        getDataList();
        // The refresh indicator is closed right after sending the request, not when the reply
        // arrives.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDataList();
        binding.smartRefresh.finishLoadMore();
    }

    private void getDataList() {
        Map<String, Object> datas = new HashMap<>();
        // Records which page this request asks for, so the reply can be checked against the
        // counter when it arrives.
        final int requestPageNo = pageNo;
        datas.put("pageNo", pageNo);
        datas.put("pageSize", pageSize);
        datas.put("activityType",activityType);
        HttpClient.get(ApiUrl.GET_ACTIVITY_LIST, datas, new SimpleHttpListener<OrganizeActivityResult>() {
            @Override
            public void onSucceed(OrganizeActivityResult result) {
                // A reply with a nonzero code changes nothing and leaves pageNo as it was, so the
                // next load asks for the same page again.
                if (result.getCode() == 0) {
                    // Drops stale replies. Example: two load-more requests are both sent with
                    // pageNo 2; the first reply appends page 2 and sets pageNo to 3, so the second
                    // sees 2 != 3 and is ignored instead of adding page 2 twice.
                    if (requestPageNo != pageNo) {
                        return;
                    }
                    // Page 1 replaces the whole list; later pages go after the existing items.
                    if (pageNo == 1) {
                        activityList.clear();
                    }
                    activityList.addAll(result.getResult());
                    pageNo++;
                    organizeActivityAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
