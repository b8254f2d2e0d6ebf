/*
 * Shows one user's items from the girl-list endpoint in a two-column staggered grid, paged with
 * pull-to-refresh and load-more, and opens a detail screen on tap. initView reads the user from
 * the arguments and builds the grid, then initData loads page 1. Refresh resets pageNo to 1 and
 * load-more keeps it, both going through getDateList. There requestSeq marks each request, so only
 * the newest response changes pageNo and resourseList. The detail screen receives the whole loaded
 * list as JSON plus the tapped position.
 */
package com.bradelin.d5meta.activity.user.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.util.GsonUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.SisterDetailsActivity;
import com.bradelin.d5meta.adapter.SisterAdapter;
import com.bradelin.d5meta.base.LazyLoadFragment;
import com.bradelin.d5meta.bean.SisterResult;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.databinding.FragmentPersonaChildPublicTopicLayoutBinding;
import com.bradelin.d5meta.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalPublicChildSisterFragment extends LazyLoadFragment<FragmentPersonaChildPublicTopicLayoutBinding> implements OnRefreshListener, OnLoadMoreListener {
    private UserInfoModel.UserModel userModel;
    private SisterAdapter resourseAdapter;
    private List<SisterResult.ResultDTO> resourseList = new ArrayList<>();
    private int pageNo = 1;
    /**
     * Incremented for each request sent; a response whose number no longer matches is ignored.
     */
    private int requestSeq = 0;
    private int pageSize = 20;

    public static PersonalPublicChildSisterFragment newInstance(UserInfoModel.UserModel userModel) {
        Bundle bundle = new Bundle();
        PersonalPublicChildSisterFragment fragment = new PersonalPublicChildSisterFragment();
        bundle.putSerializable("userModel",userModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentPersonaChildPublicTopicLayoutBinding getViewBinding() {
        return FragmentPersonaChildPublicTopicLayoutBinding.inflate(getLayoutInflater());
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

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the staggered grid does not move items between columns to close
        // gaps while scrolling.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.rvList.setLayoutManager(manager);
        binding.rvList.addItemDecoration(new SpaceItemDecoration(2, 10));
        resourseAdapter = new SisterAdapter(getContext(),R.layout.adapter_sister,resourseList);
        binding.rvList.setAdapter(resourseAdapter);
        binding.rvList.setHasFixedSize(true);
        binding.rvList.setNestedScrollingEnabled(false);
    }
    @Override
    public void initData() {
        getDateList();
    }
    @Override
    public void initListener() {
        resourseAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), SisterDetailsActivity.class);
            // The entire loaded list goes as a JSON string next to the tapped index, so the extra
            // grows with every page loaded.
            intent.putExtra("sisterList",GsonUtil.objToString(resourseList));
            intent.putExtra("position",position);
            startActivity(intent);
        });
    }

    private void getDateList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        map.put("uid", userModel.getId());
        // Example: a refresh sends request 3 while load-more request 2 is still pending. When 2
        // answers, its seq 2 differs from requestSeq 3 and it is discarded.
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_USRE_GIRL_LIST, map, new SimpleHttpListener<SisterResult>() {
            @Override
            public void onSucceed(SisterResult result) {
                if (seq != requestSeq) {
                    return;
                }
                if (pageNo==1){
                    resourseList.clear();
                }
                // A short page means the end: with pageSize 20, a page of 13 items turns load-more
                // off, while exactly 20 keeps it on.
                if (result.getResult()==null || result.getResult().size()<pageSize) {
                    binding.smartRefresh.setEnableLoadMore(false);
                }else {
                    binding.smartRefresh.setEnableLoadMore(true);
                }
                if (result.getResult()!=null) {
                    resourseList.addAll(result.getResult());
                }
                // pageNo advances after every applied response, including a null or short one.
                pageNo++;
                resourseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        getDateList();
        // Closed right after sending, before the response arrives.
        binding.smartRefresh.finishRefresh();
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }
}
