package com.common.lib.view.banner.listener;

/**
 * Page events of a Banner, with the same meaning as ViewPager2's page change callback.
 */
public interface OnPageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
