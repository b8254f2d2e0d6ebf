/*
 * Builds display-only tags for a flow layout. Each string becomes a new gray rounded TextView with
 * fixed text size, color and padding, and the empty selection callbacks leave the tag's look
 * unchanged.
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

public class LabelAdapter extends TagAdapter<String> {
    private Context mContext;

    /**
     * 创建一个自定义标签
     */
    public LabelAdapter(Context context, List<String> datas) {
        super(datas);
        this.mContext=context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String bean) {
        // A fresh TextView is made on every call. Text size 14 uses the TextView default unit of
        // sp, and the padding is converted from dp to pixels.
        TextView tv = new TextView(mContext);
        tv.setText(bean);
        tv.setTextSize(14);
        tv.setTextColor(ResourceUtils.getColor(R.color.color_222222));
        tv.setPadding(DensityUtil.dp2px(10), DensityUtil.dp2px(2), DensityUtil.dp2px(10), DensityUtil.dp2px(2));
        tv.setBackgroundResource(R.drawable.bg_corn20_gray);
        return tv;
    }

    /**
     * Left empty, so selecting a tag does not alter its background or text color.
     */
    @Override
    public void onSelected(int position, View view) {

    }

    @Override
    public void unSelected(int position, View view) {

    }
}
