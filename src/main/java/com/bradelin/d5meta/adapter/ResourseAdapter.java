/*
 * Binds a resource list row: a cover with corner radius 8, the name, a read-only star bar showing
 * the average score, and a recommend badge.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.view.View;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.ResourseModel;
import com.bradelin.d5meta.utils.GlideUtils;
import com.bradelin.d5meta.view.StarBar;

import java.util.List;

public class ResourseAdapter extends ComAdapter<ResourseModel.ResultDTO> {
    public ResourseAdapter(Context mContext, int layoutId, List<ResourseModel.ResultDTO> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, ResourseModel.ResultDTO bean) {
        GlideUtils.loadRound(bean.getFrontCover(), holder.getView(R.id.iv_img), 8);
        holder.setText(R.id.tv_title, bean.getrName());
        StarBar starBar = holder.getView(R.id.sb_score);
        starBar.setSlide(false);
        starBar.setStarMark(bean.getAvgScore());
        // The null check runs before the comparison so that a null getTop never reaches == 1. Only
        // a value of exactly 1 shows the badge; anything else hides it with GONE.
        holder.setVisible(R.id.iv_recommend, bean.getTop() != null && bean.getTop() == 1 ? View.VISIBLE : View.GONE);
    }
}
