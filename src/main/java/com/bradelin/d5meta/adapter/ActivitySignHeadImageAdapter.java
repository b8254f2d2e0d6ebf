/*
 * Binds only the avatars of an activity's signed-in members, loading each head image into the
 * organizeActivityLabelImage view through GlideUtils with the ic_avatar mipmap passed along;
 * unlike the sign adapter it sets no name text.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;

import com.common.lib.view.CircleImageView;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.SignListDTO;
import com.bradelin.d5meta.utils.GlideUtils;

import java.util.List;

/**
 * @Description：活动签到成员头像
 */
public class ActivitySignHeadImageAdapter extends ComAdapter<SignListDTO> {


    public ActivitySignHeadImageAdapter(Context mContext, int layoutId, List<SignListDTO> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder,SignListDTO bean) {
        CircleImageView rivImage = (CircleImageView) holder.getView(R.id.organizeActivityLabelImage);
        GlideUtils.loadImg(bean.getHeadImg(), rivImage, R.mipmap.ic_avatar);
    }

}
