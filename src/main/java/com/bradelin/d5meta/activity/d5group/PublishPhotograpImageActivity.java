/*
 * Lets the user pick up to nine gallery images, lists them vertically, and publishes them as one
 * batch. Picker results are merged into dataList by real path, and imgList holds the raw picker
 * selection so it can be passed back to the picker as pre-selected items. The two lists stay
 * index-aligned, so the adapter's delete callback removes the same position from both. Submitting
 * uploads the images, writes the returned strings back onto the beans by index, posts the whole
 * list as JSON, and on code 0 sets a result and closes.
 */
package com.bradelin.d5meta.activity.d5group;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.util.DensityUtil;
import com.common.lib.util.GsonUtil;
import com.common.lib.util.StringUtil;
import com.common.lib.view.picselector.GlideEngine;
import com.common.lib.view.picselector.ImageCompressEngine;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.adapter.PublishPhotograpImageAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.base.ImageResultBean;
import com.bradelin.d5meta.bean.ImageBean;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivityPublishPhotograpImageBinding;
import com.bradelin.d5meta.utils.ToastUtil;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PublishPhotograpImageActivity extends BaseActivity<ActivityPublishPhotograpImageBinding> implements PublishPhotograpImageAdapter.PublishPhotograpImageAdapterCallback {

    /**
     * Replaced wholesale by the upload result and read only by postScore, which pairs its entries
     * with dataList by index.
     */
    private List<String> httpStrList = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter in initData, so it must be changed in place
     * (clear/addAll, remove) and never reassigned, or the adapter would keep showing the old list.
     */
    private List<ImageBean> dataList = new ArrayList<>();
    /**
     * Mirrors what the picker last returned, in the same order as dataList, and is fed back
     * through setSelectedData so earlier picks reopen as checked.
     */
    private List<LocalMedia> imgList = new ArrayList<>();
    private PublishPhotograpImageAdapter photograpImageAdapter;
    @Override
    protected ActivityPublishPhotograpImageBinding getViewBinding() {
        return ActivityPublishPhotograpImageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding.titleBar.setTitle("发布随便拍图");
        binding.titleBar.setOnBackFinish(this);
    }

    @Override
    public void initListener() {
        binding.submitBtn.setOnClickListener(view -> {
            // At least one image is required; with an empty list nothing is uploaded.
            if (dataList.size() == 0) {
                ToastUtil.s("请选择要发布的图片");
                return;
            }
            upload();
        });
        binding.addPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPicture();
            }
        });
    }

    @Override
    public void initData() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4f)));
        // The adapter receives this activity as its callback, which routes item deletions to
        // onAdapterCallback.
        photograpImageAdapter = new PublishPhotograpImageAdapter(this, R.layout.adapter_publish_photograp_image, dataList, this);
        binding.rvList.setAdapter(photograpImageAdapter);
    }

    private void postScore() {
        // Assumes the upload returns one string per bean in dataList order, so the i-th returned
        // string overwrites the image of the i-th bean.
        for (int i = 0; i < httpStrList.size(); i++) {
            dataList.get(i).setImg(httpStrList.get(i));
        }
        // The beans go out as a JSON array body rather than as form fields.
        HttpClient.postList(ApiUrl.POST_PHOTOGRAPHY_IMAGE, GsonUtil.objToString(dataList), new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // Only code 0 counts as success; otherwise the server's desc is shown, or a
                // generic failure text when desc is empty.
                if (result.getCode() == 0) {
                    ToastUtil.s("发布成功!");
                    setResult(ResultConstant.CASUAL_CODE);
                    finish();
                } else {
                    ToastUtil.s(StringUtil.isEmpty(result.getDesc()) ? "发布失败!" : result.getDesc());
                }
            }
        });
    }

    private void upload() {
        try {
            List<String> imageStrList = new ArrayList<>();
            // Gathers each bean's current image value in list order, so the upload result can be
            // matched back by index.
            for (ImageBean imageBean : dataList) {
                imageStrList.add(imageBean.getImg());
            }
            upLoadImage(imageStrList, new SimpleHttpListener<ImageResultBean>() {
                @Override
                public void onSucceed(ImageResultBean result) {
                    httpStrList = result.getResult();
                    postScore();
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while starting the upload land here; errors delivered later
            // through the listener do not.
            e.printStackTrace();
        }
    }

    private void addPicture() {
        // The limit of nine matches the threshold in setAddPictureVisibility, and passing imgList
        // makes the picker start from the current selection.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(9)
                .setSelectedData(imgList).isMaxSelectEnabledMask(true)
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The picker returns the whole selection, not just the new picks, so
                        // imgList is replaced rather than appended to.
                        imgList.clear();
                        imgList.addAll(result);
                        // Building a fresh list drops images the user unchecked in the picker. For
                        // example, dataList [A, B] and a result of [B, C] give kept = [existing B,
                        // new C], and A is gone.
                        List<ImageBean> kept = new ArrayList<>();
                        // The path is chosen in this order: the crop path if the image was cropped
                        // and that path is non-empty, else the compressed path, else the real path
                        // when no compressed path exists.
                        for (LocalMedia media : imgList) {
                            //是否裁剪
                            String imgPath = media.isCut() && !TextUtils.isEmpty(media.getCutPath()) ? media.getCutPath() : TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath();
                            // Duplicates are matched on real path, since the chosen path of one
                            // image can differ once it is cropped or compressed. Entries already
                            // in dataList are kept, and dataList follows the order of imgList.
                            boolean isRepeat = false;
                            for (int i = 0; i < dataList.size(); i++) {
                                if (dataList.get(i).getRealPath().equals(media.getRealPath())) {
                                    isRepeat = true;
                                    kept.add(dataList.get(i));
                                    break;
                                }
                            }
                            if (!isRepeat) {
                                kept.add(new ImageBean(imgPath, "", media.getRealPath()));
                            }
                        }
                        dataList.clear();
                        dataList.addAll(kept);
                        // The add button is hidden once nine images are held and shown again below
                        // that.
                        setAddPictureVisibility();
                        // Guards against a picker result arriving before initData has created the
                        // adapter.
                        if (photograpImageAdapter!=null){
                            photograpImageAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void setAddPictureVisibility() {
        binding.addPicture.setVisibility(dataList.size() < 9 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAdapterCallback(int pos) {
        // Both lists lose the same index to stay aligned, and notifyItemRemoved animates just that
        // row instead of rebinding the whole list.
        imgList.remove(pos);
        dataList.remove(pos);
        setAddPictureVisibility();
        photograpImageAdapter.notifyItemRemoved(pos);
    }
}
