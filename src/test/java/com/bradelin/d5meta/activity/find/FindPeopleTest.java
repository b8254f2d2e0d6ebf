/*
 * Drives the people-search screen opened from the hub's find-people tab. Users are seeded in the
 * stub Store with names or tags carrying a nanoTime key, and the key is typed and submitted with
 * an Enter key event. The rows are then read as text. The second test pages with onLoadMore and
 * then searches again, checking that the new result replaces the paged rows instead of joining
 * them.
 */
package com.bradelin.d5meta.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.bradelin.d5meta.activity.NewMainActivity;
import com.bradelin.d5meta.activity.user.PersonalActivity;
import com.bradelin.d5meta.activity.user.UserSteps;

import org.junit.Test;

import java.util.List;

import stubserver.Store;

public class FindPeopleTest extends UserSteps {

    /**
     * True once a row exists at position and its texts include name. The row count is checked
     * first, so row is never asked for a position that is not there yet.
     */
    static boolean shows(FindPeopleActivity find, int position, String name) {
        return rows(find.binding.recyclerView) > position && texts(row(find.binding.recyclerView, position)).contains(name);
    }

    @Test
    public void keywordSearchListsMatchingPeopleAndOpensTheirCard() {
        // The key goes into Alice's name and Bob's industry tag, so the search should match two
        // users through different fields and Carol through none.
        String key = "k" + System.nanoTime();
        Store.User alice = newUser("Alice" + key);
        alice.regionCityName = "杭州市";
        alice.hobbyTags = "摄影,围棋";
        Store.User bob = newUser("Bob");
        bob.industryTags = "金融" + key;
        newUser("Carol");
        NewMainActivity hub = loginToHub(newUser("Finder"));
        click(hub.binding.lyFindPeopleTab);
        FindPeopleActivity find = next(FindPeopleActivity.class);
        // The screen first lists everyone; a search typed before that list is in would be mixed into it.
        waitUntil(() -> rows(find.binding.recyclerView) > 0);

        find.binding.etKeyword.setText(key);
        // The search is submitted by an Enter key-down sent to the activity, not by a button tap.
        find.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Exactly two rows with Alice first: Alice matches by name, Bob by industry tag.
        waitUntil(() -> rows(find.binding.recyclerView) == 2 && shows(find, 0, "Alice" + key));
        List<String> first = texts(row(find.binding.recyclerView, 0));
        assertTrue(first.toString(), first.containsAll(List.of("Alice" + key, "杭州市", "摄影", "围棋")));
        assertTrue(texts(row(find.binding.recyclerView, 1)).containsAll(List.of("Bob", "金融" + key)));

        click(row(find.binding.recyclerView, 0));
        PersonalActivity card = next(PersonalActivity.class);
        // The card receives the user id as a string under "userId" in the "appBundle" bundle.
        assertEquals(String.valueOf(alice.id), card.getIntent().getBundleExtra("appBundle").getString("userId"));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndANewSearchStartsOver() {
        String key = "p" + System.nanoTime();
        // 21 matching users, one more than the 20 rows of the first page, so the next page should
        // add exactly one row.
        for (int i = 0; i < 21; i++) {
            newUser(key + "-" + i);
        }
        Store.User other = newUser("Other" + System.nanoTime());
        NewMainActivity hub = loginToHub(newUser("Browser"));
        click(hub.binding.lyFindPeopleTab);
        FindPeopleActivity find = next(FindPeopleActivity.class);
        // The screen first lists everyone; a search typed before that list is in would be mixed into it.
        waitUntil(() -> rows(find.binding.recyclerView) > 0);
        find.binding.etKeyword.setText(key);
        find.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The first page stops at 20 rows although 21 users match.
        waitUntil(() -> rows(find.binding.recyclerView) == 20 && shows(find, 0, key + "-0"));

        // Called directly with the refresh layout in place of a swipe gesture.
        find.onLoadMore(find.binding.smartRefresh);
        waitUntil(() -> rows(find.binding.recyclerView) == 21);
        assertTrue(texts(row(find.binding.recyclerView, 20)).contains(key + "-20"));

        // This name shares nothing with the key, so one row can only appear if the paged rows were
        // dropped.
        find.binding.etKeyword.setText(other.nickName);
        find.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> rows(find.binding.recyclerView) == 1 && shows(find, 0, other.nickName));
    }
}
