/*
 * Stand-in for net.lucode.hackware.magicindicator.FragmentContainerHelper (MagicIndicator
 * tab-indicator library). Why: the library is not served by the registry reachable here. Own
 * minimal version: drives attached MagicIndicators when the shown page is chosen in code rather
 * than by a pager.
 */
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {

    private final List<MagicIndicator> indicators = new ArrayList<>();

    public FragmentContainerHelper() {
    }

    public void attachMagicIndicator(MagicIndicator indicator) {
        if (!indicators.contains(indicator)) {
            indicators.add(indicator);
        }
    }

    /** Marks the page at index as selected on every attached indicator. */
    public void handlePageSelected(int index) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(index);
        }
    }
}
