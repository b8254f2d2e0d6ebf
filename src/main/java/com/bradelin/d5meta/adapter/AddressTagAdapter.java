/*
 * Supplies the address-type tags of a flow layout, each tag a TextView built in code. The
 * selection callbacks swap its background and text colour between a grey look with dark text and
 * an orange look with white text.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.lib.util.DensityUtil;
import com.common.lib.view.flowlayout.FlowLayout;
import com.common.lib.view.flowlayout.TagAdapter;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.AddressTypeResult;
import com.bradelin.d5meta.utils.ResourceUtils;

import java.util.List;

/**
 * @Description：地址类型适配器
 */
public class AddressTagAdapter extends TagAdapter<AddressTypeResult.AddressTypeModel> {

    /**
     * Needed to construct the TextViews, since the TagAdapter constructor takes only the data.
     */
    private Context mContext;

    public AddressTagAdapter(Context mContext, List<AddressTypeResult.AddressTypeModel>  mData) {
        super(mData);
        this.mContext = mContext;
    }

    @Override
    public View getView(FlowLayout parent, int position, AddressTypeResult.AddressTypeModel resourceFilterModel) {
        TextView textView = new TextView(mContext);
        textView.setText(resourceFilterModel.getLabel());
        textView.setTextSize(14);
        textView.setTextColor(ResourceUtils.getColor(R.color.color_222222));
        // Gives 10dp of padding left and right and 5dp top and bottom, converted to pixels.
        textView.setPadding(DensityUtil.dp2px(10.0F), DensityUtil.dp2px(5.0F), DensityUtil.dp2px(10.0F), DensityUtil.dp2px(5.0F));
        textView.setBackgroundResource(R.drawable.bg_corn20_gray);
        return textView;
    }

    @Override
    public void onSelected(int position, View view) {
        //设置被选中时的颜色
        TextView textView = (TextView) view;
        textView.setBackgroundResource(R.drawable.bg_corn20_orange);
        textView.setTextColor(ResourceUtils.getColor(R.color.white));
    }

    @Override
    public void unSelected(int position, View view) {
        //设置没有被选中时的颜色
        TextView textView = (TextView) view;
        // Restores exactly the style set in getView, so a change to one must be mirrored in the
        // other.
        textView.setBackgroundResource(R.drawable.bg_corn20_gray);
        textView.setTextColor(ResourceUtils.getColor(R.color.color_222222));
    }

}
