/*
 * Lists one user's help topics in a vertical list, paged with pull-to-refresh and load-more. It
 * reloads from page 1 when a topic's detail screen returns a specific result code. onAttach
 * registers the result launcher, initView reads the user from the arguments and builds the list,
 * and initData loads page 1. Refresh, load-more and the detail result all go through getDateList,
 * where requestSeq lets only the newest response change pageNo and resourseList. Tapping a row
 * opens the detail screen with that topic's id.
 */
package com.bradelin.d5meta.activity.user.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
import com.bradelin.d5meta.activity.d5group.TopicDetailActivity;
import com.bradelin.d5meta.adapter.TopicAdapter;
import com.bradelin.d5meta.base.LazyLoadFragment;
import com.bradelin.d5meta.bean.TopicResult;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.FragmentPersonaChildPublicTopicLayoutBinding;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalPublicChildTopicFragment extends LazyLoadFragment<FragmentPersonaChildPublicTopicLayoutBinding> implements OnRefreshListener, OnLoadMoreListener {
    private UserInfoModel.UserModel userModel;
    private TopicAdapter resourseAdapter;
    private List<TopicResult.ResultDTO> resourseList = new ArrayList<>();
    private int pageNo = 1;
    private int requestSeq = 0;
    private int pageSize = 20;
    /**
     * Sent as hType on every request; nothing here changes it from 1.
     */
    private int sortType = 1;
    /**
     * Created once in onAttach and used by row clicks, so it must be registered before any row can
     * be tapped.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    public static PersonalPublicChildTopicFragment newInstance(UserInfoModel.UserModel userModel) {
        Bundle bundle = new Bundle();
        PersonalPublicChildTopicFragment fragment = new PersonalPublicChildTopicFragment();
        bundle.putSerializable("userModel",userModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentPersonaChildPublicTopicLayoutBinding getViewBinding() {
        return FragmentPersonaChildPublicTopicLayoutBinding.inflate(getLayoutInflater());
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // registerForActivityResult must run before the fragment passes its created state, which
        // onAttach satisfies.
        activityResultLauncher();
    }
    @Override
    public void initView() {
        if (getArguments() != null) {
            userModel = (UserInfoModel.UserModel)getArguments().getSerializable("userModel");
        }
        binding.smartRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        binding.smartRefresh.setOnRefreshListener(this);//刷新监听
        binding.smartRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        binding.smartRefresh.setOnLoadMoreListener(this);//加载监听

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.rvList.setLayoutManager(manager);
        binding.rvList.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4)));
        resourseAdapter = new TopicAdapter(getContext(),R.layout.adapter_topic,resourseList);
        binding.rvList.setAdapter(resourseAdapter);
    }
    private void activityResultLauncher() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Any other result code leaves the list as it is.
            if (result.getResultCode() == ResultConstant.QA_CODE.intValue()) {
                // Reset to page 1 so the callback clears the list and reloads it from the start.
                pageNo =1;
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
            // position indexes resourseList directly, so it must still match the adapter's rows at
            // click time.
            intent.putExtra("hid",resourseList.get(position).getId());
            activityResultLauncher.launch(intent);
        });
    }
    private void getDateList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        map.put("hType",sortType);
        map.put("uid", userModel.getId());
        // Each call gets a new number, and a reply is applied only if no later request was sent.
        // For example, request 4 from a refresh wins over a pending request 3 from load-more.
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_HELP_LIST, map, new SimpleHttpListener<TopicResult>() {
            @Override
            public void onSucceed(TopicResult result) {
                if (seq != requestSeq) {
                    return;
                }
                if (pageNo==1){
                    resourseList.clear();
                }
                // Only a missing or empty page turns load-more off. A page of 5 items still leaves
                // it on, and pageNo still advances.
                if (result.getResult()==null || result.getResult().size()==0) {
                    binding.smartRefresh.setEnableLoadMore(false);
                    resourseAdapter.notifyDataSetChanged();
                    return;
                }
                binding.smartRefresh.setEnableLoadMore(true);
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
        // Closed right after sending, not when the reply arrives.
        binding.smartRefresh.finishRefresh();
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }
}
