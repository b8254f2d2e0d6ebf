/*
 * Seeds two events in ActivityArea and opens the 组局 tab of D⁵圈 as a third user. It then reads the
 * category list and the event list by their text columns. Tapping a category opens
 * OrganizeActivityTypeActivity, whose list must hold that category's event and not the other one.
 * The nanoTime tag keeps these titles apart from other events on the server.
 */
package com.bradelin.d5meta.activity.organize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.D5GroupActivity;
import com.bradelin.d5meta.activity.d5group.fragment.OrganizeFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import stubserver.ActivityArea;
import stubserver.Store;

public class OrganizeBrowseTest extends OrganizeSteps {

    /** The 组局 tab lists the categories and the published events; a category opens its own events. */
    @Test
    public void browseEventsAndCategories() {
        Store.User owner = newUser("Olga");
        String tag = "t" + System.nanoTime();
        ActivityArea area = ActivityArea.of(server);
        area.add(owner.id, "聚餐", "AA", "火锅 " + tag, "周五晚上");
        // The second event has an empty consume type and one sign-up. It is expected first in the
        // list, showing 免费 and a count of 1.
        area.add(owner.id, "运动", "", "羽毛球 " + tag, "周六上午").signs.add(newUser("Sam").id);
        D5GroupActivity circle = openTab(newUser("Ben"), "组局");

        OrganizeFragment tab = page(circle, OrganizeFragment.class);
        RecyclerView labels = tab.getView().findViewById(R.id.lalelRecyclerView);
        RecyclerView events = tab.getView().findViewById(R.id.activityRecyclerView);
        // Four categories and at least the two seeded events. The >= allows for events that were
        // already on the server.
        waitUntil(() -> labels.getAdapter().getItemCount() == 4 && events.getAdapter().getItemCount() >= 2);
        assertEquals(Arrays.asList("聚餐", "运动", "观影", "户外"), column(labels, R.id.organizeActivityLabelName));
        // The event added last, 羽毛球, is expected first.
        assertEquals(Arrays.asList("羽毛球 " + tag, "火锅 " + tag), column(events, R.id.tvOrganizeActivityTitle).subList(0, 2));
        List<String> first = texts(row(events, 0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("报名中", "免费", "已报名人数:1人", "Olga")));

        // Row 1 of the labels is 运动, by the order asserted above.
        click(row(labels, 1));
        OrganizeActivityTypeActivity sport = next(OrganizeActivityTypeActivity.class);
        RecyclerView sportEvents = sport.findViewById(R.id.activityRecyclerView);
        waitUntil(() -> sportEvents.getAdapter().getItemCount() > 0);
        List<String> titles = column(sportEvents, R.id.tvOrganizeActivityTitle);
        assertTrue(titles.contains("羽毛球 " + tag));
        assertFalse(titles.contains("火锅 " + tag));
    }
}
