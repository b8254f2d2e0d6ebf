/*
 * Shows a three-column grid of the images attached to one activity and opens the upload screen for
 * users who are allowed to post. Permission comes from an EventBus event that sets isHasSign, and
 * the upload button checks that flag before launching. Loading goes through getDataList, which
 * shares pageNo and requestSeq with refresh, load-more and the upload result; refresh and a
 * successful upload reset pageNo to 1 first. The fragment registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.bradelin.d5meta.activity.organize.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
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
import com.bradelin.d5meta.activity.event.MessageEvent;
import com.bradelin.d5meta.activity.organize.PublishActivityImageActivity;
import com.bradelin.d5meta.adapter.ActivityImageAdapter;
import com.bradelin.d5meta.base.BaseFragment;
import com.bradelin.d5meta.bean.ActivityImageResult;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.FragmentActivityImageBinding;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityImageFragment extends BaseFragment<FragmentActivityImageBinding> implements OnRefreshListener, OnLoadMoreListener {

    private ActivityImageAdapter signAdapter;
    /**
     * pageSize is 100. pageNo is the next page and advances only when a response is accepted.
     */
    private int pageNo = 1, pageSize = 100,aid;
    private int requestSeq = 0;
    /**
     * Starts false, so the upload button refuses until an event of type 100003 sets it to true.
     */
    private boolean isHasSign = false;

    private List<ActivityImageResult.ResultDTO> signList = new ArrayList<>();

    @Override
    protected FragmentActivityImageBinding getViewBinding() {
        return FragmentActivityImageBinding.inflate(getLayoutInflater());
    }

    public static ActivityImageFragment newInstance(int aid) {
        ActivityImageFragment activityImageFragment = new ActivityImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("aid", aid);
        activityImageFragment.setArguments(bundle);
        return activityImageFragment;
    }

    @Override
    public void initView() {
        aid = getArguments().getInt("aid");
        activityResultLauncher();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Event types other than 100003 are ignored.
        switch (event.getEventType()) {
            case 100003: {
                // The message is unboxed into the flag, so this event type must carry a Boolean.
                isHasSign = (Boolean) event.getMessage();
                break;
            }
        }
    }


    private ActivityResultLauncher<Intent> activityResultLauncher;

    private void activityResultLauncher() {
        // This is set up during view setup because registerForActivityResult must be called before
        // the fragment is started.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> {
                    // Only ACTIVITY_IMAGE_CODE from the upload screen posts event 100001 and reloads
                    // from page 1.
                    if (result.getResultCode() == ResultConstant.ACTIVITY_IMAGE_CODE){
                        EventBus.getDefault().post(new MessageEvent(100001,null));
                        pageNo = 1;
                        getDataList();
                    }
                });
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
                // Without the flag, the click only shows a toast and nothing is launched.
                if (!isHasSign) {
                    ToastUtil.s("只有参加活动和发布活动者可发布图片");
                    return;
                }
                Intent intent = new Intent(getContext(), PublishActivityImageActivity.class);
                // The upload screen receives the activity id as "aid"; its result comes back
                // through the launcher.
                intent.putExtra("aid",aid);
                activityResultLauncher.launch(intent);
            }
        });
    }


    @Override
    public void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // The decoration uses three columns to match the layout manager's span count.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10), false));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        signAdapter = new ActivityImageAdapter(getContext(), R.layout.adapter_organize_activity_label, signList);
        binding.recyclerView.setAdapter(signAdapter);

        getDataList();
    }


    private void getDataList() {
        Map<String,Object> map = new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        map.put("aid",aid);
        // Only the response to the newest request is applied. For example, a refresh takes seq 5
        // and a later load-more takes seq 6, so a late response 5 is dropped.
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_ACTIVITY_IMAGE_LIST,map,new SimpleHttpListener<ActivityImageResult>(){
            @Override
            public void onSucceed(ActivityImageResult result) {
                if (seq != requestSeq) {
                    return;
                }
                // A nonzero code leaves both the list and pageNo unchanged, so the same page is
                // requested next time.
                if (result.getCode() == 0) {
                    // Page 1 replaces the grid and later pages append to it.
                    if (pageNo == 1) signList.clear();
                    signList.addAll(result.getResult());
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
        // The indicator is closed right after the request is sent, without waiting for the
        // response.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the current pageNo, which the last accepted response has already advanced.
        getDataList();
        binding.smartRefresh.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register in initView. Without it, the bus would keep delivering
        // events to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
