package com.bradelin.d5meta.activity.d5group;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.AppHarness;
import com.bradelin.d5meta.activity.NewMainActivity;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** Steps the D⁵圈 tests share: opening the circle from the hub, reading and tapping list rows, handing results back. */
public abstract class CircleSteps extends AppHarness {

    /** Logs the user in and opens D⁵圈 from the hub's tile, as a person would. */
    public static D5GroupActivity openCircle(Store.User user) {
        NewMainActivity hub = loginToHub(user);
        click(hub.binding.lyD5Circle);
        return next(D5GroupActivity.class);
    }

    /** How many rows the list holds (none before it has an adapter). */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The texts of one view of each row of the list, in order. */
    public static List<String> column(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            out.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** Ends the screen the caller started for a result and hands its result back, as the system would. */
    public static void finishTo(Activity caller, Activity screen) {
        if (!screen.isFinishing()) {
            screen.finish();
        }
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
