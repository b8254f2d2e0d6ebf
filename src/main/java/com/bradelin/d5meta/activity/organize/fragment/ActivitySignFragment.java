/*
 * Shows the sign-up list of one activity as a three-column grid, with a button to sign up or
 * cancel. The button's label, checked state and colour are set from an EventBus event that carries
 * the activity model. A click sends a sign type chosen from that label. Loading goes through
 * getDataList, which refresh, load-more and a successful sign request share, with pageNo and
 * requestSeq as shared state. Tapping a participant opens their profile screen.
 */
package com.bradelin.d5meta.activity.organize.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.util.DensityUtil;
import com.common.lib.util.StringUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.event.MessageEvent;
import com.bradelin.d5meta.activity.user.PersonalActivity;
import com.bradelin.d5meta.adapter.ActivitySignAdapter;
import com.bradelin.d5meta.adapter.ComAdapter;
import com.bradelin.d5meta.base.BaseFragment;
import com.bradelin.d5meta.bean.ActivitySignResult;
import com.bradelin.d5meta.bean.ActivtyModel;
import com.bradelin.d5meta.bean.SignListDTO;
import com.bradelin.d5meta.databinding.FragmentActivitySignBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivitySignFragment extends BaseFragment<FragmentActivitySignBinding> implements OnRefreshListener, OnLoadMoreListener {

    private ActivitySignAdapter signAdapter;
    /**
     * pageSize is 100. pageNo is the next page and advances only when a response is accepted.
     */
    private int pageNo = 1, pageSize = 100,aid;
    /**
     * Incremented for each list request so that only the newest response changes the list.
     */
    private int requestSeq = 0;

    /**
     * The adapter holds this same list, and the item click reads the tapped entry from it by
     * position.
     */
    private List<SignListDTO> signList = new ArrayList<>();

    @Override
    protected FragmentActivitySignBinding getViewBinding() {
        return FragmentActivitySignBinding.inflate(getLayoutInflater());
    }

    public static ActivitySignFragment newInstance(int aid) {
        ActivitySignFragment resourceFragment = new ActivitySignFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("aid", aid);
        resourceFragment.setArguments(bundle);
        return resourceFragment;
    }

    @Override
    public void initView() {
        aid = getArguments().getInt("aid");
        // Registered here and unregistered in onDestroy, so events arrive only while the fragment
        // exists.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getEventType()) {
            case 100002 : {
                ActivtyModel activeModel = (ActivtyModel) event.getMessage();
                // State 1 is the only case that takes the label from isHasSign, checks the button
                // and uses the primary colour. Any other state shows StringUtil's text for that
                // state on a grey, unchecked button.
                if (activeModel.getState() == 1) {
                    binding.initiateActivityBtn.setText(activeModel.isHasSign() ? "取消报名" : "马上报名");
                    binding.initiateActivityBtn.setChecked(true);
                    binding.initiateActivityBtn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    binding.initiateActivityBtn.setText(StringUtil.getActivityState(activeModel.getState()));
                    binding.initiateActivityBtn.setChecked(false);
                    binding.initiateActivityBtn.setBackgroundColor(getResources().getColor(R.color.color_979797));
                }

                break;
            }
        }
    }

    @Override
    public void initListener() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);


        binding.initiateActivityBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label decides the request. Only the exact label set when isHasSign is false
                // sends 1; any other label, including the cancel label or a state text, sends 2.
                postSign(binding.initiateActivityBtn.getText().equals("马上报名") ? 1 : 2);
            }
        });
    }


    @Override
    public void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10), false));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        signAdapter = new ActivitySignAdapter(getContext(), R.layout.adapter_activity_sign, signList);
        binding.recyclerView.setAdapter(signAdapter);

        signAdapter.setOnItemClickListener(new ComAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), PersonalActivity.class);
                Bundle bundle = new Bundle();
                // The uid is passed as a string under "userId" inside a nested bundle stored as
                // the "appBundle" extra.
                bundle.putString("userId",signList.get(position).getUid()+"");
                intent.putExtra("appBundle",bundle);
                startActivity(intent);
            }
        });

        getDataList();
    }


    private void getDataList() {
        Map<String,Object> map = new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        map.put("aid",aid);
        // Example: a refresh takes seq 7 and a load-more takes seq 8, so a late response 7 is
        // ignored.
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_ACTIVITY_SIGN_LIST,map,new SimpleHttpListener<ActivitySignResult>(){
            @Override
            public void onSucceed(ActivitySignResult result) {
                if (seq != requestSeq) {
                    return;
                }
                if (result.getCode() == 0) {
                    // Page 1 replaces the grid and later pages append to it.
                    if (pageNo == 1) signList.clear();
                    // A null result list adds nothing, but pageNo still advances and the grid
                    // still redraws.
                    if (result.getResult() != null) signList.addAll(result.getResult());
                    pageNo ++;
                    signAdapter.notifyDataSetChanged();
                }
            }
        });

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        getDataList();
        // The indicator closes right after the request is sent, not when the data arrives.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDataList();
        binding.smartRefresh.finishLoadMore();
    }

    private void postSign(int signType) {
        Map<String,Object> map = new HashMap<>();
        // aid is sent as a string here, while the list request sends it as an int.
        map.put("aid",String.valueOf(aid));
        map.put("signType",signType);
        HttpClient.post(ApiUrl.POST_ACTIVITY_SIGN,map,new SimpleHttpListener<BaseResultBean>(){
            @Override
            public void onSucceed(BaseResultBean result) {
                // On success, the list reloads from page 1 and event 100001 is posted to other
                // subscribers. The button label changes only when a later event of type 100002
                // arrives.
                if (result.getCode() == 0) {
                    pageNo = 1;
                    getDataList();
                    EventBus.getDefault().post(new MessageEvent(100001,null));
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register in initView, so the bus stops delivering to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
