/*
 * The contract for a banner indicator: it supplies its view and configuration and receives
 * page-change events, plus the current position and page count.
 */
package com.common.lib.view.banner.indicator;

import android.view.View;

import com.common.lib.view.banner.config.IndicatorConfig;
import com.common.lib.view.banner.listener.OnPageChangeListener;

/**
 * 指示器 自定义
 */
public interface Indicator extends OnPageChangeListener {
    View getIndicatorView();

    IndicatorConfig getIndicatorConfig();

    /**
     * 用于将当前postion 传递到指示器，方便实现指示器联动页面
     * @param currentPosition RecyclerView当前位置
     */
    void onPageChanged(int currentPosition, int pageSize);


}
