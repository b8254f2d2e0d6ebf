/*
 * Shows a paged list of comments on one item identified by relaId and type, and lets the user post
 * top-level comments, replies and like or step-on votes. Each post or vote that returns code 0
 * resets pageNo to 1 and reloads, so the list is rebuilt from the first page. Pulling down reloads
 * page 1, pulling up fetches the next page, and getCommentData tags each request with requestSeq
 * so only the latest response updates the list. Replies go through the edit dialog and use
 * childId, which onAdapterClick sets before showing it.
 */
package com.bradelin.d5meta.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.util.DensityUtil;
import com.common.lib.util.StringUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.adapter.CommentAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.PhotographyCircleCommentResult;
import com.bradelin.d5meta.callback.ResourceDetailCallback;
import com.bradelin.d5meta.databinding.ActivityCommentBinding;
import com.bradelin.d5meta.dialog.CommentEditTextDialog;
import com.bradelin.d5meta.utils.ToastUtil;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentActivity extends BaseActivity<ActivityCommentBinding> implements OnRefreshListener, OnLoadMoreListener, ResourceDetailCallback {

    private CommentEditTextDialog mEditTextDialog;

    /**
     * Backing list shared with CommentAdapter; it is cleared and appended in place so the adapter
     * keeps seeing the same list object.
     */
    private List<PhotographyCircleCommentResult.ResultDTO> commentModel = new ArrayList<>();

    private CommentAdapter commonAdapter;
    /**
     * Next page to request; set to 1 before a full reload and advanced by one after each accepted
     * response.
     */
    private int pageNo = 1;
    /**
     * Counter of list requests issued; only the response whose sequence number matches the latest
     * value is applied.
     */
    private int requestSeq = 0;
    private int pageSize = 10;
    private int type;
    private int relaId;
    /**
     * Id of the comment being replied to, set when a row's comment action is tapped; stays -1
     * until then.
     */
    private int childId = -1;

    @Override
    protected ActivityCommentBinding getViewBinding() {
        return ActivityCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // ADJUST_PAN keeps the layout from resizing when the keyboard appears for the comment box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Bundle bundle = getIntent().getBundleExtra("appBundle");
        // Without the launch bundle there is no relaId or type to query, so the screen closes.
        if (bundle == null) {
            finish();
            return;
        }
        relaId = bundle.getInt("relaId");
        type = bundle.getInt("type");
        binding.titleBar.setTitle("评论列表(0)");
        binding.titleBar.setOnBackFinish(this);
        mEditTextDialog = new CommentEditTextDialog(this);
    }

    @Override
    public void initListener() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);
        // Text from the dialog is sent as a reply to childId; the send button below posts a
        // top-level comment instead.
        mEditTextDialog.setOnTextInputFinishCallback(commentInput -> {
            if (TextUtils.isEmpty(commentInput)) {
                ToastUtil.s("请输入评论内容");
            } else {
                publishComment(commentInput,true);
            }
        });
        binding.sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtil.isEmpty(binding.tvWriteComment.getText().toString())){
                    ToastUtil.s("请输入评论内容");
                    return;
                }
                publishComment(binding.tvWriteComment.getText().toString(),false);
            }
        });
    }

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(DensityUtil.dp2px(4));
        binding.recyclerview.addItemDecoration(linearItemDecoration);
        // Passing this as the callback routes row taps to onAdapterClick.
        commonAdapter = new CommentAdapter(this, R.layout.adapter_comment, commentModel, this);
        binding.recyclerview.setAdapter(commonAdapter);
        getCommentData();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the next accepted response replace the list rather than append
        // to it.
        pageNo = 1;
        getCommentData();
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the pageNo left by the last accepted response, so pages follow on without a gap.
        getCommentData();
        binding.smartRefresh.finishLoadMore();
    }

    /**
     * A reply sends childId as relaId and the item's relaId as supId, while a top-level comment
     * sends only relaId. On code 0 it clears the input box and reloads from page 1; other codes
     * get no handling here.
     */
    public void publishComment(String content,boolean isChild) {
        Map<String, Object> params = new HashMap<>();
        if (isChild) {
            params.put("relaId", childId);
            params.put("supId", relaId);
        } else {
            params.put("relaId", relaId);
        }
        params.put("content", content);
        params.put("type", type);
        HttpClient.post(ApiUrl.POST_COMMENT, params, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    ToastUtil.s("发布成功!");
                    binding.tvWriteComment.setText("");
                    pageNo = 1;
                    getCommentData();
                }
            }
        });
    }

    public void getCommentData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("relaId", relaId);
        params.put("type", type);
        // Example: if a refresh issues seq 3 and a load-more issues seq 4 before either returns,
        // the reply for 3 finds requestSeq at 4 and is dropped.
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_PHOTOGRAPHY_COMMENT_LIST, params, new SimpleHttpListener<PhotographyCircleCommentResult>() {
            @Override
            public void onSucceed(PhotographyCircleCommentResult result) {
                if (seq != requestSeq) {
                    return;
                }
                // Page 1 replaces the list and later pages append; after a refresh pageNo goes
                // from 1 to 2, so the next load-more asks for page 2.
                if (pageNo == 1) {
                    commentModel.clear();
                }
                commentModel.addAll(result.getResult());
                pageNo++;
                commonAdapter.notifyDataSetChanged();
                // The title shows the number of comments loaded so far, not a server-side total.
                binding.titleBar.setTitle(String.format("评论列表(%s)", commentModel.size()));
            }
        });
    }

    /**
     * Dispatches row actions by tag; any other tag does nothing.
     */
    @Override
    public void onAdapterClick(String tag, Object object) {
        PhotographyCircleCommentResult.ResultDTO data = (PhotographyCircleCommentResult.ResultDTO) object;
        if (tag.equals("awesome")) {
            // isLike 1 marks a like, so tapping again sends 0 to clear it; from 0 or 2 it sends 1.
            postLikeDislike(data.getId(),data.getIsLike() == 1 ? 0 : 1);
        } else if (tag.equals("stepon")) {
            // Mirrors the like toggle with value 2: from 2 it sends 0, otherwise 2.
            postLikeDislike(data.getId(),data.getIsLike() == 2 ? 0 : 2);
        } else if (tag.equals("comment")) {
            childId = data.getId();
            mEditTextDialog.show();
        }
    }

    /**
     * Sends the vote with the comment id as relaId and the item as supId; the parameter shadows
     * the childId field, which stays untouched. On code 0 the list reloads from page 1 to show the
     * new state.
     */
    private void postLikeDislike(int childId,int state){
        Map<String, Object> params = new HashMap<>();
        params.put("relaId", childId);
        params.put("supId", relaId);
        params.put("state", state);
        params.put("type", type);
        HttpClient.post(ApiUrl.POST_LIKE_DISLIKE, params, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if(result.getCode() == 0){
                    pageNo = 1;
                    getCommentData();
                }
            }
        });
    }
}
