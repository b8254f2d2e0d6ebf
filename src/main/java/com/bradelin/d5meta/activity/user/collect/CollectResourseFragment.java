/*
 * Shows the current user's collected resources of one type in a three-column grid, with
 * pull-to-refresh and load-more paging. The type comes from the CommonMagicIndicatorModel passed
 * through newInstance. Each request sends that key along with the page, the page size and the user
 * id. Refresh and load-more both go through getDateList, where a sequence counter lets only the
 * latest request's response touch the list. Tapping an item opens its resource detail.
 */
package com.bradelin.d5meta.activity.user.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.util.DensityUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.D5Application;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.resource.ResourceDetailActivity;
import com.bradelin.d5meta.adapter.ResourseAdapter;
import com.bradelin.d5meta.base.BaseFragment;
import com.bradelin.d5meta.bean.CommonMagicIndicatorModel;
import com.bradelin.d5meta.bean.ResourseModel;
import com.bradelin.d5meta.databinding.FragmentResourseBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户资源收藏
 */
public class CollectResourseFragment extends BaseFragment<FragmentResourseBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Next page to request; starts at 1, advances only when a current response arrives, and is
     * reset to 1 by refresh.
     */
    private int pageNo = 1;
    /**
     * Incremented for every request; a response is applied only if the number it captured still
     * equals this value.
     */
    private int requestSeq = 0;

    private int pageSize = 20;

    private CommonMagicIndicatorModel indicatorModel;

    private ResourseAdapter resourseAdapter;

    private List<ResourseModel.ResultDTO> resourseList = new ArrayList<>();

    /**
     * Sets the "templateModel" argument that initView reads back.
     */
    public static CollectResourseFragment newInstance(CommonMagicIndicatorModel templateModel) {
        CollectResourseFragment fragment = new CollectResourseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("templateModel", templateModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentResourseBinding getViewBinding() {
        return FragmentResourseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Requires the fragment to have been created with newInstance; without arguments,
        // getArguments() returns null and this line throws.
        indicatorModel = getArguments().getParcelable("templateModel");
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10), false));
        binding.recyclerView.setLayoutManager(manager);
        resourseAdapter = new ResourseAdapter(getContext(), R.layout.adapter_resource, resourseList);
        binding.recyclerView.setAdapter(resourseAdapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);

        binding.recommendBtn.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        getDateList();
    }

    @Override
    public void initListener() {
        resourseAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), ResourceDetailActivity.class);
            intent.putExtra("resourceId", resourseList.get(position).getId());
            startActivity(intent);
        });
    }

    private void getDateList() {
        Map<String, Object> map = new HashMap<>();
        map.put("rType", indicatorModel.getKey());
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // The user id is read from the app-wide user info, whose value must be non-null when a
        // request is built.
        map.put("uid", D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue().getId());
        // Example: page 1 is requested as seq 3, then a refresh sends seq 4 before the first reply
        // arrives; the reply for 3 is dropped and only the reply for 4 fills the list.
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_USRE_RESOUECE_COLLECT_LIST, map, new SimpleHttpListener<ResourseModel>() {
            @Override
            public void onSucceed(ResourseModel result) {
                if (seq != requestSeq) {
                    return;
                }
                // A page-1 reply replaces the list and later pages append to it, so a first page
                // of 20 followed by a second page of 20 gives 40 items.
                if (pageNo == 1) {
                    resourseList.clear();
                }
                resourseList.addAll(result.getResult());
                pageNo++;
                resourseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        getDateList();
        // The refresh spinner is closed right after the request is sent, not when the reply
        // arrives.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }
}
