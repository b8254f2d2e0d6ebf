/*
 * Shows the images of one photography post, fetched from the server by pid, in a ViewPager and
 * lets the viewer comment on, like, share and delete the current image. setDate is the single
 * point that turns a page index into the shown header and stores imagePosition and resultDTO, and
 * every action handler reads those two fields. Since resultDTO stays null until the first list
 * load succeeds, the handlers return early before then. Liking reloads the whole list, a new
 * comment only bumps the local count, and a delete removes the image locally and finishes the
 * screen once none are left.
 */
package com.bradelin.d5meta.activity.d5group;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.view.DialogUtils;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.D5Application;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.CommentActivity;
import com.bradelin.d5meta.adapter.PhotographyCircleDetailsAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.PhotographyCircleDetailsResult;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivityPhotographyCircleDetailsBinding;
import com.bradelin.d5meta.dialog.CommentEditTextDialog;
import com.bradelin.d5meta.dialog.ShareDialog;
import com.bradelin.d5meta.utils.ResourceUtils;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 摄影图片详情
 */
public class PhotographyCircleDetailsActivity extends BaseActivity<ActivityPhotographyCircleDetailsBinding> {

    /**
     * Created on the first successful load and reused afterwards; later loads only notify it.
     */
    private PhotographyCircleDetailsAdapter detailAdapter;

    /**
     * Passed to the adapter and only cleared, refilled or shrunk in place, never reassigned; each
     * change is followed by notifyDataSetChanged.
     */
    private List<PhotographyCircleDetailsResult.ResultDTO> imageList = new ArrayList<>();
    private String userName;
    private String userImg;
    /**
     * -1 when the extra is missing.
     */
    private int userId;
    /**
     * Post id used as the list query key and as supId when liking.
     */
    private int pid = 0;

    /**
     * Entry of the page last passed to setDate; it is the same object held in imageList, so local
     * edits to it survive paging away and back.
     */
    private PhotographyCircleDetailsResult.ResultDTO resultDTO;

    private CommentEditTextDialog mEditTextDialog;
    /**
     * Delete is shown only when this flag is set and the post's user id equals the logged-in
     * user's id.
     */
    private boolean isAroot;

    /**
     * Index of the page last passed to setDate; delete and share read it to find their image.
     */
    private int imagePosition = 0;

    private ShareDialog shareDialog = null;


