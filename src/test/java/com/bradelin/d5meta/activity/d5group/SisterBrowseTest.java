/*
 * Checks the food-image tab end to end against the stub server. It seeds two images by one author
 * and gives one of them a like from a second user. It then opens the circle as a third user and
 * narrows the feed by searching the author's nickname. Finally it taps the second row and checks
 * the pager's page counter, like count and author header.
 */
package com.bradelin.d5meta.activity.d5group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.fragment.SisterFragment;
import com.bradelin.d5meta.activity.organize.OrganizeSteps;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import stubserver.CommentArea;
import stubserver.GirlArea;
import stubserver.Seeds;
import stubserver.Store;

public class SisterBrowseTest extends OrganizeSteps {

    /** The 美食 tab shows the posted images newest first with their likes; a search narrows them; a tap opens the pager there. */
    @Test
    public void browseFood() {
        // System.nanoTime() makes the nickname unique per run, so the search below matches only
        // this test's two images even when earlier tests have posted to the same server.
        String nick = "Mei" + System.nanoTime();
        Store.User cook = newUser(nick);
        List<GirlArea.Image> posted = GirlArea.of(server).add(cook.id,
                Arrays.asList(Seeds.url(server, "media/red.png"), Seeds.url(server, "media/green.png")));
        // Only posted.get(0) is liked. The feed lists newest first, so that image sits in row 1,
        // which is why the like column reads "0" then "1".
        CommentArea.of(server).like(GirlArea.TYPE, posted.get(0).id, newUser("Fan").id, 1);
        D5GroupActivity circle = openTab(newUser("Ben"), "美食");
        RecyclerView feed = page(circle, SisterFragment.class).getView().findViewById(R.id.recyclerView);
        // Waiting for the first unfiltered load before searching means the count of 2 checked next
        // comes from the search result and not from the initial page.
        waitUntil(() -> feed.getAdapter().getItemCount() > 0);

        search(circle, nick);
        waitUntil(() -> feed.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("0", "1"), column(feed, R.id.cbLike));
        // Row 1 holds the older image. The pager opened there reads 2/2 and carries that image's
        // single like.
        click(row(feed, 1));
        SisterDetailsActivity details = next(SisterDetailsActivity.class);
        assertEquals("2/2", ((TextView) details.findViewById(R.id.deauty_circle_name)).getText().toString());
        assertEquals("1", ((TextView) details.findViewById(R.id.beauty_awesome)).getText().toString());
        assertTrue(texts(details.findViewById(R.id.headImg)).contains(nick));
    }
}
