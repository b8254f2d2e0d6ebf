/*
 * Shows one announcement, picked by the "sid" intent extra, with its header fields, a list of
 * content items and a paged comment list. It also lets the user collect and share it, post
 * comments and replies, and like or step on comments. initData starts three independent GET
 * requests whose callbacks fill the header views and the two adapters' backing lists. Comment
 * paging is shared state: pageNo is the next page to fetch, and each request is tagged from
 * commentRequestSeq so only the newest response is applied. Every action that changes comments
 * resets pageNo to 1 and reloads, while resultDTO and isChild carry the chosen comment into
 * publishComment.
 */
package com.bradelin.d5meta.activity.d5group;

import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.util.DateTimeUtil;
import com.common.lib.util.DensityUtil;
import com.common.lib.util.LogUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.adapter.ComAdapter;
import com.bradelin.d5meta.adapter.CommentAdapter;
import com.bradelin.d5meta.adapter.SupplementDetailAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.PhotographyCircleCommentResult;
import com.bradelin.d5meta.bean.SupplementDetailContentResult;
import com.bradelin.d5meta.bean.SupplementDetailResult;
import com.bradelin.d5meta.callback.ResourceDetailCallback;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivitySupplementDetailBinding;
import com.bradelin.d5meta.dialog.CommentEditTextDialog;
import com.bradelin.d5meta.dialog.ShareDialog;
import com.bradelin.d5meta.utils.ToastUtil;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//公告详情
public class SupplementDetailActivity extends BaseActivity<ActivitySupplementDetailBinding>
        implements OnRefreshListener, OnLoadMoreListener, ResourceDetailCallback

