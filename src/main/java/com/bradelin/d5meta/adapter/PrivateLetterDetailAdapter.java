/*
 * Binds each message in a private-letter thread: its text, an operate button that reports the
 * message to a callback, the sender's avatar and time, an optional voice player and an optional
 * two-column image grid. The avatar uses the logged-in user's own data when that user sent the
 * message; otherwise it uses the id, name and image given to the constructor.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.util.DensityUtil;
import com.common.lib.util.StringUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.bradelin.d5meta.D5Application;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.PrivateLetterDetailResult;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.callback.PrivateLetterDetailCallback;
import com.bradelin.d5meta.view.UserHeadImage;
import com.bradelin.d5meta.view.VoiceImage;

import java.util.Arrays;
import java.util.List;

public class PrivateLetterDetailAdapter extends ComAdapter<PrivateLetterDetailResult.ResultDTO> {
    /**
     * The other party's id, name and avatar URL, used for every message whose sender is not the
     * logged-in user.
     */
    private int userId;
    private String headImageUrl;
    private String headName;

    /**
     * May be null; taps on the operate button then do nothing.
     */
    private PrivateLetterDetailCallback callback;

    public PrivateLetterDetailAdapter(Context mContext, int mLayoutId, List<PrivateLetterDetailResult.ResultDTO> mData,
                                      int userId, String headImage, String headName, PrivateLetterDetailCallback callback) {
        super(mContext, mLayoutId, mData);
        this.userId = userId;
        this.headImageUrl = headImage;
        this.headName = headName;
        this.callback = callback;
    }

    @Override
    public void convert(ComHolder holder, PrivateLetterDetailResult.ResultDTO bean) {
        holder.setText(R.id.tvPrivateLetterContent, bean.getContent());


        holder.setOnClickListener(R.id.tvPrivateLetterPperate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onAdapterClick(bean);
                }
            }
        });


        UserHeadImage headImage = holder.getView(R.id.headImage);

        // Reads the current value of the app-wide user LiveData. While that value is null, every
        // message falls back to the constructor's avatar data.
        UserInfoModel.UserModel user = D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue();
        if (user != null && user.getId() == bean.getSendUid()) {
            headImage.setUserData(user.getId(), user.getNickName(), user.getHeadImg(),
                    40, 0, 0);
        } else {
            headImage.setUserData(userId, headName, headImageUrl,
                    40, 0, 0);
        }

        headImage.setTimeData(bean.getCreateTime());

        VoiceImage voiceImage = holder.getView(R.id.voiceImage);
        // Visibility is set in both branches because the holder may be reused from a message that
        // had voice.
        if (!StringUtil.isEmpty(bean.getVoicePath())) {
            voiceImage.setVisibility(View.VISIBLE);
            voiceImage.setVoiceUrl(bean.getVoicePath(), true);
        } else {
            voiceImage.setVisibility(View.GONE);
        }
        RecyclerView childRecyclerView = holder.getView(R.id.childImageRv);
        if (!StringUtil.isEmpty(bean.getImg())) {
            childRecyclerView.setVisibility(View.VISIBLE);
            childRecyclerView.setHasFixedSize(true);
            childRecyclerView.setNestedScrollingEnabled(false);
            // Builds a new ImageAdapter on each bind from the comma-separated image string; for
            // example, "a.jpg,b.jpg" gives two grid cells. Tapping one opens the viewer over only
            // this message's images.
            ImageAdapter adapter = new ImageAdapter(mContext, R.layout.adapter_image, Arrays.asList(bean.getImg().split(",")));
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            childRecyclerView.setLayoutManager(layoutManager);
            // The 5dp spacing decoration is added only once per recycled RecyclerView, so repeated
            // binds do not stack gaps.
            if (childRecyclerView.getItemDecorationCount() == 0) {
                childRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(5), false));
            }
            childRecyclerView.setAdapter(adapter);
        } else {
            childRecyclerView.setVisibility(View.GONE);
        }
    }
}
