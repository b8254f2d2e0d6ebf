package com.common.lib.view.banner.listener;

/**
 * Tap on a banner page: the page's data item and its position.
 */
public interface OnBannerListener<T> {

    void onBannerClick(T data, int position);
}
