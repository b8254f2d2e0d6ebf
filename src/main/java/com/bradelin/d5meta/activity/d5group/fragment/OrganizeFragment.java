/*
 * Shows a three-column grid of activity categories above a paged list of activities. It offers
 * pull refresh, load-more and a button that opens the activity publishing screen. initView is
 * empty: listeners and the result launcher are set up in initListener, and both lists are built in
 * initData. Categories are fetched in one call without paging. Activities page through pageNo and
 * pageSize, page 1 replacing the list and later pages appending, and requestSeq drops replies to
 * superseded requests. Replies are applied only when their code is 0. filterRefresh ignores its
 * filter arguments and just performs a pull refresh.
 */
package com.bradelin.d5meta.activity.d5group.fragment;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.util.DensityUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.organize.PublishOrganizeActivity;
import com.bradelin.d5meta.adapter.OrganizeActivityAdapter;
import com.bradelin.d5meta.adapter.OrganizeActivityLabelAdapter;
import com.bradelin.d5meta.base.BaseFragment;
import com.bradelin.d5meta.bean.OrganizeActivityLabelResult;
import com.bradelin.d5meta.bean.OrganizeActivityResult;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivityOrganizeActivityBinding;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizeFragment extends BaseFragment<ActivityOrganizeActivityBinding> implements OnRefreshListener, OnLoadMoreListener {

    private int pageNo = 1;
    private int requestSeq = 0;
    /**
     * Ten activities per page here, so after two applied pages pageNo is 3 and up to 20 entries
     * are shown.
     */
    private int pageSize = 10;
    private OrganizeActivityLabelAdapter labelAdapter;
    /**
     * Category entries backing labelAdapter, filled only by getlabelList.
     */
    private List<OrganizeActivityLabelResult.ResultDTO> lalelList = new ArrayList<>();
    private List<OrganizeActivityResult.ResultDTO> activityList = new ArrayList<>();
    private OrganizeActivityAdapter organizeActivityAdapter;
    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    protected ActivityOrganizeActivityBinding getViewBinding() {
        return ActivityOrganizeActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);
        binding.initiateActivityBtn.setOnClickListener(view -> {
            // The lambda reads the launcher field at tap time, so assigning it on the next line is
            // enough as long as that happens before any tap.
            activityResultLauncher.launch(new Intent(getActivity(), PublishOrganizeActivity.class));
        });
        // registerForActivityResult must run before the fragment is started, which is why it
        // happens during listener setup and not in the click handler.
        activityResultLauncher();
    }

    private void activityResultLauncher() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only ACTIVITY_CODE reloads the list from page 1; a cancelled publish changes
            // nothing.
            if (result.getResultCode() == ResultConstant.ACTIVITY_CODE) {
                pageNo = 1;
                getDataList();
            }
        });
    }

    @Override
    public void initData() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        binding.lalelRecyclerView.setLayoutManager(manager);
        // Keeps the spacing decoration from being added a second time if initData runs again on
        // the same view.
        if (binding.lalelRecyclerView.getItemDecorationCount() == 0) {
            binding.lalelRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(5), false));
        }
        labelAdapter = new OrganizeActivityLabelAdapter(getContext(), R.layout.adapter_organize_activity_label, lalelList);
        binding.lalelRecyclerView.setAdapter(labelAdapter);

        organizeActivityAdapter = new OrganizeActivityAdapter(getContext(), R.layout.adapter_organize_activity, activityList);
        binding.activityRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.activityRecyclerView.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4)));
        binding.activityRecyclerView.setAdapter(organizeActivityAdapter);

        // Both requests go out together; their replies can arrive in either order because they
        // fill separate lists.
        getlabelList();
        getDataList();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        getDataList();
        binding.smartRefresh.finishRefresh();
    }

    public void filterRefresh(String keyword, int sortType) {
        // getDataList sends no keyword or sort, so this reloads page 1 through onRefresh, which
        // also closes the refresh header.
        onRefresh(binding.smartRefresh);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDataList();
        binding.smartRefresh.finishLoadMore();
    }

    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_ACTIVITY_LIST, map, new SimpleHttpListener<OrganizeActivityResult>() {
            @Override
            public void onSucceed(OrganizeActivityResult result) {
                if (seq != requestSeq) {
                    return;
                }
                // When the code is not 0, both the list and pageNo stay as they were, so the next
                // load-more asks for the same page again.
                if (result.getCode() == 0) {
                    if (pageNo == 1) {
                        activityList.clear();
                    }
                    activityList.addAll(result.getResult());
                    pageNo++;
                    organizeActivityAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getlabelList() {
        // Sent with no parameters and no sequence check. Its reply is appended without clearing
        // the list, and it is called only from initData.
        HttpClient.get(ApiUrl.GET_ACTIVITY_CATEGORY, null, new SimpleHttpListener<OrganizeActivityLabelResult>() {
            @Override
            public void onSucceed(OrganizeActivityLabelResult result) {
                if (result.getCode() == 0) {
                    lalelList.addAll(result.getResult());
                    labelAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
