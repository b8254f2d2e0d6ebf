/*
 * Holds the rounded image view and the title view found in one item layout, so an adapter can bind
 * each item without looking the views up again.
 */
package com.bradelin.d5meta.activity.column;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.view.CustomRoundAngleImageView;
import com.bradelin.d5meta.R;

public class ImageTitleHolder extends RecyclerView.ViewHolder {
    public CustomRoundAngleImageView imageView;
    public TextView title;

    public ImageTitleHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.image);
        title = view.findViewById(R.id.bannerTitle);
    }
}
