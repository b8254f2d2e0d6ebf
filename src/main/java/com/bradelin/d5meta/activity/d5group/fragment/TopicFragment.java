/*
 * Shows a paged list of help topics with pull-to-refresh, load-more and keyword and sort
 * filtering, all of which go through getDateList. requestId tags each request so only the reply to
 * the most recent call is applied, and pageNo advances only when a reply is applied. Opening a
 * topic and opening the publish screen share one result launcher, and coming back with the QA
 * result code reloads from page 1.
 */
package com.bradelin.d5meta.activity.d5group.fragment;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.util.DensityUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.PublishQAActivity;
import com.bradelin.d5meta.activity.d5group.TopicDetailActivity;
import com.bradelin.d5meta.adapter.TopicAdapter;
import com.bradelin.d5meta.base.BaseFragment;
import com.bradelin.d5meta.bean.TopicResult;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.FragmenTopicBinding;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicFragment extends BaseFragment<FragmenTopicBinding> implements OnRefreshListener, OnLoadMoreListener {

    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Incremented for each request; a reply whose captured value no longer matches is ignored.
     */
    private int requestId = 0;
    private List<TopicResult.ResultDTO> resourseList = new ArrayList<>();
    private TopicAdapter resourseAdapter;
    private ActivityResultLauncher<Intent> activityResultLauncher;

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

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4.0F)));
        resourseAdapter = new TopicAdapter(getContext(), R.layout.adapter_topic, resourseList) ;
        binding.recyclerView.setAdapter(resourseAdapter);
        // Registered here so the launcher already exists when initListener wires the click
        // handlers.
        activityResultLauncher();
    }

    private void activityResultLauncher() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Other result codes leave the list unchanged.
            if (result.getResultCode() == ResultConstant.QA_CODE){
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
            Intent intent = new Intent(getContext(), TopicDetailActivity.class);
            intent.putExtra("hid", resourseList.get(position).getId());
            // The detail screen also opens through the launcher, so a QA result code from it
            // reloads the list too.
            activityResultLauncher.launch(intent);
        });
        binding.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PublishQAActivity.class);
                activityResultLauncher.launch(intent);
            }
        });
    }

    private void getDateList() {
        Map<String,Object>  map = new HashMap<String,Object>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("keyword", keyword);
        map.put("sortType", sortType);
        // Example: a load-more takes id 3 and a refresh then takes id 4. The reply for 3 is
        // dropped, even if it arrives first. Two quick load-mores both send the same pageNo, and
        // only the second reply is applied.
        final int thisRequest = ++requestId;

        HttpClient.get(ApiUrl.GET_HELP_LIST, map, new SimpleHttpListener<TopicResult>() {
            @Override
            public void onSucceed(TopicResult result) {
                if (thisRequest != requestId) {
                    return;
                }
                // Page 1 replaces the list; later pages are appended.
                if (pageNo == 1){
                    resourseList.clear();
                }
                resourseList.addAll(result.getResult());
                // Advanced only for an applied reply, so a failed or superseded request leaves the
                // next load-more asking for the same page.
                pageNo ++;
                resourseAdapter.notifyDataSetChanged();
            }
        });
    }

    public void filterRefresh(String keyword, int sortTYpe){
        this.keyword = keyword;
        this.sortType = sortTYpe;
        // Resetting to page 1 makes the filtered results replace the list instead of being
        // appended to it.
        pageNo = 1;
        getDateList();
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        getDateList();
        // The spinner is stopped right away rather than when the reply arrives.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }
}
