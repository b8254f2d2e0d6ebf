/*
 * Shows a swipeable gallery of image posts passed in as a JSON list, with a praise toggle, sharing
 * and, for the poster, deletion. initView reads the list, the start index, an "aroot" flag and the
 * signed-in user's id; initData then binds the adapter and fills the footer through setDate. The
 * position field is the shared cursor: page changes, praise, share and delete all act on the entry
 * at that index, so it must stay within imageList. A successful delete shrinks the list, reports
 * ResultConstant.SISTER_CODE to the caller and closes the screen when nothing is left.
 */
package com.bradelin.d5meta.activity.d5group;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.util.GsonUtil;
import com.common.lib.util.StringUtil;
import com.common.lib.view.DialogUtils;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.D5Application;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.adapter.SisterDetailsAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.SisterResult;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivitySisterDetailsBinding;
import com.bradelin.d5meta.dialog.ShareDialog;
import com.bradelin.d5meta.utils.ResourceUtils;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SisterDetailsActivity extends BaseActivity<ActivitySisterDetailsBinding>{


    /**
     * Posts shown by the pager; the same list object is handed to SisterDetailsAdapter, so
     * removals here change what the adapter shows once it is notified.
     */
    private List<SisterResult.ResultDTO> imageList = new ArrayList<>();
    /**
     * Index of the page on screen; read by every click handler and by setDate, and updated by
     * onPageSelected and after a delete.
     */
    private int position = 0;
    private SisterDetailsAdapter detailAdapter;
    /**
     * Kept between clicks so that a second tap while the dialog is open does not open another one.
     */
    private ShareDialog shareDialog = null;
    /**
     * Intent flag that, together with a matching uid, allows the delete button to appear.
     */
    private boolean isAroot;
    /**
     * Id of the signed-in user, compared with each post's uid to decide whether delete is offered.
     */
    private Integer mUid;


    @Override
    protected ActivitySisterDetailsBinding getViewBinding() {
        return ActivitySisterDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setViewColorStatusBar(false, R.color.color_000000);
        // The list arrives as a JSON string; when it is missing or empty, imageList stays empty
        // and initData skips setDate.
        String sisterList = getIntent().getStringExtra("sisterList");
        if(!StringUtil.isEmpty(sisterList)) {
            imageList.addAll(GsonUtil.jsonToList(sisterList,SisterResult.ResultDTO.class));
        }
        position = getIntent().getIntExtra("position", 0);
        isAroot = getIntent().getBooleanExtra("aroot", false);
        mUid = D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue().getId();
    }

    @Override
    public void initListener() {
        binding.circleBack.setOnClickListener(view -> {
            finish();
        });

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Delete is shown only when the aroot flag is set and the post on the new page
                // belongs to the signed-in user.
                if (isAroot && mUid == imageList.get(position).getUid()) {
                    binding.tvImgDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.tvImgDelete.setVisibility(View.GONE);
                }
                // The parameter shadows the field, so the outer class name is needed to store the
                // new index before setDate reads it.
                SisterDetailsActivity.this.position = position;
                setDate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.beautyAwesome.setOnClickListener(view -> {
            // Sends the opposite of the current praise state: 0 when already praised, 1 otherwise.
            postLikeDislike(imageList.get(position).isHasPraise() ? 0 : 1);
        });

        binding.circleShare.setOnClickListener(view -> {
            shareDialog();
        });
        binding.tvImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteTopic(imageList.get(position));
            }
        });
    }

    //删除图片
    private void deleteTopic(SisterResult.ResultDTO imageData) {
        // Nothing is sent until the user confirms; cancelling leaves the list untouched.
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
    //请求删除图片
    private void deleteTopicForNet(SisterResult.ResultDTO imageData) {
        // The server takes a list of image ids under "imageIds", here with a single entry.
        List<Integer> ids = new ArrayList<>();
        ids.add(imageData.getId());
        Map<String, Object> map = new HashMap<>();
        map.put("imageIds", ids);
        doPost(ApiUrl.DELETE_FOOT, map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    // Removes the object captured when delete was tapped, rather than whatever
                    // entry is at the current index.
                    imageList.remove(imageData);
                    // Tells the opening screen that its list changed, even if this screen stays
                    // open.
                    setResult(ResultConstant.SISTER_CODE);
                    detailAdapter.notifyDataSetChanged();
                    if (imageList.size()>0) {
                        // Keeps the same index, which now shows the image that followed the
                        // deleted one. Otherwise it jumps back to the first page. Example: 5
                        // images, delete index 1, then 4 remain and 1 < 4, so it stays at index 1.
                        if(position<imageList.size()) {
                            binding.viewpager.setCurrentItem(position);
                        }else{
                            position=0;
                            binding.viewpager.setCurrentItem(position);
                        }
                    } else {
                        // With no images left the screen closes; the return keeps the code below
                        // from reading an empty list.
                        finish();
                        return;
                    }
                    // The pager may keep its index, so onPageSelected does not set the button.
                    binding.tvImgDelete.setVisibility(isAroot && mUid == imageList.get(position).getUid() ? View.VISIBLE : View.GONE);
                    setDate();
                } else {
                    // A non-zero code shows the server's description as a toast and leaves the
                    // list as it is.
                    ToastUtil.s(result.getDesc());
                }
            }

            @Override
            public void onFailed(BaseResultBean result) {
                super.onFailed(result);
            }
        });
    }

    @Override
    public void initData() {
        detailAdapter = new SisterDetailsAdapter(SisterDetailsActivity.this,imageList);
        binding.viewpager.setAdapter(detailAdapter);
        // Jumps to the index passed in the intent; setDate and the delete check below read the
        // same field.
        binding.viewpager.setCurrentItem(position);
        // setDate reads imageList at position, so it runs only when the list has entries.
        if(imageList.size()>0) {
            setDate();
        }
        // The size check comes before get(position), so an empty list is never indexed.
        if (isAroot && imageList.size() > 0 && mUid == imageList.get(position).getUid()) {
            binding.tvImgDelete.setVisibility(View.VISIBLE);
        } else {
            binding.tvImgDelete.setVisibility(View.GONE);
        }
    }
    /**
     * Refreshes the footer from the entry at position: praise count and state, a counter such as
     * "3/10" for index 2 of ten images, and the poster's avatar, name and time.
     */
    private void setDate(){
        binding.beautyAwesome.setText(String.valueOf(imageList.get(position).getPraiseCount()));
        binding.beautyAwesome.setSelected(imageList.get(position).isHasPraise());
        binding.deautyCircleName.setText(String.format("%s/%s", position + 1, imageList.size()));

        binding.headImg.setUserData(imageList.get(position).getUid(), imageList.get(position).getNickName(),imageList.get(position).getHeadImg(), 40, 0, R.color.white);
        binding.headImg.setTimeData(imageList.get(position).getCreateTime(), R.color.white);
    }


    //点赞 0 取消 ,1,点赞
    private void postLikeDislike(int state) {
        Map<String, Object> map = new HashMap<>();
        // relaId is the image's id and supId its pid; state comes from the click and type is a
        // fixed 9.
        map.put("relaId", imageList.get(position).getId());
        map.put("supId", imageList.get(position).getPid());
        map.put("state", state);
        map.put("type", 9);
        HttpClient.post(ApiUrl.POST_LIKE_DISLIKE, map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    // The new count is worked out from the old state before it is flipped: praised
                    // with 5 likes becomes 4 and unpraised, and unpraised with 5 becomes 6 and
                    // praised.
                    int likes = !imageList.get(position).isHasPraise() ?
                            imageList.get(position).getPraiseCount() + 1 : imageList.get(position).getPraiseCount() - 1;
                    imageList.get(position).setPraiseCount(likes);
                    imageList.get(position).setHasPraise(!imageList.get(position).isHasPraise());

                    // Only the praise views are redrawn, not the whole footer.
                    binding.beautyAwesome.setText(String.valueOf(imageList.get(position).getPraiseCount()));
                    binding.beautyAwesome.setSelected(imageList.get(position).isHasPraise());
                }
            }
        });
    }


    //分享
    private void shareDialog() {
        // The dialog is built again, with the bitmap of the current page, whenever it is not
        // showing. An image that has not loaded yet is shared without a bitmap.
        if (shareDialog == null || !shareDialog.isShowing()) {
            // Takes whatever drawable the current page's ImageView holds at this moment.
            Drawable drawable = ((ImageView) detailAdapter.getImageViews().get(position)).getDrawable();
            Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
            shareDialog = new ShareDialog(SisterDetailsActivity.this, "", ResourceUtils.getString(R.string.app_name), "", bitmap);
        }
        // Guards the case where the block above left an already open dialog in place.
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }
}
