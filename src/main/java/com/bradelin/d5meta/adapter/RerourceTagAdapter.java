/*
 * Builds the tag views for a flow-layout filter. getView turns each ResourceFilterModel into a new
 * rounded TextView showing its label. The layout's selection callbacks then switch that view
 * between a gray background with dark text and an orange background with white text.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.lib.util.DensityUtil;
import com.common.lib.view.flowlayout.FlowLayout;
import com.common.lib.view.flowlayout.TagAdapter;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.ResourceFilterResult;
import com.bradelin.d5meta.utils.ResourceUtils;

import java.util.List;

public class RerourceTagAdapter extends TagAdapter<ResourceFilterResult.ResourceFilterModel> {

    private Context mContext;

    public RerourceTagAdapter(Context context, List<ResourceFilterResult.ResourceFilterModel> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, ResourceFilterResult.ResourceFilterModel model) {
        // The view is built in code rather than inflated. Padding goes through dp2px so the pill
        // keeps 10dp horizontal and 5dp vertical padding on every screen density.
        TextView tv = new TextView(mContext);
        tv.setText(model.getLabel());
        tv.setTextSize(14);
        tv.setTextColor(ResourceUtils.getColor(R.color.color_222222));
        tv.setPadding(DensityUtil.dp2px(10), DensityUtil.dp2px(5), DensityUtil.dp2px(10), DensityUtil.dp2px(5));
        tv.setBackgroundResource(R.drawable.bg_corn20_gray);
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        // The cast is valid only because getView always returns a TextView; unSelected relies on
        // the same fact.
        TextView textView = (TextView) view;
        textView.setBackgroundResource(R.drawable.bg_corn20_orange);
        textView.setTextColor(ResourceUtils.getColor(R.color.white));
    }

    @Override
    public void unSelected(int position, View view) {
        // Restores exactly the style set in getView, so a deselected tag looks the same as one
        // that was never selected.
        TextView textView = (TextView) view;
        textView.setBackgroundResource(R.drawable.bg_corn20_gray);
        textView.setTextColor(ResourceUtils.getColor(R.color.color_222222));
    }
}
