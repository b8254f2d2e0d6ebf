/*
 * Shows a two-column staggered grid of photo posts with the same paging scheme as the other group
 * lists. Page 1 replaces the list, later pages append, and pageNo advances after each applied
 * reply. requestSeq lets only the newest request's reply through. A single result launcher opens
 * both the photo details screen and the publish screen. A CASUAL_CODE result from either one
 * reloads the grid from page 1.
 */
package com.bradelin.d5meta.activity.d5group.fragment;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.PhotographyCircleDetailsActivity;
import com.bradelin.d5meta.activity.d5group.PublishPhotograpImageActivity;
import com.bradelin.d5meta.adapter.CasualAdapter;
import com.bradelin.d5meta.base.BaseFragment;
import com.bradelin.d5meta.bean.CasualResult;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.FragmenTopicBinding;
import com.bradelin.d5meta.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CasualFragment extends BaseFragment<FragmenTopicBinding> implements OnRefreshListener, OnLoadMoreListener {

    private CasualAdapter resourseAdapter;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private int pageNo = 1;
    /**
     * Matched against the number captured by each request, so a reply to an older request cannot
     * overwrite newer list content.
     */
    private int requestSeq = 0;
    private int pageSize = 20;
    private List<CasualResult.ResultDTO> resourseList = new ArrayList<>();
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
        // With GAP_HANDLING_NONE the layout manager keeps items in the span they were first placed
        // in instead of moving them around to close gaps.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(2, 10));
        binding.recyclerView.setLayoutManager(manager);
        resourseAdapter = new CasualAdapter(getContext(), R.layout.adapter_casual, resourseList);
        binding.recyclerView.setAdapter(resourseAdapter);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip asking
        // its parent for a new layout on each update.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        activityResultLauncher();
    }

    private void activityResultLauncher() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The same launcher also serves the details screen, so a CASUAL_CODE result coming
            // back from there also reloads page 1.
            if (result.getResultCode() == ResultConstant.CASUAL_CODE) {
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

        // Passes the author name, avatar, user id and post id of the tapped entry, read from the
        // same list the adapter draws.
        resourseAdapter.setOnItemClickListener(i -> {
            Intent intent = new Intent(getContext(), PhotographyCircleDetailsActivity.class);
            intent.putExtra("userName", resourseList.get(i).getNickName());
            intent.putExtra("userImg", resourseList.get(i).getHeadImg());
            intent.putExtra("userId", resourseList.get(i).getUid());
            intent.putExtra("pid", resourseList.get(i).getId());
            intent.putExtra("aroot", true);
            // Launched for a result, unlike a plain start, so the details screen can ask for a
            // reload through the callback above.
            activityResultLauncher.launch(intent);
        });
        binding.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), PublishPhotograpImageActivity.class);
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

        // Worked case: a filter change sends seq 5, and a quick load-more then sends seq 6; the
        // reply to 5 is ignored and only 6's reply is applied.
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_PHOTOGRAPHY_LIST, map, new SimpleHttpListener<CasualResult>() {
            @Override
            public void onSucceed(CasualResult data) {
                if (seq != requestSeq) {
                    return;
                }
                // The page number is checked at reply time, so a reply for page 1 clears the stale
                // grid first, while any other page adds to the end.
                if (pageNo == 1) {
                    resourseList.clear();
                }
                resourseList.addAll(data.getResult());
                pageNo++;
                resourseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Keeps keyword and sortType for later load-more calls as well, then restarts paging from the
     * first page.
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

        // Closes the refresh header right after sending; the grid updates later, when onSucceed
        // accepts the reply.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDateList();
        // Same as refresh: the footer is closed without waiting, and pageNo only moves when a
        // reply is applied.
        binding.smartRefresh.finishLoadMore();
    }
}
