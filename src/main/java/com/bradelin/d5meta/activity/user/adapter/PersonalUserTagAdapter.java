/*
 * Renders plain string tags for a FlowLayout as blue TextViews with a rounded background, built in
 * code. The same look is applied whether a tag is selected or not.
 */
package com.bradelin.d5meta.activity.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.common.lib.util.DensityUtil;
import com.common.lib.view.flowlayout.FlowLayout;
import com.common.lib.view.flowlayout.TagAdapter;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.utils.ResourceUtils;

import java.util.List;

public class PersonalUserTagAdapter extends TagAdapter<String> {
    /**
     * Context used only to construct each tag's TextView.
     */
    private Context mContext;

    public PersonalUserTagAdapter(Context context, List<String> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String resourceFilterModel) {
        TextView tv = new TextView(mContext);
        // Only the literal text "null" is hidden; an actual null reference fails this check and
        // takes the visible branch.
        if (TextUtils.equals(resourceFilterModel, "null")) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(resourceFilterModel);
        }
        // Size 14 is in sp; the padding is 10dp left and right and 5dp top and bottom, converted
        // to pixels.
        tv.setTextSize(14);
        tv.setTextColor(ResourceUtils.getColor(R.color.blue));
        tv.setPadding(DensityUtil.dp2px(10), DensityUtil.dp2px(5), DensityUtil.dp2px(10), DensityUtil.dp2px(5));
        tv.setBackgroundResource(R.drawable.bg_corn20_blue_bg);
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        // Selection reapplies exactly the unselected style, so tapping a tag shows no visual
        // change.
        view.setBackgroundResource(R.drawable.bg_corn20_blue_bg);
        ((TextView) view).setTextColor(ResourceUtils.getColor(R.color.blue));
    }

    @Override
    public void unSelected(int position, View view) {
        view.setBackgroundResource(R.drawable.bg_corn20_blue_bg);
        ((TextView) view).setTextColor(ResourceUtils.getColor(R.color.blue));
    }
}