    @Override
    protected ActivityPhotographyCircleDetailsBinding getViewBinding() {
        return ActivityPhotographyCircleDetailsBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initView() {
        setViewColorStatusBar(false, R.color.color_000000);

        userName = getIntent().getStringExtra("userName");
        userImg = getIntent().getStringExtra("userImg");
        // Defaults to -1, which would not match a logged-in user's id.
        userId = getIntent().getIntExtra("userId", -1);
        pid = getIntent().getIntExtra("pid", 0);
        isAroot = getIntent().getBooleanExtra("aroot", false);
        mEditTextDialog = new CommentEditTextDialog(this);

        Integer id = D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue().getId();
        if (isAroot && userId == id) {
            binding.tvImgDelete.setVisibility(View.VISIBLE);
        } else {
            binding.tvImgDelete.setVisibility(View.GONE);
        }

    }

    @Override
    public void initListener() {

        binding.circleBack.setOnClickListener(view -> finish());

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header, counts and praise state in step with the page the user swiped
                // to.
                setDate(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //写评论
        binding.tvWriteComment.setOnClickListener(view -> {
            if (resultDTO == null)
                return;
            // Avoids calling show on a dialog that is already open.
            if (!mEditTextDialog.isShowing())
                mEditTextDialog.show();
        });
        // 查看评论
        binding.circleCommentCount.setOnClickListener(view -> {
            if (resultDTO == null)
                return;
            Bundle bundle = new Bundle();
            bundle.putInt("relaId", resultDTO.getId());
            // Uses the same type value as publishComment, so the list opened here is the one new
            // comments are posted to.
            bundle.putInt("type", 10);
            startActivity(CommentActivity.class, bundle);
        });
        //发布评论
        mEditTextDialog.setOnTextInputFinishCallback(s -> {
            // Empty input only shows a toast and leaves the dialog open for another try.
            if (TextUtils.isEmpty(s)) {
                ToastUtil.s("请输入评论内容");
            } else {
                publishComment(s);
            }
        });
        //点赞
        binding.beautyAwesome.setOnClickListener(view -> {
            if (resultDTO == null)
                return;
            // Toggles: sends 1 when the image is not yet praised and 0 when it is; the button
            // updates only after the reload that follows success.
            postLikeDislike(!resultDTO.isHasPraise() ? 1 : 0);
        });
        //分享
        binding.circleShare.setOnClickListener(view -> {
            if (resultDTO == null)
                return;
            shareDialog();
        });

        //删除
        binding.tvImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the entry at imagePosition, the page last shown through setDate.
                deleteImage(imageList.get(imagePosition));
            }
        });
    }


    private void deleteImage(PhotographyCircleDetailsResult.ResultDTO imageData) {
        DialogUtils.getInstance().showDialog(this, "确定删除吗？", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                deleteTopicForNet(imageData);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    private void deleteTopicForNet(PhotographyCircleDetailsResult.ResultDTO imageData) {
        List<Integer> list = new ArrayList<>();
        // The request takes a list of ids; only the one image is sent.
        list.add(imageData.getId());
        Map<String, Object> map = new HashMap<>();
        map.put("imageIds", list);
        doPost(ApiUrl.DELETE_PHOTOGRAPHY, map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    // Removed by object, not by index, so the entry goes even if imagePosition has
                    // changed since the dialog opened.
                    imageList.remove(imageData);
                    // Lets the opening screen know the post's images changed.
                    setResult(ResultConstant.CASUAL_CODE);
                    detailAdapter.notifyDataSetChanged();
                    if (imageList.size() > 0) {
                        // Keeps the same index, which now shows the next image, only while
                        // imagePosition is still a valid index; otherwise wraps to 0.
                        // Example: 5 images, delete index 2 leaves 4 and stays at 2; delete index
                        // 4 goes to 0.
                        if (imagePosition < imageList.size()) {
                            binding.viewpager.setCurrentItem(imagePosition);
                        } else {
                            imagePosition = 0;
                            binding.viewpager.setCurrentItem(0);
                        }
                    } else {
                        // Deleting the last image closes the screen; the guard below then skips
                        // setDate on the empty list.
                        finish();
                    }
                    if (imageList.size() > 0)
                        setDate(imagePosition);
                } else {
                    ToastUtil.s(result.getDesc());
                }

            }

            @Override
            public void onFailed(BaseResultBean result) {
                // No handling beyond the listener's default.
                super.onFailed(result);
            }
        });
    }

    @Override
    public void initData() {
        // Author avatar and name come from intent extras; the time is filled per page by setDate.
        binding.headImg.setUserData(userId, userName, (userImg), 40, 0, R.color.white);
        initPhotographyCircleDetailsData();
    }

    private void initPhotographyCircleDetailsData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", pid);
        // Only the success path is handled here, so on failure the pages stay as they were.
        HttpClient.get(ApiUrl.GET_PHOTOGRAPHY_IMAGE_LIST, map, new SimpleHttpListener<PhotographyCircleDetailsResult>() {
            @Override
            public void onSucceed(PhotographyCircleDetailsResult result) {
                // Clears and refills rather than replacing, so the adapter keeps seeing the same
                // list.
                imageList.clear();
                imageList.addAll(result.getResult());
                if (detailAdapter == null) {
                    detailAdapter = new PhotographyCircleDetailsAdapter(PhotographyCircleDetailsActivity.this, imageList);
                    binding.viewpager.setAdapter(detailAdapter);
                } else {
                    detailAdapter.notifyDataSetChanged();
                }
                // The header is filled from the current page on every successful load.
                if (imageList.size() > 0)
                    setDate(Math.min(binding.viewpager.getCurrentItem(), imageList.size() - 1));
            }
        });
    }


    /**
     * Also writes the page counter, e.g. position 1 of 3 images shows "2/3".
     */
    private void setDate(int position) {
        imagePosition = position;
        resultDTO = imageList.get(position);
        binding.headImg.setTimeData(resultDTO.getCreateTime());
        binding.circleContent.setText(resultDTO.getContent());
        binding.circleCommentCount.setText(String.valueOf(resultDTO.getCommentCount()));
        binding.beautyAwesome.setText(String.valueOf(resultDTO.getPraiseCount()));
        binding.beautyAwesome.setSelected(resultDTO.isHasPraise());
        binding.deautyCircleName.setText(String.format("%s/%s", position + 1, imageList.size()));
    }

    /*发表评论*/
    private void publishComment(String content) {
        Map map = new HashMap();
        // The comment is attached to the id of the image shown when it is sent.
        map.put("relaId", resultDTO.getId());
        map.put("content", content);
        map.put("type", 10);
        HttpClient.post(ApiUrl.POST_COMMENT, map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    if (mEditTextDialog.isShowing())
                        mEditTextDialog.dismiss();
                    ToastUtil.s("发布成功!");
                    // Counted locally instead of reloading, so the list is not fetched again.
                    resultDTO.setCommentCount(resultDTO.getCommentCount() + 1);
                    binding.circleCommentCount.setText(String.valueOf(resultDTO.getCommentCount()));
                }
            }
        });
    }

    /*点赞踩*/
    private void postLikeDislike(int state) {
        Map map = new HashMap();
        map.put("relaId", resultDTO.getId());
        // Sends the post id along with the image id.
        map.put("supId", pid);
        map.put("state", state);
        map.put("type", 8);
        HttpClient.post(ApiUrl.POST_LIKE_DISLIKE, map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    // Reloads so the praise count and state come from the server; the header is
                    // refreshed for the current page.
                    initPhotographyCircleDetailsData();
                }
            }
        });
    }

    /**
     * 分享
     */
    private void shareDialog() {
        // The dialog is built again, with the bitmap of the current page, whenever it is not
        // showing. An image that has not loaded yet is shared without a bitmap.
        if (shareDialog == null || !shareDialog.isShowing()) {
            // Looks up the view at imagePosition in the adapter's image views, assuming they are
            // indexed like imageList.
            Drawable drawable = ((ImageView) detailAdapter.getImageViews().get(imagePosition)).getDrawable();
            Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
            shareDialog = new ShareDialog(PhotographyCircleDetailsActivity.this, "", ResourceUtils.getString(R.string.app_name), resultDTO.getContent(), bitmap);
        }
        // Guards against opening a second copy over one already shown.
        if (!shareDialog.isShowing())
            shareDialog.show();
    }

}
