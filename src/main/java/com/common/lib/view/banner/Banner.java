/*
 * Wraps a ViewPager2 that fills the frame and passes each of its three page callbacks first to the
 * indicator, then to the added listeners in the order they were added. The adapter is observed so
 * the indicator learns the current item and item count when data is set, changed, inserted or
 * removed, and also when a new indicator is attached. The click listener is kept on the banner and
 * pushed into whichever adapter is current, so setOnBannerListener and setAdapter work in either
 * order.
 */
package com.common.lib.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.common.lib.util.DensityUtil;
import com.common.lib.view.banner.adapter.BannerAdapter;
import com.common.lib.view.banner.indicator.Indicator;
import com.common.lib.view.banner.listener.OnBannerListener;
import com.common.lib.view.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally swiped pages (a ViewPager2 over a BannerAdapter) with an optional indicator at
 * the bottom centre.
 */
public class Banner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends FrameLayout {

    private final ViewPager2 mViewPager2;
    private BA mAdapter;
    private Indicator mIndicator;
    private OnBannerListener<T> mOnBannerListener;
    private final List<OnPageChangeListener> mOnPageChangeListeners = new ArrayList<>();

    /**
     * Only full changes, inserts and removals are handled. Range changes and moves fall to the
     * empty defaults, since they do not change the item count.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateIndicator();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateIndicator();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateIndicator();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager2 = new ViewPager2(context);
        addView(mViewPager2, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The callback is registered once for the banner's life and reads mIndicator and the
        // listener list at each event. Indicators and listeners added later therefore still get
        // events.
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mIndicator != null) {
                    mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
                for (OnPageChangeListener listener : mOnPageChangeListeners) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.onPageSelected(position);
                }
                for (OnPageChangeListener listener : mOnPageChangeListeners) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mIndicator != null) {
                    mIndicator.onPageScrollStateChanged(state);
                }
                for (OnPageChangeListener listener : mOnPageChangeListeners) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setAdapter(@NonNull BA adapter) {
        // Unregistering from the old adapter stops its later data changes from updating the
        // indicator after it has been replaced.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        // The stored listener is passed on even if it is still null, so a listener set before the
        // adapter applies to it.
        mAdapter.setOnBannerListener(mOnBannerListener);
        mAdapter.registerAdapterDataObserver(mDataObserver);
        mViewPager2.setAdapter(adapter);
        // This does nothing while there is no indicator; setIndicator syncs the indicator itself
        // when one is attached later.
        updateIndicator();
        return this;
    }

    /**
     * Replaces the current indicator, if any.
     */
    public Banner setIndicator(Indicator indicator) {
        if (mIndicator != null) {
            // Only the previous indicator's view is removed, and the pager stays in place.
            removeView(mIndicator.getIndicatorView());
        }
        mIndicator = indicator;
        View view = indicator.getIndicatorView();
        // The indicator is centred 10dp above the bottom edge. Because it is added after the
        // pager, it draws on top of the pages.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = DensityUtil.dp2px(10);
        addView(view, params);
        updateIndicator();
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener<T> listener) {
        mOnBannerListener = listener;
        if (mAdapter != null) {
            mAdapter.setOnBannerListener(listener);
        }
        return this;
    }

    public Banner addOnPageChangeListener(OnPageChangeListener listener) {
        // Duplicates are not filtered, so a listener added twice gets every event twice.
        mOnPageChangeListeners.add(listener);
        return this;
    }

    private void updateIndicator() {
        if (mIndicator != null && mAdapter != null) {
            // For example, with 4 items and page 2 showing, the indicator gets onPageChanged(2,
            // 4).
            mIndicator.onPageChanged(mViewPager2.getCurrentItem(), mAdapter.getItemCount());
        }
    }
}
