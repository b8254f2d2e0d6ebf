/*
 * Shows a paged list of the users the current user follows and opens a user's profile when a row
 * is tapped. initData builds the list and loads the first page, and initListener wires
 * pull-to-refresh and load-more to the same getDateList request. Pages are appended to userList,
 * which the adapter shares, and pageNo moves to the next page only after a page is accepted.
 * refreshGeneration lets a pull-to-refresh discard responses to requests sent before it.
 */
package com.bradelin.d5meta.activity.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.adapter.ComAdapter;
import com.bradelin.d5meta.adapter.MineFocusAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.MineFocusResult;
import com.bradelin.d5meta.databinding.ActivityMineFocusBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe: 我的关注
 */
public class MineFocusActivity extends BaseActivity<ActivityMineFocusBinding> implements OnRefreshListener, OnLoadMoreListener{

    /**
     * Page to ask for next. It starts at 1, goes back to 1 on refresh and goes up by one only when
     * a page is accepted.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private MineFocusAdapter findPeopleAdapter;
    /**
     * This list is shared with the adapter, so it is changed in place and the adapter is then
     * notified, rather than replaced.
     */
    private List<MineFocusResult.ResultDTO> userList = new ArrayList<>();
    /**
     * Counts refreshes so a response can tell whether a refresh happened after its request was
     * sent.
     */
    private int refreshGeneration = 0;

    @Override
    protected ActivityMineFocusBinding getViewBinding() {
        return ActivityMineFocusBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("我的关注");
        binding.titleBar.setOnBackFinish(this);
    }

    @Override
    public void initData() {
        findPeopleAdapter = new MineFocusAdapter(this, R.layout.adapter_mine_focus, userList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(findPeopleAdapter);
        findPeopleAdapter.setOnItemClickListener(new ComAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The numeric uid becomes a String by concatenation, and PersonalActivity reads it
                // back from the "userId" key.
                String userId = (findPeopleAdapter.getData().get(position).getUid()) + "";
                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                startActivity(PersonalActivity.class, bundle);
            }
        });
        getDateList();
    }
    @Override
    public void initListener() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshGeneration++;
        pageNo = 1;
        getDateList();
        // The refresh indicator is closed at once, without waiting for the response.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }

    private void getDateList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);  //页码
        map.put("pageSize", pageSize);  //分页大小
        // Snapshot of the refresh count at send time. For example, if page 2 is pending at
        // generation 0 and the user refreshes, the generation becomes 1, so the late page-2 reply
        // fails the check and is dropped.
        final int generation = refreshGeneration;
        HttpClient.get(ApiUrl.GET_USER_FOLLOW_LIST, map, new SimpleHttpListener<MineFocusResult>() {
            @Override
            public void onSucceed(MineFocusResult result) {
                // A non-zero code leaves pageNo unchanged, so the next load-more asks for the same
                // page again.
                if (result.getCode() == 0 && generation == refreshGeneration) {
                    // A first page replaces the list, so a refresh does not stack old rows under
                    // new ones.
                    if (pageNo == 1) {
                        userList.clear();
                    }
                    userList.addAll(result.getResult());
                    pageNo++;
                    findPeopleAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
