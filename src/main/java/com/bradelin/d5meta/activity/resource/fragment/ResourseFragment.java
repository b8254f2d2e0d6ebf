/*
 * Shows a paged three-column grid of resources for the category key passed in through newInstance.
 * The grid reloads on pull-to-refresh, on new filters, or when the publish screen returns a
 * matching result code. pageNo, the filter fields and requestSeq are the shared state: every load
 * goes through getDateList, which sends them and, on success, either replaces or appends to
 * resourseList and advances pageNo. Callers that want a fresh list set pageNo to 1 before calling
 * it. Tapping an item opens its detail screen, and the publish button opens the publish screen
 * through a launcher registered during setup.
 */
package com.bradelin.d5meta.activity.resource.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.bradelin.d5meta.activity.resource.PublishResourceActivity;
import com.bradelin.d5meta.activity.resource.ResourceDetailActivity;
import com.bradelin.d5meta.adapter.ResourseAdapter;
import com.bradelin.d5meta.base.BaseFragment;
import com.bradelin.d5meta.bean.CommonMagicIndicatorModel;
import com.bradelin.d5meta.bean.ResourseModel;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.FragmentResourseBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourseFragment extends BaseFragment<FragmentResourseBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Next page to request, counted from 1; only a successful response advances it, so a failed
     * load asks for the same page again.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Incremented once per request so a response can tell whether a newer request was sent after
     * it; only the latest one is applied.
     */
    private int requestSeq = 0;
    private ResourseAdapter resourseAdapter;
    private CommonMagicIndicatorModel indicatorModel;
    /**
     * The adapter shows this exact list, so it is cleared and refilled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ResourseModel.ResultDTO> resourseList = new ArrayList<>();
    /**
     * Filter values sent with every list request; filterRefresh replaces all of them together.
     */
    private String keyword = "";
    private String areaTags = "";
    private String yearTags = "";
    private String typeTags = "";
    private int sortType = 0;
    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * The template goes into the arguments Bundle rather than a constructor parameter so the
     * system can restore it when it recreates the fragment.
     */
    public static ResourseFragment newInstance(CommonMagicIndicatorModel templateModel) {
        ResourseFragment resourseFragment = new ResourseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("templateModel", templateModel);
        resourseFragment.setArguments(bundle);
        return resourseFragment;
    }

    @Override
    protected FragmentResourseBinding getViewBinding() {
        return FragmentResourseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        indicatorModel = getArguments().getParcelable("templateModel");
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10), false));
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        resourseAdapter = new ResourseAdapter(getContext(), R.layout.adapter_resource, resourseList);
        binding.recyclerView.setAdapter(resourseAdapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        activityResultLauncher();
    }

    private void activityResultLauncher() {
        // Only RESOURCE_CODE triggers a reload from page 1; any other result code leaves the list
        // as it is.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
            if (result.getResultCode() == ResultConstant.RESOURCE_CODE) {
                pageNo = 1;
                getDateList();
            }
        });
    }

    @Override
    public void initData() {
        getDateList();
    }

    @Override
    public void initListener() {
        resourseAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), ResourceDetailActivity.class);
            // The position indexes resourseList, the same list the adapter draws, so it matches
            // the tapped cell.
            intent.putExtra("resourceId", resourseList.get(position).getId());
            startActivity(intent);
        });

        binding.recommendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PublishResourceActivity.class);
                intent.putExtra("resourceKey", indicatorModel.getKey());
                activityResultLauncher.launch(intent);
            }
        });
    }

    private void getDateList() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("rType", indicatorModel.getKey());
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        paramMap.put("keyword", keyword);
        paramMap.put("areaTags", areaTags);
        paramMap.put("typeTags", typeTags);
        paramMap.put("yearTags", yearTags);
        paramMap.put("sortType", sortType);
        // For example, if a refresh (seq 3) is sent while a load-more (seq 2) is pending,
        // requestSeq becomes 3 and the late seq 2 response returns early instead of appending to
        // the refreshed list.
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_RESOURCE_LIST, paramMap, new SimpleHttpListener<ResourseModel>() {
            @Override
            public void onSucceed(ResourseModel result) {
                if (seq != requestSeq) {
                    return;
                }
                // Page 1 means a fresh list, so old items are dropped. Starting from pageNo 1, a
                // response of 20 items fills the list and sets pageNo to 2, so the next load-more
                // asks for page 2 and appends.
                if (pageNo == 1) {
                    resourseList.clear();
                }
                resourseList.addAll(result.getResult());
                pageNo += 1;
                resourseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Resets to page 1 so the filtered result replaces the current list instead of being appended
     * to it.
     */
    public void filterRefresh(String keyword, String areaTags, String yearTags, String typeTags, int sortType) {
        this.keyword = keyword;
        this.areaTags = areaTags;
        this.yearTags = yearTags;
        this.typeTags = typeTags;
        this.sortType = sortType;
        pageNo = 1;
        getDateList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        getDateList();
        // finishRefresh runs as soon as the request is sent; the list itself changes later, in the
        // response callback.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the current pageNo, which the last successful response already moved to the next
        // page.
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }
}
