/*
 * Binds a hot-activity row by writing the activity title and its enroll count into two text views.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.HomeResult;

import java.util.List;

public class HotActivityAdapter extends ComAdapter<HomeResult.Home.Activity> {

    public HotActivityAdapter(Context mContext, int layoutId, List<HomeResult.Home.Activity> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, HomeResult.Home.Activity bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        // The count is turned into text with String.valueOf before it reaches setText.
        holder.setText(R.id.tv_enroll_count, String.valueOf(bean.getEnrollCount()));
    }
}
