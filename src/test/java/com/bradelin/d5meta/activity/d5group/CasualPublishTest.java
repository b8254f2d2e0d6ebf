/*
 * Publishes a 随便拍 post through the picker screen and checks it in the stub server and back in the
 * feed. The first test seeds one older post so the searched feed starts at one row and must grow
 * to two. The second test checks that re-opening the picker replaces the earlier selection.
 */
package com.bradelin.d5meta.activity.d5group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.fragment.CasualFragment;
import com.bradelin.d5meta.activity.organize.OrganizeSteps;

import org.junit.Test;

import java.util.Collections;

import stubserver.PhotographyArea;
import stubserver.Seeds;
import stubserver.Store;

public class CasualPublishTest extends OrganizeSteps {

    /** Images picked on 发布随便拍图, each with its caption, are uploaded and posted as one post; the feed shows it. */
    @Test
    public void publishPhotoPost() {
        String nick = "Pat" + System.nanoTime();
        Store.User me = newUser(nick);
        // The older post gives the search a row to wait for before publishing. It also makes the
        // feed reach 2 afterwards rather than 1.
        PhotographyArea.of(server).add(me.id, Collections.singletonList(new String[]{Seeds.url(server, "media/red.png"), "旧的"}));
        D5GroupActivity circle = openTab(me, "随便拍");
        CasualFragment tab = page(circle, CasualFragment.class);
        RecyclerView feed = tab.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> feed.getAdapter().getItemCount() > 0);
        search(circle, nick);
        waitUntil(() -> feed.getAdapter().getItemCount() == 1);

        click(tab.getView().findViewById(R.id.addBtn));
        PublishPhotograpImageActivity publish = next(PublishPhotograpImageActivity.class);
        click(publish.findViewById(R.id.submitBtn));
        // Submitting with nothing picked only toasts; the screen stays open for the pick below.
        assertEquals("请选择要发布的图片", toast());
        // Captions are set per row of the picked list, in pick order, so row 0 must be walk1 and
        // row 1 walk2.
        pickImages(publish.findViewById(R.id.addPicture), "walk1.png", "walk2.png");
        RecyclerView picked = publish.findViewById(R.id.rvList);
        ((EditText) row(picked, 0).findViewById(R.id.tv_content)).setText("早晨");
        ((EditText) row(picked, 1).findViewById(R.id.tv_content)).setText("傍晚");
        click(publish.findViewById(R.id.submitBtn));
        waitUntil(publish::isFinishing);
        assertEquals("发布成功!", toast());
        // The newest post by this user is the one with the highest id, which skips the seeded
        // post.
        PhotographyArea.Post post = PhotographyArea.of(server).posts.values().stream()
                .filter(p -> p.uid == me.id).max((a, b) -> a.id - b.id).get();
        assertEquals("早晨 傍晚", post.images.get(0).content + " " + post.images.get(1).content);
        // The stored image address is under the server's files/ path, so the image was uploaded
        // rather than kept as a local pick.
        assertTrue(post.images.get(1).img.startsWith(server.baseUrl() + "files/"));

        // The publish screen was started for a result; handing it back makes the feed reload with
        // the new post.
        finishTo(circle, publish);
        waitUntil(() -> feed.getAdapter().getItemCount() == 2);
        // Row 0 holds the new post, with its two images, above the seeded one.
        assertTrue(texts(row(feed, 0)).contains("2张"));
    }

    /** An image dropped when the picker is opened again is not posted. */
    @Test
    public void anImageDroppedInThePickerIsNotPosted() {
        Store.User me = newUser("Pat" + System.nanoTime());
        CasualFragment tab = page(openTab(me, "随便拍"), CasualFragment.class);
        click(tab.getView().findViewById(R.id.addBtn));
        PublishPhotograpImageActivity publish = next(PublishPhotograpImageActivity.class);
        pickImages(publish.findViewById(R.id.addPicture), "walk1.png", "walk2.png");
        // The second pick holds only walk2, so walk1 from the first pick must be gone from what is
        // sent.
        pickImages(publish.findViewById(R.id.addPicture), "walk2.png");
        click(publish.findViewById(R.id.submitBtn));
        waitUntil(publish::isFinishing);
        // The user is new and has no other post, so findFirst finds the one just published.
        PhotographyArea.Post post = PhotographyArea.of(server).posts.values().stream().filter(p -> p.uid == me.id).findFirst().get();
        assertEquals(1, post.images.size());
    }
}