{

    private SupplementDetailAdapter detailAdapter;

    private CommentAdapter commonAdapter;

    private CommentEditTextDialog mEditTextDialog;

    /**
     * Comment last picked by an item click or an adapter callback; publishComment reads it, and
     * the input dialog is only shown after one of those paths has set it.
     */
    private PhotographyCircleCommentResult.ResultDTO resultDTO;

    /**
     * Stays 0 when the launching intent has no "sid" extra.
     */
    private int sid;//公告id

    /**
     * Next comment page to request; it starts at 1, is advanced only when the newest response
     * succeeds, and is reset to 1 to reload from the top.
     */
    private int pageNo = 1;

    private int pageSize = 20;

    /**
     * Incremented by every comment request; a response whose captured number no longer matches
     * this value is dropped.
     */
    private int commentRequestSeq = 0;

    /**
     * Backing list shared with detailAdapter; it is cleared and refilled in place so the adapter
     * keeps the same instance.
     */
    private List<SupplementDetailContentResult.ResultDTO> contentList = new ArrayList<>();

    /**
     * The same instance is handed to commonAdapter, so changes made here show after
     * notifyDataSetChanged.
     */
    private List<PhotographyCircleCommentResult.ResultDTO> commentModel = new ArrayList<>();

    private SupplementDetailResult.ResultDTO supplementDetailModel;

    /**
     * True when the dialog was opened from the adapter's "comment" tag, false when it was opened
     * by tapping a comment row.
     */
    private boolean isChild = false;

    private ShareDialog shareDialog =null;

    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    protected ActivitySupplementDetailBinding getViewBinding() {
        return ActivitySupplementDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("详情");
        binding.titleBar.setOnBackFinish(this);
        sid=getIntent().getIntExtra("sid",0);
        mEditTextDialog = new CommentEditTextDialog(this);
        // Registration happens during initView because an activity-result launcher must be
        // registered before the activity starts.
        activityResultLauncher();
    }
    private void activityResultLauncher() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only this result code triggers a reload; any other code, including a plain
                    // back press, leaves the comment list as it is.
                    if (result.getResultCode() == ResultConstant.TOPIC_DETAIL_CODE) {
                        pageNo=1;
                        getSupplementCommontList();
                    }
                });
    }
    @Override
    public void initListener() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);
        mEditTextDialog.setOnTextInputFinishCallback(content -> {
            if (TextUtils.isEmpty(content)) {
                ToastUtil.s("请输入评论内容");
                return;
            }
            publishComment(content);
        });
        binding.ivSupplementCollect.setOnClickListener(v -> {
            //operate: 1-收藏，2-取消收藏
            publishCollect(binding.ivSupplementCollect.isSelected()?2:1);
        });
        binding.tvWriteComment.setOnClickListener(v -> {
            // Opens the comment composer for this announcement with type 7, the same type the
            // comment requests here use; its result is handled by the launcher registered in
            // initView.
            Intent intent = new Intent(this, TopicPublishCommentActivity.class);
            intent.putExtra("hid", sid);
            intent.putExtra("htype", 7);
            activityResultLauncher.launch(intent);
        });
        binding.circleShare.setOnClickListener(v->{
            shareDialog();
        });
        binding.circleCommentCount.setOnClickListener(v->{
            scrollByDistance();
        });
    }
    /**
     * Scrolls the page so the collect icon lands just below the title bar; for example, an icon at
     * screen y 900 with a 120 px title bar gives a distance of 780 px, and a negative distance
     * scrolls upward.
     */
    public void scrollByDistance() {
        // 获取评论位置的坐标
        int[] location = new int[2];
        binding.ivSupplementCollect.getLocationOnScreen(location);
        // 计算需要滚动的距离，向下滚动状态栏，所以要相减
        int distance = location[1]-binding.titleBar.getHeight();

        binding.nestedSv.fling( distance);
        binding.nestedSv.smoothScrollBy(0, distance);
    }
    @Override
    public void initData() {
        binding.tvSupplementContentList.setLayoutManager(new LinearLayoutManager(this));
        binding.tvSupplementContentList.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4f)));
        detailAdapter = new SupplementDetailAdapter(this, R.layout.adapter_supplement_details, contentList);
        binding.tvSupplementContentList.setAdapter(detailAdapter);

        binding.tvSupplementCommentList.setLayoutManager(new LinearLayoutManager(this));
        binding.tvSupplementCommentList.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4f)));
        commonAdapter = new CommentAdapter(this, R.layout.adapter_comment, commentModel, this);
        binding.tvSupplementCommentList.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new ComAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stores the clicked comment with isChild false, so publishComment sends this
                // comment's id as pid.
                resultDTO = commentModel.get(position);
                isChild = false;
                mEditTextDialog.show();
            }
        });
        LogUtil.e("时间："+ DateTimeUtil.getHeadTimeStamp());
        // The three requests run independently, so the header, content and comments may arrive in
        // any order.
        getSupplementDetailData();
        getSupplementContenList();
        getSupplementCommontList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts paging at page 1; the old list is cleared only when that response
        // arrives.
        pageNo = 1;
        getSupplementCommontList();
        // finishRefresh is called right after the request is sent, not when the response arrives.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fetches the page held in pageNo, which the last successful response has already
        // advanced.
        getSupplementCommontList();
        binding.smartRefresh.finishLoadMore();
    }

    //获取公告详情
    private void getSupplementDetailData() {
        Map<String, Object> parameMap = new HashMap<>();
        parameMap.put("sid", sid);
        HttpClient.get(ApiUrl.GET_SUPPLEMENT_DETAIL, parameMap, new SimpleHttpListener<SupplementDetailResult>() {
            @Override
            public void onSucceed(SupplementDetailResult result) {
                // Non-zero codes are ignored, which leaves the header empty and
                // supplementDetailModel null, so sharing stays unavailable.
                if (result.getCode() == 0) {
                    LogUtil.e("响应时间："+ DateTimeUtil.getHeadTimeStamp());
                    supplementDetailModel=result.getResult();
                    binding.tvSupplementTitle.setText(result.getResult().getTitle());
                    binding.tvSupplementSubTitle.setText(result.getResult().getSubTitle());
                    binding.tvSupplementTime.setText(result.getResult().getCreateTime());
                    binding.ivSupplementCollect.setSelected(result.getResult().isHasCollect());
                    binding.beautyAwesome.setText(String.valueOf(result.getResult().getLookerCount()));
                    binding.circleCommentCount.setText(String.valueOf(result.getResult().getCommentNum()));
                    // For a count of 12 the label reads "评论(共12条)".
                    binding.tvSupplementCommentCount.setText(String.format("评论(共%s条)",result.getResult().getCommentNum()));

                }
            }
        });

    }

    //获取内容列表
    private void getSupplementContenList() {
        Map<String, Object> parameMap = new HashMap<>();
        parameMap.put("sid", sid);
        LogUtil.e("内容列表时间："+ DateTimeUtil.getHeadTimeStamp());
        HttpClient.get(ApiUrl.GET_SUPPLEMENT_ITEMS, parameMap, new SimpleHttpListener<SupplementDetailContentResult>() {
            @Override
            public void onSucceed(SupplementDetailContentResult result) {
                if (result.getCode() == 0) {
                    LogUtil.e("内容列表时间："+ DateTimeUtil.getHeadTimeStamp());
                    // Clears and refills the shared list, so a repeated call replaces the content
                    // instead of appending to it.
                    contentList.clear();
                    contentList.addAll(result.getResult());
                    detailAdapter.setData(contentList);
                    detailAdapter.notifyDataSetChanged();

                }
            }
        });

    }

    //获取公告评论列表
    private void getSupplementCommontList() {
        Map<String, Object> parameMap = new HashMap<>();
        parameMap.put("pageNo", pageNo);
        parameMap.put("pageSize", pageSize);
        parameMap.put("relaId", sid);
        parameMap.put("type", 7);
        // Captures this request's number; for example, if a load-more numbered 3 is followed by a
        // refresh numbered 4, the response for 3 is ignored whenever it arrives.
        final int requestSeq = ++commentRequestSeq;
        HttpClient.get(ApiUrl.GET_PHOTOGRAPHY_COMMENT_LIST, parameMap, new SimpleHttpListener<PhotographyCircleCommentResult>() {
            @Override
            public void onSucceed(PhotographyCircleCommentResult result) {
                if (requestSeq != commentRequestSeq) {
                    return;
                }
                if (result.getCode() == 0) {
                    // Page 1 replaces the list; every later page is appended.
                    if (pageNo==1){
                        commentModel.clear();
                    }
                    commentModel.addAll(result.getResult());
                    // Advanced after appending, so the next load-more asks for the following page.
                    pageNo++;
                    commonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onAdapterClick(String tag, Object o) {
        // The object is cast without a type check, so the adapter must pass a comment DTO with
        // every tag.
        resultDTO = (PhotographyCircleCommentResult.ResultDTO) o;


        if (tag.equals("awesome")) {
            // Like toggles: when isLike is 1 it sends 0 to clear, and any other value sends 1, so
            // a comment stepped on (isLike 2) switches straight to liked.
            postLikeDislike(resultDTO.getId(), resultDTO.getIsLike() != 1 ? 1 : 0);
        } else if (tag.equals("stepon")) {
            // Step-on mirrors this with state 2: isLike 2 sends 0, and any other value sends 2.
            postLikeDislike(resultDTO.getId(), resultDTO.getIsLike() != 2 ? 2 : 0);
        } else if (tag.equals("comment")) {
            // Reply mode; publishComment then sends this comment's id as commentedId and its own
            // pid as pid.
            isChild = true;
            mEditTextDialog.show();
        }

    }
    public void publishComment(String content) {
        Map<String, Object> parameMap = new HashMap<>();
        if (isChild) {//回复
            parameMap.put("commentedId", resultDTO.getId());
            parameMap.put("pid", resultDTO.getPid());
        } else {//评论
            parameMap.put("pid", resultDTO.getId());
        }

        // relaId is read from the picked comment, not from sid.
        parameMap.put("relaId", resultDTO.getRelaId());
        parameMap.put("content", content);
        parameMap.put("type", 7);//评论对象type 7: 公告-评论
        HttpClient.post(ApiUrl.POST_COMMENT, parameMap, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    ToastUtil.s("发布成功!");
                    binding.tvWriteComment.setText("");
                    // Reloads from page 1 so the new comment appears at its place in the first
                    // page.
                    pageNo = 1;
                    getSupplementCommontList();
                }
            }
        });
    }

    private void postLikeDislike(int relaId, int state) {
        Map<String, Object> parameMap = new HashMap<>();
        parameMap.put("relaId", relaId);
        parameMap.put("supId", sid);
        parameMap.put("state", state);
        parameMap.put("type", 7);
        HttpClient.post(ApiUrl.POST_LIKE_DISLIKE, parameMap, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    // Reloads from page 1 to show the new like state, which drops any further
                    // pages already loaded.
                    pageNo = 1;
                    getSupplementCommontList();
                }
            }
        });
    }

    /**
     * operate is 1 or 2 as chosen by the collect click; the icon's selected state changes only
     * after the server returns code 0.
     */
    public void publishCollect(int operate) {
        Map<String, Object> parameMap = new HashMap<>();
        parameMap.put("type", 7);//7: 公告-收藏
        parameMap.put("operate", operate);
        parameMap.put("targetId", sid);
        HttpClient.post(ApiUrl.POST_SUPPLEMENT_COLLECT, parameMap, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    ToastUtil.s(operate==1?"收藏成功!":"取消收藏成功!");
                    binding.ivSupplementCollect.setSelected(operate==1?true:false);
                }else {
                    // On failure the server's description is shown and the icon keeps its previous
                    // state.
                    ToastUtil.s(result.getDesc());
                }
            }
        });
    }



    private void shareDialog() {
        // Created once and then reused; until the detail has loaded, a tap does nothing.
        if (shareDialog == null) {
            // 详情尚未加载时无法分享
            if (supplementDetailModel == null) {
                return;
            }
            shareDialog = new ShareDialog(this,"",supplementDetailModel.getTitle(),supplementDetailModel.getSubTitle(),null);
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (detailAdapter != null) {
            // detailAdapter is still null if initData never ran, hence the check before letting it
            // clear its video views.
            detailAdapter.clearVideoView();
        }
    }
}
