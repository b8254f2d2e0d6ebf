/*
 * Checks the D⁵圈 screen's 话说 and 话题 tabs against the stub server, covering keyword search, the
 * sort dialog and the supplement type tiles. The two private helpers find a tab's fragment and run
 * a search through the shared keyword box. Each test seeds topics tagged with a timestamp and
 * searches for that tag. This keeps other tests' topics out of the lists being compared.
 */
package com.bradelin.d5meta.activity.d5group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.fragment.SupplementFragment;
import com.bradelin.d5meta.activity.d5group.fragment.TopicFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import stubserver.CommentArea;
import stubserver.HelpArea;
import stubserver.Store;

public class D5GroupTest extends CircleSteps {

    /**
     * Returns the first attached fragment of the type and fails the test if the tab's fragment is
     * not attached.
     */
    private static <T extends Fragment> T page(D5GroupActivity circle, Class<T> type) {
        for (Fragment f : circle.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * An Enter key-down on the activity stands in for the keyboard's search action; the test never
     * presses a search button.
     */
    private static void search(D5GroupActivity circle, String keyword) {
        ((EditText) circle.findViewById(R.id.etKeyword)).setText(keyword);
        circle.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** The 话说 and 话题 tabs list what the server holds, narrowed by the keyword and ordered by the chosen sort. */
    @Test
    public void browseTabsWithKeywordAndSort() {
        Store.User asker = newUser("Quinn");
        // The tag is unique per run, so the 话题 search matches only the two topics added here.
        String tag = "t" + System.nanoTime();
        HelpArea help = HelpArea.of(server);
        help.add(asker.id, 1, "第一问 " + tag, "怎么选相机", "", "");
        help.add(asker.id, 1, "第二问 " + tag, "哪里看电影", "", "");
        D5GroupActivity circle = openCircle(newUser("Ann"));

        RecyclerView supplements = page(circle, SupplementFragment.class).getView().findViewById(R.id.recyclerView);
        // Five supplements are expected, with none added by this test.
        waitUntil(() -> supplements.getAdapter().getItemCount() == 5);
        assertEquals("每日简报 · 8月12日", column(supplements, R.id.supplementTitle).get(0));

        search(circle, "冰箱");
        waitUntil(() -> supplements.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("脑洞段子：会说话的冰箱"), column(supplements, R.id.supplementTitle));

        // An empty keyword lists every supplement again.
        search(circle, "");
        waitUntil(() -> supplements.getAdapter().getItemCount() == 5);
        click(circle.findViewById(R.id.mb_screen));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup sorts = dialog.findViewById(R.id.tfl_sort);
        click(withText(sorts, "最早发布"));
        click(dialog.findViewById(R.id.ok_btn));
        // With 最早发布 chosen, the 最新影剧 entry is expected to lead the list.
        waitUntil(() -> supplements.getAdapter().getItemCount() == 5
                && column(supplements, R.id.supplementTitle).get(0).equals("最新影剧：《星河尽头》预告"));

        click(withText(circle.findViewById(R.id.magic_indicator), "话题"));
        RecyclerView topics = page(circle, TopicFragment.class).getView().findViewById(R.id.recyclerView);
        // The tab's first load (every topic) is in before the search, so that its answer cannot come last.
        waitUntil(() -> topics.getAdapter().getItemCount() >= 2);
        // Searching now narrows the already loaded list.
        search(circle, tag);
        // The sort chosen on 话说 is not carried over: 话题 lists newest first.
        List<String> newestFirst = Arrays.asList("第二问 " + tag, "第一问 " + tag);
        waitUntil(() -> column(topics, R.id.topicTitle).equals(newestFirst));
        assertTrue(column(topics, R.id.topicContent).contains("怎么选相机"));
    }

    /**
     * The fire icon marks a tile as new, and a visible icon counts as marked.
     */
    private static boolean fire(RecyclerView tiles, int position) {
        return row(tiles, position).findViewById(R.id.ivFire).getVisibility() == View.VISIBLE;
    }

    /** A tile shows the supplements of its type and, once seen, loses its "new" mark while the unseen keep theirs. */
    @Test
    public void supplementTypeTilesAndNewMarks() {
        D5GroupActivity circle = openCircle(newUser("Bea"));
        RecyclerView tiles = page(circle, SupplementFragment.class).getView().findViewById(R.id.topRecyclerView);
        // All four tiles start marked for a new user.
        waitUntil(() -> fire(tiles, 0) && fire(tiles, 1) && fire(tiles, 2) && fire(tiles, 3));
        assertEquals(Arrays.asList("每日简报", "脑洞段子", "美图素材", "最新影剧"), column(tiles, R.id.supplementTitle));

        click(row(tiles, 1));
        SupplementActivity typeList = next(SupplementActivity.class);
        assertTrue(texts(typeList.getWindow().getDecorView()).contains("脑洞段子"));
        RecyclerView list = typeList.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("脑洞段子：会说话的冰箱"), column(list, R.id.supplementTitle));

        // The type list was opened for a result; handing it back lets the circle refresh its
        // marks.
        finishTo(circle, typeList);
        waitUntil(() -> !fire(tiles, 1));
        // Only the tile that was opened loses its mark.
        assertTrue(fire(tiles, 0) && fire(tiles, 2) && fire(tiles, 3));
    }

    /**
     * Picks one option in the sort dialog and confirms it, as a person would.
     */
    private static void sortBy(D5GroupActivity circle, String option) {
        click(circle.findViewById(R.id.mb_screen));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(withText(dialog.findViewById(R.id.tfl_sort), option));
        click(dialog.findViewById(R.id.ok_btn));
    }

    /** The 话题 sorts: newest published by default, then most answers, then latest answered. */
    @Test
    public void topicSortsByAnswers() {
        Store.User asker = newUser("Quinn");
        String tag = "s" + System.nanoTime();
        HelpArea help = HelpArea.of(server);
        // A gets two answers and B one, added after A's, and C none. Newest published gives C, B,
        // A; most answers gives A(2), B(1), C(0); latest answer gives B, A, then C, which has
        // none.
        HelpArea.Topic a = help.add(asker.id, 1, "A " + tag, "", "", "");
        HelpArea.Topic b = help.add(asker.id, 1, "B " + tag, "", "", "");
        help.add(asker.id, 1, "C " + tag, "", "", "");
        CommentArea answers = CommentArea.of(server);
        answers.add(HelpArea.TYPE, a.id, null, asker.id, "一", "", "");
        answers.add(HelpArea.TYPE, a.id, null, asker.id, "二", "", "");
        answers.add(HelpArea.TYPE, b.id, null, asker.id, "三", "", "");
        D5GroupActivity circle = openCircle(newUser("Rex"));
        click(withText(circle.findViewById(R.id.magic_indicator), "话题"));
        RecyclerView topics = page(circle, TopicFragment.class).getView().findViewById(R.id.recyclerView);
        // At least the three new topics must be in before the search, so the unfiltered first load
        // cannot arrive after the search's answer.
        waitUntil(() -> count(topics) >= 3);
        search(circle, tag);
        waitUntil(() -> column(topics, R.id.topicTitle).equals(Arrays.asList("C " + tag, "B " + tag, "A " + tag)));
        sortBy(circle, "最多评价");
        waitUntil(() -> column(topics, R.id.topicTitle).equals(Arrays.asList("A " + tag, "B " + tag, "C " + tag)));
        sortBy(circle, "最新评论");
        waitUntil(() -> column(topics, R.id.topicTitle).equals(Arrays.asList("B " + tag, "A " + tag, "C " + tag)));
    }
}
