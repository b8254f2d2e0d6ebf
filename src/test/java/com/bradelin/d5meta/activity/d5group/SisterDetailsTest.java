/*
 * Exercises the image pager reached from the food tab. In one test the owner of two images likes
 * the newest, shares and saves it, then deletes the older one; the test checks the pager, the
 * server store and the reloaded feed. In the other, a viewer who is not the author gets no delete
 * control. Both open the pager through openNewest, which needs a nickname unique to the test so
 * the search yields exactly two rows.
 */
package com.bradelin.d5meta.activity.d5group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.fragment.SisterFragment;
import com.bradelin.d5meta.activity.organize.OrganizeSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import stubserver.CommentArea;
import stubserver.GirlArea;
import stubserver.Seeds;
import stubserver.Store;

public class SisterDetailsTest extends OrganizeSteps {

    /** Searches the 美食 tab for the author's two images and opens the newest. */
    private static SisterDetailsActivity openNewest(D5GroupActivity circle, String author) {
        RecyclerView feed = page(circle, SisterFragment.class).getView().findViewById(R.id.recyclerView);
        // The first non-empty load is awaited before searching, so the count of 2 below cannot be
        // met by the unfiltered list.
        waitUntil(() -> feed.getAdapter().getItemCount() > 0);
        search(circle, author);
        waitUntil(() -> feed.getAdapter().getItemCount() == 2);
        // Row 0 opens the newest image. In likeShareSaveAndDeleteOwn that is posted.get(1), the
        // image whose like state is checked on the server.
        click(row(feed, 0));
        return next(SisterDetailsActivity.class);
    }

    /** In the image pager one likes an image, shares it, saves it, and deletes one's own on a later page; the feed then reloads. */
    @Test
    public void likeShareSaveAndDeleteOwn() {
        String nick = "Mei" + System.nanoTime();
        Store.User me = newUser(nick);
        List<GirlArea.Image> posted = GirlArea.of(server).add(me.id,
                Arrays.asList(Seeds.url(server, "media/red.png"), Seeds.url(server, "media/blue.png")));
        D5GroupActivity circle = openTab(me, "美食");
        SisterDetailsActivity details = openNewest(circle, nick);
        TextView like = details.findViewById(R.id.beauty_awesome);
        click(like);
        // Both the count text and the selected flag must change before the test goes on. The
        // server's state of 1 is then checked for posted.get(1), the image shown on the first
        // page.
        waitUntil(() -> like.getText().toString().equals("1") && like.isSelected());
        assertEquals(1, CommentArea.of(server).likeState(GirlArea.TYPE, posted.get(1).id, me.id));

        ViewPager pager = details.findViewById(R.id.viewpager);
        imagesLoaded(pager);
        click(details.findViewById(R.id.circleShare));
        // The share sheet is the latest dialog. Tapping its WeChat channel must give the
        // not-installed toast, since no WeChat client exists in the test runtime.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.shareWx));
        assertEquals("您还未安装微信客户端", toast());
        saveImage(pager);

        // The later page is deleted: the pager moves back to the one left.
        pager.setCurrentItem(1);
        // Page 1 holds the older image, posted.get(0). After confirming, the counter falls from
        // 2/2 to 1/1, and only that id leaves the server's image map.
        click(details.findViewById(R.id.tv_img_delete));
        confirm();
        TextView counter = details.findViewById(R.id.deauty_circle_name);
        waitUntil(() -> counter.getText().toString().equals("1/1"));
        assertFalse(GirlArea.of(server).images.containsKey(posted.get(0).id));
        assertTrue(GirlArea.of(server).images.containsKey(posted.get(1).id));
        // Back in the circle, the feed must reload to one row, because only the surviving image
        // still matches the searched nickname.
        finishTo(circle, details);
        RecyclerView feed = page(circle, SisterFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> feed.getAdapter().getItemCount() == 1);
    }

    /** Someone else's image offers no delete. */
    @Test
    public void othersImagesOfferNoDelete() {
        String nick = "Mei" + System.nanoTime();
        GirlArea.of(server).add(newUser(nick).id, Arrays.asList(Seeds.url(server, "media/red.png"), Seeds.url(server, "media/blue.png")));
        SisterDetailsActivity details = openNewest(openTab(newUser("Ben"), "美食"), nick);
        // Ben opened an image posted by another user, so the pager hides its delete control with
        // GONE.
        assertEquals(View.GONE, details.findViewById(R.id.tv_img_delete).getVisibility());
    }
}
