/*
 * Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
 * (MagicIndicator tab-indicator library). Why: the library is not served by the registry reachable
 * here. Own minimal version: shows the adapter's title views in a horizontal row (scrollable, or
 * sharing the width equally in adjust mode) with the adapter's indicator laid over them, tells the
 * titles and the indicator about page selection and scrolling, and keeps the selected title in view.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's navigator, this one has no settings for scroll pivot, follow-touch, title
 * padding or putting the indicator on top, and MagicIndicator takes it directly rather than
 * through a navigator interface.
 */
public class CommonNavigator extends FrameLayout {

    private static final int SCROLL_STATE_IDLE = 0;

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();

    private int currentIndex;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastScrollPosition = -1;
    private boolean needsInitialScroll;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        notifyDataSetChanged();
    }

    /** In adjust mode the titles share the navigator's width equally and nothing scrolls. */
    public void setAdjustMode(boolean adjustMode) {
        if (this.adjustMode == adjustMode) {
            return;
        }
        this.adjustMode = adjustMode;
        notifyDataSetChanged();
    }

    /** Rebuilds the titles and the indicator from the adapter, keeping the selected index. */
    public void notifyDataSetChanged() {
        removeAllViews();
        scrollView = null;
        titleContainer = null;
        indicator = null;
        positions.clear();
        needsInitialScroll = true;
        if (adapter == null) {
            return;
        }
        Context context = getContext();

        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout indicatorContainer = new FrameLayout(context);
        content.addView(titleContainer, new FrameLayout.LayoutParams(
                adjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The indicator's container is added after the titles, so the indicator always draws over
        // them. The library by default keeps the indicator behind the titles unless it is set on
        // top.
        content.addView(indicatorContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (adjustMode) {
            addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, lp);
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        if (currentIndex >= count) {
            currentIndex = Math.max(0, count - 1);
        }
        dispatchSelection();
        if (indicator != null) {
            indicator.onPageSelected(currentIndex);
        }
        requestLayout();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        float scrollPosition = position + positionOffset;
        boolean leftToRight = scrollPosition >= lastScrollPosition;
        lastScrollPosition = scrollPosition;
        if (scrollState != SCROLL_STATE_IDLE && titleContainer != null) {
            for (int i = 0; i < count; i++) {
                IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
                if (i == position) {
                    title.onLeave(i, count, positionOffset, leftToRight);
                } else if (i == position + 1) {
                    title.onEnter(i, count, positionOffset, leftToRight);
                }
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (scrollView != null && !positions.isEmpty() && position >= 0 && position < positions.size()) {
            int next = Math.min(position + 1, positions.size() - 1);
            float from = scrollXFor(position);
            float to = scrollXFor(next);
            scrollView.scrollTo(Math.round(from + (to - from) * positionOffset), 0);
        }
    }

    public void onPageSelected(int position) {
        if (adapter == null) {
            return;
        }
        currentIndex = position;
        dispatchSelection();
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        if (scrollState == SCROLL_STATE_IDLE && scrollView != null) {
            // After the layout pass that the titles' new selected/deselected looks may cause.
            post(this::scrollToCurrent);
        }
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null || titleContainer == null) {
            return;
        }
        collectPositions();
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
        }
        if (needsInitialScroll && scrollView != null && currentIndex < positions.size()) {
            needsInitialScroll = false;
            scrollView.scrollTo(scrollXFor(currentIndex), 0);
        }
    }

    private void scrollToCurrent() {
        if (scrollView != null && currentIndex < positions.size()) {
            scrollView.smoothScrollTo(scrollXFor(currentIndex), 0);
        }
    }

    private void dispatchSelection() {
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == currentIndex) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    /** Bounds of each title, relative to the content that also holds the indicator. */
    private void collectPositions() {
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = titleContainer.getLeft() + title.getLeft();
            data.top = titleContainer.getTop() + title.getTop();
            data.right = titleContainer.getLeft() + title.getRight();
            data.bottom = titleContainer.getTop() + title.getBottom();
            // Any TextView title has its text measured here, and that measurement bounds the line
            // in wrap-content mode. The library measures content only for titles that implement
            // its measurable title interface and uses the whole view bounds for all others.
            if (title instanceof TextView) {
                TextView text = (TextView) title;
                Paint paint = text.getPaint();
                CharSequence chars = text.getText();
                int textWidth = Math.min(data.width(), Math.round(paint.measureText(chars, 0, chars.length())));
                Paint.FontMetrics metrics = paint.getFontMetrics();
                int textHeight = Math.min(data.bottom - data.top, Math.round(metrics.descent - metrics.ascent));
                data.contentLeft = data.horizontalCenter() - textWidth / 2;
                data.contentRight = data.contentLeft + textWidth;
                data.contentTop = data.top + (data.bottom - data.top - textHeight) / 2;
                data.contentBottom = data.contentTop + textHeight;
            } else {
                data.contentLeft = data.left;
                data.contentTop = data.top;
                data.contentRight = data.right;
                data.contentBottom = data.bottom;
            }
            positions.add(data);
        }
    }

    /** Scroll offset that centres the title at index in the scroll view. */
    private int scrollXFor(int index) {
        return Math.max(0, positions.get(index).horizontalCenter() - scrollView.getWidth() / 2);
    }
}
