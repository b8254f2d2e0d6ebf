/*
 * Binds a daily resource card: Glide loads the cover from the movie image URL, then the title is
 * set, and the recommender's name is shown followed by the word "推荐" (recommended).
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.HomeResult;

import java.util.List;

public class TodayResourceAdapter extends ComAdapter<HomeResult.Home.Resource> {

    public TodayResourceAdapter(Context mContext, int mLayoutId, List<HomeResult.Home.Resource> mData) {
        super(mContext, mLayoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, HomeResult.Home.Resource bean) {
        Glide.with(mContext).load(bean.getMovieImg()).into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_title,bean.getTitle());
        holder.setText(R.id.tv_praise,bean.getRecommendName()+"推荐");

    }
}
