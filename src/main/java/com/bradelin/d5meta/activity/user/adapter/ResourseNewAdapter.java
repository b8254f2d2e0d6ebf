/*
 * Binds each resource item to a row with a rounded cover image, its name as the title, and a star
 * bar set to its average score.
 */
package com.bradelin.d5meta.activity.user.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.adapter.ComAdapter;
import com.bradelin.d5meta.adapter.ComHolder;
import com.bradelin.d5meta.bean.ResourseModel;
import com.bradelin.d5meta.utils.GlideUtils;
import com.bradelin.d5meta.view.StarBar;

import java.util.List;

/**
 * 资源适配器
 */

public class ResourseNewAdapter extends ComAdapter<ResourseModel.ResultDTO> {

    public ResourseNewAdapter(Context mContext, int layoutId, List<ResourseModel.ResultDTO> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, ResourseModel.ResultDTO bean) {
        GlideUtils.loadRound(bean.getFrontCover(), (ImageView) holder.getView(R.id.iv_img),8);
        holder.setText(R.id.tv_title, bean.getrName());
        // Sliding is switched off, so the bar serves as a display of avgScore rather than as an
        // input.
        StarBar bar = ((StarBar) holder.getView(R.id.sb_score));
        bar.setSlide(false);
        bar.setStarMark(bean.getAvgScore());
    }
}
