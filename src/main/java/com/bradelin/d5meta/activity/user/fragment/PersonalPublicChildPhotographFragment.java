/*
 * Shows a two-column, paged grid of one user's photography posts, with the user passed as a
 * serialized argument. getDateList fetches page pageNo from the user photography endpoint. Page 1
 * replaces the list, later pages append, each non-empty page advances pageNo, and an empty page
 * turns load-more off. Pull-to-refresh and an activity result with ResultConstant.QA_CODE reload
 * from page 1, while load-more asks for the current pageNo. Tapping a post opens its detail screen
 * with the author's nickname, head image and the post id.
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
import com.bradelin.d5meta.activity.d5group.PhotographyCircleDetailsActivity;
import com.bradelin.d5meta.activity.user.adapter.MineCasualAdapter;
import com.bradelin.d5meta.base.LazyLoadFragment;
import com.bradelin.d5meta.bean.CasualResult;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.FragmentPersonaChildPublicCommonLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalPublicChildPhotographFragment extends LazyLoadFragment<FragmentPersonaChildPublicCommonLayoutBinding> implements OnRefreshListener, OnLoadMoreListener {

    private MineCasualAdapter resourseAdapter;

    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Only its id is used, sent as "uid".
     */
    private UserInfoModel.UserModel userModel;

    /**
     * Next page to request, starting at 1; a first load with posts leaves it at 2.
     */
    private int pageNo = 1;

    private int pageSize = 20;

    /**
     * Given to the adapter as its data; click positions index into it.
     */
    private List<CasualResult.ResultDTO> resourseList = new ArrayList<>();

    private int sortType = 1;

    public static PersonalPublicChildPhotographFragment newInstance(UserInfoModel.UserModel userModel) {
        Bundle bundle = new Bundle();
        PersonalPublicChildPhotographFragment personalPublicChildPhotographFragment = new PersonalPublicChildPhotographFragment();
        bundle.putSerializable("userModel", userModel);
        personalPublicChildPhotographFragment.setArguments(bundle);
        return personalPublicChildPhotographFragment;
    }

    @Override
    protected FragmentPersonaChildPublicCommonLayoutBinding getViewBinding() {
        return FragmentPersonaChildPublicCommonLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here meets the Activity Result API rule that registration happens before the
        // fragment is created.
        activityResultLauncher();
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            userModel = (UserInfoModel.UserModel) getArguments().getSerializable("userModel");
        }

        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        // Load-more starts enabled and is switched off once a page comes back empty.
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        binding.rvList.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(10), false));
        binding.rvList.setLayoutManager(gridLayoutManager);

        resourseAdapter = new MineCasualAdapter(getContext(), R.layout.adapter_mine_casual, resourseList);
        binding.rvList.setAdapter(resourseAdapter);
    }

    private void activityResultLauncher() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Other result codes leave the list unchanged.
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
            Intent intent = new Intent(getContext(), PhotographyCircleDetailsActivity.class);
            // The detail screen receives the author's nickname and head image along with the post
            // id.
            intent.putExtra("userName", resourseList.get(position).getNickName());
            intent.putExtra("userImg", resourseList.get(position).getHeadImg());
            intent.putExtra("pid", resourseList.get(position).getId());
            startActivity(intent);
        });
    }

    private void getDateList() {
        Map<String, Object> params = new HashMap<>();
        // Remembered so the callback can recognise a response that no longer matches pageNo.
        final int requestPageNo = pageNo;
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("uid", userModel.getId());
        HttpClient.get(ApiUrl.GET_USER_PHOTOGRAPHY_LIST, params, new SimpleHttpListener<CasualResult>() {
            @Override
            public void onSucceed(CasualResult result) {
                // A response for a page other than the one now expected is out of date.
                if (requestPageNo != pageNo) {
                    return;
                }
                // Clearing only when page 1 arrives keeps the old posts visible until the
                // refreshed data replaces them.
                if (pageNo == 1) {
                    resourseList.clear();
                }
                // For example, page 1 with 20 posts sets pageNo to 2; if page 2 is empty,
                // load-more is disabled and pageNo stays at 2.
                if (result.getResult() != null && result.getResult().size() != 0) {
                    binding.smartRefresh.setEnableLoadMore(true);
                    resourseList.addAll(result.getResult());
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
        // Any older page still in flight now fails the requestPageNo check and is ignored.
        pageNo = 1;
        getDateList();
        // Closes the refresh indicator as soon as the request is sent.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No increment here; the last successful load already moved pageNo to the next page.
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }

}
