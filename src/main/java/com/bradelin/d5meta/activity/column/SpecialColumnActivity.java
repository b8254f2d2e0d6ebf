/*
 * Lists special columns page by page in a vertical list, optionally limited to one owner whose id
 * arrives in the "appBundle" extra. Pull-to-refresh rewinds pageNo to 1 and load-more keeps it,
 * and both call getDateList. Its success callback replaces or appends to resourseList and then
 * advances pageNo. A request counter lets only the latest reply take effect, and tapping a column
 * opens SpecialColumnDetailActivity with its id as "sid".
 */
package com.bradelin.d5meta.activity.column;

import android.content.Intent;
import android.os.Bundle;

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
import com.bradelin.d5meta.adapter.SpecialColumnAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.SpecialColumnResult;
import com.bradelin.d5meta.databinding.ActivitySpecialColumnBinding;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专栏
 */
public class SpecialColumnActivity extends BaseActivity<ActivitySpecialColumnBinding> implements OnRefreshListener, OnLoadMoreListener {
    private SpecialColumnAdapter resourseAdapter;
    private int pageNo = 1;
    private int requestSeq = 0;
    private int pageSize = 20;
    private List<SpecialColumnResult.ResultDTO> resourseList = new ArrayList<>();
    /**
     * -1 means no owner filter, and the field keeps that value when the activity starts without
     * the bundle.
     */
    private int ownerId = -1;

    @Override
    protected ActivitySpecialColumnBinding getViewBinding() {
        return ActivitySpecialColumnBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getBundleExtra("appBundle");
        if (bundle != null) {
            // Bundle.getInt gives 0 when the key is absent, and the ownerId > 0 check below also
            // treats 0 as no filter.
            ownerId = bundle.getInt("ownerId");
        }
        binding.titleBar.setTitle("大神专栏");
        binding.titleBar.setOnBackFinish(this);
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4.0F)));
        resourseAdapter = new SpecialColumnAdapter(this, R.layout.adapter_special_column, resourseList);
        binding.recyclerView.setAdapter(resourseAdapter);
    }

    @Override
    public void initData() {
        getDateList();
    }

    @Override
    public void initListener() {
        resourseAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(this, SpecialColumnDetailActivity.class);
            intent.putExtra("sid", resourseList.get(position).getId());
            startActivity(intent);
        });
    }

    private void getDateList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // Example: opened from an owner with id 12, every request carries ownerId=12; opened with
        // no bundle, the parameter is left out and all columns are listed.
        if (ownerId > 0) {
            params.put("ownerId", ownerId);
        }
        // Each call takes a new number. A reply whose number is no longer the latest, such as a
        // load-more answered after a refresh, is discarded.
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_SPECIAL_COLUMN_LIST, params, new SimpleHttpListener<SpecialColumnResult>() {
            @Override
            public void onSucceed(SpecialColumnResult result) {
                if (seq != requestSeq) {
                    return;
                }
                // True on the first load and after onRefresh, so that reply replaces the list
                // instead of being appended to it.
                if (pageNo == 1) {
                    resourseList.clear();
                }
                resourseList.addAll(result.getResult());
                // Example: after the first applied reply, pageNo goes from 1 to 2, so the next
                // load-more fetches items 21 to 40.
                pageNo++;
                resourseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        getDateList();
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }
}
