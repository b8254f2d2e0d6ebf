/*
 * Shows the private-message conversation list with pull-to-refresh and load-more paging. Tapping a
 * row opens PrivateLetterDetailActivity with the other party's uid, the title image and title used
 * as head image and name, and the receiver uid. Every load goes through getDateList, which appends
 * the page to resourseList, the list shared with the adapter. A response is ignored unless pageNo
 * still equals the page it asked for.
 */
package com.bradelin.d5meta.activity.user;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.util.DensityUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.adapter.PrivateLetterAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.PrivateLetterResult;
import com.bradelin.d5meta.databinding.ActivityPrivateLetterBinding;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe: 私信
 */
public class PrivateLetterActivity extends BaseActivity<ActivityPrivateLetterBinding> implements OnRefreshListener, OnLoadMoreListener  {

    /**
     * The paging rule matches MineFocusActivity, except that pageNo advances on every successful
     * callback for the page still awaited, whatever the response says.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private PrivateLetterAdapter resourseAdapter;
    private List<PrivateLetterResult.ResultDTO> resourseList = new ArrayList<>();

    @Override
    protected ActivityPrivateLetterBinding getViewBinding() {
        return ActivityPrivateLetterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("私信");
        binding.titleBar.setOnBackFinish(this);

        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Adds 4 dp of spacing between rows.
        binding.recyclerView.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4)));
        resourseAdapter = new PrivateLetterAdapter(PrivateLetterActivity.this, R.layout.adapyer_private_letter, resourseList);
        binding.recyclerView.setAdapter(resourseAdapter);
    }

    @Override
    public void initData() {
        getDateList();
    }

    @Override
    public void initListener() {
        // The row is read from resourseList, the same list the adapter shows, so a position always
        // matches what is on screen.
        resourseAdapter.setOnItemClickListener((position) -> {
            Intent intent = new Intent(PrivateLetterActivity.this, PrivateLetterDetailActivity.class);
            intent.putExtra("targetUid", resourseList.get(position).getTargetUid());
            intent.putExtra("headImage", resourseList.get(position).getTitleImg());
            intent.putExtra("headName", resourseList.get(position).getTitle());
            intent.putExtra("userId", resourseList.get(position).getRecUid());
            startActivity(intent);
        });
    }

    private void getDateList() {
        Map<String, Object> map = new HashMap<>();
        // Captures the page this request is for, so the reply can check it against pageNo when it
        // arrives.
        final int requestedPage = pageNo;
        map.put("pageNo", pageNo);  //页码
        map.put("pageSize", pageSize);  //分页大小
        HttpClient.get(ApiUrl.GET_MSG_LIST, map, new SimpleHttpListener<PrivateLetterResult>() {
            @Override
            public void onSucceed(PrivateLetterResult result) {
                // Drops replies for a page no longer awaited. For example, if load-more asks for
                // page 3 and a refresh then resets pageNo to 1, the page-3 reply sees 3 ≠ 1 and is
                // ignored, while the page-1 reply clears the list and leaves pageNo at 2.
                if (requestedPage != pageNo) {
                    return;
                }
                if (pageNo == 1) {
                    resourseList.clear();
                }
                // Unlike the focus list, no response code is checked here, so any successful
                // callback for the awaited page is appended.
                resourseList.addAll(result.getResult());
                pageNo++;
                resourseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next reply replace the list and makes any reply still pending
        // for a later page stale.
        pageNo = 1;
        getDateList();
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The load-more indicator is closed right away, without waiting for the response.
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }
}
