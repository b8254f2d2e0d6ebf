/*
 * Binds one followed-user row. The only view filled is a UserHeadImage, which gets the user's uid,
 * nickname and avatar URL plus three fixed numbers that are the same for every row.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.MineFocusResult;
import com.bradelin.d5meta.view.UserHeadImage;

import java.util.List;

public class MineFocusAdapter extends ComAdapter<MineFocusResult.ResultDTO> {

    public MineFocusAdapter(Context mContext, int mLayoutId, List<MineFocusResult.ResultDTO> mData) {
        super(mContext, mLayoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, MineFocusResult.ResultDTO bean) {
        UserHeadImage headImage = holder.getView(R.id.headImage);
        headImage.setUserData(bean.getUid(), bean.getNickName(), bean.getHeadImg(),
                50, 0, 0);
    }
}
