/*
 * A banner adapter base that builds each page as a full-size, center-cropped image view with
 * rounded corners and leaves binding to subclasses. The corner radius is kept in dp, defaulting to
 * 3, and is converted to pixels each time a holder is created.
 */
package com.common.lib.view.banner.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.lib.util.DensityUtil;
import com.common.lib.view.CustomRoundAngleImageView;
import com.common.lib.view.banner.holder.BannerImageHolder;

import java.util.List;

public abstract class BannerImageAdapter<T> extends BannerAdapter<T, BannerImageHolder> {

    private int radius = 3;

    public BannerImageAdapter(List<T> mData) {
        super(mData);
    }

    public BannerImageAdapter(List<T> mData, int radius) {
        super(mData);
        this.radius = radius;
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each page is created in code with no layout file, filling the parent in both directions.
        CustomRoundAngleImageView imageView = new CustomRoundAngleImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setRadius(DensityUtil.dp2px(radius));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }
}
