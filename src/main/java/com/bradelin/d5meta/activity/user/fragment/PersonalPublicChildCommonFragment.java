/*
 * Shows a two-column, paged grid of one user's published resources in one category, with a
 * serialized user and a parcelable indicator passed as arguments. getDateList fetches page pageNo
 * from the resource list endpoint, filtered by the indicator key and the user id. Page 1 replaces
 * the list, later pages append, and each non-empty page advances pageNo. Pull-to-refresh and an
 * activity result carrying ResultConstant.QA_CODE reload from page 1, while load-more requests the
 * current pageNo. Tapping an item opens the resource detail screen for its id.
 */
package com.bradelin.d5meta.activity.user.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.bradelin.d5meta.activity.resource.ResourceDetailActivity;
import com.bradelin.d5meta.activity.user.adapter.ResourseNewAdapter;
import com.bradelin.d5meta.base.LazyLoadFragment;
import com.bradelin.d5meta.bean.CommonMagicIndicatorModel;
import com.bradelin.d5meta.bean.ResourseModel;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.FragmentPersonaChildPublicCommonLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalPublicChildCommonFragment extends LazyLoadFragment<FragmentPersonaChildPublicCommonLayoutBinding> implements OnRefreshListener, OnLoadMoreListener {

    private ResourseNewAdapter resourseAdapter;

    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Owner of the listed resources; its id is sent as "uid".
     */
    private UserInfoModel.UserModel userModel;

    /**
     * Its key selects the resource category sent as "rType".
     */
    private CommonMagicIndicatorModel indicatorModel;

    /**
     * Next page to request, starting at 1; after the first page loads it is 2.
     */
    private int pageNo = 1;

    private int pageSize = 20;

    /**
     * Backs the adapter; item click positions index into it.
     */
    private List<ResourseModel.ResultDTO> resourseList = new ArrayList<>();

    private int sortType = 1;

    public static PersonalPublicChildCommonFragment newInstance(UserInfoModel.UserModel userModel, CommonMagicIndicatorModel templateModel) {
        Bundle bundle = new Bundle();
        PersonalPublicChildCommonFragment personalPublicChildCommonFragment = new PersonalPublicChildCommonFragment();
        bundle.putSerializable("userModel", userModel);
        bundle.putParcelable("templateModel", templateModel);
        personalPublicChildCommonFragment.setArguments(bundle);
        return personalPublicChildCommonFragment;
    }

    @Override
    protected FragmentPersonaChildPublicCommonLayoutBinding getViewBinding() {
        return FragmentPersonaChildPublicCommonLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration happens in onAttach because the Activity Result API requires registering
        // before the fragment is created.
        activityResultLauncher();
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            userModel = (UserInfoModel.UserModel) getArguments().getSerializable("userModel");
            indicatorModel = getArguments().getParcelable("templateModel");
        }

        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        // Load-more starts enabled and is turned off once a page comes back empty.
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        binding.rvList.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(10), false));
        binding.rvList.setLayoutManager(gridLayoutManager);

        resourseAdapter = new ResourseNewAdapter(getContext(), R.layout.adapter_mine_public_resource, resourseList);
        binding.rvList.setAdapter(resourseAdapter);
    }

    private void activityResultLauncher() {
        // Reloads from page 1 only for results with QA_CODE; other result codes leave the list as
        // it is.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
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
        resourseAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), ResourceDetailActivity.class);
            intent.putExtra("resourceId", resourseList.get(position).getId());
            startActivity(intent);
        });
    }

    private void getDateList() {
        // Captured so the callback can tell whether pageNo changed while the request was in
        // flight.
        final int requestPage = pageNo;
        Map<String, Object> map = new HashMap<>();
        map.put("rType", indicatorModel.getKey());
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("uid", userModel.getId());
        HttpClient.get(ApiUrl.GET_RESOURCE_LIST, map, new SimpleHttpListener<ResourseModel>() {
            @Override
            public void onSucceed(ResourseModel resourseModel) {
                // A response for a page other than the one now expected is outdated and dropped.
                if (requestPage != pageNo) {
                    return;
                }
                // A page-1 response means a refresh, so old items are cleared only when it arrives
                // and stay visible until then.
                if (pageNo == 1) {
                    resourseList.clear();
                }
                // A null or empty page ends paging: load-more is disabled and pageNo stays put.
                // For example, 20 items on page 1 set pageNo to 2, and an empty page 2 leaves it
                // at 2.
                if (resourseModel.getResult() != null && resourseModel.getResult().size() != 0) {
                    binding.smartRefresh.setEnableLoadMore(true);
                    resourseList.addAll(resourseModel.getResult());
                    pageNo++;
                    resourseAdapter.notifyDataSetChanged();
                } else {
                    binding.smartRefresh.setEnableLoadMore(false);
                    resourseAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting pageNo makes any older page response still in flight fail the requestPage
        // check and be dropped.
        pageNo = 1;
        getDateList();
        // The refresh indicator is closed right after the request is sent, not when the response
        // arrives.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo already points at the next page, since each successful load advanced it.
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }

}
