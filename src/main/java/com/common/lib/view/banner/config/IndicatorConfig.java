package com.common.lib.view.banner.config;

import com.common.lib.util.DensityUtil;

/**
 * Sizes (px), colours and state of a banner indicator. The banner keeps indicatorSize (page
 * count) and currentPosition up to date.
 */
public class IndicatorConfig {

    private int indicatorSize;
    private int currentPosition;
    private int normalWidth = DensityUtil.dp2px(6);
    private int selectedWidth = DensityUtil.dp2px(8);
    private int indicatorSpace = DensityUtil.dp2px(5);
    private int height = DensityUtil.dp2px(3);
    private int radius = DensityUtil.dp2px(3);
    /**
     * Unselected marks are half-transparent white, the selected one opaque white.
     */
    private int normalColor = 0x80FFFFFF;
    private int selectedColor = 0xFFFFFFFF;

    public int getIndicatorSize() {
        return indicatorSize;
    }

    public void setIndicatorSize(int indicatorSize) {
        this.indicatorSize = indicatorSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getNormalWidth() {
        return normalWidth;
    }

    public int getSelectedWidth() {
        return selectedWidth;
    }

    public int getIndicatorSpace() {
        return indicatorSpace;
    }

    public int getHeight() {
        return height;
    }

    public int getRadius() {
        return radius;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }
}
