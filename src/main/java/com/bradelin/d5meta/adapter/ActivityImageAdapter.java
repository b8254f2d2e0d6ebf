/*
 * Binds an activity's related images into a list, one image per row with the label hidden. A tap
 * opens PicActivity with the URLs of every image in the list and the tapped index, so the viewer
 * can page through all of them.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.common.lib.view.CustomRoundAngleImageView;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.PicActivity;
import com.bradelin.d5meta.bean.ActivityImageResult;
import com.bradelin.d5meta.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description：活动详情--相关画面
 */
public class ActivityImageAdapter extends ComAdapter<ActivityImageResult.ResultDTO> {

    /**
     * Reused across taps, so it is cleared and then refilled from mData on each tap.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    public ActivityImageAdapter(Context mContext, int layoutId, List<ActivityImageResult.ResultDTO> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder,ActivityImageResult.ResultDTO bean) {
        holder.setVisible(R.id.organizeActivityLabelName, View.GONE);
        CustomRoundAngleImageView rivImage = (CustomRoundAngleImageView) holder.getView(R.id.organizeActivityLabelImage);
        GlideUtils.loadImg(bean.getImage(), rivImage);
        holder.setOnItemClickListener(v -> {
            //点击跳转大图浏览
            imageList.clear();
            // Built at tap time, so it reflects what the list holds then, not when this row was
            // bound.
            for (ActivityImageResult.ResultDTO album : mData) {
                imageList.add(album.getImage());
            }
            Intent intent = new Intent(mContext, PicActivity.class);
            intent.putStringArrayListExtra("urlList", imageList);
            intent.putExtra("position", holder.getBindingAdapterPosition());
            mContext.startActivity(intent);
        });
    }

}
