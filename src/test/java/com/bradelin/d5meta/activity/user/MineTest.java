/*
 * Tests the "mine" page and the screens it leads to: follows, collections, published posts, points
 * with the score shop, the "other" page, and a closed shop. Some tests only check which screen the
 * app asked to start, using the shadow application's queue of started intents. Others start the
 * screen, wait for it to load from the stub server and read its views. The stub server is seeded
 * directly, through follows, collect flags, help topics and score entries, before the page is
 * opened.
 */
package com.bradelin.d5meta.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.user.collect.MineCollectActivity;
import com.bradelin.d5meta.h5.D5H5Activity;
import com.bradelin.d5meta.h5.D5H5JsbrjeActivity;
import com.common.lib.config.ServerConfig;
import com.common.lib.http.util.MMKVUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Set;

import stubserver.CollectArea;
import stubserver.HelpArea;
import stubserver.ResourceArea;
import stubserver.Store;
import stubserver.SupplementArea;

public class MineTest extends UserSteps {

    /** The screen the app asked to start next, without running it. */
    static Intent started() {
        // A one-element array lets the lambda store the intent it polled, since a lambda can only
        // use effectively final locals.
        Intent[] intent = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so each call to started sees a
        // newer start and a start is never counted twice.
        waitUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    static void opens(Activity from, String entry, Class<?> screen) {
        clickText(from.getWindow().getDecorView(), entry);
        // The entry's label is passed as the assertion message, so a failure names the entry that
        // opened the wrong screen.
        assertEquals(entry, screen.getName(), started().getComponent().getClassName());
    }

    @Test
    public void mineShowsTheUserAndEachEntryOpensItsScreen() {
        Store.User me = newUser("Mina");
        MineActivity mine = openMine(me);
        assertEquals("Mina", mine.binding.mineName.getText().toString());
        // The shop tip shows by default; the last test turns the shop off to hide it.
        assertEquals(View.VISIBLE, mine.binding.shopTips.getVisibility());

        opens(mine, "我的私信", PrivateLetterActivity.class);
        opens(mine, "我的关注", MineFocusActivity.class);
        opens(mine, "我的收藏", MineCollectActivity.class);
        opens(mine, "我的积分", IntegralActivity.class);
        opens(mine, "编辑资料", SettingActivity.class);
        opens(mine, "其他", OtherActivity.class);
        clickText(mine.getWindow().getDecorView(), "个人主页");
        // The user's own home page is opened with a bundle under "appBundle"; userId is this
        // user's id and isPublish is false.
        Bundle own = started().getBundleExtra("appBundle");
        assertEquals(String.valueOf(me.id), own.getString("userId"));
        assertFalse(own.getBoolean("isPublish"));
        click(mine.binding.leftBackImg);
        assertTrue(mine.isFinishing());
    }

    @Test
    public void myFollowsListThePeopleIFollowAndOpenTheirCards() {
        Store.User me = newUser("Fan");
        Store.User a = newUser("Idol A");
        Store.User b = newUser("Idol B");
        newUser("Stranger");
        // Follows are stored as "follower:followee" strings; Stranger is not followed, so the list
        // must have only two rows.
        server.store.follows.add(me.id + ":" + a.id);
        server.store.follows.add(me.id + ":" + b.id);
        MineActivity mine = openMine(me);
        clickText(mine.getWindow().getDecorView(), "我的关注");
        MineFocusActivity focus = next(MineFocusActivity.class);
        waitUntil(() -> rows(focus.binding.recyclerView) == 2);
        View first = row(focus.binding.recyclerView, 0);
        View second = row(focus.binding.recyclerView, 1);
        // Row order is not fixed, so the two first texts are compared as a set.
        assertEquals(Set.of("Idol A", "Idol B"), Set.of(texts(first).get(0), texts(second).get(0)));

        // The first text of a row is the followed user's name, which the opened card must then
        // show.
        String name = texts(first).get(0);
        click(first);
        PersonalActivity card = next(PersonalActivity.class);
        waitUntil(() -> card.binding.mineName.getText().toString().equals(name));
        assertEquals("已关注", card.binding.mbFollow.getText().toString());
    }

    @Test
    public void myPublishedContentOpensOnThePublishTabOfMyOwnCard() {
        Store.User me = newUser("Author");
        HelpArea.of(server).add(me.id, 1, "我的第一个话题", "内容", "", "");
        MineActivity mine = openMine(me);
        clickText(mine.getWindow().getDecorView(), "我的发布");
        PersonalActivity card = next(PersonalActivity.class);
        View screen = card.getWindow().getDecorView();
        waitUntil(() -> withText(screen, "我的第一个话题") != null);
        // "My posts" opens the user's own card on page 1, which is the publish tab. Follow,
        // complaint and "send letter" are hidden because the card is the viewer's own.
        assertEquals(1, card.binding.viewPager.getCurrentItem());
        assertEquals(View.GONE, card.binding.mbFollow.getVisibility());
        assertEquals(View.GONE, card.binding.tvComplaint.getVisibility());
        assertNull(withText(screen, "发私信"));
    }

    @Test
    public void myCollectionsShowCollectedTopicsSupplementsAndMovies() {
        Store.User me = newUser("Collector");
        HelpArea.Topic topic = HelpArea.of(server).add(newUser("Asker").id, 1, "收藏的话题", "内容", "", "");
        // Takes any seeded supplement and the first seeded resource whose type is "movie"; get()
        // throws if no movie has been seeded.
        SupplementArea.Supplement supplement = SupplementArea.of(server).supplements.values().iterator().next();
        ResourceArea.Resource movie = ResourceArea.of(server).resources.values().stream()
                .filter(r -> r.rType.equals("movie")).findFirst().get();
        CollectArea collects = CollectArea.of(server);
        collects.set(HelpArea.TYPE, topic.id, me.id, true);
        collects.set(SupplementArea.TYPE, supplement.id, me.id, true);
        // Each item is marked as collected by this user under its own collect type, so each tab of
        // the collection screen has one item to show.
        collects.set(ResourceArea.COLLECT_TYPE, movie.id, me.id, true);

        MineActivity mine = openMine(me);
        clickText(mine.getWindow().getDecorView(), "我的收藏");
        MineCollectActivity collected = next(MineCollectActivity.class);
        View screen = collected.getWindow().getDecorView();
        waitUntil(() -> withText(screen, "收藏的话题") != null);
        clickText(screen, "增刊");
        waitUntil(() -> withText(screen, supplement.title) != null);
        clickText(screen, "电影");
        waitUntil(() -> withText(screen, movie.rName) != null);
    }

    /**
     * Returns the date, type and amount texts of one points row, in that order.
     */
    static List<String> pointsRow(IntegralActivity points, int position) {
        View row = row(points.binding.rvIntegralList, position);
        return List.of(((TextView) row.findViewById(R.id.tv_date)).getText().toString(),
                ((TextView) row.findViewById(R.id.tv_type)).getText().toString(),
                ((TextView) row.findViewById(R.id.tv_intgral)).getText().toString());
    }

    @Test
    public void pointsShowTheBalanceAndHistoryAndOpenTheScoreShop() {
        Store.User me = newUser("Scorer");
        server.store.addScore(me, 20, "发布话题");
        server.store.addScore(me, -5, "2048回退");
        MineActivity mine = openMine(me);
        clickText(mine.getWindow().getDecorView(), "我的积分");
        IntegralActivity points = next(IntegralActivity.class);
        // A balance of 115 after +20 and -5 means the user starts with 100 points.
        waitUntil(() -> points.binding.tvIntegral.getText().toString().equals("115"));
        waitUntil(() -> rows(points.binding.rvIntegralList) == 2);
        String today = Store.now().substring(0, 10);
        // Rows are newest first, so the -5 entry is row 0. Gains are shown with a "+" sign. The
        // date is the first 10 characters of the server's current time.
        assertEquals(List.of(today, "2048回退", "-5"), pointsRow(points, 0));
        assertEquals(List.of(today, "发布话题", "+20"), pointsRow(points, 1));

        click(points.binding.mbUseIntegral);
        Intent shop = started();
        assertEquals(D5H5JsbrjeActivity.class.getName(), shop.getComponent().getClassName());
        // SERVER_INTEGRAL is a format string with %s; the shop URL must begin with the text before
        // %s followed by the URL-encoded token. Only that leading part is compared.
        String prefix = ServerConfig.SERVER_INTEGRAL.substring(0, ServerConfig.SERVER_INTEGRAL.indexOf("%s"));
        assertEquals(prefix + Uri.encode(MMKVUtil.getString("token")), shop.getStringExtra("url").substring(0, prefix.length() + Uri.encode(MMKVUtil.getString("token")).length()));
    }

    @Test
    public void otherPageTellsTheVersionAndContactAndOpensTheAgreements() {
        MineActivity mine = openMine(newUser("Curious"));
        clickText(mine.getWindow().getDecorView(), "其他");
        OtherActivity other = next(OtherActivity.class);
        View screen = other.getWindow().getDecorView();
        clickText(screen, "版本更新");
        assertEquals("当前版本：1.1.2", toast());
        waitUntil(() -> true);
        // The version check only shows a toast; no update dialog may follow once pending work has
        // run.
        assertNull(ShadowDialog.getLatestDialog());
        clickText(screen, "联系我们");
        assertEquals("请联系官方D5工作人员", toast());
        clickText(screen, "用户协议");
        Intent page = started();
        assertEquals(D5H5Activity.class.getName(), page.getComponent().getClassName());
        // Both agreement entries open D5H5Activity, and they differ in the "title" extra.
        assertEquals("用户协议", page.getStringExtra("title"));
        clickText(screen, "隐私政策");
        assertEquals("隐私政策", started().getStringExtra("title"));
    }

    @Test
    public void aClosedScoreShopHidesTheTipAndTheShopButton() {
        Store.User me = newUser("NoShop");
        // configInfo is the user's config as the server returns it; setting scoreShopOpen to false
        // before the page opens hides both the tip on "mine" and the use-points button on the
        // points screen.
        me.configInfo.put("scoreShopOpen", false);
        MineActivity mine = openMine(me);
        assertEquals(View.GONE, mine.binding.shopTips.getVisibility());
        clickText(mine.getWindow().getDecorView(), "我的积分");
        IntegralActivity points = next(IntegralActivity.class);
        assertEquals(View.GONE, points.binding.mbUseIntegral.getVisibility());
    }
}
