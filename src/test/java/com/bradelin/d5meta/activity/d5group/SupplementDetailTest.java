/*
 * Drives the supplement detail screen against seeded stub data. The static helpers seeded,
 * openSupplement and reply are also called by the other tests in this package: they find a
 * supplement by title, open it from the circle's list and answer the most recent reply dialog. The
 * tests cover the rendered fields and content items, the picture viewer's intent, threaded replies
 * with like and dislike, collecting and cancelling, and the share sheet when WeChat is absent.
 */
package com.bradelin.d5meta.activity.d5group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.PicActivity;
import com.bradelin.d5meta.activity.d5group.fragment.SupplementFragment;
import com.bradelin.d5meta.dialog.CommentEditTextDialog;
import com.bradelin.d5meta.dialog.ShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.CollectArea;
import stubserver.CommentArea;
import stubserver.Store;
import stubserver.SupplementArea;

public class SupplementDetailTest extends CircleSteps {

    /** The seeded supplement with the title. */
    static SupplementArea.Supplement seeded(String title) {
        // A linear scan over all seeded supplements returns the first exact title match. An
        // unknown title fails the test with an AssertionError instead of returning null.
        for (SupplementArea.Supplement s : SupplementArea.of(server).supplements.values()) {
            if (s.title.equals(title)) {
                return s;
            }
        }
        throw new AssertionError("no supplement " + title);
    }

    /** Opens D⁵圈 and taps the supplement with the title in the 话说 list. */
    static SupplementDetailActivity openSupplement(Store.User user, String title) {
        D5GroupActivity circle = openCircle(user);
        // The loop keeps the last SupplementFragment among the attached fragments. The list lookup
        // below needs one to be attached, because page starts as null.
        SupplementFragment page = null;
        for (androidx.fragment.app.Fragment f : circle.getSupportFragmentManager().getFragments()) {
            if (f instanceof SupplementFragment) {
                page = (SupplementFragment) f;
            }
        }
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The row index comes from the title column of the loaded list, so the title must be on
        // screen once the first load ends.
        click(row(list, column(list, R.id.supplementTitle).indexOf(title)));
        return next(SupplementDetailActivity.class);
    }

    /** Types into the reply box the last tap opened and sends it. */
    static void reply(String text) {
        // This acts on whichever dialog opened last, so the caller must tap a comment row or reply
        // icon just before. The assertion stops text from going into some other dialog or a closed
        // one.
        Dialog box = ShadowDialog.getLatestDialog();
        assertTrue(box instanceof CommentEditTextDialog && box.isShowing());
        ((EditText) box.findViewById(R.id.edit_text)).setText(text);
        // The send tap goes through the dialog's own button, so any length check the app makes
        // still runs; replyOutsideTheLengthIsNotSent in TopicDetailTest depends on this.
        click(box.findViewById(R.id.send_btn));
    }

    /** The detail shows the supplement, its content items (a link copies its address) and its comment count. */
    @Test
    public void viewSupplementDetail() {
        SupplementArea.Supplement s = seeded("每日简报 · 8月12日");
        SupplementDetailActivity detail = openSupplement(newUser("Ann"), s.title);
        RecyclerView items = detail.findViewById(R.id.tvSupplementContentList);
        // Both the item count and a non-empty title are awaited, since the content list and the
        // header are checked separately. 4 is the number of content items this briefing must show.
        waitUntil(() -> items.getAdapter().getItemCount() == 4 && detail.binding.tvSupplementTitle.getText().length() > 0);

        assertEquals("今天值得知道的五件小事", detail.binding.tvSupplementSubTitle.getText().toString());
        assertEquals("2023-08-12 07:30:00", detail.binding.tvSupplementTime.getText().toString());
        assertEquals(String.valueOf(s.lookerCount), detail.binding.beautyAwesome.getText().toString());
        // The expected label is built from the stub's current comment count, so it stays correct
        // whatever comments the store holds for this supplement.
        int comments = CommentArea.of(server).count(SupplementArea.TYPE, s.id);
        assertEquals("评论(共" + comments + "条)", detail.binding.tvSupplementCommentCount.getText().toString());

        assertEquals("一、本周末城市公园举办露天观影夜，免费入场。",
                ((TextView) row(items, 0).findViewById(R.id.itemSupplementContent)).getText().toString());
        // Item 2 must show its voice control, while item 0 shows plain text and item 3 the link.
        assertEquals(View.VISIBLE, row(items, 2).findViewById(R.id.itemSupplementVoice).getVisibility());
        TextView link = row(items, 3).findViewById(R.id.itemSupplementContent);
        assertEquals("活动详情(点击复制,粘贴到浏览器)", link.getText().toString());
        // Tapping the link item copies its address to the system clipboard. The test then reads
        // the first item of the primary clip.
        click(link);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.example.com/news/0812", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A picture item opens the viewer on its address (audio and video items: shared SupplementMediaTest). */
    @Test
    public void supplementPictureOpensViewer() {
        // This test starts the detail directly, with the supplement's id in the sid extra, instead
        // of going through the circle list, so it logs in on its own first.
        loginToHub(newUser("Hana"));
        SupplementArea.Supplement pictures = seeded("美图素材：四种纯色背景");
        SupplementDetailActivity detail = Robolectric.buildActivity(SupplementDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SupplementDetailActivity.class).putExtra("sid", pictures.id)).setup().get();
        RecyclerView items = detail.binding.tvSupplementContentList;
        // Item 2 of this picture supplement is the cell whose image view opens the viewer.
        waitUntil(() -> count(items) == 4);
        click(row(items, 2).findViewById(R.id.itemSupplementImage));
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PicActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets a one-element urlList holding the tapped picture's address under the
        // server's files path.
        assertEquals(Arrays.asList(server.baseUrl() + "files/media-green.png"), viewer.getStringArrayListExtra("urlList"));
    }

