/*
 * Feeds tab titles and an underline indicator to a MagicIndicator CommonNavigator from a list of
 * title models. Each title starts at the unselected text size, and its inner view switches size,
 * colour and bold when the navigator selects or deselects that tab. Taps do not change the
 * selection themselves. Instead they report the tab index to an optional SelectTitleOnListener,
 * and any page change is left to it.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.CommonMagicIndicatorModel;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CommonMagicIndicatorAdapter extends CommonNavigatorAdapter {
    private Context mContext;
    private List<CommonMagicIndicatorModel> mTitleDataList;
    public SelectTitleOnListener selectTitleOnListener;
    /**
     * Text sizes for selected and unselected titles, 18 and 12 by default; the four-argument
     * constructor overrides both.
     */
    private int selectedSize = 18;
    private int unselectedSize = 12;

    public CommonMagicIndicatorAdapter(Context context, List<CommonMagicIndicatorModel> mTitleDataList) {
        this.mContext = context;
        this.mTitleDataList = mTitleDataList;
    }

    public CommonMagicIndicatorAdapter(Context context, List<CommonMagicIndicatorModel> mTitleDataList,int selectedSize,int unselectedSize) {
        this.mContext = context;
        this.mTitleDataList = mTitleDataList;
        this.selectedSize = selectedSize;
        this.unselectedSize = unselectedSize;
    }

    @Override
    public int getCount() {
        // A null list gives no tabs.
        return mTitleDataList == null ? 0 : mTitleDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        MyPagerTitleView myPagerTitleView = new MyPagerTitleView(context);
        myPagerTitleView.setText(mTitleDataList.get(index).getTitle());
        myPagerTitleView.setTextSize(unselectedSize);
        // The index travels as the view's tag and is read back in onClick to identify the tapped
        // tab.
        myPagerTitleView.setTag(index);
        myPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tabIndex = (int) v.getTag();
                if (selectTitleOnListener != null) {
                    selectTitleOnListener.onSelectTitle(tabIndex);
                }
            }
        });

        return myPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        //滑动线
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        //滑动线的宽
        linePagerIndicator.setLineWidth(30);
        // Uses colorPrimary resolved through the adapter's own context rather than the one passed
        // in.
        linePagerIndicator.setColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        //顶角幅度
        linePagerIndicator.setRoundRadius(100);

        linePagerIndicator.setMode(2);

        return linePagerIndicator;
    }

    /**
     * Each override has an empty body, so none of LinePagerIndicator's handling of scrolling,
     * selection or position data runs for an instance of this class.
     */
    class MyPagerIndicator extends LinePagerIndicator {

        public MyPagerIndicator(Context context) {
            super(context);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPositionDataProvide(List<PositionData> dataList) {


        }

    }

    class MyPagerTitleView extends SimplePagerTitleView {

        public MyPagerTitleView(Context context) {
            super(context);
        }

        /**
         * Empty, so a title changes nothing while a swipe is in progress and only switches on
         * selection.
         */
        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

        }

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

        }

        @Override
        public void onSelected(int index, int totalCount) {
            // Size, colour and bold switch together; the model's selected colour must be a colour
            // resource id because it goes through ContextCompat.getColor.
            this.setTextSize(selectedSize);
            this.setTextColor(ContextCompat.getColor(mContext, mTitleDataList.get(index).getSelectedColor()));
            getPaint().setFakeBoldText(true);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            // Reverses onSelected, using the unselected size and the model's unselected colour
            // resource.
            this.setTextSize(unselectedSize);
            this.setTextColor(ContextCompat.getColor(mContext, mTitleDataList.get(index).getUnselectedColor()));
            getPaint().setFakeBoldText(false);
        }

    }

    public interface SelectTitleOnListener {
        void onSelectTitle(int index);
    }

    /**
     * Without a listener, taps on titles do nothing.
     */
    public void setSelectTitleOnListener(SelectTitleOnListener listener) {
        this.selectTitleOnListener = listener;
    }
}
