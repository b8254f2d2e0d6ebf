/*
 * Binds one organized-activity card: title, description, state label and price, optional time and
 * address rows, the organizer's avatar, and a horizontal strip of sign-up avatars fed by a nested
 * ActivitySignHeadImageAdapter. Tapping the card opens OrganizeActivityDetailActivity with the
 * activity id under "aid".
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.util.DensityUtil;
import com.common.lib.util.StringUtil;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.organize.OrganizeActivityDetailActivity;
import com.bradelin.d5meta.bean.OrganizeActivityResult;
import com.bradelin.d5meta.view.UserHeadImage;

import java.util.List;

public class OrganizeActivityAdapter extends ComAdapter<OrganizeActivityResult.ResultDTO> {

    public OrganizeActivityAdapter(Context mContext, int mLayoutId, List<OrganizeActivityResult.ResultDTO> mData) {
        super(mContext, mLayoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, OrganizeActivityResult.ResultDTO bean) {
        holder.setText(R.id.tvOrganizeActivityTitle, bean.getTitle());
        holder.setText(R.id.tvOrganizeActivitContent, bean.getDescription());
        holder.setText(R.id.tvOrganizeActivityState, getActivityState(bean.getState()));
        // An empty consume type shows the free label; any other value is shown as it is.
        holder.setText(R.id.tvOrganizeActivitPrice, StringUtil.isEmpty(bean.getConsumeType()) ? "免费" : bean.getConsumeType());

        // Each optional row sets its visibility in both branches. The holder is recycled, so
        // skipping the GONE branch would leave a previous item's row on screen.
        if (!TextUtils.isEmpty(bean.getStartTime())) {
            holder.setText(R.id.tvOrganizeActivitLastTime, String.format("报名截止时间:%s", bean.getStartTime()));
            holder.setVisible(R.id.tvOrganizeActivitLastTime, View.VISIBLE);
        } else {
            holder.setVisible(R.id.tvOrganizeActivitLastTime, View.GONE);
        }

        // A null sign count is shown as 0 instead of the text null.
        holder.setText(R.id.tvOrganizeActivitPeopleNum, String.format("已报名人数:%s人", bean.getSignCount() == null ? 0 : bean.getSignCount()));


        if (!TextUtils.isEmpty(bean.getStartTime())) {
            holder.setText(R.id.tvOrganizeActivitGoTime, String.format("出发时间:%s", bean.getStartTime()));
            holder.setVisible(R.id.tvOrganizeActivitGoTime, View.VISIBLE);
        } else {
            holder.setVisible(R.id.tvOrganizeActivitGoTime, View.GONE);
        }

        // Formatting with %s turns a null create time into the text "null" rather than throwing.
        holder.setText(R.id.tvOrganizeActivitCreateTime, String.format("%s", bean.getCreateTime()));

        // The divider line shares the address row's visibility, so it shows only when an address
        // is present.
        if (!TextUtils.isEmpty(bean.getEndAddr())) {
            holder.setText(R.id.tvOrganizeActivitAddress, bean.getEndAddr());
            holder.setVisible(R.id.tvOrganizeActivitAddress, View.VISIBLE);
            holder.setVisible(R.id.line, View.VISIBLE);
        } else {
            holder.setVisible(R.id.tvOrganizeActivitAddress, View.GONE);
            holder.setVisible(R.id.line, View.GONE);
        }

        UserHeadImage headImage = holder.getView(R.id.headImage);
        headImage.setUserData(-1, bean.getNickName(), bean.getHeadImg(),
                22, 12, R.color.color_666666);

        RecyclerView signIncludeHeadImageRv = holder.getView(R.id.rvOrganizeActivitSignHeadImage);
        // A null or empty sign list hides the strip. Otherwise a new horizontal
        // LinearLayoutManager and a new adapter are set on every bind.
        if (bean.getSignList() != null && bean.getSignList().size() > 0) {
            signIncludeHeadImageRv.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            linearLayoutManager.setStackFromEnd(false);
            linearLayoutManager.setReverseLayout(false);
            signIncludeHeadImageRv.setLayoutManager(linearLayoutManager);
            // The decoration is added only once per RecyclerView. Because the view is recycled
            // across binds, adding it each time would stack offsets; after three binds each avatar
            // would shift by -21dp instead of -7dp.
            if (signIncludeHeadImageRv.getItemDecorationCount() == 0) {
                // overlap the sign-up avatars after the first one
                signIncludeHeadImageRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Every avatar except position 0 gets a -7dp left offset, so each one
                        // overlaps the previous by 7dp.
                        if (parent.getChildLayoutPosition(view) != 0) {
                            outRect.left = DensityUtil.dp2px(-7);
                        }
                    }
                });
            }
            signIncludeHeadImageRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
            signIncludeHeadImageRv.setAdapter(new ActivitySignHeadImageAdapter(mContext, R.layout.adapter_activity_sign_headimage
                    , bean.getSignList()));
        } else {
            signIncludeHeadImageRv.setVisibility(View.GONE);
        }

        // A new listener replaces the old one on each bind and captures this bean, so a recycled
        // card always opens its current activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrganizeActivityDetailActivity.class);
                intent.putExtra("aid", bean.getId());
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Maps state codes to labels: 1, 2 and 4 each get their own label. Every other value, such as
     * 0 or 3, falls through to the ended label.
     */
    private String getActivityState(int state) {
        String result = "";
        if (state == 1) {
            result = "报名中";
        } else if (state == 2) {
            result = "进行中";
        } else if (state == 4) {
            result = "活动取消";
        } else {
            result = "活动结束";
        }
        return result;
    }
}
