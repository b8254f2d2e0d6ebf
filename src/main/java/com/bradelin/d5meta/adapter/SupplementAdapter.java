/*
 * Binds each supplement article row: cover image, title, subtitle, creation time, and view and
 * comment counts. No click handling is set here.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.SupplementResult;
import com.bradelin.d5meta.utils.GlideUtils;

import java.util.List;

public class SupplementAdapter extends ComAdapter<SupplementResult.ResultDTO> {
    public SupplementAdapter(Context mContext, int layoutId, List<SupplementResult.ResultDTO> mData) {
        super(mContext, layoutId, mData);

    }

    @Override
    public void convert(ComHolder holder, SupplementResult.ResultDTO bean) {
        GlideUtils.loadImg(bean.getFrontCover(), holder.getView(R.id.iv_img));
        holder.setText(R.id.supplementTitle,bean.getTitle());
        holder.setText(R.id.supplemenContent,bean.getSubTitle());
        holder.setText(R.id.supplementTime,bean.getCreateTime());
        // The counts are concatenated onto "" so setText gets their string form. An int passed
        // directly would be read as a string resource id.
        holder.setText(R.id.lookerCount,""+bean.getLookerCount());
        holder.setText(R.id.commentCount,""+bean.getCommentNum());


    }
}
