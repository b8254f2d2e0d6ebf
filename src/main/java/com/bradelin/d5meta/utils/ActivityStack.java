package com.bradelin.d5meta.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities in the order they were created. BaseActivity adds itself in onCreate
 * and removes itself in onDestroy.
 */
public final class ActivityStack {

    private static final List<Activity> sActivities = new ArrayList<>();

    private ActivityStack() {
    }

    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * The oldest live activity, at the bottom of the stack; null when none is alive.
     */
    public static Activity getFirstActivity() {
        return sActivities.isEmpty() ? null : sActivities.get(0);
    }

    /**
     * Finishes every activity alive now. Each one leaves the list in its own onDestroy, so the
     * loop runs over a copy.
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }
}
