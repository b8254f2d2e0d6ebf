/*
 * Tests rewards on a column's detail screen, opened from the column home after a login. A points
 * reward moves points from reader to author, writes a signed ledger row for each and lists the
 * giver. Refusals show the server's or the app's reason and move nothing. A money reward places an
 * unpaid order and stops at the WeChat check. The store, ledger and column area are read directly
 * from the server to check what changed there.
 */
package com.bradelin.d5meta.activity.column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ColumnArea;
import stubserver.Store;

public class RewardTest extends ColumnScreens {
    /** Opens the reward dialog of the column once its author has loaded, and taps the option. */
    private static void reward(SpecialColumnDetailActivity detail, String option) {
        // Callers first wait for the author's short description, so the dialog is opened only once
        // the author is known.
        click(detail.findViewById(R.id.tvSupplementReward));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Options ending in 元 are looked for in the money list, all others in the points list.
        clickRow(dialog.findViewById(option.endsWith("元") ? R.id.dialogRewardMoney : R.id.dialogRewardIntegral), option);
    }

    private static SpecialColumnDetailActivity openLoaded(Store.User user, String title, String ownerShortDesc) {
        SpecialColumnDetailActivity detail = openColumn(user, title);
        waitUntil(() -> withText(detail.findViewById(R.id.ownerShortDesc), ownerShortDesc) != null);
        return detail;
    }

    @Test
    public void rewardWithPointsMovesThemToTheAuthorAndListsTheGiver() {
        Store.User reader = newUser("Giver");
        SpecialColumnDetailActivity detail = openLoaded(reader, "八月共读：《湖畔来信》", "每月共读一本书");
        Store.User author = server.store.userByAccount("column-xiaoyu");
        // The author's score is read before the reward, because earlier tests may already have
        // moved it.
        double authorBefore = author.score;

        reward(detail, "20积分");
        waitUntil(() -> "打赏成功!".equals(toast()));
        RecyclerView givers = detail.findViewById(R.id.rvIntegralList);
        waitUntil(() -> givers.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ly_rvIntegralList).getVisibility());
        // The reader's store record is checked straight away, so the app needs no refresh for
        // these asserts.
        assertEquals(80, reader.score, 0);
        assertEquals(authorBefore + 20, author.score, 0);
        // Ledger scores are signed strings: "-20" for the giver and "+20" for the author.
        assertEquals("-20", lastLedger(reader).get("score"));
        assertEquals("+20", lastLedger(author).get("score"));
    }

    @Test
    public void refusedRewardsShowWhyAndMoveNothing() {
        // Not enough points: the server's desc is shown.
        Store.User poor = newUser("Poor");
        // Set below the 10 points the reward asks for, so the server refuses it.
        poor.score = 5;
        SpecialColumnDetailActivity detail = openLoaded(poor, "《星河尽头》里的三个长镜头", "十年影评人，只聊好片");
        reward(detail, "10积分");
        waitUntil(() -> "积分不足".equals(toast()));
        assertEquals(5, poor.score, 0);
        // null means the refusal wrote no ledger row for this user at all.
        assertNull(lastLedger(poor));

        // An author who takes no money: the pay request is refused with its desc.
        detail = openLoaded(poor, "2048 的十个小技巧", "独立游戏爱好者");
        reward(detail, "1元");
        waitUntil(() -> "作者未开启金额打赏".equals(toast()));

        // An author who takes no rewards at all: no reward button.
        SpecialColumnDetailActivity quiet = openLoaded(poor, "古道上的茶亭", "走路去远方");
        // For an author who takes no rewards, the reward button is GONE rather than disabled.
        assertEquals(View.GONE, quiet.findViewById(R.id.tvSupplementReward).getVisibility());

        // A column whose author is withdrawn: the author cannot be had, and the app sends nothing.
        ColumnArea.Column orphan = new ColumnArea.Column();
        orphan.id = server.store.nextId();
        // A fresh id that no user in the store has, so loading the author finds none.
        orphan.ownerId = server.store.nextId();
        orphan.title = "无主之文";
        orphan.subTitle = "作者已撤下";
        orphan.frontCover = "";
        orphan.createTime = "2020-01-01 00:00:00";
        ColumnArea.of(server).columns.put(orphan.id, orphan);
        // Started directly with the "sid" extra, because this column is not set up to appear in
        // the home list.
        SpecialColumnDetailActivity unknown = Robolectric.buildActivity(SpecialColumnDetailActivity.class,
                new Intent().putExtra("sid", orphan.id)).setup().get();
        waitUntil(() -> withText(unknown.findViewById(R.id.tvSupplementSubTitle), "作者已撤下") != null);
        // The award count taken now shows afterwards that the app sent no award.
        int awards = ColumnArea.of(server).awards.size();
        reward(unknown, "10积分");
        // Checked without waiting: the app refuses at once, before any request is made.
        assertEquals("作者获取异常，打赏失败!", toast());
        assertEquals(awards, ColumnArea.of(server).awards.size());
    }

    @Test
    public void rewardWithMoneyPlacesAnUnpaidOrderAndTellsWeChatIsMissing() {
        Store.User reader = newUser("Payer");
        SpecialColumnDetailActivity detail = openLoaded(reader, "十五分钟番茄炒蛋面", "一人食的简单菜谱");
        int sid = detail.getIntent().getIntExtra("sid", 0);

        reward(detail, "5元");
        waitUntil(() -> "您还未安装微信客户端".equals(toast()));
        ColumnArea.Order order = null;
        // Keeps the last order this reader placed.
        for (ColumnArea.Order o : ColumnArea.of(server).orders) {
            if (o.uid == reader.id) {
                order = o;
            }
        }
        assertEquals(sid, order.objectId);
        assertEquals("5", order.amount);
        // A null payTime marks the order as placed but not paid.
        assertNull(order.payTime);
        // With no payment made, the money givers list stays empty.
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.rvMoneyList)).getAdapter().getItemCount());
        assertNull(lastLedger(reader));
    }

    /**
     * Returns the user's last ledger row, or null when the user has none.
     */
    private static java.util.Map<String, Object> lastLedger(Store.User user) {
        java.util.Map<String, Object> last = null;
        for (java.util.Map<String, Object> row : server.store.ledger) {
            if (row.get("uid").equals(user.id)) {
                last = row;
            }
        }
        return last;
    }
}
