/*
 * Shows the paged comment list for one activity id and lets the user post replies and like or
 * dislike comments. initView reads the id and builds the reply dialog and the result launcher.
 * initListener wires pull-to-refresh, load-more, the dialog callback and the publish button, and
 * initData attaches the adapter and loads the first page. Every list load goes through
 * getCommentData, which shares pageNo and requestSeq with all its callers. Publishing, voting and
 * returning from the publish screen each reset pageNo to 1 first, so the list is rebuilt from the
 * start.
 */
package com.bradelin.d5meta.activity.organize.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.util.DensityUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.TopicPublishCommentActivity;
import com.bradelin.d5meta.activity.event.MessageEvent;
import com.bradelin.d5meta.adapter.CommentAdapter;
import com.bradelin.d5meta.base.BaseFragment;
import com.bradelin.d5meta.bean.PhotographyCircleCommentResult;
import com.bradelin.d5meta.callback.ResourceDetailCallback;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.FragmentActivityCommentBinding;
import com.bradelin.d5meta.dialog.CommentEditTextDialog;
import com.bradelin.d5meta.utils.ToastUtil;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ActivityCommentFragment extends BaseFragment<FragmentActivityCommentBinding> implements OnRefreshListener, OnLoadMoreListener, ResourceDetailCallback {

    /**
     * This fragment is passed to the adapter as its ResourceDetailCallback, so taps on items
     * arrive in onAdapterClick.
     */
    private CommentAdapter commonAdapter;
    private CommentEditTextDialog mEditTextDialog;
    /**
     * type is sent as 1 in every list, publish and vote request. pageNo is the next page to fetch
     * and advances only when a response is accepted. childId stays -1 until a comment's reply
     * action is tapped.
     */
    private int type = 1,pageNo = 1, pageSize = 10,aid,childId = -1;
    /**
     * Incremented for each list request so that only the response to the newest request is
     * applied.
     */
    private int requestSeq = 0;


    /**
     * The adapter holds this same list, so it is changed in place and never reassigned.
     */
    private List<PhotographyCircleCommentResult.ResultDTO> commentModel = new ArrayList<>();

    @Override
    protected FragmentActivityCommentBinding getViewBinding() {
        return FragmentActivityCommentBinding.inflate(getLayoutInflater());
    }

    public static ActivityCommentFragment newInstance(int aid) {
        ActivityCommentFragment activityCommentFragment = new ActivityCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("aid", aid);
        activityCommentFragment.setArguments(bundle);
        return activityCommentFragment;
    }

    @Override
    public void initView() {
        aid = getArguments().getInt("aid");
        // The dialog is created here, and initListener installs its text callback, so that step
        // depends on this one having run first.
        mEditTextDialog = new CommentEditTextDialog(getContext());
        activityResultLauncher();
    }

    private ActivityResultLauncher<Intent> activityResultLauncher;

    private void activityResultLauncher() {
        // registerForActivityResult must be called before the fragment is started, which is why
        // the launcher is created during view setup and not in the click handler.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> {
                    // Any other result code, including a cancelled screen, leaves the list as it
                    // is.
                    if (result.getResultCode() == ResultConstant.TOPIC_DETAIL_CODE){
                        EventBus.getDefault().post(new MessageEvent(100001,null));
                        pageNo = 1;
                        getCommentData();
                    }
                });
    }

    @Override
    public void initListener() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);
        // Empty input is rejected with a toast. Otherwise the text is sent as a reply to the
        // comment whose id onAdapterClick stored in childId.
        mEditTextDialog.setOnTextInputFinishCallback(text -> {
            if (TextUtils.isEmpty(text)) {
                ToastUtil.s("请输入评论内容");
                return;
            }
            publishComment(text,true);
        });
        binding.initiateActivityBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the publish screen with this activity id as hid and htype 1; its result
                // comes back through the launcher registered in initView.
                Intent intent = new Intent(getContext(), TopicPublishCommentActivity.class);
                intent.putExtra("hid",aid);
                intent.putExtra("htype",1);
                activityResultLauncher.launch(intent);
            }
        });
    }


    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4)));
        // commentModel is handed to the adapter, so calling notifyDataSetChanged after changing
        // the list is enough to redraw it.
        commonAdapter = new CommentAdapter(getContext(), R.layout.adapter_comment, commentModel, this);
        binding.recyclerView.setAdapter(commonAdapter);

        getCommentData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        getCommentData();
        // The indicator is closed as soon as the request is sent, not when the response arrives.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNo already points at the next page because each accepted response increments it. For
        // example, after the first page loads pageNo is 2, so this call fetches page 2.
        getCommentData();
        binding.smartRefresh.finishLoadMore();
    }


    public void getCommentData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("relaId", aid);
        map.put("type", type);
        // Example: a refresh takes seq 3 and a load-more then takes seq 4. When response 3
        // arrives, requestSeq is 4, so it is dropped and only response 4 changes the list.
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_PHOTOGRAPHY_COMMENT_LIST,map,new SimpleHttpListener<PhotographyCircleCommentResult>(){
            @Override
            public void onSucceed(PhotographyCircleCommentResult result) {
                if (seq != requestSeq) {
                    return;
                }
                // Page 1 replaces the list and later pages append to it.
                if (pageNo == 1) commentModel.clear();
                commentModel.addAll(result.getResult());
                pageNo ++;
                commonAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 发布评论
     */
    public void publishComment(String text, boolean isChild) {
        Map<String,Object> map = new HashMap<>();
        // With isChild set, the reply is tied to comment childId and the activity id goes in
        // supId. Without it, the comment is posted directly against the activity.
        if (isChild) {
            map.put("relaId",childId);
            map.put("supId",aid);
        } else {
            map.put("relaId",aid);
        }
        map.put("content",text);
        map.put("type",type);
        HttpClient.post(ApiUrl.POST_COMMENT,map,new SimpleHttpListener<BaseResultBean>(){
            @Override
            public void onSucceed(BaseResultBean result) {
                // Only code 0 counts as success; page 1 is then reloaded so the new comment
                // appears.
                if (result.getCode() == 0) {
                    ToastUtil.s("发布成功!");
                    pageNo = 1;
                    getCommentData();
                }
            }
        });
    }


    @Override
    public void onAdapterClick(String key, Object o) {
        // The local name shadows the commentModel field; it is the ResultDTO of the tapped row.
        PhotographyCircleCommentResult.ResultDTO commentModel = (PhotographyCircleCommentResult.ResultDTO) o;
        // clicking the current state again resets it to 0
        if (key.equals("awesome")) {
            // Example: with isLike 2, tapping awesome sends 1; with isLike 1, it sends 0.
            postLikeDislike(commentModel.getId(),commentModel.getIsLike() != 1 ? 1 : 0);
        } else if (key.equals("stepon")) {
            postLikeDislike(commentModel.getId(),commentModel.getIsLike() != 2 ? 2 : 0);
        } else if (key.equals("comment")) {
            // Stored for publishComment, which sends it as relaId once the dialog returns text.
            childId = commentModel.getId();
            mEditTextDialog.show();
        }
    }

    /**
     * 点赞评论
     */
    private void postLikeDislike(int relaId,int state) {
        Map<String,Object> map = new HashMap<>();
        map.put("relaId",relaId);
        // The vote targets one comment by relaId and carries the activity id as supId.
        map.put("supId",aid);
        map.put("state",state);
        map.put("type",type);
        HttpClient.post(ApiUrl.POST_LIKE_DISLIKE,map,new SimpleHttpListener<BaseResultBean>(){
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    // A successful vote reloads from page 1, so the counts and isLike come from
                    // the server again.
                    pageNo = 1;
                    getCommentData();
                }
            }
        });
    }

}
