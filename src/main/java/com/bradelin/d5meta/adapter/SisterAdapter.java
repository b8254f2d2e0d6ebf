/*
 * Binds each entry's image and a like counter. The counter is selected when the entry is already
 * praised, and its text is the praise count.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.SisterResult;
import com.bradelin.d5meta.utils.GlideUtils;

import java.util.List;

public class SisterAdapter extends ComAdapter<SisterResult.ResultDTO> {
    public SisterAdapter(Context mContext, int layoutId, List<SisterResult.ResultDTO> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, SisterResult.ResultDTO bean) {
        GlideUtils.loadImg(bean.getImg(),holder.getView(R.id.iv_img));
        TextView cbLike=holder.getView(R.id.cbLike);
        cbLike.setSelected(bean.isHasPraise());
        // String.valueOf turns the count into text. An int passed straight to TextView.setText
        // would be taken as a string resource id.
        cbLike.setText(String.valueOf(bean.getPraiseCount()));
    }
}
