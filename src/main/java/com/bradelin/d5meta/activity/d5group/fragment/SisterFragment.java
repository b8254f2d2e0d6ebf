/*
 * Shows a two-column staggered grid of sister posts that page in from the server. It supports pull
 * refresh, load-more, keyword and sort filters, a details screen and a publish screen. Every
 * reload path sets pageNo to 1 before calling getDateList, and each applied reply advances pageNo
 * by one. Stale replies are dropped by comparing their captured number with requestSeq. Both the
 * details screen and the publish screen are launched through one result launcher. A SISTER_CODE
 * result from either of them reloads from page 1.
 */
package com.bradelin.d5meta.activity.d5group.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.util.GsonUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.PublishSisterImageActivity;
import com.bradelin.d5meta.activity.d5group.SisterDetailsActivity;
import com.bradelin.d5meta.adapter.SisterAdapter;
import com.bradelin.d5meta.base.BaseFragment;
import com.bradelin.d5meta.bean.SisterResult;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.FragmenTopicBinding;
import com.bradelin.d5meta.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SisterFragment extends BaseFragment<FragmenTopicBinding> implements OnRefreshListener, OnLoadMoreListener {

    private SisterAdapter resourseAdapter;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private int pageNo = 1;
    /**
     * Twenty entries per page; after the first applied reply pageNo is 2, so load-more requests
     * entries 21 to 40.
     */
    private int pageSize = 20;
    /** Incremented per request; only the response to the latest request is applied. */
    private int requestSeq = 0;
    private List<SisterResult.ResultDTO> resourseList = new ArrayList<>();
    private String keyword = "";
    private int sortType = 0;

    @Override
    protected FragmenTopicBinding getViewBinding() {
        return FragmenTopicBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(2, 10));
        resourseAdapter = new SisterAdapter(getContext(), R.layout.adapter_sister, resourseList);
        binding.recyclerView.setAdapter(resourseAdapter);
        // The adapter's changes are declared not to resize the RecyclerView itself, so updates
        // skip relayout of the parent.
        binding.recyclerView.setHasFixedSize(true);
        // Stops this RecyclerView from sending nested scroll events to an enclosing
        // nested-scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        activityResultLauncher();
    }

    private void activityResultLauncher() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Shared by the details and publish screens; any other result code leaves the grid as
            // it is.
            if (result.getResultCode() == ResultConstant.SISTER_CODE) {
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

        resourseAdapter.setOnItemClickListener(i -> {
            Intent intent = new Intent(getContext(), SisterDetailsActivity.class);
            // The whole loaded list is serialized to JSON with GsonUtil and sent along with the
            // tapped index, so the details screen gets every loaded entry, not just the tapped
            // one. The extra grows with each page loaded.
            intent.putExtra("sisterList", GsonUtil.objToString(resourseList));
            intent.putExtra("position", i);
            intent.putExtra("aroot", true);
            activityResultLauncher.launch(intent);
        });
        binding.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), PublishSisterImageActivity.class);
                Bundle bundle = new Bundle();
                // An empty Bundle is passed under "appBundle", so the key is present for the
                // publish screen but holds no entries.
                intent.putExtra("appBundle", bundle);
                activityResultLauncher.launch(intent);
            }
        });
    }

    private void getDateList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("keyword", keyword);
        map.put("sortType", sortType);
        // Example: a refresh sends seq 7, and a load-more sends seq 8 before 7 answers; the reply
        // to 7 fails the check below and is dropped.
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_GIRL_LIST, map, new SimpleHttpListener<SisterResult>() {
            @Override
            public void onSucceed(SisterResult result) {
                if (seq != requestSeq) {
                    return;
                }
                // The page number is read at reply time. A first-page reply clears old entries;
                // any later page is appended.
                if (pageNo == 1) {
                    resourseList.clear();
                }
                resourseList.addAll(result.getResult());
                pageNo++;
                resourseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The new filters are also used by later load-more calls; paging restarts at page 1.
     */
    public void filterRefresh(String keyword, int sortType) {
        this.keyword = keyword;
        this.sortType = sortType;
        pageNo = 1;
        getDateList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        getDateList();

        // The header closes right after the request is sent; the grid changes only when onSucceed
        // applies the reply.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }
}
