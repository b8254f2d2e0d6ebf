/*
 * Binds each ranking entry to a list row: an avatar loaded through GlideUtils, a rank number, the
 * score and the nickname, with the rank number colored by position. The rank comes from the row's
 * layout position rather than from the data, so it follows the order the list holds.
 */
package com.bradelin.d5meta.game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.adapter.ComAdapter;
import com.bradelin.d5meta.adapter.ComHolder;
import com.bradelin.d5meta.bean.ScoreModel;
import com.bradelin.d5meta.utils.GlideUtils;

import java.util.List;

public class SocreOrderAdapter extends ComAdapter<ScoreModel.ResultDTO> {
    public SocreOrderAdapter(Context mContext, int layoutId, List<ScoreModel.ResultDTO> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, ScoreModel.ResultDTO bean) {
        GlideUtils.loadImg(bean.getHeadImg(), (ImageView) holder.getView(R.id.head_img));
        // Layout position 0 shows as "1", because 1 is added to the position before the result
        // becomes a string.
        holder.setText(R.id.tv_order_number, holder.getLayoutPosition()+1+"");
        holder.setText(R.id.tv_score, bean.getScore()+"");
        holder.setText(R.id.tv_name, bean.getNickName());

        // The else branch resets the color from the fourth row on, which matters because recycled
        // row views keep the color set for an earlier position.
        if (holder.getLayoutPosition() == 0) {
            holder.setTextColor(R.id.tv_order_number, Color.parseColor("#F9CE15"));
        } else if (holder.getLayoutPosition() == 1) {
            holder.setTextColor(R.id.tv_order_number, Color.parseColor("#7A99BD"));
        }else if (holder.getLayoutPosition() == 2) {
            holder.setTextColor(R.id.tv_order_number, Color.parseColor("#FE912C"));
        }else {
            holder.setTextColor(R.id.tv_order_number, Color.parseColor("#C0C0C0"));
        }
    }
}
