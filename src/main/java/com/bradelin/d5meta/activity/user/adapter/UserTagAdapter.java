/*
 * Shows filter labels as tags in a FlowLayout, each one a TextView built in code. The background
 * and text color swap as the layout reports a tag selected or unselected.
 */
package com.bradelin.d5meta.activity.user.adapter;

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

public class UserTagAdapter extends TagAdapter<ResourceFilterResult.ResourceFilterModel> {
    private Context mContext;

    public UserTagAdapter(Context context, List<ResourceFilterResult.ResourceFilterModel> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, ResourceFilterResult.ResourceFilterModel resourceFilterModel) {
        TextView tv = new TextView(mContext);
        // Only the label is read; a null model would throw here.
        tv.setText(resourceFilterModel.getLabel());
        tv.setTextSize(14);
        // The default look is a gray background with dark text; unSelected must restore these same
        // values so a deselected tag matches a freshly built one.
        tv.setTextColor(ResourceUtils.getColor(R.color.color_222222));
        tv.setPadding(DensityUtil.dp2px(10), DensityUtil.dp2px(5), DensityUtil.dp2px(10), DensityUtil.dp2px(5));
        tv.setBackgroundResource(R.drawable.bg_corn20_gray);
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        // Selected tags turn orange with white text.
        view.setBackgroundResource(R.drawable.bg_corn20_orange);
        ((TextView) view).setTextColor(ResourceUtils.getColor(R.color.white));
    }

    @Override
    public void unSelected(int position, View view) {
        view.setBackgroundResource(R.drawable.bg_corn20_gray);
        ((TextView) view).setTextColor(ResourceUtils.getColor(R.color.color_222222));
    }
}
