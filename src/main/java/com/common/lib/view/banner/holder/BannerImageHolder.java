/*
 * A ViewHolder whose item view must itself be an ImageView; the constructor casts it directly.
 */
package com.common.lib.view.banner.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ImageView VH
 */
public class BannerImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public BannerImageHolder(View view) {
        super(view);
        imageView = (ImageView) view;
    }
}
