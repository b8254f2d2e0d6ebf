/*
 * Checks the game picker opened from the hub's centre button. Normal mode starts the 2048 screen
 * with its timer hidden, and timed mode starts it with a countdown shown from 10:00.
 */
package com.bradelin.d5meta.game;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bradelin.d5meta.R;

import org.junit.Test;

public class Game2048ChooseTest extends GameScreens {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theHubsCentreButtonOffersTheNormalAndTheTimedGame() {
        Game2048ChooseActivity choose = openGames(newUser("Chooser"));
        assertEquals("D5游戏", text(choose, R.id.tv_title));

        click(choose.findViewById(R.id.tv_mode_normal));
        Game2048Activity normal = next(Game2048Activity.class);
        assertEquals("2048(普通模式)", text(normal, R.id.tv_title));
        assertEquals(View.GONE, normal.findViewById(R.id.tv_time_show).getVisibility());
        // Finishing the normal game lets the timed mode be chosen on the same picker.
        normal.finish();

        click(choose.findViewById(R.id.tv_mode_time));
        Game2048Activity timed = next(Game2048Activity.class);
        assertEquals("2048(计时模式)", text(timed, R.id.tv_title));
        // The timer text is filled in after the screen opens, so the test waits for it.
        waitUntil(() -> text(timed, R.id.tv_time_show).equals("10:00"));
    }
}
