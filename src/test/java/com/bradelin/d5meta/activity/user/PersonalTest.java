/*
 * Tests another user's card from a viewer's side: the user's details and posts, following and
 * unfollowing, and a complaint. Data is seeded straight into the stub server: profile fields on
 * the user record, a help topic, a movie resource and a follow link. The card is then opened with
 * openCard as the viewer. The checks read the card's bindings and texts and the server's follow
 * set and complaint list.
 */
package com.bradelin.d5meta.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bradelin.d5meta.activity.ComplaintActivity;

import org.junit.Test;

import java.util.List;

import stubserver.ComplaintArea;
import stubserver.HelpArea;
import stubserver.ResourceArea;
import stubserver.Store;

public class PersonalTest extends UserSteps {

    @Test
    public void cardShowsTheUsersDetailsAndPublicPosts() {
        Store.User poster = newUser("Poster");
        // These profile fields are set on the server's user record before the card opens, so the
        // card must show them as they come from the server.
        poster.email = "poster@example.com";
        poster.regionProvinceName = "浙江省";
        poster.regionCityName = "杭州市";
        poster.industryTags = "互联网";
        poster.hobbyTags = "摄影";
        HelpArea.of(server).add(poster.id, 1, "哪里有好看的纪录片", "求推荐", "", "");
        // The movie resource is built by hand with recUid set to the poster and placed in the
        // resource map under a fresh id, so it appears on the poster's movie tab.
        ResourceArea.Resource movie = new ResourceArea.Resource();
        movie.id = server.store.nextId();
        movie.rType = "movie";
        movie.rName = "海上钢琴师";
        movie.frontCover = "";
        movie.recUid = poster.id;
        movie.createTime = Store.now();
        ResourceArea.of(server).resources.put(movie.id, movie);
        Store.User fan = newUser("Fan");
        // One other user follows the poster, which is why the card shows one fan; the viewer does
        // not follow, so the button still reads "关注" (follow).
        server.store.follows.add(fan.id + ":" + poster.id);

        PersonalActivity card = openCard(newUser("Viewer"), poster);
        View screen = card.getWindow().getDecorView();
        assertEquals("粉丝：1", card.binding.tvFan.getText().toString());
        assertEquals("关注", card.binding.mbFollow.getText().toString());
        // The email appears once the details have loaded, so the other fields are read only after
        // it.
        waitUntil(() -> withText(screen, "poster@example.com") != null);
        List<String> shown = texts(screen);
        // Province and city are shown together in one text, separated by a space.
        assertTrue(shown.toString(), shown.containsAll(List.of(poster.mobile, "浙江省 杭州市", "互联网", "摄影")));

        clickText(screen, "发布");
        waitUntil(() -> withText(screen, "哪里有好看的纪录片") != null);
        clickText(screen, "电影");
        waitUntil(() -> withText(screen, "海上钢琴师") != null);
    }

    @Test
    public void followThenUnfollowMovesTheFanCount() {
        Store.User star = newUser("Star");
        Store.User viewer = newUser("Follower");
        PersonalActivity card = openCard(viewer, star);
        assertEquals("粉丝：0", card.binding.tvFan.getText().toString());

        click(card.binding.mbFollow);
        // The button label switches to "已关注" (following) only after the server has answered, so
        // the wait is on the label. The fan count then goes up by one and the follow link is on
        // the server.
        waitUntil(() -> card.binding.mbFollow.getText().toString().equals("已关注"));
        assertEquals("粉丝：1", card.binding.tvFan.getText().toString());
        assertTrue(server.store.follows.contains(viewer.id + ":" + star.id));

        // A second tap on the same button unfollows: the label, the fan count and the server's
        // follow link all go back.
        click(card.binding.mbFollow);
        waitUntil(() -> card.binding.mbFollow.getText().toString().equals("关注"));
        assertEquals("粉丝：0", card.binding.tvFan.getText().toString());
        assertTrue(!server.store.follows.contains(viewer.id + ":" + star.id));
    }

    @Test
    public void complaintAboutAUserReachesTheModerators() {
        Store.User rude = newUser("Rude");
        Store.User viewer = newUser("Complainer");
        PersonalActivity card = openCard(viewer, rude);
        click(card.binding.tvComplaint);
        ComplaintActivity complaint = next(ComplaintActivity.class);
        complaint.binding.etEvaluation.setText("发广告骚扰");
        click(complaint.binding.submitBtn);
        waitUntil(complaint::isFinishing);
        assertEquals("感谢您的投诉,我们会尽快处理!", toast());
        List<ComplaintArea.Complaint> all = ComplaintArea.of(server).complaints;
        ComplaintArea.Complaint last = all.get(all.size() - 1);
        assertEquals(viewer.id, last.uid);
        assertEquals(rude.id, last.tId);
        // A complaint about a user is stored with cpType "9", with uid set to the complainer and
        // tId to the user complained about.
        assertEquals("9", last.cpType);
        assertEquals("发广告骚扰", last.content);
    }
}
