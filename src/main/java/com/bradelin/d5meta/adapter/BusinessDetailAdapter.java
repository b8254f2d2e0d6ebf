/*
 * Shows a list of image addresses, one per row, each string loaded straight into the row's
 * ImageView by Glide bound to the adapter's context rather than through GlideUtils.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradelin.d5meta.R;

import java.util.List;

/**
 * @Description：商战榜--详情Adapter
 */
public class BusinessDetailAdapter extends ComAdapter<String> {


    public BusinessDetailAdapter(Context mContext, int layoutId, List<String> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder,String bean) {
        ImageView ivImg = (ImageView) holder.getView(R.id.imageView);
        Glide.with(mContext).load(bean).into(ivImg);
    }


}
