/*
 * Checks the paid step back on the 2048 screen. Before any move, it is refused with a toast. After
 * a move, it charges the user on the stub server, adds one ledger row, and restores both board and
 * score. With too few points, the server's reason is shown and the board and ledger stay as they
 * were.
 */
package com.bradelin.d5meta.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.bradelin.d5meta.R;

import org.junit.Test;

import java.util.Arrays;

import stubserver.Store;

public class Game2048StepBackTest extends GameScreens {

    /**
     * Counts this user's ledger rows whose description marks a 2048 step back.
     */
    private static long ledgerRows(Store.User user) {
        return server.store.ledger.stream().filter(r -> r.get("uid").equals(user.id) && "2048回退".equals(r.get("descrip"))).count();
    }

    @Test
    public void aStepBackIsPaidForAndRestoresTheBoardOrIsRefusedWithTheServersReason() {
        Store.User user = newUser("Undoer");
        Game2048ChooseActivity choose = openGames(user);
        click(choose.findViewById(R.id.tv_mode_normal));
        Game2048Activity screen = next(Game2048Activity.class);
        MainGame game = screen.view.game;

        click(screen.findViewById(R.id.tv_undo));
        assertEquals("暂无回退步骤", toast());

        // Left merges the top two 2s into a 4, raising the score from 40 to 44, and slides the 8
        // to its row's left end. The step back must restore exactly these rows.
        int[][] before = {{2, 2, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 8}, {0, 0, 0, 0}};
        game.grid.field = board(before);
        game.score = 40;
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(44, game.score);
        click(screen.findViewById(R.id.tv_undo));
        waitUntil(() -> Arrays.deepEquals(before, rows(game.grid.field)));
        assertEquals(40, game.score);
        // user.score is compared as a floating value with zero tolerance.
        assertEquals(95, user.score, 0);
        assertEquals(1, ledgerRows(user));

        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        int[][] moved = rows(game.grid.field);
        // Setting the server-side points to 3 makes the next step back be refused; the toast says
        // one step needs 5 points.
        user.score = 3;
        click(screen.findViewById(R.id.tv_undo));
        waitUntil(() -> "积分不足，回退一步需要5积分".equals(toast()));
        assertArrayEquals(moved, rows(game.grid.field));
        assertEquals(3, user.score, 0);
        // A refused step back adds no ledger row.
        assertEquals(1, ledgerRows(user));
    }
}
