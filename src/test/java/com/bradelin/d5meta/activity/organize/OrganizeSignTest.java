/*
 * Signs a user up to an event on its sign-up tab and then cancels. After each step it checks the
 * button text, the sign-up list, the tab count and the event's signs set on the stub server. The
 * second test sets the event's state to 2 before opening it and expects the button to show that
 * state instead of offering sign-up.
 */
package com.bradelin.d5meta.activity.organize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.organize.fragment.ActivitySignFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import stubserver.ActivityArea;
import stubserver.Store;

public class OrganizeSignTest extends OrganizeSteps {

    /** Signing up adds the user to the event's sign-ups and flips the button to cancel; cancelling takes it back. */
    @Test
    public void signUpAndCancel() {
        Store.User me = newUser("Mia");
        String title = "夜跑 " + System.nanoTime();
        ActivityArea.Activity event = ActivityArea.of(server).add(newUser("Olga").id, "运动", "免费", title, "环湖");

        OrganizeActivityDetailActivity detail = openEvent(me, title);
        ActivitySignFragment signTab = page(detail, ActivitySignFragment.class);
        TextView button = signTab.getView().findViewById(R.id.initiate_activity_btn);
        RecyclerView signs = signTab.getView().findViewById(R.id.recyclerView);
        // A fresh event with no sign-ups offers 马上报名.
        assertEquals("马上报名", button.getText().toString());

        click(button);
        // Both the button text and the list must change before the rest is checked.
        waitUntil(() -> button.getText().toString().equals("取消报名") && signs.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Mia"), column(signs, R.id.organizeActivityLabelName));
        assertTrue(withText(detail.findViewById(R.id.title_indicator), "报名信息(1)") != null);
        // The server's set holds exactly this user's id.
        assertEquals(Collections.singleton(me.id), event.signs);

        // The same button now cancels the sign-up.
        click(button);
        waitUntil(() -> button.getText().toString().equals("马上报名") && signs.getAdapter().getItemCount() == 0);
        assertTrue(withText(detail.findViewById(R.id.title_indicator), "报名信息(0)") != null);
        assertTrue(event.signs.isEmpty());
    }

    /** An event past its sign-up shows its state on the button instead of the sign-up. */
    @Test
    public void closedEventShowsItsState() {
        String title = "夜跑 " + System.nanoTime();
        ActivityArea.Activity event = ActivityArea.of(server).add(newUser("Olga").id, "运动", "免费", title, "环湖");
        // Changed before opening, so the fetched detail carries state 2, which the button is
        // expected to show as 进行中.
        event.state = 2;
        OrganizeActivityDetailActivity detail = openEvent(newUser("Mia"), title);
        TextView button = page(detail, ActivitySignFragment.class).getView().findViewById(R.id.initiate_activity_btn);
        assertEquals("进行中", button.getText().toString());
    }
}
