/*
 * Lists special-column owners as a name label and a circular logo. R.mipmap.ic_avatar is passed to
 * GlideUtils as the extra image argument of the logo load.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;

import com.common.lib.util.StringUtil;
import com.common.lib.view.CircleImageView;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.SpecialColumnOwnerListResult;
import com.bradelin.d5meta.utils.GlideUtils;

import java.util.List;

public class SpecialColumnOwnerAdapter extends ComAdapter<SpecialColumnOwnerListResult.ResultDTO> {

    public SpecialColumnOwnerAdapter(Context mContext, int layoutId, List<SpecialColumnOwnerListResult.ResultDTO> mData) {
        super(mContext, layoutId, mData);

    }

    @Override
    public void convert(ComHolder holder, SpecialColumnOwnerListResult.ResultDTO bean) {
        // The label shows whatever StringUtil.isNameEmpty returns for the name, so that method's
        // result must be text.
        holder.setText(R.id.organizeActivityLabelName, StringUtil.isNameEmpty(bean.getName()));
        CircleImageView userImage = holder.getView(R.id.organizeActivityLabelImage);
        GlideUtils.loadImg(bean.getLogo(), userImage,R.mipmap.ic_avatar);

    }
}
