/*
 * Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
 * (MagicIndicator tab-indicator library). Why: the library is not served by the registry reachable
 * here. Own minimal version: supplies CommonNavigator with its title views and indicator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class CommonNavigatorAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /** Makes every navigator showing this adapter rebuild its titles and indicator. */
    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
