/*
 * Drives the topic detail screen. Each test seeds a topic with a unique title through topicBy or
 * HelpArea directly, opens it as some user, and checks one action against both the screen and the
 * stub server. Answers are seeded with answer and found by their text through answerRow. confirm
 * checks an alert's question before accepting it. List and reply steps come from TopicTest and
 * SupplementDetailTest, and writing an answer reuses TopicPublishCommentTest's picker and
 * recorder.
 */
package com.bradelin.d5meta.activity.d5group;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.ComplaintActivity;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.dialog.ShareDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import stubserver.CollectArea;
import stubserver.CommentArea;
import stubserver.ComplaintArea;
import stubserver.HelpArea;
import stubserver.Store;

public class TopicDetailTest extends CircleSteps {

    /** A topic by the user, with a unique title. */
    static HelpArea.Topic topicBy(Store.User author) {
        // TopicTest.unique keeps the title distinct, so lookups by title in rowOf and openTopic
        // find this topic. The empty last argument leaves the topic without pictures, unlike the
        // comma-joined addresses in viewAndAnswerTopic.
        return HelpArea.of(server).add(author.id, 1, TopicTest.unique("周末去哪儿"), "求推荐近郊景点", "旅行", "");
    }

    static CommentArea.Comment answer(HelpArea.Topic topic, Store.User by, String text) {
        // The answer goes straight into the stub store with a null parent, so it shows as a
        // top-level answer.
        return CommentArea.of(server).add(HelpArea.TYPE, topic.id, null, by.id, text, "", "");
    }

    /** The answers list of the detail once it shows the answer text, and that answer's row. */
    static int answerRow(RecyclerView list, String text) {
        // The wait covers the list loading after the screen opens. The index is read again
        // afterwards, since the answer may sit in any row.
        waitUntil(() -> column(list, R.id.comentContent).contains(text));
        return column(list, R.id.comentContent).indexOf(text);
    }

