/*
 * Opens a photo's comment list from its detail screen and writes a comment, replies to one and
 * likes one. It checks the screen and then the stub server's store. The photo's author seeds one
 * comment first, so the list starts at one and the new comment pushes it to the second row.
 */
package com.bradelin.d5meta.activity.d5group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.CommentActivity;
import com.bradelin.d5meta.activity.d5group.fragment.CasualFragment;
import com.bradelin.d5meta.activity.organize.OrganizeSteps;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import stubserver.CommentArea;
import stubserver.PhotographyArea;
import stubserver.Seeds;
import stubserver.Store;

public class PhotoCommentListTest extends OrganizeSteps {

    /** A photo's comment list shows its comments; one writes a comment, replies to one and likes one. */
    @Test
    public void photoCommentList() {
        String nick = "Pat" + System.nanoTime();
        Store.User author = newUser(nick), me = newUser("Mia");
        PhotographyArea.Image image = PhotographyArea.of(server).add(author.id,
                Collections.singletonList(new String[]{Seeds.url(server, "media/red.png"), "晚霞"})).images.get(0);
        // The seeded comment makes the detail count "1" and gives a comment by someone else to
        // reply to.
        CommentArea.of(server).add(PhotographyArea.COMMENT_TYPE, image.id, null, author.id, "谢谢来看", "", "");
        D5GroupActivity circle = openTab(me, "随便拍");
        RecyclerView feed = page(circle, CasualFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> feed.getAdapter().getItemCount() > 0);
        search(circle, nick);
        waitUntil(() -> feed.getAdapter().getItemCount() == 1);
        click(row(feed, 0));
        PhotographyCircleDetailsActivity details = next(PhotographyCircleDetailsActivity.class);
        TextView count = details.findViewById(R.id.circle_comment_count);
        waitUntil(() -> count.getText().toString().equals("1"));

        click(count);
        CommentActivity list = next(CommentActivity.class);
        View title = list.findViewById(R.id.title_bar);
        RecyclerView comments = list.findViewById(R.id.recyclerview);
        waitUntil(() -> texts(title).contains("评论列表(1)"));
        click(list.findViewById(R.id.send_btn));
        // An empty send only toasts and posts nothing.
        assertEquals("请输入评论内容", toast());
        ((EditText) list.findViewById(R.id.tvWriteComment)).setText("像油画");
        click(list.findViewById(R.id.send_btn));
        waitUntil(() -> texts(title).contains("评论列表(2)"));
        // The newest comment is listed first, so the seeded one is now in row 1.
        assertEquals("像油画", ((TextView) row(comments, 0).findViewById(R.id.comentContent)).getText().toString());

        // Row 1 is the author's comment, so both the reply and the like go on it.
        click(row(comments, 1).findViewById(R.id.commentIcon));
        writeInDialog("在哪拍的？");
        waitUntil(() -> texts(row(comments, 1)).contains("Mia:在哪拍的？"));
        click(row(comments, 1).findViewById(R.id.awesomeIcon));
        waitUntil(() -> ((TextView) row(comments, 1).findViewById(R.id.awesomeCount)).getText().toString().equals("1"));
        List<CommentArea.Comment> held = CommentArea.of(server).all(PhotographyArea.COMMENT_TYPE, image.id);
        assertEquals(3, held.size());
        // The assertion expects the server to hold the comments in creation order. Index 0 is the
        // author's, 1 is Mia's and 2 is the reply, whose pid points back to index 0. Mia's like
        // must be recorded on index 0.
        assertTrue(held.get(2).pid == held.get(0).id && CommentArea.of(server).likeState(PhotographyArea.COMMENT_TYPE, held.get(0).id, me.id) == 1);
    }
}
