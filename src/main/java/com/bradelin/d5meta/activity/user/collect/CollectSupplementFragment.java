/*
 * Lists the current user's collected supplements in a vertical list with pull-to-refresh and
 * paging, and opens a supplement's detail on tap. Requests carry the page, a page size of 20 and
 * the user id, and the add button is hidden. The first load, refresh and load-more all share
 * getDateList, where a request counter discards replies from superseded requests.
 */
package com.bradelin.d5meta.activity.user.collect;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.util.DensityUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.D5Application;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.SupplementDetailActivity;
import com.bradelin.d5meta.adapter.SupplementAdapter;
import com.bradelin.d5meta.base.BaseFragment;
import com.bradelin.d5meta.bean.SupplementResult;
import com.bradelin.d5meta.databinding.FragmenTopicBinding;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户补充收藏
 */
public class CollectSupplementFragment extends BaseFragment<FragmenTopicBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Page to ask for next; only a fresh reply advances it, and refresh puts it back to 1.
     */
    private int pageNo = 1;
    /**
     * Bumped for each request and captured in the callback, so only the newest request may change
     * the list.
     */
    private int requestSeq = 0;

    private int pageSize = 20;

    private SupplementAdapter resourseAdapter;

    private List<SupplementResult.ResultDTO> resourseList = new ArrayList<>();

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
        binding.addBtn.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4)));
        resourseAdapter = new SupplementAdapter(getContext(), R.layout.adapter_supplement, resourseList);
        binding.recyclerView.setAdapter(resourseAdapter);
    }

    @Override
    public void initData() {
        getDateList();
    }

    @Override
    public void initListener() {
        resourseAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), SupplementDetailActivity.class);
            // The clicked row's id is passed as "sid"; the position indexes resourseList, the same
            // list the adapter was constructed with.
            intent.putExtra("sid", resourseList.get(position).getId());
            startActivity(intent);
        });
    }

    private void getDateList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // Needs the app's user info to hold a value; a null from getValue() would throw here.
        map.put("uid", D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue().getId());
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_USRE_SUOOLEMENT_LIST, map, new SimpleHttpListener<SupplementResult>() {
            @Override
            public void onSucceed(SupplementResult result) {
                if (seq != requestSeq) {
                    return;
                }
                // A page-1 reply clears the old rows before adding. A load-more reply only appends
                // and then moves pageNo on, for example from 2 to 3.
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
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more leaves pageNo as it is, so it asks for the page after the last one received.
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }
}
