/*
 * Renders each address entry of a resource detail: a "[type]address" title, like and dislike
 * counters that highlight the user's current vote, an uploader avatar, and copy and open buttons.
 * Every button click goes to the shared ResourceDetailCallback as an action string ("copy",
 * "open", "awesome" or "stepon") together with the bean. The caller decides what each action does.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.lib.util.StringUtil;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.ResoueceDetailResult;
import com.bradelin.d5meta.callback.ResourceDetailCallback;
import com.bradelin.d5meta.view.UserHeadImage;

import java.util.List;

public class ResourceAddressAdapter extends ComAdapter<ResoueceDetailResult.ResoueceDetailModel.AddreesDTO> {

    private ResourceDetailCallback detailCallback;

    public ResourceAddressAdapter(Context mContext, int layoutId, List<ResoueceDetailResult.ResoueceDetailModel.AddreesDTO> mData, ResourceDetailCallback detailCallback) {
        super(mContext, layoutId, mData);
        this.detailCallback = detailCallback;
    }

    @Override
    public void convert(ComHolder holder, ResoueceDetailResult.ResoueceDetailModel.AddreesDTO bean) {

        // For type "在线观看" and address "abc", the title reads "[在线观看]abc".
        holder.setText(R.id.tv_title, String.format("[%s]%s", bean.getType(), bean.getRAddress()));
        TextView tvAwesome = holder.getView(R.id.tv_awesome);
        TextView tvStepOn = holder.getView(R.id.tv_step_on);
        tvAwesome.setText(String.format("赞(%s)", bean.getUsefulCount()));
        tvStepOn.setText(String.format("踩(%s)", bean.getUselessCount()));
        // getIsLike encodes the vote: 1 highlights the like button, 2 highlights the dislike
        // button, and any other value leaves both gray.
        tvAwesome.setBackgroundResource(bean.getIsLike() == 1 ? R.drawable.bg_corn20_orange : R.drawable.bg_corn20_gray);
        tvStepOn.setBackgroundResource(bean.getIsLike() == 2 ? R.drawable.bg_corn20_orange : R.drawable.bg_corn20_gray);

        TextView tvCopy = holder.getView(R.id.tv_copy);
        TextView tvOpen = holder.getView(R.id.tv_open);
        // The open button shows only when the type equals "在线观看". The isEmpty check runs first, so
        // equals is reached only for a non-empty type.
        tvOpen.setVisibility(StringUtil.isEmpty(bean.getType()) ? View.GONE : (bean.getType().equals("在线观看") ? View.VISIBLE : View.GONE));

        UserHeadImage userHeadImage = holder.getView(R.id.addressHeadImg);

        userHeadImage.setUserData(-1, bean.getNickName(), bean.getHeadImg(), 25, 12, R.color.color_222222);

        // The callback is fixed at construction, so either every row gets the four listeners or
        // none does.
        if (detailCallback != null) {
            tvCopy.setOnClickListener(v -> detailCallback.onAdapterClick("copy", bean));
            tvOpen.setOnClickListener(v -> detailCallback.onAdapterClick("open", bean));
            tvAwesome.setOnClickListener(v -> detailCallback.onAdapterClick("awesome", bean));
            tvStepOn.setOnClickListener(v -> detailCallback.onAdapterClick("stepon", bean));
        }
    }
}
