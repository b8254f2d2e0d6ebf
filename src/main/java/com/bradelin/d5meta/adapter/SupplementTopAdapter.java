/*
 * Binds supplement category tiles, each with an icon resource, a title, a background chosen from
 * the model's type, and a fire marker shown only for hot tiles. setUpdateFire swaps a model for a
 * copy with a new hot flag but does not notify the adapter, so the tile redraws only after the
 * caller refreshes the list.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.SupplementTopModel;

import java.util.List;

public class SupplementTopAdapter extends ComAdapter<SupplementTopModel> {
    public SupplementTopAdapter(Context mContext, int mLayoutId, List<SupplementTopModel> mData) {
        super(mContext, mLayoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, SupplementTopModel bean) {
        ImageView ivHead = (ImageView) holder.getView(R.id.iv_img);
        ivHead.setImageResource(bean.getResourseId());
        holder.setText(R.id.supplementTitle,bean.getTitle());
        holder.setBackground(R.id.supplementTopBg,getTopBg(bean.getType()));
        holder.setVisible(R.id.ivFire,bean.isHot()?View.VISIBLE:View.GONE);
    }

    /**
     * 更新热门按钮
     * @param position
     * @param update
     */
    public void setUpdateFire(int position,boolean update){
        SupplementTopModel supplementTopModel =  mData.get(position);
        // The model is replaced, not changed, with icon, type and title copied over; position must
        // be a valid index into mData.
        mData.set(position,new SupplementTopModel(supplementTopModel.getResourseId(),supplementTopModel.getType(),supplementTopModel.getTitle(),update));
    }

    /**
     * 获取item背景
     * @param type
     * @return
     */
    private int getTopBg(int type){
        // Types 1, 2 and 3 each get their own background; any other value, such as 0 or 5, falls
        // back to the light blue one.
        if (type==1){
            return R.drawable.supplement_purple_bg;
        }else if (type == 2){
            return R.drawable.supplement_wine_red_bg;
        }else if (type == 3){
            return R.drawable.supplement_yellow_bg;
        }
        return R.drawable.supplement_light_blue_bg;
    }
}
