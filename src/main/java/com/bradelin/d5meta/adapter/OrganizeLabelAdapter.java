/*
 * Builds selectable tags for a flow layout. Each string becomes a gray rounded TextView. The
 * selection callbacks switch it between an orange background with white text when selected and the
 * original gray background with dark text when not.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.lib.util.DensityUtil;
import com.common.lib.view.flowlayout.FlowLayout;
import com.common.lib.view.flowlayout.TagAdapter;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.utils.ResourceUtils;

import java.util.List;

public class OrganizeLabelAdapter extends TagAdapter<String> {
    private Context mContext;

    /**
     * 创建一个自定义标签
     */
    public OrganizeLabelAdapter(Context context, List<String> datas) {
        super(datas);
        this.mContext=context;
    }
    @Override
    public View getView(FlowLayout parent, int position, String bean) {
        // The tags look like LabelAdapter's but have larger padding: 15dp by 5dp instead of 10dp
        // by 2dp.
        TextView tv = new TextView(mContext);
        tv.setText(bean);
        tv.setTextSize(14);
        tv.setTextColor(ResourceUtils.getColor(R.color.color_222222));
        tv.setPadding(DensityUtil.dp2px(15), DensityUtil.dp2px(5), DensityUtil.dp2px(15), DensityUtil.dp2px(5));
        tv.setBackgroundResource(R.drawable.bg_corn20_gray);
        return tv;
    }

    /**
     * The cast holds because getView only returns TextViews.
     */
    @Override
    public void onSelected(int position, View view) {
        ((TextView) view).setBackgroundResource(R.drawable.bg_corn20_orange);
        ((TextView) view).setTextColor(ResourceUtils.getColor(R.color.white));
    }

    /**
     * Restores exactly the background and color set in getView, so an unselected tag looks as it
     * did when created.
     */
    @Override
    public void unSelected(int position, View view) {
        ((TextView) view).setBackgroundResource(R.drawable.bg_corn20_gray);
        ((TextView) view).setTextColor(ResourceUtils.getColor(R.color.color_222222));
    }
}
