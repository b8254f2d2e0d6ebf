/*
 * Shows a paged, vertically scrolling list of business posts from the server. It supports
 * pull-to-refresh, load-more, keyword and sort filtering, a details screen and a publish screen.
 * The first load, pull refresh, filter change and a matching publish result all reset pageNo to 1
 * and call getDateList. Load-more calls getDateList with the current page. Each reply that is
 * applied moves pageNo on by one. resourseList is shared by the adapter and the item click
 * handler, so a clicked position indexes the same entry that is drawn.
 */
package com.bradelin.d5meta.activity.d5group.fragment;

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
import com.bradelin.d5meta.activity.d5group.BusinessDetailsActivity;
import com.bradelin.d5meta.activity.d5group.PublishBusinessActivity;
import com.bradelin.d5meta.adapter.BusinessAdapter;
import com.bradelin.d5meta.base.BaseFragment;
import com.bradelin.d5meta.bean.BusinessResult;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.FragmenTopicBinding;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessFragment extends BaseFragment<FragmenTopicBinding> implements OnRefreshListener, OnLoadMoreListener {

    private BusinessAdapter resourseAdapter;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Next page to request. It starts at 1 and is bumped after each applied reply, so once page 1
     * is shown it is 2 and load-more asks for page 2.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /** Number of the latest list request; only its response is applied. */
    private int requestSeq = 0;
    /**
     * Same list instance the adapter was built with. It is changed in place and followed by
     * notifyDataSetChanged, so assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<BusinessResult.ResultDTO> resourseList = new ArrayList<>();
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
        binding.recyclerView.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4)));
        resourseAdapter = new BusinessAdapter(getContext(), R.layout.adapter_business, resourseList);
        binding.recyclerView.setAdapter(resourseAdapter);
        // registerForActivityResult must be called before the fragment is started, so the launcher
        // is created during view setup rather than when the button is tapped.
        activityResultLauncher();
    }

    private void activityResultLauncher() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only the publish screen goes through this launcher. Only a QBUSINESS_CODE result
            // reloads from page 1; any other result, such as a cancel, leaves the list untouched.
            if (result.getResultCode() == ResultConstant.QBUSINESS_CODE) {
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
            Intent intent = new Intent(getContext(), BusinessDetailsActivity.class);
            intent.putExtra("bId",resourseList.get(i).getId());
            // Started with plain startActivity, so nothing the details screen returns causes a
            // reload.
            startActivity(intent);
        });

        binding.addBtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), PublishBusinessActivity.class);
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

        // Each call takes a fresh number. For example, a refresh sends seq 3, then a load-more
        // sends seq 4 before 3 answers; when 3 replies it no longer matches requestSeq and is
        // ignored.
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_BUSINESS_LIST, map, new SimpleHttpListener<BusinessResult>() {
            @Override
            public void onSucceed(BusinessResult result) {
                if (seq != requestSeq) {
                    return;
                }
                // pageNo is read when the reply arrives, not when the request was built. Page 1
                // replaces the list; any later page is appended.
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
     * The stored filters are also sent by later load-more calls, so paging stays within the same
     * search and sort.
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
        // The refresh header is closed as soon as the request is sent; the list itself changes
        // later, in onSucceed.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }
}
