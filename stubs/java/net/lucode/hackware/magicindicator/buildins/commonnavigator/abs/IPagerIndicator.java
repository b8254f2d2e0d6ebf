/*
 * Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
 * (MagicIndicator tab-indicator library). Why: the library is not served by the registry reachable
 * here. Own minimal version: the indicator drawn by CommonNavigator under the titles.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Receives the bounds of every title, in the coordinates of the indicator's own view. */
    void onPositionDataProvide(List<PositionData> dataList);
}
