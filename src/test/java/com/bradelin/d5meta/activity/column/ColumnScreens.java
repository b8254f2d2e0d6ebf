package com.bradelin.d5meta.activity.column;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.AppHarness;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.NewMainActivity;

import stubserver.Store;

/** Opens the special-column screens as the app does, and finds views by the text they show. */
public abstract class ColumnScreens extends AppHarness {

    /** Logs the user in and opens 大神专栏 from the hub's exclusive tab. */
    public static SpecialColumnHomeActivity openHome(Store.User user) {
        NewMainActivity hub = loginToHub(user);
        click(hub.findViewById(R.id.ly_exclusive_tab));
        return next(SpecialColumnHomeActivity.class);
    }

    /** Logs the user in and opens the column with the title from the 大神专栏 home list. */
    public static SpecialColumnDetailActivity openColumn(Store.User user, String title) {
        SpecialColumnHomeActivity home = openHome(user);
        clickRow(home.findViewById(R.id.recyclerViewContent), title);
        return next(SpecialColumnDetailActivity.class);
    }

    /** Waits until the list shows a row with the text, and clicks that row. */
    public static void clickRow(RecyclerView list, String text) {
        waitUntil(() -> withText(list, text) != null);
        View row = withText(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        click(row);
    }
}
