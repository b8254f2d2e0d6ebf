/*
 * Shows one special-column entry picked by the "sid" intent extra: its header, its content items,
 * a paged comment list, the owner profile and two rows of rewarder avatars. It lets the user
 * collect, share, comment, like or dislike, and reward with points or a WeChat payment. Loading
 * starts in initData with three independent requests, and the detail request chains into the owner
 * request, which sets specialOwnerId and then fetches both rewarder lists. Comment actions share
 * resultDTO and isChild, which a click sets before the input dialog calls publishComment. Most
 * successful changes reset pageNo to 1 and reload the comments, and Glide requests are paused
 * while the page or the content list is moving.
 */
package com.bradelin.d5meta.activity.column;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.util.DensityUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.D5Application;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.TopicPublishCommentActivity;
import com.bradelin.d5meta.activity.event.PaySuccessMsg;
import com.bradelin.d5meta.adapter.ActivitySignHeadImageAdapter;
import com.bradelin.d5meta.adapter.ComAdapter;
import com.bradelin.d5meta.adapter.CommentAdapter;
import com.bradelin.d5meta.adapter.DialogRewardAdapter;
import com.bradelin.d5meta.adapter.SupplementDetailAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.ActivitySignResult;
import com.bradelin.d5meta.bean.DialogRewardModel;
import com.bradelin.d5meta.bean.PayCallBackResultBean;
import com.bradelin.d5meta.bean.PhotographyCircleCommentResult;
import com.bradelin.d5meta.bean.SignListDTO;
import com.bradelin.d5meta.bean.SpecialColumnOwnerDetailResult;
import com.bradelin.d5meta.bean.SupplementDetailContentResult;
import com.bradelin.d5meta.bean.SupplementDetailResult;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.callback.ResourceDetailCallback;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivitySpecialColumnDetailBinding;
import com.bradelin.d5meta.dialog.CommentEditTextDialog;
import com.bradelin.d5meta.dialog.CommonBoottomDialog;
import com.bradelin.d5meta.dialog.ShareDialog;
import com.bradelin.d5meta.utils.ToastUtil;
import com.bradelin.d5meta.utils.WXPayUtil;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialColumnDetailActivity extends BaseActivity<ActivitySpecialColumnDetailBinding>
        implements OnRefreshListener, OnLoadMoreListener, ResourceDetailCallback {
    /**
     * Entry id read from the intent in initView, 0 when the extra is absent; requests send it as
     * sid, relaId, bizId, targetId or objectId.
     */
    private int sid;
    /**
     * Next comment page to request; it goes up only after a page loads with code 0, and is reset
     * to 1 wherever the list must be rebuilt from the start.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Set only when the detail request succeeds; shareDialog does nothing while it is null.
     */
    private SupplementDetailResult.ResultDTO supplementDetailModel;
    private List<SupplementDetailContentResult.ResultDTO> contentList = new ArrayList<>();
    private SupplementDetailAdapter detailAdapter;
    private CommonBoottomDialog rewardDialog;
    private CommentAdapter commonAdapter;
    private DialogRewardAdapter rewardAdapterIntegral;
    private DialogRewardAdapter rewardAdapterMoney;
    private List<PhotographyCircleCommentResult.ResultDTO> commentModel = new ArrayList<>();
    private List<DialogRewardModel> rewardModelListIntegral = new ArrayList<>();
    private List<DialogRewardModel> rewardModelListMoney = new ArrayList<>();
    private CommentEditTextDialog mEditTextDialog;
    /**
     * Comment that the next publishComment refers to; a comment row click or onAdapterClick sets
     * it before the input dialog opens, so it must be set before any text is submitted.
     */
    private PhotographyCircleCommentResult.ResultDTO resultDTO;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * True while a delayed scroll-settle check is pending, so scrolling queues at most one check
     * loop at a time.
     */
    private boolean scrollHasBeenChecked = false;
    /**
     * Stays -1 until the owner request succeeds; integralPay refuses to send while it is negative,
     * and the rewarder list requests send whatever value it holds.
     */
    private int specialOwnerId = -1;
    /**
     * Chooses how publishComment links the new comment: false makes a top-level reply under
     * resultDTO, true makes a reply inside resultDTO's thread.
     */
    private boolean isChild = false;
    private ShareDialog shareDialog = null;

    /**
     * Backing lists shared with the avatar adapters; they are cleared and refilled in place so the
     * adapters keep the same list references.
     */
    private List<SignListDTO> integralUserList = new ArrayList<>();
    private List<SignListDTO> moneyUserList = new ArrayList<>();

    private ActivitySignHeadImageAdapter integralAdapter;
    private ActivitySignHeadImageAdapter moneyAdapter;

    /**
     * Copied from the user config in initData and not refreshed later; getOwnerDetail combines
     * them with the owner's own award states to decide whether the reward button shows.
     */
    private boolean awardMoneyOpen, awardScoreOpen;

    private String awardMoneySetting, awardScoreSetting;


    @Override
    protected ActivitySpecialColumnDetailBinding getViewBinding() {
        return ActivitySpecialColumnDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("详情");
        binding.titleBar.setOnBackFinish(this);
        sid = getIntent().getIntExtra("sid", 0);
        // The dialog must exist before initListener attaches its input callback to it.
        mEditTextDialog = new CommentEditTextDialog(this);
        // registerForActivityResult has to run before the activity reaches the STARTED state, so
        // the launcher is created during view setup and not on click.
        activityResultLauncher();
        // Paired with the unregister in onDestroy; without it onEvent would never receive
        // PaySuccessMsg.
        EventBus.getDefault().register(this);
    }

    private void activityResultLauncher() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Any other result code, including a cancelled publish, leaves the comment
                    // list alone; this code restarts the list from page 1 so a newly posted
                    // comment shows up.
                    if (result.getResultCode() == ResultConstant.TOPIC_DETAIL_CODE) {
                        pageNo = 1;
                        getSupplementCommontList();
                    }
                });
    }

    @Override
    public void initListener() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);//刷新监听
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);
        // Empty input is rejected with a toast and nothing is sent; otherwise the text goes to
        // publishComment, which uses the resultDTO and isChild left by the click that opened the
        // dialog.
        mEditTextDialog.setOnTextInputFinishCallback(s -> {
            if (TextUtils.isEmpty(s)) {
                ToastUtil.s("请输入评论内容");
                return;
            }
            publishComment(s);
        });
        // The icon's selected state mirrors the collect status, so a selected icon sends 2 to
        // cancel and an unselected one sends 1; the icon changes only after the server accepts.
        binding.ivSupplementCollect.setOnClickListener(view -> publishCollect(binding.ivSupplementCollect.isSelected() ? 2 : 1));
        binding.tvSupplementReward.setOnClickListener(view -> {
            showRewardDialog();
        });
        binding.tvWriteComment.setOnClickListener(view -> {
            // Top-level comments are written in a separate screen, started through the launcher so
            // its result can trigger a reload.
            Intent intent = new Intent(this, TopicPublishCommentActivity.class);
            intent.putExtra("hid", sid);
            intent.putExtra("htype", 11);
            activityResultLauncher.launch(intent);
        });
        binding.circleShare.setOnClickListener(view -> {
            shareDialog();
        });
        binding.circleCommentCount.setOnClickListener(view -> scrollByDistance());
    }

    /**
     * Scrolls the page until the collect icon sits just below the title bar, which brings the
     * comment section near the top of the screen.
     */
    public void scrollByDistance() {
        int[] location = new int[2];
        binding.ivSupplementCollect.getLocationOnScreen(location);
        // Screen position minus title bar height gives the distance; for example an icon at y 1200
        // px under a 150 px bar gives 1050 px down, while an icon already above the bar gives a
        // negative value and scrolls up.
        int offsetToTop = location[1] - binding.titleBar.getHeight();
        // The same number is handed to fling as a velocity and to smoothScrollBy as a distance.
        binding.nestedSv.fling(offsetToTop);
        binding.nestedSv.smoothScrollBy(0, offsetToTop);
    }

    @Override
    public void initData() {
        binding.tvSupplementContentList.setLayoutManager(new LinearLayoutManager(this));
        binding.tvSupplementContentList.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4)));
        // Both adapters are bound to the field lists, so later loads must change these lists in
        // place and notify, not replace them.
        detailAdapter = new SupplementDetailAdapter(this, R.layout.adapter_supplement_details, contentList);
        binding.tvSupplementContentList.setAdapter(detailAdapter);
        binding.tvSupplementCommentList.setLayoutManager(new LinearLayoutManager(this));
        binding.tvSupplementCommentList.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4)));
        commonAdapter = new CommentAdapter(this, R.layout.adapter_comment, commentModel, this);
        binding.tvSupplementCommentList.setAdapter(commonAdapter);

        // Tapping a comment row starts a top-level reply to that comment: isChild false makes
        // publishComment send the row's id as pid.
        commonAdapter.setOnItemClickListener(new ComAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                resultDTO = commentModel.get(position);
                isChild = false;
                mEditTextDialog.show();
            }
        });

        //积分打赏选项
        String mIntegralString = D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue().configInfo.getAwardScoreSetting();
        // The setting is a comma-separated list of numbers; "10,50" gives options with ids 1 and
        // 2, labels "10积分" and "50积分", type 1 and values 10.0 and 50.0. Each piece must parse as a
        // double or parseDouble throws, and an empty or null setting leaves the list empty.
        if (!TextUtils.isEmpty(mIntegralString)) {
            List<String> mStringList = Arrays.asList(mIntegralString.split(","));
            for (int i = 0; i < mStringList.size(); i++) {
                rewardModelListIntegral.add(new DialogRewardModel(i + 1, mStringList.get(i) + "积分", 1, Double.parseDouble(mStringList.get(i))));
            }
        }

        //金额打赏选项
        String mRMBString = D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue().configInfo.getAwardMoneySetting();
        // Built the same way with type 2 and the 元 suffix; in the reward dialog these options go
        // to wxPay by their config id, not by their amount.
        if (!TextUtils.isEmpty(mRMBString)) {
            List<String> mStringList = Arrays.asList(mRMBString.split(","));
            for (int i = 0; i < mStringList.size(); i++) {
                rewardModelListMoney.add(new DialogRewardModel(i + 1, mStringList.get(i) + "元", 2, Double.parseDouble(mStringList.get(i))));
            }
        }


        // Both flags and both settings are read once here from the current user config.
        awardMoneyOpen = D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue().getConfigInfo().awardMoneyOpen;
        awardScoreOpen = D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue().getConfigInfo().awardScoreOpen;

        awardMoneySetting = D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue().getConfigInfo().awardMoneySetting;
        awardScoreSetting = D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue().getConfigInfo().awardScoreSetting;


        LinearLayoutManager mIntegralLinearLayoutManager = new LinearLayoutManager(this);
        //设置为横向滚动
        mIntegralLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mIntegralLinearLayoutManager.setStackFromEnd(false);
        mIntegralLinearLayoutManager.setReverseLayout(false);
        //给recyclerview设置layoutmanager
        binding.rvIntegralList.setLayoutManager(mIntegralLinearLayoutManager);

        // Checking the decoration count keeps the overlap decoration from being added twice if
        // this setup runs again on the same view.
        if (binding.rvIntegralList.getItemDecorationCount() == 0) {
            binding.rvIntegralList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every avatar except the first gets a negative left offset of 7 dp, so the
                    // avatars overlap like a stack.
                    if (parent.getChildLayoutPosition(view) != 0) {
                        outRect.left = DensityUtil.dp2px(-7);//设置Item左偏移距离
                    }
                }
            });
        }

        binding.rvIntegralList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        integralAdapter = new ActivitySignHeadImageAdapter(this, R.layout.adapter_activity_sign_headimage, integralUserList);
        binding.rvIntegralList.setAdapter(integralAdapter);




        LinearLayoutManager mMoneyLayoutManager = new LinearLayoutManager(this);
        //设置为横向滚动
        mMoneyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMoneyLayoutManager.setStackFromEnd(false);
        mMoneyLayoutManager.setReverseLayout(false);
        //给recyclerview设置layoutmanager
        binding.rvMoneyList.setLayoutManager(mMoneyLayoutManager);

        // Same single overlap decoration as the points row.
        if (binding.rvMoneyList.getItemDecorationCount() == 0) {
            binding.rvMoneyList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildLayoutPosition(view) != 0) {
                        outRect.left = DensityUtil.dp2px(-7);//设置Item左偏移距离
                    }
                }
            });
        }

        binding.rvMoneyList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        moneyAdapter = new ActivitySignHeadImageAdapter(this, R.layout.adapter_activity_sign_headimage, moneyUserList);
        binding.rvMoneyList.setAdapter(moneyAdapter);

        // The three requests run on their own; only the detail request leads on to the owner and
        // rewarder requests.
        getSupplementDetailData();
        getSupplementContenList();
        getSupplementCommontList();

        // Pauses Glide while the outer scroll view moves and resumes it once the position has
        // stopped changing.
        binding.nestedSv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only one delayed check is queued at a time: the flag is set here and cleared
                // only in the else branch below. lastY holds the last seen position and is
                // compared with the view's current position.
                if (!scrollHasBeenChecked) {
                    scrollHasBeenChecked = true;
                    // A one-element array lets the anonymous Runnable update the remembered
                    // position, since a captured local must be effectively final.
                    final int[] lastY = {scrollY};
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Ends the check loop once the activity is destroyed, so no Glide call
                            // is made for it afterwards.
                            if (isDestroyed()) {
                                return;
                            }
                            int currentY = view.getScrollY();
                            // Each run compares with the position seen 250 ms earlier: while the
                            // view is still moving, requests stay paused and the check is posted
                            // again; the first run that sees no change resumes requests and lets a
                            // new loop start.
                            if (lastY[0] != currentY) {
                                Glide.with(SpecialColumnDetailActivity.this).pauseRequests();
                                lastY[0] = currentY;
                                handler.postDelayed(this, 250);
                            } else {
                                Glide.with(SpecialColumnDetailActivity.this).resumeRequests();
                                scrollHasBeenChecked = false;
                            }
                        }
                    }, 250);
                }
            }
        });

        // The content list pauses Glide during drag and fling and resumes only on
        // SCROLL_STATE_IDLE.
        binding.tvSupplementContentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(SpecialColumnDetailActivity.this).resumeRequests();
                } else {
                    Glide.with(SpecialColumnDetailActivity.this).pauseRequests();
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the response clear the list before appending.
        pageNo = 1;
        getSupplementCommontList();
        // The refresh indicator is closed right away, before the request returns.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNo already points at the next page, because each successful load advances it.
        getSupplementCommontList();
        binding.smartRefresh.finishLoadMore();
    }

    private void getSupplementDetailData() {
        Map<String, Object> params = new HashMap<>();
        params.put("sid", sid);
        HttpClient.get(ApiUrl.GET_SPECIAL_COLUMN_DETAIL, params, new SimpleHttpListener<SupplementDetailResult>() {
            @Override
            public void onSucceed(SupplementDetailResult data) {
                // Non-zero codes are ignored, leaving the header empty, the share action inert and
                // the owner section unloaded.
                if (data.getCode() == 0) {
                    supplementDetailModel = data.getResult();
                    binding.tvSupplementTitle.setText(data.getResult().getTitle());
                    binding.tvSupplementSubTitle.setText(data.getResult().getSubTitle());
                    binding.tvSupplementTime.setText(data.getResult().getCreateTime());
                    binding.ivSupplementCollect.setSelected(data.getResult().isHasCollect());
                    binding.beautyAwesome.setText(String.valueOf(data.getResult().getLookerCount()));
                    binding.circleCommentCount.setText(String.valueOf(data.getResult().getCommentNum()));
                    binding.tvSupplementCommentCount.setText(String.format("评论(共%s条)", data.getResult().getCommentNum()));
                    // The owner request is started only after the detail itself loads
                    // successfully; both award lists follow once the owner id is known.
                    getOwnerDetail(data.getResult().getOwnerId());
                }
            }
        });
    }

    private void getSupplementContenList() {
        Map<String, Object> params = new HashMap<>();
        params.put("sid", sid);
        HttpClient.get(ApiUrl.GET_SPECIAL_COLUMN_ITEMS, params, new SimpleHttpListener<SupplementDetailContentResult>() {
            @Override
            public void onSucceed(SupplementDetailContentResult data) {
                if (data.getCode() == 0) {
                    // The whole content list is replaced on each success.
                    contentList.clear();
                    contentList.addAll(data.getResult());
                    detailAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getOwnerDetail(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpClient.get(ApiUrl.GET_SPECIAL_COLUMN_OWNER_DETAIL, params, new SimpleHttpListener<SpecialColumnOwnerDetailResult>() {
            @Override
            public void onSucceed(SpecialColumnOwnerDetailResult data) {
                if (data.getCode() == 0) {
                    // The owner's user id, not the id passed in, becomes the reward recipient;
                    // both rewarder lists need it, so they are requested only from here.
                    specialOwnerId = data.getResult().getuId();
                    //获取收益
                    getIntegralUserList();
                    getMoneyUserList();
                    binding.ownerHeadImage.setUserData(-1, data.getResult().getName(), data.getResult().getLogo(), 40, 0, 0);
                    binding.ownerShortDesc.setText(data.getResult().getShortDesc());
                    binding.ownerDetailDesc.setText(data.getResult().getDetailDesc());
                    // The button shows if at least one channel is open both in the config and for
                    // this owner; for example money open with owner money state 0, plus score open
                    // with score state 1, still shows it.
                    if ((awardMoneyOpen && data.getResult().getAwardMoneyState() == 1) || (awardScoreOpen && data.getResult().getAwardScoreState() == 1)) {
                        binding.tvSupplementReward.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvSupplementReward.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Page state is read when the response arrives: on page 1 the list is cleared first, then the
     * page is appended and pageNo goes up. With pageSize 20, a refresh loads rows 1 to 20 and
     * leaves pageNo at 2, so the next load more asks for rows 21 to 40.
     */
    private void getSupplementCommontList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("relaId", sid);
        params.put("type", 11);
        HttpClient.get(ApiUrl.GET_PHOTOGRAPHY_COMMENT_LIST, params, new SimpleHttpListener<PhotographyCircleCommentResult>() {
            @Override
            public void onSucceed(PhotographyCircleCommentResult data) {
                if (data.getCode() == 0) {
                    if (pageNo == 1) {
                        commentModel.clear();
                    }
                    commentModel.addAll(data.getResult());
                    pageNo++;
                    commonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onAdapterClick(String clickTag, Object data) {
        // The clicked comment becomes resultDTO for every tag, so a later publish refers to it.
        resultDTO = (PhotographyCircleCommentResult.ResultDTO) data;
        if (clickTag.equals("awesome")) {
            // Each button sends the state to store, worked out from the current one: a liked
            // comment (1) sends 0 on like and 2 on dislike, and a disliked one (2) sends 1 on like
            // and 0 on dislike.
            postLikeDislike(resultDTO.getId(), resultDTO.getIsLike() == 1 ? 0 : 1);
        } else if (clickTag.equals("stepon")) {
            postLikeDislike(resultDTO.getId(), resultDTO.getIsLike() == 2 ? 0 : 2);
        } else if (clickTag.equals("comment")) {
            // A reply from a comment's own controls is sent as a child reply inside that comment's
            // thread.
            isChild = true;
            mEditTextDialog.show();
        }
    }

    public void publishComment(final String content) {
        Map<String, Object> params = new HashMap<>();
        // For a child reply the target comment goes in commentedId and its own pid is kept, so the
        // reply lands in the same thread; a top-level reply uses the target comment's id as pid.
        if (isChild) {
            params.put("commentedId", resultDTO.getId());
            params.put("pid", resultDTO.getPid());
        } else {
            params.put("pid", resultDTO.getId());
        }
        // relaId comes from the comment being answered, not from sid.
        params.put("relaId", resultDTO.getRelaId());
        params.put("content", content);
        params.put("type", 11);
        HttpClient.post(ApiUrl.POST_COMMENT, params, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean data) {
                if (data.getCode() == 0) {
                    ToastUtil.s("发布成功!");
                    // Clears the write-comment text, then rebuilds the comments from page 1 so the
                    // new one shows.
                    binding.tvWriteComment.setText("");
                    pageNo = 1;
                    getSupplementCommontList();
                }
            }
        });
    }

    /**
     * isLike is the new state to store, not a toggle; the comment list is then reloaded from page
     * 1 so the counts shown come from the server.
     */
    private void postLikeDislike(int id, int isLike) {
        Map<String, Object> params = new HashMap<>();
        params.put("relaId", id);
        params.put("supId", sid);
        params.put("state", isLike);
        params.put("type", 11);
        HttpClient.post(ApiUrl.POST_LIKE_DISLIKE, params, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean data) {
                if (data.getCode() == 0) {
                    pageNo = 1;
                    getSupplementCommontList();
                }
            }
        });
    }

    /**
     * type 1 collects and 2 cancels; on failure the server's description is shown and the icon
     * keeps its state.
     */
    public void publishCollect(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 11);
        params.put("operate", type); // 1:收藏   2:取消收藏
        params.put("targetId", sid);
        HttpClient.post(ApiUrl.POST_SUPPLEMENT_COLLECT, params, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean data) {
                if (data.getCode() == 0) {
                    ToastUtil.s(type == 1 ? "收藏成功!" : "取消收藏成功!");
                    binding.ivSupplementCollect.setSelected(type == 1);
                } else {
                    ToastUtil.s(data.getDesc());
                }
            }
        });
    }

    /**
     * The dialog is built once from the first loaded title and subtitle and then reused, so later
     * detail reloads do not change what is shared.
     */
    private void shareDialog() {
        // 详情未加载完成时无法分享
        if (supplementDetailModel == null) {
            return;
        }
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, "",supplementDetailModel.getTitle(), supplementDetailModel.getSubTitle(), null);
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    /**
     * The dialog and both three-column grids are built on first use and reused after that; each
     * grid reads the option list filled in initData.
     */
    private void showRewardDialog() {
        if (rewardDialog == null) {
            rewardDialog = new CommonBoottomDialog(this, R.layout.dialog_reward, Gravity.BOTTOM, 0);
            RecyclerView dialogRewardIntegralRecycler = rewardDialog.findViewById(R.id.dialogRewardIntegral);
            RecyclerView dialogRewardMoneyRecycler = rewardDialog.findViewById(R.id.dialogRewardMoney);
            dialogRewardIntegralRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            dialogRewardIntegralRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
            dialogRewardMoneyRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            dialogRewardMoneyRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rewardAdapterIntegral = new DialogRewardAdapter(this, R.layout.adapter_special_reward, rewardModelListIntegral);
            rewardAdapterMoney = new DialogRewardAdapter(this, R.layout.adapter_special_reward, rewardModelListMoney);

            rewardAdapterIntegral.setOnItemClickListener(new ComAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The dialog is dismissed before the request starts; points options pay their
                    // numeric amount, money options pass their config id.
                    rewardDialog.dismiss();
                    integralPay(rewardModelListIntegral.get(position).getNum());
                }
            });

            rewardAdapterMoney.setOnItemClickListener(new ComAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    rewardDialog.dismiss();
                    wxPay(rewardModelListMoney.get(position).getConfigId());
                }
            });

            dialogRewardIntegralRecycler.setAdapter(rewardAdapterIntegral);
            dialogRewardMoneyRecycler.setAdapter(rewardAdapterMoney);
        }
        if (!rewardDialog.isShowing()) {
            rewardDialog.show();
        }
    }

    /**
     * Only events of type 0 refresh the money rewarder row; other types are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessMsg msg) {
        //支付成功后刷新金额打赏列表
        if (msg.getEventType() == 0) {
            getMoneyUserList();
        }
    }

    /**
     * 积分打赏
     */
    public void integralPay(double score) {
        // Stops a points reward while specialOwnerId is still -1, before the owner request has
        // supplied a recipient.
        if (specialOwnerId < 0) {
            ToastUtil.s("作者获取异常，打赏失败!");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", specialOwnerId);//int 接收用户id
        params.put("bizId", sid);
        params.put("moduleId", 9);
        params.put("num", score);
        HttpClient.post(ApiUrl.API_award_score, params, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean data) {
                // On success only the points rewarder row is reloaded.
                if (data.getCode() == 0) {
                    ToastUtil.s("打赏成功!");
                    getIntegralUserList();
                } else {
                    ToastUtil.s(data.getDesc());
                }
            }
        });
    }

    /**
     * 微信支付打赏
     */
    public void wxPay(int id) {
        // The server creates the order and returns the payment fields, which are passed on to
        // WXPayUtil as they are; the money rewarder row is reloaded later by onEvent, not here.
        Map<String, Object> params = new HashMap<>();
        params.put("payType", 1);
        params.put("bizType", 1);
        params.put("tuid", specialOwnerId);//int 接收用户id
        params.put("moduleId", 9);
        params.put("configId", id);//金钱ID
        params.put("objectId", sid);
        HttpClient.post(ApiUrl.API_WX_pay, params, new SimpleHttpListener<PayCallBackResultBean>() {
            @Override
            public void onSucceed(PayCallBackResultBean data) {
                if (data.getCode() == 0) {
                    WXPayUtil.wechatPay("WECHAT_APP_ID_PLACEHOLDER", data.getResult().getPrepayid(), data.getResult().getPartnerid(), data.getResult().getNoncestr(), data.getResult().getTimestamp(), data.getResult().getRemark(), data.getResult().getSign());
                } else {
                    ToastUtil.s(data.getDesc());
                }
            }
        });
    }

    /**
     * 获取积分收益打赏人数头像
     * */
    private void getIntegralUserList() {
        // Refills the points avatars for this owner and entry, then lets integralAward decide
        // visibility; a non-zero code shows the server description as a toast.
        Map<String, Object> params = new HashMap<>();
        params.put("moduleId", 9);//模块id
        params.put("userId", specialOwnerId);//用户id
        params.put("bizId", sid);//业务id
        HttpClient.post(ApiUrl.API_award_userlist, params, new SimpleHttpListener<ActivitySignResult>() {
            @Override
            public void onSucceed(ActivitySignResult data) {
                if (data.getCode() == 0) {
                    integralUserList.clear();
                    integralUserList.addAll(data.getResult());
                    integralAward();
                } else {
                    ToastUtil.s(data.getDesc());
                }
            }
        });
    }
    /**
     * 获取金额收益打赏人数头像
     * */
    private void getMoneyUserList() {
        // Same as the points list but for money rewards, ending in moneyAward.
        Map<String, Object> params = new HashMap<>();
        params.put("moduleId", 9);//模块id
        params.put("userId", specialOwnerId);//用户id
        params.put("bizId", sid);//业务id
        HttpClient.post(ApiUrl.API_award_money_userlist, params, new SimpleHttpListener<ActivitySignResult>() {
            @Override
            public void onSucceed(ActivitySignResult data) {
                if (data.getCode() == 0) {
                    moneyUserList.clear();
                    moneyUserList.addAll(data.getResult());
                    moneyAward();
                } else {
                    ToastUtil.s(data.getDesc());
                }
            }
        });
    }

    /**
     * 更新积分收益打赏人数头像
     */
    private void integralAward() {
        // An empty result hides the points row only while the shared container is still hidden;
        // once either row has made the container visible, the empty row is left as it is. For
        // example, if the money list arrives first with entries, a later empty points list returns
        // early.
        if (integralUserList.size() > 0) {
            binding.lyContentList.setVisibility(View.VISIBLE);
            binding.lyRvIntegralList.setVisibility(View.VISIBLE);
            integralAdapter.notifyDataSetChanged();
        } else {
            if (binding.lyContentList.getVisibility() == View.VISIBLE) {
                return;
            } else {
                binding.lyRvIntegralList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新金额收益打赏人数头像
     */
    private void moneyAward() {
        // Mirrors integralAward for the money row, with the same early return once the container
        // is visible.
        if (moneyUserList.size() > 0) {
            binding.lyContentList.setVisibility(View.VISIBLE);
            binding.lyRvMoneyList.setVisibility(View.VISIBLE);
            moneyAdapter.notifyDataSetChanged();
        } else {
            if (binding.lyContentList.getVisibility() == View.VISIBLE) {
                return;
            } else {
                binding.lyRvMoneyList.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清理页面中的video
        if (detailAdapter != null) {
            // Video views held by the content adapter are released when the page closes.
            detailAdapter.clearVideoView();
        }
        // The isRegistered check means a second unregister is never attempted.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
