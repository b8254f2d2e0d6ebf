/*
 * Pages through the photos of a photography-circle item in a ViewPager. The constructor inflates
 * one PhotoView per photo up front and keeps it in imageViews by index. instantiateItem loads that
 * index's URL with Glide and attaches the view, while destroyItem only detaches it, so each view
 * is reused when its page comes back. Long-pressing a photo opens a bottom dialog whose button
 * saves the displayed bitmap to the gallery.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.common.lib.util.ImageUtils;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.PhotographyCircleDetailsResult;
import com.bradelin.d5meta.dialog.CommonBoottomDialog;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotographyCircleDetailsAdapter extends PagerAdapter {

    /**
     * Holds exactly one view per entry of imgUrls, in the same order; instantiateItem and
     * destroyItem index both lists by position.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    private List<PhotographyCircleDetailsResult.ResultDTO> imgUrls;
    private Context mContext;
    private CommonBoottomDialog savaImageDialog;

    public PhotographyCircleDetailsAdapter(Context mContext, List<PhotographyCircleDetailsResult.ResultDTO> imgUrls) {
        this.mContext = mContext;
        this.imgUrls = imgUrls;
        for (int i = 0; i < imgUrls.size(); i++) {
            // Inflating with a null parent returns the layout's root view, which must be a
            // PhotoView for this cast to succeed.
            PhotoView imageView = (PhotoView) LayoutInflater.from(mContext).inflate(R.layout.adapter_photography_circle_details,null);
            imageView.disenable();//设置禁止拖动
            imageView.enable();//允许拖动
            imageViews.add(imageView);
        }
    }

    @Override
    public int getCount() {
        return imgUrls.size();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view==o;
    }


    /**
     * 利用该方法可以设置PagerTitle,需要重写
     *
     * @param position 当前position
     * @return 返回当前title
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Every page returns the same fixed title string.
        return "title";
    }

    /**
     * 该方法需要重写，当你切换页卡的时候该方法可以干掉你之前滑动的页卡
     *
     * @param container 容器
     * @param position  要销毁的位置
     * @param object    位置相关的object
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaches the cached view from the container but keeps it in imageViews so the page can
        // be attached again later.
        container.removeView(imageViews.get(position));
    }

    /**
     * 当页卡切换时该方法可以动态的创建PagerView
     *
     * @param container 页卡容器
     * @param position  位置
     * @return 返回相关对应位置的页卡
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String url = imgUrls.get(position).getImg();
        // The image is loaded again each time a page is instantiated, even though its view is
        // cached.
        Glide.with(mContext).load(url).into(imageViews.get(position));
        imageViews.get(position).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The bitmap is read when the press happens. If the drawable is not a
                // BitmapDrawable, for example because nothing has loaded yet, null is passed and
                // the dialog reports a failed save.
                Bitmap bitmap = imageViews.get(position).getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) imageViews.get(position).getDrawable()).getBitmap() : null;
                showDialog(mContext,bitmap);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        container.addView(imageViews.get(position));
        return imageViews.get(position);
    }

    public List<ImageView> getImageViews() {
        return imageViews;
    }


    private void showDialog(Context context, Bitmap bitmap){
        // The dialog is created once and reused. Its click listener is replaced on every call, so
        // it captures the newest bitmap.
        if (savaImageDialog==null){
            savaImageDialog = new CommonBoottomDialog(context, R.layout.dialog_pic, Gravity.BOTTOM, 0.0);
        }
        TextView tvSaveImage = savaImageDialog.findViewById(R.id.saveImage);
        tvSaveImage.setOnClickListener(view -> {
            savaImageDialog.dismiss();
            if (bitmap!=null){
                ImageUtils.saveImageToGallery(context,bitmap);
                ToastUtil.s("图片保存成功");
            }else {
                ToastUtil.s("图片保存失败");
            }
        });
        // Avoids calling show on a dialog that is already visible.
        if (!savaImageDialog.isShowing()){
            savaImageDialog.show();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged,
        // so all attached pages are rebuilt.
        return POSITION_NONE;
    }
}
