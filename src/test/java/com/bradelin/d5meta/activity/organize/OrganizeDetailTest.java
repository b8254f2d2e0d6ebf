/*
 * Seeds an event with one sign-up, two photos and one comment, and opens it as a third user. It
 * checks that the header, the tab counts and each tab's list match what was seeded. The second
 * test builds CaterpillarIndicator in code, without layout attributes, and checks that its title
 * views get a positive text size.
 */
package com.bradelin.d5meta.activity.organize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.organize.fragment.ActivityCommentFragment;
import com.bradelin.d5meta.activity.organize.fragment.ActivityImageFragment;
import com.bradelin.d5meta.activity.organize.fragment.ActivitySignFragment;
import com.bradelin.d5meta.view.CaterpillarIndicator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import stubserver.ActivityArea;
import stubserver.CommentArea;
import stubserver.Seeds;
import stubserver.Store;

public class OrganizeDetailTest extends OrganizeSteps {

    /** An event opened from the list shows its details and its tabs of sign-ups, photos and comments, each counted. */
    @Test
    public void eventDetailWithSignUpsPhotosAndComments() {
        Store.User owner = newUser("Olga"), sam = newUser("Sam");
        String title = "登山 " + System.nanoTime();
        ActivityArea area = ActivityArea.of(server);
        ActivityArea.Activity event = area.add(owner.id, "户外", "AA", title, "早上七点集合");
        event.signs.add(sam.id);
        // Two photo URLs on the stub server, so the photos tab should read 活动图片(2).
        area.addPhotos(event, sam.id, Arrays.asList(Seeds.url(server, "media/red.png"), Seeds.url(server, "media/blue.png")));
        CommentArea.of(server).add(ActivityArea.TYPE, event.id, null, sam.id, "几点回来？", "", "");

        OrganizeActivityDetailActivity detail = openEvent(newUser("Ben"), title);
        // Waits until the header shows the seeded comment count before reading the whole bar.
        waitUntil(() -> withText(detail.findViewById(R.id.title_indicator), "活动评论(1)") != null);
        // Every text under bar_layout is collected, so the check does not depend on which view
        // shows each value.
        List<String> shown = texts(detail.findViewById(R.id.bar_layout));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(title, "早上七点集合", "报名中", "AA", "Olga",
                "报名信息(1)", "活动图片(2)", "活动评论(1)")));

        // Sign-ups and photos are read without tapping their tabs. Comments are read only after
        // their tab is tapped.
        RecyclerView signs = page(detail, ActivitySignFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> signs.getAdapter().getItemCount() == 1);
        // Sign-up rows show the user's name in organizeActivityLabelName.
        assertEquals(Arrays.asList("Sam"), column(signs, R.id.organizeActivityLabelName));
        RecyclerView photos = page(detail, ActivityImageFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> photos.getAdapter().getItemCount() == 2);

        click((android.view.View) withText(detail.findViewById(R.id.title_indicator), "活动评论(1)").getParent());
        RecyclerView comments = page(detail, ActivityCommentFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("几点回来？"), column(comments, R.id.comentContent));
    }

    /** A tab bar built in code, without size attributes, still draws its titles at a readable size. */
    @Test
    public void tabTitlesHaveASizeWithoutSizeAttributes() {
        Context app = RuntimeEnvironment.getApplication();
        CaterpillarIndicator bar = new CaterpillarIndicator(app);
        // Two titles with 0 as the second argument and a bare ViewPager; only their text size is
        // checked.
        bar.init(0, Arrays.asList(new CaterpillarIndicator.TitleInfo("报名信息(0)", 0, false),
                new CaterpillarIndicator.TitleInfo("活动图片(0)", 0, false)), new ViewPager(app));
        // Both title views must have a text size above zero.
        assertTrue(bar.tvTitles[0].getTextSize() > 0 && bar.tvTitles[1].getTextSize() > 0);
    }
}
