/*
 * Shows a three-column grid of column owners, fetched page by page from the owner-list endpoint.
 * Pull-to-refresh and load-more both call getOwnerList and share pageNo, requestSeq and ownerList
 * with it. Refresh rewinds pageNo to 1, so the next reply replaces the list, while load-more keeps
 * pageNo, so the reply is appended. Tapping an owner opens SpecialColumnActivity with that owner's
 * id inside a bundle.
 */
package com.bradelin.d5meta.activity.column;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.util.DensityUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.adapter.SpecialColumnOwnerAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.SpecialColumnOwnerListResult;
import com.bradelin.d5meta.databinding.ActivityAuthorsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthorsActivity extends BaseActivity<ActivityAuthorsBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Next 1-based page to request; it advances only when a reply is applied, and onRefresh resets
     * it to 1.
     */
    private int pageNo = 1;
    /**
     * Bumped for each request; a reply is applied only if the number it captured still equals this
     * one.
     */
    private int requestSeq = 0;
    private int pageSize = 20;
    private List<SpecialColumnOwnerListResult.ResultDTO> ownerList = new ArrayList<>();
    private SpecialColumnOwnerAdapter ownerAdapter;

    @Override
    protected ActivityAuthorsBinding getViewBinding() {
        return ActivityAuthorsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("专栏大神");
        binding.titleBar.setOnBackFinish(this);
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        getOwnerList();
    }

    @Override
    public void initListener() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The span count 3 must match the GridLayoutManager above, or the spacing is worked out
        // for the wrong number of columns.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10.0F), false));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ownerAdapter = new SpecialColumnOwnerAdapter(this, R.layout.adapter_activity_sign, ownerList);
        binding.recyclerView.setAdapter(ownerAdapter);
        ownerAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(this, SpecialColumnActivity.class);
            Bundle bundle = new Bundle();
            // SpecialColumnActivity reads this id back from the "appBundle" extra under "ownerId"
            // and uses it as its owner filter.
            bundle.putInt("ownerId", ownerList.get(position).getId());
            intent.putExtra("appBundle", bundle);
            startActivity(intent);
        });
    }

    private void getOwnerList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // Example: load-more sends seq 3, then a refresh resets pageNo to 1 and sends seq 4. When
        // the seq-3 reply arrives late, it is dropped; because pageNo is now 1, it would otherwise
        // clear the list and fill it with page-2 owners.
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_SUPPLEMENT_OWNER_LIST, params, new SimpleHttpListener<SpecialColumnOwnerListResult>() {
            @Override
            public void onSucceed(SpecialColumnOwnerListResult result) {
                if (seq != requestSeq) {
                    return;
                }
                if (pageNo == 1) {
                    ownerList.clear();
                }
                ownerList.addAll(result.getResult());
                // Advancing here rather than when sending means a request that never succeeds
                // leaves pageNo unchanged, so the next load-more asks for the same page again.
                pageNo++;
                ownerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        getOwnerList();
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getOwnerList();
        binding.smartRefresh.finishLoadMore();
    }
}
