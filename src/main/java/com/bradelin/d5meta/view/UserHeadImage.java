/*
 * Compound view showing a circular avatar, a user name and an optional time line, inflated from
 * view_user_head_img into itself. setUserData stores the user id, sizes the avatar and loads its
 * image. The name's size and color change only when the caller gives positive values. A click
 * opens PersonalActivity for that id, but only after setUserData has stored a non-negative id.
 */
package com.bradelin.d5meta.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.util.DensityUtil;
import com.common.lib.util.StringUtil;
import com.common.lib.view.CircleImageView;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.user.PersonalActivity;
import com.bradelin.d5meta.utils.GlideUtils;
import com.bradelin.d5meta.utils.ResourceUtils;

public class UserHeadImage extends RelativeLayout {
    private CircleImageView headImageView;
    private TextView nikeName;
    private TextView tvUserTime;
    private Context context;
    /**
     * Default avatar size, converted to pixels when the view is built and used when setUserData
     * gets no positive size.
     */
    private int bigImageSize = DensityUtil.dp2px(30);
    private int nameTextSize = DensityUtil.dp2px(15);
    private int nameTextColor = R.color.color_222222;
    /**
     * -1 means no user is bound; clicks are ignored until setUserData stores an id of 0 or more.
     */
    private int uid = -1;

    public UserHeadImage(Context context) {
        super(context);
        this.context = context;
        addChild();
    }

    public UserHeadImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addChild();
    }

    public UserHeadImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        addChild();
    }

    public void addChild() {
        // attachToRoot is true, so the returned root is this view, and the click listener covers
        // the whole widget.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_user_head_img, this, true);
        headImageView = rootView.findViewById(R.id.userImage);
        nikeName = rootView.findViewById(R.id.userName);
        tvUserTime = rootView.findViewById(R.id.userTime);
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(uid<0) return;
                // 跳转到用户信息界面
                Intent intent = new Intent(context, PersonalActivity.class);
                Bundle bundle = new Bundle();
                // The id is sent as a string under "userId", inside a nested bundle stored under
                // the "appBundle" extra.
                bundle.putString("userId", uid + "");
                intent.putExtra("appBundle", bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * @param userId 用户id，用于跳转自己或他人个人信息界面
     */
    public void setUserData(int userId, String userName, String userImg, int imageSize, int textSize, int textColor) {
        this.uid = userId;
        // imageSize is in dp; for example, 40 becomes dp2px(40) pixels, and 0 or less uses the
        // 30dp default.
        if (imageSize > 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(imageSize), DensityUtil.dp2px(imageSize));
            headImageView.setLayoutParams(layoutParams);
        } else {
            // bigImageSize is already in pixels
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bigImageSize, bigImageSize);
            headImageView.setLayoutParams(layoutParams);
        }
        // Loads the avatar through GlideUtils, with ic_avatar as its fallback resource.
        GlideUtils.loadImg(userImg, headImageView, R.mipmap.ic_avatar);
        nikeName.setText(userName);
        // A positive textSize goes to setTextSize as sp; otherwise the layout's size is kept.
        if (textSize > 0) {
            nikeName.setTextSize(textSize);
        }
        // textColor is a color resource id, resolved through ResourceUtils only when it is
        // positive.
        if (textColor > 0) {
            nikeName.setTextColor(ResourceUtils.getColor(textColor));
        }
    }

    public void setImageVisibility(int visibility) {
        headImageView.setVisibility(visibility);
    }

    public void setTimeData(String userTime){
        // An empty time leaves the view unchanged; nothing here hides a time that was shown
        // earlier.
        if(!StringUtil.isEmpty(userTime)){
            tvUserTime.setVisibility(VISIBLE);
            tvUserTime.setText(userTime);
        }
    }
    public void setTimeData(String userTime,int textColor){
        if(!StringUtil.isEmpty(userTime)){
            tvUserTime.setVisibility(VISIBLE);
            tvUserTime.setText(userTime);
            // textColor is a color resource id, resolved through ResourceUtils.
            tvUserTime.setTextColor(ResourceUtils.getColor(textColor));
        }
    }


}
