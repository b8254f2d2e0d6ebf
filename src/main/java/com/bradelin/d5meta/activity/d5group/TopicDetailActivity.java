/*
 * Shows one help topic, identified by the "hid" intent extra, with its author, text, tags and
 * images, and below it a paged list of replies. initData requests the detail first, and only a
 * successful detail response starts the first reply page, so detailModel is set before reply
 * actions that read it. After a like or dislike, a posted reply, or a return from the publish
 * screen with TOPIC_DETAIL_CODE, the replies are reloaded from page 1. requestSeq lets only the
 * newest reply request update the list. The fields resultDTO and isChild record which reply the
 * input dialog answers; row clicks and adapter callbacks set them before the dialog opens, and
 * deleting the topic or a reply sets QA_CODE as the result.
 */
package com.bradelin.d5meta.activity.d5group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.util.DensityUtil;
import com.common.lib.util.StringUtil;
import com.common.lib.view.DialogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.D5Application;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.ComplaintActivity;
import com.bradelin.d5meta.adapter.ComAdapter;
import com.bradelin.d5meta.adapter.TopicDetailCommentAdapter;
import com.bradelin.d5meta.adapter.TopicImageAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.TopicDetailCommentResult;
import com.bradelin.d5meta.bean.TopicDetailResult;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.callback.ResourceDetailCallback;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivityTopicDetailBinding;
import com.bradelin.d5meta.dialog.CommentEditTextDialog;
import com.bradelin.d5meta.dialog.ShareDialog;
import com.bradelin.d5meta.utils.ResourceUtils;
import com.bradelin.d5meta.utils.ToastUtil;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicDetailActivity extends BaseActivity<ActivityTopicDetailBinding> implements OnRefreshListener, OnLoadMoreListener, ResourceDetailCallback {
    /**
     * The next reply page to request. getCommentData advances it after each accepted response, and
     * callers reset it to 1 to reload: the first load requests page 1 and leaves 2, so a load-more
     * then asks for page 2 and leaves 3.
     */
    private int pageNo = 1;
    /**
     * Counts reply requests. Each response compares its captured number with this one and is
     * dropped if a newer request started: if a load-more takes number 2 and a refresh then takes
     * 3, the late answer to 2 is ignored instead of being appended to the refreshed list.
     */
    private int requestSeq = 0;
    private int pageSize = 20;
    private int hid;
    /**
     * Backing list of imageAdapter, refilled in place so the adapter keeps the same list
     * reference.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Backing list of commentAdapter: cleared when page 1 arrives and appended to for later pages.
     */
    private List<TopicDetailCommentResult.ResultDTO> commentModel = new ArrayList<>();
    /**
     * True when the dialog answers a nested reply (adapter action "comment"), which makes
     * publishComment send the target's pid plus a "replied" id; false sends the target's own id as
     * pid.
     */
    private boolean isChild = false;
    private ShareDialog shareDialog = null;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private TopicDetailCommentAdapter commonAdapter;
    private TopicImageAdapter imageAdapter;
    private CommentEditTextDialog mEditTextDialog;
    /**
     * The reply most recently picked by a row click or an adapter callback; publishing and
     * deleting a reply read it.
     */
    private TopicDetailCommentResult.ResultDTO resultDTO;
    /**
     * Null until the detail request succeeds; the collect, complaint and share handlers return
     * early while it is null.
     */
    private TopicDetailResult.ResultDTO detailModel;

    @Override
    protected ActivityTopicDetailBinding getViewBinding() {
        return ActivityTopicDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("详情");
        binding.titleBar.setOnBackFinish(this);
        // Falls back to 0 when the extra is absent.
        hid = getIntent().getIntExtra("hid", 0);
        mEditTextDialog = new CommentEditTextDialog(this);
        // The launcher is registered during setup rather than on click, since AndroidX requires
        // registration before the activity is started.
        activityResultLauncher();
    }

    private void activityResultLauncher() {
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only the publish screen's TOPIC_DETAIL_CODE causes a reload from page 1;
                    // other results, cancel included, leave the list as it is.
                    if (result.getResultCode() == ResultConstant.TOPIC_DETAIL_CODE) {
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
        mEditTextDialog.setOnTextInputFinishCallback(s -> {
            // Empty input gets a toast and sends no request.
            if (TextUtils.isEmpty(s)) {
                ToastUtil.s("请输入评论内容");
                return;
            }
            publishComment(s);
        });
        // Opens the publish screen through the launcher so that its result code can trigger the
        // reload registered above.
        binding.readEvaluateBtn.setOnClickListener(view -> {
            //发布评论
            Intent intent = new Intent(TopicDetailActivity.this, TopicPublishCommentActivity.class);
            intent.putExtra("hid", hid);
            intent.putExtra("htype", 1);
            intent.putExtra("isHelp", true);
            activityResultLauncher.launch(intent);
        });
        binding.topicCollection.setOnClickListener(view -> {
            if (detailModel == null)
                return;
            // Sends 2 when the topic is already collected and 1 when it is not; on success
            // publishCollect flips the stored state, so taps alternate.
            publishCollect(detailModel.isHasCollect() ? 2 : 1);
        });

        binding.topicComplaint.setOnClickListener(view -> {
            if (detailModel == null)
                return;
            // The complaint screen receives its arguments in a nested Bundle under "appBundle":
            // the author's id, cpType "6" and the topic id as cpId.
            Intent intent = new Intent(this, ComplaintActivity.class);
            Bundle value = new Bundle();
            value.putInt("userId", detailModel.getuId());
            value.putString("cpType", "6");
            value.putInt("cpId", hid);
            intent.putExtra("appBundle", value);
            startActivity(intent);
        });
        binding.shareBtn.setOnClickListener(view -> {
            shareDialog();
        });
        binding.topicDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteTopic(detailModel.getId());
            }
        });
    }

    /**
     * Asks for confirmation first; the network delete runs only on confirm, and cancel does
     * nothing.
     */
    private void deleteTopic(int id) {
        DialogUtils.getInstance().showDialog(this, "确定删除吗？", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                deleteTopicForNet(id);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    private void deleteTopicForNet(int id) {
        Map<String, Object> paramsM = new HashMap<>();
        paramsM.put("id", id);
        // On code 0 the caller receives QA_CODE and this screen closes; any other code only shows
        // the server's message.
        doDelete(ApiUrl.DETELE_TOPIC, paramsM, new com.common.lib.http.SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean resultBean) {
                if (resultBean.getCode() == 0) {
                    setResult(ResultConstant.QA_CODE);
                    finish();
                } else {
                    ToastUtil.s(resultBean.getDesc());
                }
            }

            @Override
            public void onFailed(BaseResultBean resultBean) {
                super.onFailed(resultBean);
            }
        });
    }

    private void shareDialog() {
        if (detailModel == null)
            return;
        // The dialog is built once, from the detail loaded at the first tap, and later taps reuse
        // it.
        if (shareDialog == null)
            shareDialog = new ShareDialog(this, "", detailModel.getTitle(), detailModel.getDescription(), null);
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    @Override
    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4)));
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setNestedScrollingEnabled(false);
        // The current user's id and this activity, acting as ResourceDetailCallback, go to the
        // adapter; row actions come back through onAdapterClick.
        UserInfoModel.UserModel user = D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue();
        int userId = user.getId();
        commonAdapter = new TopicDetailCommentAdapter(this, R.layout.adapter_comment, commentModel, userId
                , this);
        binding.recyclerview.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new ComAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                resultDTO = commentModel.get(position);
                isChild = false;
                mEditTextDialog.show();
            }
        });
        imageAdapter = new TopicImageAdapter(this, R.layout.adapter_topic_image, imageList);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        binding.topicImageRv.setLayoutManager(manager1);
        // The guard keeps the spacing from being added twice if this setup runs again.
        if (binding.topicImageRv.getItemDecorationCount() == 0) {
            binding.topicImageRv.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(5)));
        }
        binding.topicImageRv.setAdapter(imageAdapter);
        binding.topicImageRv.setHasFixedSize(true);
        binding.topicImageRv.setNestedScrollingEnabled(false);
        // Reply loading is started from the detail callback, not here.
        getTopicDetails();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response clear the list instead of appending. finishRefresh is
        // called right after the request is sent, so the indicator stops without waiting for data.
        pageNo = 1;
        getCommentData();
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the current pageNo, which the last accepted response has already advanced.
        getCommentData();
        binding.smartRefresh.finishLoadMore();
    }

    private void getTopicDetails() {
        Map<String, Object> paramsM = new HashMap<>();
        paramsM.put("hid", hid);


        HttpClient.get(ApiUrl.GET_HELP_DETAIL, paramsM, new SimpleHttpListener<TopicDetailResult>() {
            @Override
            public void onSucceed(TopicDetailResult result) {
                if (result.getCode() == 0) {
                    // With a null result the screen stays empty and replies are never requested.
                    if (result.getResult() == null)
                        return;
                    detailModel = result.getResult();
                    binding.headImage.setUserData(result.getResult().getuId(), result.getResult().getNickName(), result.getResult().getHeadImg(), 40, 0, 0);
                    binding.topicTitle.setText(result.getResult().getTitle());
                    binding.topicContent.setText(result.getResult().getDescription());
                    binding.topicTags.setText(result.getResult().getTags());
                    setCollcet(result.getResult().isHasCollect());
                    binding.topicTime.setText(String.format("发布时间:%s", result.getResult().getCreateTime()));
                    imageList.clear();
                    if (!StringUtil.isEmpty(result.getResult().getImages())) {
                        // Images arrive as one comma-separated string, so "a.jpg,b.jpg" gives two
                        // entries. The list was cleared first so a reload does not duplicate them.
                        imageList.addAll(Arrays.asList(result.getResult().getImages().split(",")));
                    }
                    imageAdapter.notifyDataSetChanged();

                    int updateId = D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue().getId();
                    // The delete button shows only when the topic's author is the signed-in user.
                    if (detailModel.getuId() == updateId) {
                        binding.topicDelete.setVisibility(View.VISIBLE);
                    } else {
                        binding.topicDelete.setVisibility(View.GONE);
                    }
                    // Chained here so detailModel is set before any reply can be deleted, because
                    // deleteComment reads its hType.
                    getCommentData();
                }
            }
        });
    }

    /**
     * Switches label, background and text colour together between the collected and uncollected
     * looks.
     */
    private void setCollcet(boolean hasCollect) {
        binding.topicCollection.setText(hasCollect ? "已收藏" : "收藏");
        binding.topicCollection.setBackgroundResource(hasCollect ? R.drawable.gray_border_bg_15_f4 : R.drawable.bg_corn20_blue);
        binding.topicCollection.setTextColor(ResourceUtils.getColor(hasCollect ? R.color.color_222222 : R.color.white));
    }

    public void getCommentData() {
        Map<String, Object> paramsM = new HashMap<>();
        paramsM.put("pageNo", pageNo);
        paramsM.put("pageSize", pageSize);
        paramsM.put("hid", hid);
        paramsM.put("sortType", 1);

        // Each request captures its own number so the callback can tell whether a newer request
        // has replaced it.
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_HELP_REPLY_LIST, paramsM, new SimpleHttpListener<TopicDetailCommentResult>() {
            @Override
            public void onSucceed(TopicDetailCommentResult result) {
                if (seq != requestSeq) {
                    return;
                }
                // Page 1 replaces the list and later pages append. The count shows how many
                // replies are loaded, so two full pages of 20 show 40.
                if (pageNo == 1) {
                    commentModel.clear();
                }
                commentModel.addAll(result.getResult());
                // Advanced only for accepted responses, so a dropped stale response does not skip
                // a page.
                pageNo++;
                commonAdapter.notifyDataSetChanged();
                binding.tvTopicCommentDetail.setText(String.format("回答(共%s条)", commentModel.size()));
            }
        });
    }

    @Override
    public void onAdapterClick(String type, Object data) {
        resultDTO = (TopicDetailCommentResult.ResultDTO) data;
        // isLike 0, 1 or 2 is sent back as the new state. For example, isLike 2 and a tap on
        // "awesome" sends 1, which switches the vote, while isLike 1 and the same tap sends 0.
        if (type.equals("awesome")) {
            //如果本身就是赞同,则取消
            postLikeDislike(resultDTO.getId(), resultDTO.getIsLike() == 1 ? 0 : 1);
        } else if (type.equals("stepon")) {
            //如果本身就是踩,则取消
            postLikeDislike(resultDTO.getId(), resultDTO.getIsLike() == 2 ? 0 : 2);
        } else if (type.equals("comment")) {
            isChild = true;
            mEditTextDialog.show();
        } else if (TextUtils.equals(type, "maincomment")) {
            isChild = false;
            mEditTextDialog.show();
        }
        // A separate check; "delete" matches none of the branches above, so each type still runs
        // at most one action.
        if (TextUtils.equals(type, "delete")) {
            DialogUtils.getInstance().showDialog(this, "确定删除吗？", new DialogUtils.OnDialogClickListener() {
                @Override
                public void onConfirmClick() {
                    deleteComment(resultDTO);
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    private void deleteComment(TopicDetailCommentResult.ResultDTO resultDTO) {
        Map<String, Object> paramsM = new HashMap<>();
        paramsM.put("id", resultDTO.getId());
        // Reads detailModel, which is set before the reply list is first loaded.
        paramsM.put("hType", detailModel.gethType());
        doDelete(ApiUrl.COMMENT_DELETE, paramsM, new com.common.lib.http.SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean resultBean) {
                if (resultBean.getCode() == 0) {
                    // Removes the reply from the local list without a reload and updates the
                    // count; the caller also receives QA_CODE.
                    commentModel.remove(resultDTO);
                    commonAdapter.notifyDataSetChanged();
                    binding.tvTopicCommentDetail.setText(String.format("回答(共%s条)", commentModel.size()));
                    setResult(ResultConstant.QA_CODE);
                } else {
                    ToastUtil.s(resultBean.getDesc());
                }
            }

            @Override
            public void onFailed(BaseResultBean resultBean) {
                super.onFailed(resultBean);
            }
        });
    }

    private void postLikeDislike(int resouceId, int like) {
        Map<String, Object> paramsM = new HashMap<>();
        // relaId is the reply, supId the topic, and type is fixed at 6. On success the list
        // reloads from page 1 to show the new vote state rather than patching the row.
        paramsM.put("relaId", resouceId);
        paramsM.put("supId", hid);
        paramsM.put("state", like);
        paramsM.put("type", 6);


        HttpClient.post(ApiUrl.POST_LIKE_DISLIKE, paramsM, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    pageNo = 1;
                    getCommentData();
                }
            }
        });
    }

    public void publishComment(String content) {
        Map<String, Object> paramsM = new HashMap<>();
        paramsM.put("hId", hid);
        // Nested reply: pid is the target's own parent and "replied" is the target. Top-level
        // reply: the target itself becomes pid.
        if (isChild) {
            paramsM.put("pid", resultDTO.getPid());
            paramsM.put("replied", resultDTO.getId());
        } else {
            paramsM.put("pid", resultDTO.getId());
        }
        paramsM.put("replyContent", content);
        paramsM.put("htype", 1);
        HttpClient.post(ApiUrl.POST_HELP, paramsM, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    ToastUtil.s("发布成功!");
                    // Reloading from page 1 makes the new reply appear in the server's order.
                    pageNo = 1;
                    getCommentData();
                } else {
                    ToastUtil.s(result.getDesc());
                }
            }
        });
    }

    public void publishCollect(final int type) {
        Map<String, Object> paramsM = new HashMap<>();
        paramsM.put("hid", hid);
        paramsM.put("type", type);
        // hid and helpType 1 go with the action type, 1 to collect and 2 to cancel.
        paramsM.put("helpType", 1);

        HttpClient.post(ApiUrl.POST_HELP_COLLECT, paramsM, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    ToastUtil.s(type == 1 ? "收藏成功!" : "取消收藏成功!");
                    // The button and detailModel follow the new state, so the next tap undoes it.
                    detailModel.setHasCollect(type == 1);
                    setCollcet(type == 1 ? true : false);
                } else {
                    ToastUtil.s(result.getDesc());
                }
            }
        });
    }
}
