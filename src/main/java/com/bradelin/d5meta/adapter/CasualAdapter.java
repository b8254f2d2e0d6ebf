/*
 * Binds each chat post as a card: cover image, image count, like and comment counts, and the
 * author's head view.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.CasualResult;
import com.bradelin.d5meta.utils.GlideUtils;
import com.bradelin.d5meta.view.UserHeadImage;

import java.util.List;

/**
 * @Description：闲聊Adapter
 */
public class CasualAdapter extends ComAdapter<CasualResult.ResultDTO> {

    public CasualAdapter(Context mContext, int layoutId, List<CasualResult.ResultDTO> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder,CasualResult.ResultDTO bean) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
        GlideUtils.loadImg(bean.getFrontCover(), imageView);
        // Appends 张 as a counter suffix, e.g. an image count of 3 shows as "3张".
        holder.setText(R.id.imageNum, String.format("%s张", bean.getImageCount()));
        // The %s format turns each numeric count into text for setText.
        holder.setText(R.id.casualLikeRed, String.format("%s", bean.getPraiseCount()));
        holder.setText(R.id.casuaCommentRed, String.format("%s", bean.getCommentCount()));
        UserHeadImage userHeadImage = (UserHeadImage) holder.getView(R.id.headImg);
        // Passes -1 as the first argument, where the other adapters pass the author's id.
        userHeadImage.setUserData(-1, bean.getNickName(), bean.getHeadImg(), 22, 0, 0);
    }

}
