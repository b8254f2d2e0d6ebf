package com.bradelin.d5meta.activity.user;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.AppHarness;
import com.bradelin.d5meta.activity.NewMainActivity;

import stubserver.Store;

/** Steps the people, letters and Mine tests share: opening Mine from the hub, finding views by text, list rows. */
public abstract class UserSteps extends AppHarness {

    /** Logs the user in and opens 我的 from the hub's button. */
    public static MineActivity openMine(Store.User user) {
        NewMainActivity hub = loginToHub(user);
        click(hub.binding.lyMineTab);
        return next(MineActivity.class);
    }

    /** Logs the viewer in and opens the user's card as the lists do: appBundle{userId} as a String. */
    public static PersonalActivity openCard(Store.User viewer, Store.User user) {
        NewMainActivity hub = loginToHub(viewer);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("userId", String.valueOf(user.id));
        hub.startActivity(PersonalActivity.class, bundle);
        PersonalActivity card = next(PersonalActivity.class);
        waitUntil(() -> card.binding.mineName.getText().toString().equals(user.nickName));
        return card;
    }

    /** Taps the text where a person would: the nearest view from it upwards that takes clicks. */
    public static void clickText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The number of rows the list holds. */
    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
