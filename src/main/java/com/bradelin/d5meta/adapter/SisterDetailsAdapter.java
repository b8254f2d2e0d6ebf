/*
 * Pages through entry images in a ViewPager, one PhotoView per entry. The views are inflated in
 * advance, in the constructor or in setImageViews, and kept in imageViews by position.
 * instantiateItem loads the URL with Glide into that view and adds it to the container;
 * destroyItem removes it again. A long press opens a reused bottom dialog whose save button writes
 * the displayed bitmap to the gallery.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.bradelin.d5meta.bean.SisterResult;
import com.bradelin.d5meta.dialog.CommonBoottomDialog;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SisterDetailsAdapter extends PagerAdapter {

    /**
     * Holds one view per entry, in the same order as imgUrls. getCount uses imgUrls.size(), so
     * both lists must stay the same length or instantiateItem indexes past the end of this list.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private Context mContext;
    private List<SisterResult.ResultDTO> imgUrls;
    private CommonBoottomDialog savaImageDialog;

    public List<ImageView> getImageViews() {
        return imageViews;
    }

    /**
     * Takes the new data list, replaces imgUrls, rebuilds every page view, and only then notifies.
     * This order means the pager never asks for a position beyond imageViews.
     */
    public void setImageViews(List<SisterResult.ResultDTO> imgUrls) {
        this.imgUrls = imgUrls;
        imageViews.clear();
        //初始化每个页面的View存到集合中
        for (int i = 0; i < imgUrls.size(); i++) {
            // Inflating with a null parent returns the layout root itself; the cast requires that
            // root to be a PhotoView.
            PhotoView img = (PhotoView) LayoutInflater.from(mContext).inflate(R.layout.adapter_photography_circle_details, null);//给ViewPager添加图片
            img.disenable();//禁用图像缩放功能
            img.enable();//启用图像缩放功能
            imageViews.add(img);
        }
        notifyDataSetChanged();
    }

    /**
     * Fills imageViews the same way setImageViews does, but without calling notifyDataSetChanged.
     */
    public SisterDetailsAdapter(Context mContext, List<SisterResult.ResultDTO> imgUrls) {
        this.mContext = mContext;
        this.imgUrls = imgUrls;
        //初始化每个页面的View存到集合中
        for (int i = 0; i < imgUrls.size(); i++) {
            PhotoView img = (PhotoView) LayoutInflater.from(mContext).inflate(R.layout.adapter_photography_circle_details, null);//给ViewPager添加图片
            img.disenable();//禁用图像缩放功能
            img.enable();//启用图像缩放功能
            imageViews.add(img);
        }
    }

    @Override
    public int getCount() {
        return imgUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager treat every existing page as removed on
        // notifyDataSetChanged. Pages are then recreated from the new imageViews instead of
        // keeping views from the old list.
        return POSITION_NONE;
    }

    /* 根据条目位置获得对应的标题
     * @param position
     * @return*/
    @Override
    public CharSequence getPageTitle(int position) {
        // Every page returns the same fixed title regardless of position.
        return "title";
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page object that instantiateItem returned, which is the view it added.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        String url = imgUrls.get(position).getImg();
        // Each time a page is instantiated, the URL is loaded again into the same pre-built view.
        Glide.with(mContext).load(url).into(imageViews.get(position));
        imageViews.get(position).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The drawable is read when the press happens. If Glide has not finished, or
                // produced a drawable that is not a BitmapDrawable, a null bitmap goes to the
                // dialog and saving reports failure.
                Drawable drawable = imageViews.get(position).getDrawable();
                Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
                showDialog(mContext, bitmap);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        container.addView(imageViews.get(position));
        // The view itself serves as the page key, which matches the identity test in
        // isViewFromObject and the cast in destroyItem.
        return imageViews.get(position);
    }

    private void showDialog(Context context, Bitmap bitmap) {
        // The dialog is built once with the context from the first call and reused after that.
        // Each call replaces the save listener so it captures the latest bitmap.
        if (savaImageDialog == null) {
            savaImageDialog = new CommonBoottomDialog(context, R.layout.dialog_pic, Gravity.BOTTOM, 0d);
        }
        TextView saveImage = savaImageDialog.findViewById(R.id.saveImage);
        saveImage.setOnClickListener(v -> {
            savaImageDialog.dismiss();
            if (bitmap != null) {
                ImageUtils.saveImageToGallery(context, bitmap);
                ToastUtil.s("图片保存成功");
            } else {
                ToastUtil.s("图片保存失败");
            }
        });
        // The isShowing check avoids calling show again on a dialog that is already visible.
        if (!savaImageDialog.isShowing()) {
            savaImageDialog.show();
        }
    }
}
