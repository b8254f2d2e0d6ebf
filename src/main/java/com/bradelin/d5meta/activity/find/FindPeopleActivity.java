/*
 * Shows a paged list of users matching the typed keyword, with pull-to-refresh, load-more, and the
 * Enter key starting a new search; tapping a row opens that user's personal page by id. initData
 * builds the list and sends the first request. Refresh, load-more and Enter all go through
 * getDateList, which reads pageNo and the keyword field at send time. pageNo and searchId are
 * shared state: a page-1 request bumps searchId, and a reply is applied only if both the page and
 * the search it was sent for are still current, after which pageNo advances.
 */
package com.bradelin.d5meta.activity.find;

import android.os.Bundle;
import android.view.KeyEvent;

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
import com.bradelin.d5meta.activity.user.PersonalActivity;
import com.bradelin.d5meta.adapter.ComAdapter;
import com.bradelin.d5meta.adapter.FindPeopleAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.FindPeopleResult;
import com.bradelin.d5meta.databinding.ActivityFindPeopleBinding;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindPeopleActivity extends BaseActivity<ActivityFindPeopleBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Next page to request; reset to 1 for a fresh search and advanced by one only after a current
     * reply is applied.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Generation counter bumped on every page-1 request so that replies from an earlier search can
     * be told apart.
     */
    private int searchId;

    /**
     * Backing list shared with the adapter and changed in place, so the adapter shows new rows
     * after notifyDataSetChanged.
     */
    private List<FindPeopleResult.ResultDTO> userList = new ArrayList<>();
    private FindPeopleAdapter findPeopleAdapter;


    @Override
    protected ActivityFindPeopleBinding getViewBinding() {
        return ActivityFindPeopleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("找人");
        binding.titleBar.setOnBackFinish(this);
    }


    @Override
    public void initData() {
        findPeopleAdapter = new FindPeopleAdapter(FindPeopleActivity.this, R.layout.adapter_find_people, userList);
        LinearLayoutManager manager = new LinearLayoutManager(FindPeopleActivity.this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4)));
        binding.recyclerView.setAdapter(findPeopleAdapter);
        findPeopleAdapter.setOnItemClickListener(new ComAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The id is sent as a string because PersonalActivity is given "userId" as a
                // string extra.
                String uid = findPeopleAdapter.getData().get(position).getId() + "";
                Bundle bundle = new Bundle();
                bundle.putString("userId", uid);
                startActivity(PersonalActivity.class, bundle);
            }
        });

        getDateList();
    }

    @Override
    public void initListener() {
        binding.smartRefresh.setEnableRefresh(true); // 是否启用下拉刷新功能
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true); // 是否启用上拉加载功能
        binding.smartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        getDateList();
        // Called right after sending, not in the reply, so the refresh spinner stops without
        // waiting for data.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the current pageNo, which the last applied reply already advanced; after page 1
        // loads, this asks for page 2.
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down half of Enter starts a search, so one press sends one request; the
        // event is consumed and not passed on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            hideSoftKeyboard();
            pageNo = 1;
            getDateList();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    private void getDateList() {
        Map<String, Object> map = new HashMap<>();
        // Example: a page-1 request with searchId 3 raises it to 4, so a late reply tagged 3 fails
        // the check below and is dropped.
        if (pageNo == 1) {
            searchId++;
        }
        final int requestPage = pageNo;
        final int requestSearch = searchId;
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // The keyword is read when the request is sent, so load-more uses whatever text is in the
        // field at that moment.
        map.put("keyword", binding.etKeyword.getText().toString());

        HttpClient.get(ApiUrl.GET_USER_PAGE, map, new SimpleHttpListener<FindPeopleResult>() {
            @Override
            public void onSucceed(FindPeopleResult result) {
                // A response for a page or search that is no longer current is ignored.
                if (requestSearch != searchId || requestPage != pageNo) {
                    return;
                }
                // A first-page reply replaces the old results instead of appending to them.
                if (pageNo == 1) {
                    userList.clear();
                }
                userList.addAll(result.getResult());
                pageNo++;
                findPeopleAdapter.notifyDataSetChanged();
            }
        });
    }


}
