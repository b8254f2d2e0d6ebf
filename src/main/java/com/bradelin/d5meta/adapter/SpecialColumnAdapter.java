/*
 * Binds each special-column article: cover, title, subtitle, publish time, view and comment
 * counts, and the owner's name and logo through UserHeadImage.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.SpecialColumnResult;
import com.bradelin.d5meta.utils.GlideUtils;
import com.bradelin.d5meta.view.UserHeadImage;

import java.util.List;

public class SpecialColumnAdapter extends ComAdapter<SpecialColumnResult.ResultDTO> {
    public SpecialColumnAdapter(Context mContext, int layoutId, List<SpecialColumnResult.ResultDTO> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, SpecialColumnResult.ResultDTO bean) {
        GlideUtils.loadImg(bean.getFrontCover(), holder.getView(R.id.iv_img));
        holder.setText(R.id.tvSpecialColumnTitle,bean.getTitle());
        holder.setText(R.id.tvSpecialColumnContent,bean.getSubTitle());
        holder.setText(R.id.tvSpecialColumnPublishTime,bean.getCreateTime());
        // Concatenating onto "" makes setText receive the counts as text, not as numbers that
        // would be read as resource ids.
        holder.setText(R.id.lookerCount,""+bean.getLookerCount());
        holder.setText(R.id.commentCount,""+bean.getCommentNum());

        UserHeadImage headImage=holder.getView(R.id.headImage);
        headImage.setUserData(-1,bean.getOwnerName(),bean.getLogo(),22,0,0);


    }
}
