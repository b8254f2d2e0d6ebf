/*
 * Binds each reward of the reward dialog to a row, showing its name in tvReward after passing it
 * through StringUtil.isNameEmpty.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;

import com.common.lib.util.StringUtil;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.DialogRewardModel;

import java.util.List;

/**
 * @Description：奖励弹窗
 */
public class DialogRewardAdapter extends ComAdapter<DialogRewardModel> {


    public DialogRewardAdapter(Context mContext, int layoutId, List<DialogRewardModel> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder,DialogRewardModel bean) {
        holder.setText(R.id.tvReward, StringUtil.isNameEmpty(bean.getName()));
    }

}