    static void confirm(String question) {
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Checking the latest alert's message first means an unexpected confirmation fails the
        // test instead of being accepted.
        assertEquals(question, shadowOf(ask).getMessage().toString());
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** A topic gone from the server before it opens: its detail never loads, and collect, complaint and share do nothing. */
    @Test
    public void theButtonsOfATopicThatDidNotLoadDoNothing() {
        HelpArea.Topic topic = topicBy(newUser("Kim"));
        RecyclerView list = TopicTest.topicList(openCircle(newUser("Lee")));
        int at = TopicTest.rowOf(list, topic.title);
        // The topic is removed after the list shows it but before the tap, so the detail's request
        // finds nothing and the screen opens without data.
        HelpArea.of(server).topics.remove(topic.id);
        click(row(list, at));
        TopicDetailActivity detail = next(TopicDetailActivity.class);
        click(detail.binding.topicCollection);
        click(detail.binding.topicComplaint);
        click(detail.binding.shareBtn);
        // None of the three taps may close the screen, start another activity such as the
        // complaint form, or change the collect label from 收藏.
        assertFalse(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("收藏", detail.binding.topicCollection.getText().toString());
    }

    /** The detail shows the topic (no delete for others); an answer with a picture and a recording is listed. */
    @Test
    public void viewAndAnswerTopic() throws IOException {
        Store.User kim = newUser("Kim");
        // The two comma-joined addresses become two cells in the topic's image grid, checked below
        // as a count of 2.
        HelpArea.Topic topic = HelpArea.of(server).add(kim.id, 1, TopicTest.unique("周末去哪儿"), "求推荐近郊景点", "旅行",
                server.baseUrl() + "files/a.png," + server.baseUrl() + "files/b.png");
        Store.User lee = newUser("Lee");
        TopicDetailActivity detail = TopicTest.openTopic(lee, topic.title);
        waitUntil(() -> detail.binding.topicTitle.getText().toString().equals(topic.title));
        assertEquals("求推荐近郊景点", detail.binding.topicContent.getText().toString());
        assertEquals("旅行", detail.binding.topicTags.getText().toString());
        assertEquals("发布时间:" + topic.createTime, detail.binding.topicTime.getText().toString());
        assertTrue(texts(detail.binding.headImage).contains("Kim"));
        assertEquals(2, count(detail.binding.topicImageRv));
        assertEquals(View.GONE, detail.binding.topicDelete.getVisibility());
        assertEquals("收藏", detail.binding.topicCollection.getText().toString());
        // The stub topic's lookerCount reads 1 after this one visit by Lee.
        assertEquals(1, topic.lookerCount);

        click(detail.binding.readEvaluateBtn);
        TopicPublishCommentActivity write = next(TopicPublishCommentActivity.class);
        // The byte arrays are arbitrary markers. They are later compared with what the server
        // stored for the uploaded picture and recording.
        byte[] photo = "lake-photo".getBytes(StandardCharsets.UTF_8), sound = "lake-sound".getBytes(StandardCharsets.UTF_8);
        TopicPublishCommentTest.pickImages(write, write.binding.addPicture, photo);
        TopicPublishCommentTest.record(write, sound);
        write.binding.etEvaluation.setText("推荐去湖边");
        click(write.binding.submitBtn);
        waitUntil(write::isFinishing);
        assertEquals("发布成功!", toast());

        List<CommentArea.Comment> answers = CommentArea.of(server).all(HelpArea.TYPE, topic.id);
        assertEquals(1, answers.size());
        assertEquals(lee.id, answers.get(0).uid);
        assertArrayEquals(photo, TopicPublishCommentTest.served(answers.get(0).imgInfo));
        // voiceInfo begins with a two-character prefix before the file address. substring(2) drops
        // it so that served can look the file up.
        assertArrayEquals(sound, TopicPublishCommentTest.served(answers.get(0).voiceInfo.substring(2)));

        // After returning to the detail, the answers list must reload to show the new answer with
        // one picture cell and a visible voice control.
        finishTo(detail, write);
        RecyclerView list = detail.binding.recyclerview;
        int at = answerRow(list, "推荐去湖边");
        assertEquals("回答(共1条)", detail.binding.tvTopicCommentDetail.getText().toString());
        assertEquals(1, count(row(list, at).findViewById(R.id.childImageRv)));
        assertEquals(View.VISIBLE, row(list, at).findViewById(R.id.commentVoice).getVisibility());
    }

    /** A reply to an answer, then one to that reply, join the answer's thread. */
    @Test
    public void replyToAnswer() {
        Store.User kim = newUser("Kim");
        HelpArea.Topic topic = topicBy(kim);
        CommentArea.Comment first = answer(topic, kim, "推荐去湖边");
        TopicDetailActivity detail = TopicTest.openTopic(newUser("Lee"), topic.title);
        RecyclerView list = detail.binding.recyclerview;
        int at = answerRow(list, "推荐去湖边");

        // Tapping the answer row opens the reply box for that answer. Lee's reply then appears in
        // the answer's child list as "Lee:同意".
        click(row(list, at));
        SupplementDetailTest.reply("同意");
        waitUntil(() -> count(row(list, at).findViewById(R.id.childCommentRv)) == 1);
        RecyclerView thread = row(list, at).findViewById(R.id.childCommentRv);
        assertEquals(Arrays.asList("Lee:同意"), column(thread, R.id.comentChildContent));
        assertEquals("发布成功!", toast());

        click(row(thread, 0));
        // A reply to Lee's own reply is labelled "Lee回复Lee" and joins the same child list, which
        // grows to 2.
        SupplementDetailTest.reply("谢谢");
        waitUntil(() -> count(row(list, at).findViewById(R.id.childCommentRv)) == 2);
        assertEquals("Lee回复Lee:谢谢", column(row(list, at).findViewById(R.id.childCommentRv), R.id.comentChildContent).get(1));
        for (CommentArea.Comment c : CommentArea.of(server).all(HelpArea.TYPE, topic.id)) {
            // Every stored comment must be either the answer or a direct child of it. So a reply
            // to a reply is saved with the answer, not the reply, as its parent.
            assertTrue(c.id == first.id || c.pid == first.id);
        }
    }

    /** The reply box sends only 1 to 199 characters: an empty or a 200-character reply just closes it. */
    @Test
    public void replyOutsideTheLengthIsNotSent() {
        Store.User kim = newUser("Kim");
        HelpArea.Topic topic = topicBy(kim);
        answer(topic, kim, "推荐去湖边");
        TopicDetailActivity detail = TopicTest.openTopic(newUser("Lee"), topic.title);
        RecyclerView list = detail.binding.recyclerview;
        int at = answerRow(list, "推荐去湖边");

        // Each attempt reopens the box through the answer's comment icon, because a refused reply
        // closes it.
        click(row(list, at).findViewById(R.id.commentIcon));
        SupplementDetailTest.reply("");
        // new char[200] holds 200 NUL characters, and each becomes '长'. That gives a 200-character
        // reply, one more than the 199 allowed.
        String tooLong = new String(new char[200]).replace('\0', '长');
        click(row(list, at).findViewById(R.id.commentIcon));
        SupplementDetailTest.reply(tooLong);
        Dialog box = ShadowDialog.getLatestDialog();
        // The box closed without sending, yet its field still holds the 200 characters, so the
        // text reached the box and was only dropped at send.
        assertFalse(box.isShowing());
        assertEquals(tooLong, ((TextView) box.findViewById(R.id.edit_text)).getText().toString());

        click(row(list, at).findViewById(R.id.commentIcon));
        SupplementDetailTest.reply("好");
        // Only the one-character reply is sent. The server count goes from the seeded answer alone
        // to 2, and the thread shows one child.
        waitUntil(() -> count(row(list, at).findViewById(R.id.childCommentRv)) == 1);
        assertEquals(2, CommentArea.of(server).count(HelpArea.TYPE, topic.id));
    }

    /** Like, then dislike, an answer: the counts follow and the server keeps the latest. */
    @Test
    public void likeAnswer() {
        Store.User kim = newUser("Kim");
        HelpArea.Topic topic = topicBy(kim);
        CommentArea.Comment first = answer(topic, kim, "推荐去湖边");
        Store.User lee = newUser("Lee");
        TopicDetailActivity detail = TopicTest.openTopic(lee, topic.title);
        RecyclerView list = detail.binding.recyclerview;
        int at = answerRow(list, "推荐去湖边");

        click(row(list, at).findViewById(R.id.awesomeIcon));
        waitUntil(() -> ((TextView) row(list, at).findViewById(R.id.awesomeCount)).getText().toString().equals("1"));
        // A like is stored as state 1. After the dislike the state becomes 2 and the like count
        // falls back to 0, so the user holds one vote at a time.
        assertEquals(1, CommentArea.of(server).likeState(HelpArea.TYPE, first.id, lee.id));
        click(row(list, at).findViewById(R.id.treadIcon));
        waitUntil(() -> ((TextView) row(list, at).findViewById(R.id.treadCount)).getText().toString().equals("1"));
        assertEquals("0", ((TextView) row(list, at).findViewById(R.id.awesomeCount)).getText().toString());
        assertEquals(2, CommentArea.of(server).likeState(HelpArea.TYPE, first.id, lee.id));
    }

    /** Only one's own answer has a delete link; confirming removes it here and on the server. */
    @Test
    public void deleteOwnAnswer() {
        Store.User kim = newUser("Kim");
        HelpArea.Topic topic = topicBy(kim);
        answer(topic, kim, "推荐去湖边");
        Store.User lee = newUser("Lee");
        CommentArea.Comment mine = answer(topic, lee, "去山里");
        TopicDetailActivity detail = TopicTest.openTopic(lee, topic.title);
        RecyclerView list = detail.binding.recyclerview;
        // Lee sees no delete link on Kim's answer but sees one on his own. answerRow waits for
        // each text, so the rows may come in any order.
        assertEquals(View.GONE, row(list, answerRow(list, "推荐去湖边")).findViewById(R.id.tv_delete).getVisibility());
        View delete = row(list, answerRow(list, "去山里")).findViewById(R.id.tv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());

        click(delete);
        confirm("确定删除吗？");
        waitUntil(() -> count(list) == 1);
        assertEquals(Arrays.asList("推荐去湖边"), column(list, R.id.comentContent));
        assertEquals("回答(共1条)", detail.binding.tvTopicCommentDetail.getText().toString());
        assertNull(CommentArea.of(server).get(mine.id));
        // Deleting an answer also sets QA_CODE as the detail's result code, though the screen
        // stays open.
        assertEquals((int) ResultConstant.QA_CODE, shadowOf(detail).getResultCode());
    }

    /** The author deletes the topic; the screen closes and the 话题 list no longer shows it. */
    @Test
    public void deleteOwnTopic() {
        Store.User kim = newUser("Kim");
        HelpArea.Topic topic = topicBy(kim);
        D5GroupActivity circle = openCircle(kim);
        RecyclerView list = TopicTest.topicList(circle);
        click(row(list, TopicTest.rowOf(list, topic.title)));
        TopicDetailActivity detail = next(TopicDetailActivity.class);
        // The delete control is awaited because it only becomes visible once the author's topic
        // has loaded; other users get GONE, as viewAndAnswerTopic checks.
        waitUntil(() -> detail.binding.topicDelete.getVisibility() == View.VISIBLE);

        click(detail.binding.topicDelete);
        confirm("确定删除吗？");
        waitUntil(detail::isFinishing);
        // Deleting the topic closes the screen with QA_CODE as its result and removes the topic
        // from the server's map.
        assertEquals((int) ResultConstant.QA_CODE, shadowOf(detail).getResultCode());
        assertFalse(HelpArea.of(server).topics.containsKey(topic.id));

        finishTo(circle, detail);
        // Back in the circle, the 话题 list must reload without the deleted title.
        waitUntil(() -> !column(list, R.id.topicTitle).contains(topic.title));
    }

    /** Collecting and then cancelling on the same screen, as the button says. */
    @Test
    public void collectTopic() {
        HelpArea.Topic topic = topicBy(newUser("Kim"));
        Store.User lee = newUser("Lee");
        TopicDetailActivity detail = TopicTest.openTopic(lee, topic.title);
        waitUntil(() -> detail.binding.topicTitle.getText().toString().equals(topic.title));

        // The label switches to 已收藏 after the first tap and back to 收藏 after the second. The toast
        // and the server's collect record must match each state.
        click(detail.binding.topicCollection);
        waitUntil(() -> detail.binding.topicCollection.getText().toString().equals("已收藏"));
        assertEquals("收藏成功!", toast());
        assertTrue(CollectArea.of(server).has(HelpArea.TYPE, topic.id, lee.id));

        click(detail.binding.topicCollection);
        waitUntil(() -> detail.binding.topicCollection.getText().toString().equals("收藏"));
        assertEquals("取消收藏成功!", toast());
        assertFalse(CollectArea.of(server).has(HelpArea.TYPE, topic.id, lee.id));
    }

    /** A complaint about the topic names its author and the topic. */
    @Test
    public void complainAboutTopic() {
        Store.User kim = newUser("Kim");
        HelpArea.Topic topic = topicBy(kim);
        Store.User lee = newUser("Lee");
        TopicDetailActivity detail = TopicTest.openTopic(lee, topic.title);
        waitUntil(() -> detail.binding.topicTitle.getText().toString().equals(topic.title));

        click(detail.binding.topicComplaint);
        ComplaintActivity complaint = next(ComplaintActivity.class);
        // The complaint form reads its parameters from the appBundle extra, and cpType must be "6"
        // as the topic screen passes it.
        Bundle extras = complaint.getIntent().getBundleExtra("appBundle");
        assertEquals("6", extras.getString("cpType"));
        ((TextView) complaint.findViewById(R.id.etEvaluation)).setText("广告内容");
        click(complaint.findViewById(R.id.submitBtn));
        waitUntil(complaint::isFinishing);
        assertEquals("感谢您的投诉,我们会尽快处理!", toast());

        List<ComplaintArea.Complaint> all = ComplaintArea.of(server).complaints;
        // The newest complaint is the last in the stub's list. It must name Lee as the sender, Kim
        // as tId, the topic as cpId and the typed text as content.
        ComplaintArea.Complaint last = all.get(all.size() - 1);
        assertEquals(lee.id, last.uid);
        assertEquals(kim.id, last.tId);
        assertEquals("6", last.cpType);
        assertEquals(topic.id, last.cpId);
        assertEquals("广告内容", last.content);
    }

    /** Sharing opens the share sheet; without WeChat a channel tap says so and closes it. */
    @Test
    public void shareTopic() {
        HelpArea.Topic topic = topicBy(newUser("Kim"));
        TopicDetailActivity detail = TopicTest.openTopic(newUser("Lee"), topic.title);
        waitUntil(() -> detail.binding.topicTitle.getText().toString().equals(topic.title));
        click(detail.binding.shareBtn);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog && sheet.isShowing());
        // This tap uses sharePyq instead of the shareWx channel used elsewhere. Both give the same
        // not-installed toast and close the sheet.
        click(sheet.findViewById(R.id.sharePyq));
        assertEquals("您还未安装微信客户端", toast());
        assertFalse(sheet.isShowing());
    }
}