    /** Replies to a comment and to a reply land in the comment's thread; like and dislike switch the counts. */
    @Test
    public void replyToAndLikeComments() {
        SupplementArea.Supplement s = seeded("美图素材：四种纯色背景");
        Store.User dan = newUser("Dan");
        // The nanoTime suffix keeps this comment's text unique, so indexOf below finds this
        // comment's row and no comment left by another test.
        String said = "好看" + System.nanoTime();
        CommentArea comments = CommentArea.of(server);
        // A null parent makes this a top-level comment. Cat's replies later must all carry its id
        // as pid.
        CommentArea.Comment top = comments.add(SupplementArea.TYPE, s.id, null, dan.id, said, "", "");
        Store.User cat = newUser("Cat");
        SupplementDetailActivity detail = openSupplement(cat, s.title);
        RecyclerView list = detail.binding.tvSupplementCommentList;
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && column(list, R.id.comentContent).contains(said));
        int at = column(list, R.id.comentContent).indexOf(said);

        // Tapping the comment row opens the reply box for it. Replying then to row 0 of the thread
        // adds to the same thread, labelled "Cat回复Cat" because Cat answers Cat's own reply.
        click(row(list, at));
        reply("同意");
        waitUntil(() -> count(row(list, at).findViewById(R.id.childCommentRv)) == 1);
        RecyclerView thread = row(list, at).findViewById(R.id.childCommentRv);
        assertEquals(Arrays.asList("Cat:同意"), column(thread, R.id.comentChildContent));

        click(row(thread, 0));
        reply("谢谢");
        waitUntil(() -> count(row(list, at).findViewById(R.id.childCommentRv)) == 2);
        assertEquals("Cat回复Cat:谢谢", column(row(list, at).findViewById(R.id.childCommentRv), R.id.comentChildContent).get(1));
        assertEquals("发布成功!", toast());
        // Every comment Cat posted, whether a reply or a reply to a reply, must have the top
        // comment as parent, so the thread stays two levels deep on the server as well.
        for (CommentArea.Comment c : comments.all(SupplementArea.TYPE, s.id)) {
            if (c.uid == cat.id) {
                assertEquals(top.id, c.pid);
            }
        }

        click(row(list, at).findViewById(R.id.awesomeIcon));
        waitUntil(() -> ((TextView) row(list, at).findViewById(R.id.awesomeCount)).getText().toString().equals("1"));
        // The dislike replaces the like: the dislike count becomes 1, the like count goes back to
        // 0 and the stored state becomes 2.
        click(row(list, at).findViewById(R.id.treadIcon));
        waitUntil(() -> ((TextView) row(list, at).findViewById(R.id.treadCount)).getText().toString().equals("1"));
        assertEquals("0", ((TextView) row(list, at).findViewById(R.id.awesomeCount)).getText().toString());
        assertEquals(2, comments.likeState(SupplementArea.TYPE, top.id, cat.id));
    }

    /** The star collects the supplement and a second tap cancels it, on the server as on screen. */
    @Test
    public void collectSupplement() {
        SupplementArea.Supplement s = seeded("最新影剧：《星河尽头》预告");
        Store.User eve = newUser("Eve");
        SupplementDetailActivity detail = openSupplement(eve, s.title);
        waitUntil(() -> detail.binding.tvSupplementTitle.getText().length() > 0);
        // A fresh user starts with the supplement not collected. The first tap therefore collects
        // it and the second cancels it, and after each tap the selected flag, the toast and the
        // server's record must agree.
        assertFalse(detail.binding.ivSupplementCollect.isSelected());

        click(detail.binding.ivSupplementCollect);
        waitUntil(() -> detail.binding.ivSupplementCollect.isSelected());
        assertEquals("收藏成功!", toast());
        assertTrue(CollectArea.of(server).has(SupplementArea.TYPE, s.id, eve.id));

        click(detail.binding.ivSupplementCollect);
        waitUntil(() -> !detail.binding.ivSupplementCollect.isSelected());
        assertEquals("取消收藏成功!", toast());
        assertFalse(CollectArea.of(server).has(SupplementArea.TYPE, s.id, eve.id));
    }

    /** Sharing opens the share sheet; without WeChat a channel tap says so and closes it. */
    @Test
    public void shareSupplement() {
        SupplementDetailActivity detail = openSupplement(newUser("Fay"), "脑洞段子：会说话的冰箱");
        waitUntil(() -> detail.binding.tvSupplementTitle.getText().length() > 0);
        click(detail.binding.circleShare);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog && sheet.isShowing());
        click(sheet.findViewById(R.id.shareWx));
        assertEquals("您还未安装微信客户端", toast());
        // The sheet closes after the channel tap even though sharing failed.
        assertFalse(sheet.isShowing());
    }
}
