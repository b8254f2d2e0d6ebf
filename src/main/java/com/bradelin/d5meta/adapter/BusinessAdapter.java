/*
 * Binds one business-ranking entry per row: title, content, creation time, the first character of
 * its type, and an author head view filled from uid, nickname and head image.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;

import com.common.lib.util.StringUtil;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.BusinessResult;
import com.bradelin.d5meta.view.UserHeadImage;

import java.util.List;

/**
 * @Description：商战榜Adapter
 */
public class BusinessAdapter extends ComAdapter<BusinessResult.ResultDTO> {


    public BusinessAdapter(Context mContext, int layoutId, List<BusinessResult.ResultDTO> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder,BusinessResult.ResultDTO bean) {
        holder.setText(R.id.businessTitle, bean.getTitle());
        holder.setText(R.id.businessContent, bean.getContent());
        // Shows only the first character, e.g. "abc" gives "a"; the StringUtil.isEmpty check comes
        // first because substring(0, 1) throws on an empty string.
        String type = StringUtil.isEmpty(bean.getType()) ? "" : bean.getType().substring(0, 1);
        holder.setText(R.id.businessType, type);
        holder.setText(R.id.businessTime, bean.getCreateTime());
        UserHeadImage userHeadImage = (UserHeadImage) holder.getView(R.id.businessHeadImage);
        userHeadImage.setUserData(bean.getUid(), bean.getNickName(), bean.getHeadImg(), 22, 0, 0);
    }


}
