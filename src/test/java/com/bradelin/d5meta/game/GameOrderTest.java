/*
 * Tests the 2048 ranking screen against scores written straight into the stub game area. Each tab
 * lists each player's best score only once: key "1" covers scores from today, and key "2" covers
 * all days. The title bar link switches both tabs from normal mode (0) to timed mode (1).
 */
package com.bradelin.d5meta.game;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.CommonMagicIndicatorModel;
import com.bradelin.d5meta.game.fragment.OrderScoreFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import stubserver.GameArea;
import stubserver.Store;

public class GameOrderTest extends GameScreens {

    /**
     * One day in milliseconds, used to date scores in the past.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Adds a 2048 score created daysAgo days before now. date is the yyyy-MM-dd part, the first
     * ten characters of createTime.
     */
    private static void scored(Store.User user, int mode, long score, long daysAgo) {
        GameArea.Score s = new GameArea.Score();
        s.uid = user.id;
        s.type = 1;
        s.mode = mode;
        s.score = score;
        s.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - daysAgo * DAY));
        s.date = s.createTime.substring(0, 10);
        GameArea.of(server).scores.add(s);
    }

    /** Rank, name and score of each row the list of the tab (key "1" today, "2" overall) shows. */
    private static List<String> rows(GameOrderActivity screen, String key) {
        // Picks the ranking fragment whose tab model, stored under "templateModel", has the wanted
        // key. It then returns every text its list shows, in order.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            CommonMagicIndicatorModel tab = f.getArguments().getParcelable("templateModel");
            if (f instanceof OrderScoreFragment && key.equals(tab.getKey())) {
                return texts(f.getView().findViewById(R.id.rv_list));
            }
        }
        throw new AssertionError("no tab " + key);
    }

    @Test
    public void theRankingListsEachPlayersBestScoreForTodayAndOverallInEitherMode() {
        // Clears scores left by earlier tests so that only the scores below are ranked.
        GameArea.of(server).scores.clear();
        Store.User ann = newUser("Ann"), bob = newUser("Bob"), cat = newUser("Cat");
        scored(ann, 0, 500, 0);
        scored(ann, 0, 300, 0);
        scored(bob, 0, 400, 0);
        scored(cat, 0, 900, 1);
        scored(ann, 1, 50, 0);
        scored(bob, 1, 70, 0);
        scored(cat, 1, 20, 2);

        Game2048ChooseActivity choose = openGames(ann);
        click(choose.findViewById(R.id.tv_order_socer));
        GameOrderActivity screen = next(GameOrderActivity.class);
        // Today in normal mode, Ann's 500 and 300 give one row of 500, and Cat's 900 from
        // yesterday is left out.
        List<String> today = Arrays.asList("1", "Ann", "500", "2", "Bob", "400");
        waitUntil(() -> rows(screen, "1").equals(today));

        click(withText(screen.findViewById(R.id.magic_indicator), "总榜单"));
        // Overall, Cat's 900 from a day ago ranks first.
        List<String> overall = Arrays.asList("1", "Cat", "900", "2", "Ann", "500", "3", "Bob", "400");
        waitUntil(() -> rows(screen, "2").equals(overall));

        click(withText(screen.findViewById(R.id.title_bar), "时间榜单->"));
        assertEquals("排行榜(时间)", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // In timed mode, Bob's 70 beats Ann's 50 today.
        waitUntil(() -> rows(screen, "1").equals(Arrays.asList("1", "Bob", "70", "2", "Ann", "50")));
        // Cat's 20 from two days ago appears only in the overall list.
        waitUntil(() -> rows(screen, "2").equals(Arrays.asList("1", "Bob", "70", "2", "Ann", "50", "3", "Cat", "20")));
    }
}
