/*
 * Checks the 随便拍 feed and the photo detail screen against a post seeded straight into the stub
 * server. The author's nickname carries a timestamp, so searching for it narrows the shared feed
 * to exactly this one post. Likes and comments come from a second user, and a third user browses,
 * so the post is never the viewer's own.
 */
package com.bradelin.d5meta.activity.d5group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.fragment.CasualFragment;
import com.bradelin.d5meta.activity.organize.OrganizeSteps;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import stubserver.CommentArea;
import stubserver.PhotographyArea;
import stubserver.Seeds;
import stubserver.Store;

public class CasualBrowseTest extends OrganizeSteps {

    /** The 随便拍 tab lists posts with their image, like and comment counts; a post opens at its first image. */
    @Test
    public void browsePhotoPosts() {
        // nanoTime makes the nickname unique across tests that share the server, so the search
        // below matches only this post.
        String nick = "Pat" + System.nanoTime();
        Store.User author = newUser(nick);
        PhotographyArea.Post post = PhotographyArea.of(server).add(author.id, Arrays.asList(
                new String[]{Seeds.url(server, "media/red.png"), "日出"}, new String[]{Seeds.url(server, "media/blue.png"), "海边"}));
        Store.User fan = newUser("Fan");
        // The like goes on the first image and the comment on the second. The row showing "1 1"
        // therefore checks that the feed counts across all of the post's images.
        CommentArea.of(server).like(PhotographyArea.LIKE_TYPE, post.images.get(0).id, fan.id, 1);
        CommentArea.of(server).add(PhotographyArea.COMMENT_TYPE, post.images.get(1).id, null, fan.id, "真美", "", "");
        D5GroupActivity circle = openTab(newUser("Ben"), "随便拍");
        RecyclerView feed = page(circle, CasualFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> feed.getAdapter().getItemCount() > 0);

        search(circle, nick);
        waitUntil(() -> feed.getAdapter().getItemCount() == 1);
        List<String> shown = texts(row(feed, 0));
        // "2张" is the post's image count. The list is passed as the message so a failure shows
        // what the row did hold.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("2张", nick)));
        assertEquals("1 1", ((TextView) row(feed, 0).findViewById(R.id.casualLikeRed)).getText() + " "
                + ((TextView) row(feed, 0).findViewById(R.id.casuaCommentRed)).getText());

        click(row(feed, 0));
        PhotographyCircleDetailsActivity details = next(PhotographyCircleDetailsActivity.class);
        TextView counter = details.findViewById(R.id.deauty_circle_name);
        // The counter reads position over total: 1 of the 2 images.
        waitUntil(() -> counter.getText().toString().equals("1/2"));
        assertEquals("日出", ((TextView) details.findViewById(R.id.circleContent)).getText().toString());
        assertTrue(texts(details.findViewById(R.id.headImg)).contains(nick));
        // Ben is not the author, so the delete control stays hidden.
        assertEquals(View.GONE, details.findViewById(R.id.tv_img_delete).getVisibility());
    }
}
