/*
 * Plays 2048 on the real game screen by setting its board directly, moving by key or swipe, and
 * checking the score uploaded to the stub game area when the game ends. The normal game ends when
 * a move leaves no move possible. The timed game ends when the ten-minute clock, run by advancing
 * the main looper, reaches zero.
 */
package com.bradelin.d5meta.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.bradelin.d5meta.R;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.GameArea;
import stubserver.Store;

public class Game2048PlayTest extends GameScreens {

    /**
     * Keeps only the scores in the stub game area that were uploaded for this user.
     */
    private static List<GameArea.Score> scoresOf(Store.User user) {
        return GameArea.of(server).scores.stream().filter(s -> s.uid == user.id).collect(Collectors.toList());
    }

    /**
     * Sends one touch event stamped with the current uptime. A swipe is a down, a move and an up.
     */
    private static void touch(MainView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void aNormalGameThatEndsOnAKeyMoveUploadsItsScore() {
        Store.User user = newUser("Normal");
        Game2048ChooseActivity choose = openGames(user);
        click(choose.findViewById(R.id.tv_mode_normal));
        Game2048Activity screen = next(Game2048Activity.class);
        MainGame game = screen.view.game;
        // Given as rows, a left move merges only the two 4s in the top row, into 8. After the new
        // tile appears, no two neighbours are equal, so the game is lost.
        game.grid.field = board(new int[][]{{4, 4, 16, 32}, {128, 256, 512, 64}, {8, 16, 32, 128}, {2, 4, 2, 4}});
        game.score = 1000;

        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));

        assertEquals(MainGame.GAME_LOST, game.gameState);
        waitUntil(() -> !scoresOf(user).isEmpty());
        GameArea.Score uploaded = scoresOf(user).get(0);
        // 1000 before the move plus 8 from merging the two 4s gives 1008. Mode 0 is the normal
        // game, and type is checked as 1.
        assertEquals(1008, uploaded.score);
        assertEquals(0, uploaded.mode);
        assertEquals(1, uploaded.type);
    }

    @Test
    public void aTimedGameUploadsItsScoreWhenTheTimeIsUp() {
        Store.User user = newUser("Timed");
        Game2048ChooseActivity choose = openGames(user);
        click(choose.findViewById(R.id.tv_mode_time));
        Game2048Activity screen = next(Game2048Activity.class);
        MainGame game = screen.view.game;
        // A swipe right from x=100 to x=400 merges the two 2s into a 4 at the right end of the top
        // row. That cell is field[3][0], indexed x then y, and the merge adds 4 to the score.
        game.grid.field = board(new int[][]{{2, 2, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});

        touch(screen.view, MotionEvent.ACTION_DOWN, 100, 300);
        touch(screen.view, MotionEvent.ACTION_MOVE, 400, 300);
        touch(screen.view, MotionEvent.ACTION_UP, 400, 300);
        assertEquals(4, game.grid.field[3][0].getValue());
        assertEquals(4, game.score);

        // Advancing the main looper by ten minutes and one second runs the countdown to 00:00,
        // which ends the game and starts the upload with mode 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).plusSeconds(1));
        assertEquals("00:00", ((TextView) screen.findViewById(R.id.tv_time_show)).getText().toString());
        assertEquals(MainGame.GAME_LOST, game.gameState);
        waitUntil(() -> !scoresOf(user).isEmpty());
        assertEquals(4, scoresOf(user).get(0).score);
        assertEquals(1, scoresOf(user).get(0).mode);
    }
}
