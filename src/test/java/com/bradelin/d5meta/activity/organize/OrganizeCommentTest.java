/*
 * Walks one event's comment tab end to end. A comment is written on TopicPublishCommentActivity, a
 * reply is written in a dialog on that comment, and the comment is liked. Each step is checked on
 * screen and in the CommentArea the stub server keeps. The tab label in title_indicator carries
 * the comment count, so it is found by its text and moves from 活动评论(0) to 活动评论(1).
 */
package com.bradelin.d5meta.activity.organize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.TopicPublishCommentActivity;
import com.bradelin.d5meta.activity.organize.fragment.ActivityCommentFragment;

import org.junit.Test;

import java.util.List;

import stubserver.ActivityArea;
import stubserver.CommentArea;
import stubserver.Store;

public class OrganizeCommentTest extends OrganizeSteps {

    /** A comment written on the event's comment tab is listed and counted; a reply joins its thread; a like counts. */
    @Test
    public void commentReplyAndLike() {
        Store.User me = newUser("Mia");
        String title = "读书会 " + System.nanoTime();
        ActivityArea.Activity event = ActivityArea.of(server).add(newUser("Olga").id, "聚餐", "AA", title, "带一本书");
        OrganizeActivityDetailActivity detail = openEvent(me, title);
        View indicator = detail.findViewById(R.id.title_indicator);
        // The label text includes the count, so it can only be found once the detail shows zero
        // comments.
        waitUntil(() -> withText(indicator, "活动评论(0)") != null);
        // The match is the label's text view, and the tap goes to its parent, the tab cell that
        // holds it.
        click((View) withText(indicator, "活动评论(0)").getParent());
        ActivityCommentFragment commentsTab = page(detail, ActivityCommentFragment.class);
        click(commentsTab.getView().findViewById(R.id.initiate_activity_btn));
        TopicPublishCommentActivity write = next(TopicPublishCommentActivity.class);
        ((EditText) write.findViewById(R.id.etEvaluation)).setText("我带《活着》");
        click(write.findViewById(R.id.submitBtn));
        waitUntil(write::isFinishing);
        // Brings the detail screen back after the writer finished, so the comment tab can show the
        // new comment.
        finishTo(detail, write);

        RecyclerView comments = commentsTab.getView().findViewById(R.id.recyclerView);
        // Both the list and the tab count must show the new comment before its content is read.
        waitUntil(() -> comments.getAdapter().getItemCount() == 1 && withText(indicator, "活动评论(1)") != null);
        assertEquals("我带《活着》", ((TextView) row(comments, 0).findViewById(R.id.comentContent)).getText().toString());

        click(row(comments, 0).findViewById(R.id.commentIcon));
        writeInDialog("我也带一本");
        // The reply appears inside the first row as "name:text", not as a row of its own, so the
        // list stays at one row.
        waitUntil(() -> texts(row(comments, 0)).contains("Mia:我也带一本"));
        List<CommentArea.Comment> held = CommentArea.of(server).all(ActivityArea.TYPE, event.id);
        assertEquals(2, held.size());
        // The reply's pid equals the first comment's id, so the reply is stored under the original
        // comment.
        assertEquals(held.get(0).id, held.get(1).pid);

        click(row(comments, 0).findViewById(R.id.awesomeIcon));
        waitUntil(() -> ((TextView) row(comments, 0).findViewById(R.id.awesomeCount)).getText().toString().equals("1"));
        // A likeState of 1 for this user and comment shows the server holds the like.
        assertTrue(CommentArea.of(server).likeState(ActivityArea.TYPE, held.get(0).id, me.id) == 1);
    }
}
