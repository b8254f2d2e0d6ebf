/*
 * Lists one user's published resources of a single type in a three-column grid, paged with
 * pull-to-refresh and load-more. initView reads the user and type key that newInstance put in the
 * arguments and builds the grid, then initData loads the first page. Refresh resets pageNo to 1
 * and load-more keeps it. Both go through getDateList, whose callback decides whether to replace
 * or append rows and whether more pages may be requested.
 */
package com.bradelin.d5meta.activity.user.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.util.DensityUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.user.adapter.ResourseNewAdapter;
import com.bradelin.d5meta.base.LazyLoadFragment;
import com.bradelin.d5meta.bean.ResourseModel;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.databinding.FragmentPersonaChildPublicTopicLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalPublicChildResourceFragment extends LazyLoadFragment<FragmentPersonaChildPublicTopicLayoutBinding> implements OnRefreshListener, OnLoadMoreListener {
    private UserInfoModel.UserModel userModel;
    private ResourseNewAdapter resourseAdapter;
    private List<ResourseModel.ResultDTO> resourseList = new ArrayList<>();
    /**
     * Next page to ask for; it advances only after a page that brought items.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String resourceKey;
    /**
     * The user must not be null, since getDateList reads its id without a check.
     */
    public static PersonalPublicChildResourceFragment newInstance(UserInfoModel.UserModel userModel, String resourceKey) {
        Bundle bundle = new Bundle();
        PersonalPublicChildResourceFragment fragment = new PersonalPublicChildResourceFragment();
        bundle.putSerializable("userModel",userModel);
        bundle.putString("resourceKey",resourceKey);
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
            resourceKey = getArguments().getString("resourceKey");
        }
        binding.smartRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        binding.smartRefresh.setOnRefreshListener(this);//刷新监听
        binding.smartRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        binding.smartRefresh.setOnLoadMoreListener(this);//加载监听

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        binding.rvList.setLayoutManager(manager);
        binding.rvList.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10),false));
        binding.rvList.setLayoutManager(manager);
        resourseAdapter = new ResourseNewAdapter(getContext(),R.layout.adapter_resource,resourseList);
        binding.rvList.setAdapter(resourseAdapter);
        binding.rvList.setHasFixedSize(true);
        binding.rvList.setNestedScrollingEnabled(false);
        binding.rvList.setPadding(DensityUtil.dp2px(10),DensityUtil.dp2px(10),DensityUtil.dp2px(10),DensityUtil.dp2px(10));
    }
    @Override
    public void initData() {
        getDateList();
    }
    private void getDateList() {
        Map<String, Object> map = new HashMap<>();
        map.put("rType",resourceKey);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        map.put("uid",userModel.getId());
        // Captures the page this request is for, so the response is dropped if pageNo changed
        // meanwhile. For example, a refresh may reset pageNo to 1 while page 3 is still loading.
        final int requestPage = pageNo;
        HttpClient.get(ApiUrl.GET_RESOURCE_LIST, map, new SimpleHttpListener<ResourseModel>() {
            @Override
            public void onSucceed(ResourseModel result) {
                if (requestPage != pageNo) {
                    return;
                }
                // Page 1 means a first load or a refresh, so old rows are dropped first, even when
                // the new page turns out empty.
                if (pageNo==1){
                    resourseList.clear();
                }
                // A missing or empty page ends paging: load-more is turned off and pageNo is not
                // advanced.
                if (result.getResult() == null || result.getResult().isEmpty()) {
                    binding.smartRefresh.setEnableLoadMore(false);
                    resourseAdapter.notifyDataSetChanged();
                    return;
                }
                binding.smartRefresh.setEnableLoadMore(true);
                resourseList.addAll(result.getResult());
                // Example: page 1 returns 20 items, so the list holds 20 and pageNo becomes 2 for
                // the next load-more.
                pageNo++;
                resourseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        getDateList();
        // The refresh indicator is closed as soon as the request is sent, not when its response
        // arrives.
        binding.smartRefresh.finishRefresh();
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }
}
