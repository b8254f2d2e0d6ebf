/*
 * Drives a column's detail screen end to end as one reader, checking each step both on screen and
 * in the stub server's stores. The column id is read from the screen's own intent, so the collect,
 * comment and like checks look up the same column the screen loaded. The steps run in a fixed
 * order: collect, write a comment on a separate screen, like it, then reply to it. The reply needs
 * the comment the earlier steps created.
 */
package com.bradelin.d5meta.activity.column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.TopicPublishCommentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.CollectArea;
import stubserver.ColumnArea;
import stubserver.CommentArea;
import stubserver.Store;

public class SpecialColumnDetailTest extends ColumnScreens {
    @Test
    public void readColumnThenCollectCommentLikeAndReply() {
        Store.User reader = newUser("Reader");
        SpecialColumnDetailActivity detail = openColumn(reader, "喜剧片的节奏是剪出来的");
        // The screen was opened with this extra. 0 is only the default when it is absent, and the
        // later server lookups for collects and comments key on it.
        int sid = detail.getIntent().getIntExtra("sid", 0);
        View root = detail.getWindow().getDecorView();
        // Waits for both the body text and the author line, so the taps below act on a fully
        // loaded screen.
        waitUntil(() -> withText(root, "一个笑点通常在包袱抖出后停留不到两秒，多一秒就冷场。") != null
                && withText(root, "十年影评人，只聊好片") != null);

        click(detail.findViewById(R.id.ivSupplementCollect));
        waitUntil(() -> "收藏成功!".equals(toast()));
        assertTrue(CollectArea.of(server).has(ColumnArea.TYPE, sid, reader.id));

        click(detail.findViewById(R.id.tvWriteComment));
        TopicPublishCommentActivity write = next(TopicPublishCommentActivity.class);
        ((TextView) write.findViewById(R.id.etEvaluation)).setText("节奏感讲得透");
        click(write.findViewById(R.id.submitBtn));
        waitUntil(write::isFinishing);
        // The writer was started for a result and Robolectric does not deliver it by itself.
        // Handing it back runs the detail screen's result handling as the system would, before the
        // comment is looked for.
        shadowOf(detail).receiveResult(write.getIntent(), shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        RecyclerView comments = detail.findViewById(R.id.tvSupplementCommentList);
        waitUntil(() -> withText(comments, "节奏感讲得透") != null);
        // The id of the first comment stored for this column, needed to read its like state on the
        // server.
        int commentId = CommentArea.of(server).all(ColumnArea.TYPE, sid).get(0).id;

        View row = comments.getChildAt(0);
        click(row.findViewById(R.id.awesomeIcon));
        // Child 0 is looked up again rather than reusing row, since the list may rebind its rows
        // after the like.
        waitUntil(() -> withText(comments.getChildAt(0).findViewById(R.id.awesomeCount), "1") != null);
        // A like state of 1 is what the server records for a like by this reader.
        assertEquals(1, CommentArea.of(server).likeState(ColumnArea.TYPE, commentId, reader.id));

        click(comments.getChildAt(0));
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.edit_text)).setText("同意");
        click(input.findViewById(R.id.send_btn));
        // A reply shows as the replier's nickname, a colon, then the text.
        waitUntil(() -> withText(comments, "Reader:同意") != null);
        // The reply clears the write-comment box; its label stays.
        assertEquals("写评论...", String.valueOf(((TextView) detail.findViewById(R.id.tvWriteComment)).getHint()));
    }
}
