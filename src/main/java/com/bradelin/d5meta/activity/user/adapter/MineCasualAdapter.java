/*
 * Binds each casual-post item to its cell by loading the front cover image and showing the image
 * count and praise count as text, with ComAdapter supplying the list handling.
 */
package com.bradelin.d5meta.activity.user.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.adapter.ComAdapter;
import com.bradelin.d5meta.adapter.ComHolder;
import com.bradelin.d5meta.bean.CasualResult;
import com.bradelin.d5meta.utils.GlideUtils;

import java.util.List;

public class MineCasualAdapter extends ComAdapter<CasualResult.ResultDTO> {

    public MineCasualAdapter(Context mContext, int layoutId, List<CasualResult.ResultDTO> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, CasualResult.ResultDTO bean) {
        GlideUtils.loadImg(bean.getFrontCover(), (ImageView) holder.getView(R.id.iv_img));
        // Both counts go through "%s", so a null count prints as "null"; a count of 5 shows as
        // "5张".
        holder.setText(R.id.imageNum, String.format("%s张", bean.getImageCount()));
        holder.setText(R.id.casualLikeRed, String.format("%s", bean.getPraiseCount()));
    }
}
