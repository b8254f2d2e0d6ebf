/*
 * Binds one rating comment per row: avatar, nickname, text, time and a read-only star score.
 * Tapping the avatar starts PersonalActivity for the commenter and passes the user id inside a
 * Bundle.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.lib.util.StringUtil;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.user.PersonalActivity;
import com.bradelin.d5meta.bean.ResoueceScoreResult;
import com.bradelin.d5meta.utils.GlideUtils;
import com.bradelin.d5meta.view.StarBar;

import java.util.List;

public class ResourceCommentAdapter extends ComAdapter<ResoueceScoreResult.ResoueceScoreModel.ScoreListDTO> {
    public ResourceCommentAdapter(Context mContext, int layoutId, List<ResoueceScoreResult.ResoueceScoreModel.ScoreListDTO> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, ResoueceScoreResult.ResoueceScoreModel.ScoreListDTO bean) {
        GlideUtils.LoadCircleImage(bean.getHeadImg(), holder.getView(R.id.itemUserImage));
        holder.setText(R.id.itemUserName, bean.getNickName());
        // Only the content goes through StringUtil.getNullStr; the name and time are set exactly
        // as the bean returns them.
        holder.setText(R.id.itemContent, StringUtil.getNullStr(bean.getContent()));
        holder.setText(R.id.itemTime, bean.getCreateTime());

        StarBar starBar = holder.getView(R.id.itemScore);
        starBar.setStarMark(bean.getStar());
        // Turning sliding off makes the bar display-only, so a comment's score cannot be dragged.
        starBar.setSlide(false);

        holder.setOnClickListener(R.id.itemUserImage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonalActivity.class);
                // The id is stored in a nested Bundle under the "appBundle" extra, not as a
                // top-level extra. Appending "" turns whatever getUId returns into its string
                // form.
                Bundle bundle = new Bundle();
                bundle.putString("userId", bean.getUId() + "");
                intent.putExtra("appBundle", bundle);
                mContext.startActivity(intent);
            }
        });

    }
}
