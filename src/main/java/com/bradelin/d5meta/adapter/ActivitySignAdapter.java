/*
 * Binds each signed-in member of an activity to a row. The nickname passes through
 * StringUtil.isNameEmpty before it is shown, and the avatar loads through GlideUtils with the
 * ic_avatar mipmap passed as an extra argument.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;

import com.common.lib.util.StringUtil;
import com.common.lib.view.CircleImageView;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.SignListDTO;
import com.bradelin.d5meta.utils.GlideUtils;

import java.util.List;

/**
 * @Description：活动详情--签到成员
 */
public class ActivitySignAdapter extends ComAdapter<SignListDTO> {


    public ActivitySignAdapter(Context mContext, int layoutId, List<SignListDTO> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder,SignListDTO bean) {
        holder.setText(R.id.organizeActivityLabelName, StringUtil.isNameEmpty(bean.getNickName()));
        CircleImageView rivImage = (CircleImageView) holder.getView(R.id.organizeActivityLabelImage);
        GlideUtils.loadImg(bean.getHeadImg(), rivImage, R.mipmap.ic_avatar);
    }

}
