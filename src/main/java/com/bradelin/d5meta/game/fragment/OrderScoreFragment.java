/*
 * Shows a paged score ranking whose rankType comes from the indicator model given to newInstance.
 * Pull-to-refresh, a Game2048Event or a QA_CODE activity result restarts at page 1, and load-more
 * asks for the next page. getDateList tags each request with a sequence number so that only the
 * latest response changes the shared list. It also clears the list when page 1 arrives, appends
 * results, advances pageNo, and turns load-more off once a page comes back empty.
 */
package com.bradelin.d5meta.game.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.base.LazyLoadFragment;
import com.bradelin.d5meta.bean.CommonMagicIndicatorModel;
import com.bradelin.d5meta.bean.ScoreModel;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.FragmentScoreCommonLayoutBinding;
import com.bradelin.d5meta.game.adapter.SocreOrderAdapter;
import com.bradelin.d5meta.game.event.Game2048Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe：积分排行列表页
 */
public class OrderScoreFragment extends LazyLoadFragment<FragmentScoreCommonLayoutBinding> implements
        OnRefreshListener, OnLoadMoreListener {
    /**
     * Read from the arguments in initView; getDateList uses its key, so the fragment must be
     * created through newInstance.
     */
    private CommonMagicIndicatorModel indicatorModel;
    /**
     * The next page to request: it is reset to 1 on refresh and advanced only after a non-empty
     * page arrives.
     */
    private int pageNo = 1;
    private int requestSeq = 0;
    private int pageSize = 20;
    private List<ScoreModel.ResultDTO> resourseList = new ArrayList<>();
    private SocreOrderAdapter resourseAdapter;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Set from Game2048Event, 0 for event type 0 and 1 for any other type, and sent to the server
     * only when it is 1.
     */
    private int mode;
    private int sortType = 1;


    public static OrderScoreFragment newInstance(CommonMagicIndicatorModel templateModel) {
        Bundle b = new Bundle();
        OrderScoreFragment sdf = new OrderScoreFragment();
        b.putParcelable("templateModel", templateModel);
        sdf.setArguments(b);
        return sdf;
    }
    @Override
    protected FragmentScoreCommonLayoutBinding getViewBinding() {
        return FragmentScoreCommonLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration must happen while the fragment is no further than CREATED, so it is done
        // here in onAttach.
        activityResultLauncher();
    }

    /**
     * It runs on the main thread, so it can touch the binding directly before restarting from page
     * 1 with the new mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Game2048Event event){
        if (event.getEventType() == 0) {
            mode = 0;
        } else {
            mode = 1;
        }

        onRefresh(binding.smartRefresh);
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            indicatorModel = getArguments().getParcelable("templateModel");
        }

        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener( this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.rvList.setLayoutManager(linearLayoutManager);
        resourseAdapter = new SocreOrderAdapter(getContext(), R.layout.fragment_layout_score_order_item, resourseList);
        binding.rvList.setAdapter(resourseAdapter);

        // Events are registered only after the binding and adapter exist, since onEvent uses the
        // refresh layout.
        registerEventBus();
    }

    private void activityResultLauncher() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == ResultConstant.QA_CODE) {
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
        });
    }

    private void getDateList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("rankType", indicatorModel.getKey());

        if(mode == 1){
            map.put("mode", mode);
        }

        // Example: a load-more takes seq 3, then a refresh takes seq 4. When response 3 arrives,
        // requestSeq is already 4, so that response is ignored and cannot append stale rows.
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.SCORE_ORDER, map, new SimpleHttpListener<ScoreModel>() {
            @Override
            public void onSucceed(ScoreModel result) {
                if (seq != requestSeq) {
                    return;
                }
                // The list is cleared when the page-1 response arrives rather than when the
                // request is sent, so the old rows stay visible until then.
                if (pageNo==1){
                    resourseList.clear();
                }
                if (result.getResult() != null
                        && result.getResult().size() != 0) {
                    binding.smartRefresh.setEnableLoadMore(true);
                    resourseList.addAll(result.getResult());
                    // Advancing here only means the next load-more asks for the page after the
                    // last one received.
                    pageNo++;
                    resourseAdapter.notifyDataSetChanged();
                } else {
                    //加载完了
                    binding.smartRefresh.setEnableLoadMore(false);
                    resourseAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        getDateList();
        // finishRefresh is called right after the request is sent, so the indicator closes without
        // waiting for the response.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // This uses pageNo as left by the last non-empty page; if that response is still pending,
        // the same page is requested again and the earlier response is dropped.
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }
}
