/*
 * Publishes an event from the 组局 tab through PublishOrganizeActivity. It picks a type and a
 * consume type by tapping their labels, fills in title and description, then checks the
 * ActivityArea record and that the new event heads the tab's list. The second test submits
 * repeatedly, adding one field at a time, and expects one refusal toast per missing field in a
 * fixed order. No event may be held for that user at the end.
 */
package com.bradelin.d5meta.activity.organize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.D5GroupActivity;
import com.bradelin.d5meta.activity.d5group.fragment.OrganizeFragment;

import org.junit.Test;

import stubserver.ActivityArea;
import stubserver.Store;

public class OrganizePublishTest extends OrganizeSteps {

    private static void pick(View tags, String text) {
        // Taps the label with this text inside a tag layout. The caller must have waited for the
        // labels to load.
        click(withText(tags, text));
    }

    private static long published(Store.User user) {
        // Counts the events owned by the user. The user is new, so any count above 0 comes from
        // this test.
        return ActivityArea.of(server).activities.values().stream().filter(a -> a.uid == user.id).count();
    }

    /** The 组局 tab's button opens 发布组局; the event published there is held by the server and heads the list. */
    @Test
    public void publishAnEvent() {
        Store.User user = newUser("Pia");
        D5GroupActivity circle = openTab(user, "组局");
        OrganizeFragment tab = page(circle, OrganizeFragment.class);
        click(tab.getView().findViewById(R.id.initiate_activity_btn));
        PublishOrganizeActivity publish = next(PublishOrganizeActivity.class);
        View types = publish.findViewById(R.id.flActivityType);
        // The type labels arrive after the screen opens, so one is waited for before picking.
        waitUntil(() -> withText(types, "观影") != null);

        pick(types, "观影");
        pick(publish.findViewById(R.id.flActivityConsumeType), "自费");
        ((EditText) publish.findViewById(R.id.etTitle)).setText("看电影");
        ((EditText) publish.findViewById(R.id.etDescription)).setText("周日下午场");
        click(publish.findViewById(R.id.submitBtn));
        waitUntil(publish::isFinishing);
        assertEquals("发布成功!", toast());
        // The first event owned by this fresh user, which can only be the one just published.
        ActivityArea.Activity event = ActivityArea.of(server).activities.values().stream().filter(a -> a.uid == user.id).findFirst().get();
        // Four fields joined into one string, so a mismatch shows all of them at once.
        assertEquals("观影 自费 看电影 周日下午场", event.aType + " " + event.consumeType + " " + event.title + " " + event.description);

        // Returns to the circle screen; "看电影" must then become the first title in the events list.
        finishTo(circle, publish);
        RecyclerView events = tab.getView().findViewById(R.id.activityRecyclerView);
        waitUntil(() -> events.getAdapter().getItemCount() > 0 && column(events, R.id.tvOrganizeActivityTitle).get(0).equals("看电影"));
    }

    /** Each required field left empty is refused with its toast, in the screen's order, and nothing is sent. */
    @Test
    public void publishRefusesMissingFields() {
        Store.User user = newUser("Quin");
        click(page(openTab(user, "组局"), OrganizeFragment.class).getView().findViewById(R.id.initiate_activity_btn));
        PublishOrganizeActivity publish = next(PublishOrganizeActivity.class);
        View types = publish.findViewById(R.id.flActivityType);
        waitUntil(() -> withText(types, "聚餐") != null);
        View submit = publish.findViewById(R.id.submitBtn);

        // The checks run in the order type, consume type, title, description, and each submit
        // stops at the first field still missing.
        click(submit);
        assertEquals("请选择活动类型", toast());
        pick(types, "聚餐");
        click(submit);
        assertEquals("请选择消费类型", toast());
        pick(publish.findViewById(R.id.flActivityConsumeType), "AA");
        click(submit);
        assertEquals("请输入标题", toast());
        ((EditText) publish.findViewById(R.id.etTitle)).setText("聚餐");
        click(submit);
        assertEquals("请输入活动描述", toast());
        // After four refusals the screen is still open and the server holds no event for the user.
        assertTrue(!publish.isFinishing() && published(user) == 0);
    }
}
