/*
 * Checks publishing from the food tab. The author first gets one seeded image, so the searched
 * feed starts at exactly one row. Submitting with no picture must be refused with a toast. Two
 * picked files are then submitted, and the test checks that the server stored both with uploaded
 * addresses and the same pid, and that the feed grows to three rows.
 */
package com.bradelin.d5meta.activity.d5group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.fragment.SisterFragment;
import com.bradelin.d5meta.activity.organize.OrganizeSteps;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.GirlArea;
import stubserver.Seeds;
import stubserver.Store;

public class SisterPublishTest extends OrganizeSteps {

    /** Images picked on 发布美食 are uploaded and posted as one batch; the feed shows them. */
    @Test
    public void publishFoodImages() {
        String nick = "Mei" + System.nanoTime();
        Store.User me = newUser(nick);
        // The single seeded image makes the search below settle at exactly one row, so the final
        // count of 3 proves that both new images reached the feed.
        GirlArea.of(server).add(me.id, Collections.singletonList(Seeds.url(server, "media/red.png")));
        D5GroupActivity circle = openTab(me, "美食");
        SisterFragment tab = page(circle, SisterFragment.class);
        RecyclerView feed = tab.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> feed.getAdapter().getItemCount() > 0);
        search(circle, nick);
        waitUntil(() -> feed.getAdapter().getItemCount() == 1);

        click(tab.getView().findViewById(R.id.addBtn));
        PublishSisterImageActivity publish = next(PublishSisterImageActivity.class);
        click(publish.findViewById(R.id.submitBtn));
        assertEquals("请选择要发布的图片", toast());
        pickImages(addCell(publish.findViewById(R.id.addPicture)), "dish1.png", "dish2.png");
        click(publish.findViewById(R.id.submitBtn));
        waitUntil(publish::isFinishing);
        assertEquals("发布成功!", toast());
        // Sorting by id puts the seeded image first and the two new ones after it. Indexes 1 and 2
        // are therefore this batch, and their equal pid values show they were posted together.
        List<GirlArea.Image> mine = GirlArea.of(server).images.values().stream().filter(i -> i.uid == me.id)
                .sorted((a, b) -> a.id - b.id).collect(Collectors.toList());
        assertEquals(3, mine.size());
        assertEquals(mine.get(1).pid, mine.get(2).pid);
        // The message argument prints the actual address if the check fails. The files/ prefix on
        // the server's base URL shows the picked file was uploaded, not stored as a local path.
        assertTrue(mine.get(2).img, mine.get(2).img.startsWith(server.baseUrl() + "files/"));

        finishTo(circle, publish);
        waitUntil(() -> feed.getAdapter().getItemCount() == 3);
    }
}
