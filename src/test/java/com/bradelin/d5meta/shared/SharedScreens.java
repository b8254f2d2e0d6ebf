package com.bradelin.d5meta.shared;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.AppHarness;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.NewMainActivity;
import com.bradelin.d5meta.activity.d5group.SupplementActivity;
import com.bradelin.d5meta.activity.resource.ResourceActivity;
import com.bradelin.d5meta.activity.resource.ResourceDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** Opens, as the app does, the screens from which the shared screens are reached. */
public abstract class SharedScreens extends AppHarness {

    /** The list row (a RecyclerView child) that shows the text, or null. */
    static View rowWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View row = root;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = rowWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row of the list screen that shows the text. */
    static void clickRow(android.app.Activity screen, String text) {
        View[] row = new View[1];
        waitUntil(() -> (row[0] = rowWithText(screen.getWindow().getDecorView(), text)) != null);
        click(row[0]);
    }

    /** Logs in, opens 资源 from the hub and the named resource from its list. */
    public static ResourceDetailActivity openResource(Store.User user, String name) {
        NewMainActivity hub = loginToHub(user);
        click(hub.findViewById(R.id.ly_resources_tab));
        clickRow(next(ResourceActivity.class), name);
        return next(ResourceDetailActivity.class);
    }

    /**
     * Opens the supplements of a type as the D5 group's supplement tiles do, and taps the titled one (logged in);
     * returns the id of the supplement the app is about to open (SupplementDetailActivity is then next()).
     */
    static int tapSupplement(int type, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplementActivity.class)
                .putExtra("type", type).putExtra("title", "增刊");
        clickRow(Robolectric.buildActivity(SupplementActivity.class, intent).setup().get(), title);
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getIntExtra("sid", 0);
    }
}
