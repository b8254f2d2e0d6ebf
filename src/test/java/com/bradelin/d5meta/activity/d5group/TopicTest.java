/*
 * Drives the 话题 tab of D⁵圈 under Robolectric against the stub server: topics and comments are
 * seeded straight into HelpArea and CommentArea, the circle is opened through the CircleSteps
 * helpers, and rows, toasts and started intents are checked. topicPage, topicList, rowOf and
 * openTopic build on each other, so a test can reach a topic's detail screen in one call. Titles
 * pass through unique, so a title matches only the topic the test made, whatever else the server
 * holds.
 */
package com.bradelin.d5meta.activity.d5group;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.PicActivity;
import com.bradelin.d5meta.activity.d5group.fragment.TopicFragment;
import com.bradelin.d5meta.constant.ResultConstant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import stubserver.CommentArea;
import stubserver.HelpArea;
import stubserver.Store;

public class TopicTest extends CircleSteps {

    /** The 话题 page of D⁵圈, shown by a tap on its tab. */
    static View topicPage(D5GroupActivity circle) {
        // The tab is found by its visible label inside magic_indicator. The fragments are searched
        // only after the tap, so the 话题 page has had its chance to attach.
        click(withText(circle.findViewById(R.id.magic_indicator), "话题"));
        for (Fragment f : circle.getSupportFragmentManager().getFragments()) {
            if (f instanceof TopicFragment) {
                return f.getView();
            }
        }
        // Reached when no attached fragment is a TopicFragment, so the test fails here instead of
        // getting a null view.
        throw new AssertionError("no 话题 page");
    }

    static RecyclerView topicList(D5GroupActivity circle) {
        return topicPage(circle).findViewById(R.id.recyclerView);
    }

    /** The row of the list that shows the topic title, once it is there. */
    static int rowOf(RecyclerView list, String title) {
        // The list fills after the screen opens, so the title is waited for first. Without the
        // wait, indexOf could give -1 and row would be asked for a position that does not exist.
        waitUntil(() -> column(list, R.id.topicTitle).contains(title));
        return column(list, R.id.topicTitle).indexOf(title);
    }

    /** Opens D⁵圈, its 话题 tab and the topic with the title. */
    static TopicDetailActivity openTopic(Store.User user, String title) {
        RecyclerView list = topicList(openCircle(user));
        click(row(list, rowOf(list, title)));
        return next(TopicDetailActivity.class);
    }

    static String unique(String text) {
        // Appends a nanoTime value, e.g. "周末去哪儿 123456789", so titles made by separate calls
        // differ.
        return text + " " + System.nanoTime();
    }

    /** A topic row shows its text, author, counts and pictures; a picture opens the viewer and the row the detail. */
    @Test
    public void browseTopics() {
        Store.User hal = newUser("Hal");
        String title = unique("周末去哪儿");
        // Two picture URLs joined by a comma. The viewer check later splits this same string, so
        // the order written here is the order expected.
        String images = server.baseUrl() + "files/a.png," + server.baseUrl() + "files/b.png";
        HelpArea.Topic topic = HelpArea.of(server).add(hal.id, 1, title, "求推荐近郊景点", "旅行", images);
        // One seeded comment, so the row's comment count should read 1.
        CommentArea.of(server).add(HelpArea.TYPE, topic.id, null, hal.id, "自己先顶", "", "");
        // Set on the held topic after it is added and before the list is fetched, which is why the
        // row is expected to show 7.
        topic.lookerCount = 7;
        RecyclerView list = topicList(openCircle(newUser("Ivy")));
        int at = rowOf(list, title);

        assertEquals("求推荐近郊景点", ((TextView) row(list, at).findViewById(R.id.topicContent)).getText().toString());
        assertEquals("7", ((TextView) row(list, at).findViewById(R.id.lookerCount)).getText().toString());
        assertEquals("1", ((TextView) row(list, at).findViewById(R.id.commentCount)).getText().toString());
        // The row must show createTime exactly as the server holds it.
        assertEquals(topic.createTime, ((TextView) row(list, at).findViewById(R.id.topicTime)).getText().toString());
        assertTrue(texts(row(list, at)).contains("Hal"));
        RecyclerView pictures = row(list, at).findViewById(R.id.topicRv);
        assertEquals(2, count(pictures));
        // Taps the second picture (position 1). PicActivity should then get the whole URL list and
        // index 1, not just the tapped URL.
        click(row(pictures, 1));
        // getNextStartedActivity takes the intent off Robolectric's queue, so it is read once and
        // kept.
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PicActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Arrays.asList(images.split(",")), viewer.getStringArrayListExtra("urlList"));
        assertEquals(1, viewer.getIntExtra("position", -1));

        click(row(list, at));
        TopicDetailActivity detail = next(TopicDetailActivity.class);
        // The detail screen gets the topic id under "hid". The 0 default makes a missing extra
        // fail the comparison.
        assertEquals(topic.id, detail.getIntent().getIntExtra("hid", 0));
    }

    /** A question is refused without title or description, then published with a picture and listed first. */
    @Test
    public void publishTopic() throws IOException {
        Store.User jo = newUser("Jo");
        D5GroupActivity circle = openCircle(jo);
        View page = topicPage(circle);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        click(page.findViewById(R.id.addBtn));
        PublishQAActivity publish = next(PublishQAActivity.class);
        // Topic count before any submit. It is compared after the two refused attempts to show
        // that neither reached the server.
        int topics = HelpArea.of(server).topics.size();

        // Description without a title, so the title check is the one expected to refuse.
        publish.binding.etEvaluation.setText("想换一台轻便的相机");
        click(publish.binding.submitBtn);
        assertEquals("请输入标题", toast());
        String title = unique("相机怎么选");
        publish.binding.etTitle.setText(title);
        // With the title set and the description cleared, the second refusal must be the
        // description one.
        publish.binding.etEvaluation.setText("");
        click(publish.binding.submitBtn);
        assertEquals("请输入描述", toast());
        assertEquals(topics, HelpArea.of(server).topics.size());

        publish.binding.etEvaluation.setText("想换一台轻便的相机");
        publish.binding.etTag.setText("摄影");
        byte[] photo = "camera-photo".getBytes(StandardCharsets.UTF_8);
        // Feeds these bytes to the picker behind addPicture. The stored image is later compared
        // byte for byte with them.
        TopicPublishCommentTest.pickImages(publish, publish.binding.addPicture, photo);
        click(publish.binding.submitBtn);
        // Publishing finishes the screen when done, and only then are the toast and the QA_CODE
        // result read.
        waitUntil(publish::isFinishing);
        assertEquals("发布成功!", toast());
        assertEquals((int) ResultConstant.QA_CODE, shadowOf(publish).getResultCode());

        HelpArea.Topic mine = null;
        // Scans every held topic for the unique title. If several matched, the last one would win.
        for (HelpArea.Topic t : HelpArea.of(server).topics.values()) {
            if (t.title.equals(title)) {
                mine = t;
            }
        }
        assertEquals(jo.id, mine.uid);
        assertEquals("想换一台轻便的相机", mine.description);
        assertEquals("摄影", mine.tags);
        // The bytes behind mine.images must equal the picked bytes, so the upload kept the picture
        // unchanged.
        assertArrayEquals(photo, TopicPublishCommentTest.served(mine.images));

        // Returns to the circle screen after publish finishes. The new topic must then become row
        // 0 of the list.
        finishTo(circle, publish);
        waitUntil(() -> count(list) > 0 && column(list, R.id.topicTitle).get(0).equals(title));
    }
}
