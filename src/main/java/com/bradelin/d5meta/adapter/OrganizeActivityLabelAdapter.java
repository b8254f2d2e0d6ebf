/*
 * Binds one activity-type tile with its name and image. Tapping it opens
 * OrganizeActivityTypeActivity, passing the type's value string under "activityType"; that same
 * string is the text shown on the tile.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.common.lib.view.CustomRoundAngleImageView;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.organize.OrganizeActivityTypeActivity;
import com.bradelin.d5meta.bean.OrganizeActivityLabelResult;
import com.bradelin.d5meta.utils.GlideUtils;

import java.util.List;

public class OrganizeActivityLabelAdapter extends ComAdapter<OrganizeActivityLabelResult.ResultDTO> {

    public OrganizeActivityLabelAdapter(Context mContext, int mLayoutId, List<OrganizeActivityLabelResult.ResultDTO> mData) {
        super(mContext, mLayoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, OrganizeActivityLabelResult.ResultDTO bean) {
        holder.setText(R.id.organizeActivityLabelName, bean.getValue());
        CustomRoundAngleImageView iv = holder.getView(R.id.organizeActivityLabelImage);
        GlideUtils.loadImg(bean.getImg(), iv);
        // The listener is set on every bind and captures this bean, so a recycled tile opens its
        // current type and not a previous row's.
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrganizeActivityTypeActivity.class);
                intent.putExtra("activityType", bean.getValue());
                mContext.startActivity(intent);
            }
        });
    }
}
