/*
 * Binds one conversation row in the private-letter list: the time, a one-line preview, and the
 * other party's avatar and title.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;

import com.common.lib.util.StringUtil;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.PrivateLetterResult;
import com.bradelin.d5meta.view.UserHeadImage;

import java.util.List;

public class PrivateLetterAdapter extends ComAdapter<PrivateLetterResult.ResultDTO> {

    public PrivateLetterAdapter(Context mContext, int mLayoutId, List<PrivateLetterResult.ResultDTO> mData) {
        super(mContext, mLayoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, PrivateLetterResult.ResultDTO bean) {
        holder.setText(R.id.tvPrivateLetterTime, bean.getCreateTime());
        // The preview is built as optional markers followed by the text. An image adds the image
        // marker and a non-empty video path adds the voice marker, so a row with both shows both
        // markers, then the content.
        String content = "";
        if (StringUtil.isEmpty(bean.getImg())) {
            content = "";
        } else {
            content += "[图片]";
        }

        if (!StringUtil.isEmpty(bean.getVideoPath())) {
            content += "[语音]";
        }

        content += bean.getContent();

        holder.setText(R.id.tvPrivateLetterContent, content);

        UserHeadImage headImage = holder.getView(R.id.headImage);
        // The avatar uses the recipient id together with the conversation title and title image.
        headImage.setUserData(bean.getRecUid(), bean.getTitle(), bean.getTitleImg(),
                40, 0, 0);
    }
}
