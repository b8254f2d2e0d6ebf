/*
 * Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
 * (MagicIndicator tab-indicator library). Why: the library is not served by the registry reachable
 * here. Own minimal version: a tab title that CommonNavigator tells about selection and scrolling.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The page of this title is being scrolled away from; leavePercent runs 0..1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The page of this title is being scrolled towards; enterPercent runs 0..1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
