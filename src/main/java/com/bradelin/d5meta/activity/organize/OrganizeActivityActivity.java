/*
 * Lists organized activities page by page below a three-column grid of activity categories, with
 * pull-to-refresh, load-more, and a button that opens the publishing screen. initListener
 * registers the result launcher that the button uses. When the publishing screen returns
 * ResultConstant.ACTIVITY_CODE, the list reloads from page 1. initData fetches the categories once
 * and then the first page. pageNo is shared by refresh, load-more and the launcher callback, and
 * each reply is applied only if pageNo still equals the page it asked for.
 */
package com.bradelin.d5meta.activity.organize;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.util.DensityUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.adapter.OrganizeActivityAdapter;
import com.bradelin.d5meta.adapter.OrganizeActivityLabelAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.OrganizeActivityLabelResult;
import com.bradelin.d5meta.bean.OrganizeActivityResult;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivityOrganizeActivityBinding;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizeActivityActivity extends BaseActivity<ActivityOrganizeActivityBinding>
        implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Next page to request, ten items at a time; reset to 1 to reload and advanced only by an
     * applied reply.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * Set in activityResultLauncher(); the button reads it only when clicked, so it can be
     * assigned after the click listener is attached.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    private OrganizeActivityLabelAdapter labelAdapter;
    private OrganizeActivityAdapter organizeActivityAdapter;

    /**
     * Category list backing labelAdapter; only ever appended to.
     */
    private List<OrganizeActivityLabelResult.ResultDTO> lalelList = new ArrayList<>();
    private List<OrganizeActivityResult.ResultDTO> activityList = new ArrayList<>();

    @Override
    protected ActivityOrganizeActivityBinding getViewBinding() {
        return ActivityOrganizeActivityBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initListener() {
        binding.smartRefresh.setEnableRefresh(true); // 是否启用下拉刷新功能
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true); // 是否启用上拉加载功能
        binding.smartRefresh.setOnLoadMoreListener(this);

        binding.initiateActivityBtn.setOnClickListener(view -> {
            activityResultLauncher.launch(new Intent(OrganizeActivityActivity.this, PublishOrganizeActivity.class));
        });

        // AndroidX requires registerForActivityResult to be called before the activity is started,
        // so this call must stay in setup and not move into the click handler.
        activityResultLauncher();
    }

    @Override
    public void initView() {

    }


    private void activityResultLauncher() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Any other result code, including the one from backing out of the publishing
                    // screen, leaves the list unchanged.
                    if (result.getResultCode() == ResultConstant.ACTIVITY_CODE) {
                        pageNo = 1;
                        getDataList();
                    }
                });
    }

    @Override
    public void initData() {

        GridLayoutManager manager = new GridLayoutManager(OrganizeActivityActivity.this, 3);
        binding.lalelRecyclerView.setLayoutManager(manager);
        // The guard keeps spacing from stacking if initData runs again on the same RecyclerView,
        // because every added decoration adds its offsets again.
        if (binding.lalelRecyclerView.getItemDecorationCount() == 0) {
            binding.lalelRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(5), false));
        }
        labelAdapter = new OrganizeActivityLabelAdapter(OrganizeActivityActivity.this, R.layout.adapter_organize_activity_label, lalelList);
        binding.lalelRecyclerView.setAdapter(labelAdapter);

        organizeActivityAdapter = new OrganizeActivityAdapter(OrganizeActivityActivity.this, R.layout.adapter_organize_activity, activityList);
        binding.activityRecyclerView.setLayoutManager(new LinearLayoutManager(OrganizeActivityActivity.this));
        binding.activityRecyclerView.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4)));
        binding.activityRecyclerView.setAdapter(organizeActivityAdapter);

        // Categories take no parameters and have no paging state; the first page of activities is
        // requested alongside them.
        getlabelList();
        getDataList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        getDataList();
        // The spinner stops right away instead of waiting for the reply.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDataList();
        binding.smartRefresh.finishLoadMore();
    }

    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        // Snapshot of the requested page: if a refresh resets pageNo to 1 while a page-3 request
        // is in flight, the page-3 reply sees 3 != 1 and is dropped.
        final int requestPageNo = pageNo;
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);

        HttpClient.get(ApiUrl.GET_ACTIVITY_LIST, map, new SimpleHttpListener<OrganizeActivityResult>() {
            @Override
            public void onSucceed(OrganizeActivityResult result) {
                // A nonzero code leaves both the list and pageNo unchanged, so the next load-more
                // asks for the same page again.
                if (result.getCode() == 0) {
                    if (requestPageNo != pageNo) {
                        return;
                    }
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

    private void getlabelList() {
        HttpClient.get(ApiUrl.GET_ACTIVITY_CATEGORY, null, new SimpleHttpListener<OrganizeActivityLabelResult>() {
            @Override
            public void onSucceed(OrganizeActivityLabelResult result) {
                if (result.getCode() == 0) {
                    // Results are appended without clearing, so each call adds to the grid.
                    lalelList.addAll(result.getResult());
                    labelAdapter.notifyDataSetChanged();
                }
            }
        });
    }


}
