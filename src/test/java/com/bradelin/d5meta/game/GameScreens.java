package com.bradelin.d5meta.game;

import com.bradelin.d5meta.AppHarness;
import com.bradelin.d5meta.activity.NewMainActivity;

import stubserver.Store;

/** Opens the game screens as the app does, and sets or reads a 2048 board as rows (y) of values (0 empty). */
public abstract class GameScreens extends AppHarness {

    /** Logs the user in and opens D5游戏 from the hub's centre button. */
    public static Game2048ChooseActivity openGames(Store.User user) {
        NewMainActivity hub = loginToHub(user);
        click(hub.getWindow().getDecorView().findViewWithTag("center"));
        return next(Game2048ChooseActivity.class);
    }

    public static Tile[][] board(int[][] rows) {
        Tile[][] field = new Tile[4][4];
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                field[x][y] = rows[y][x] == 0 ? null : new Tile(x, y, rows[y][x]);
            }
        }
        return field;
    }

    public static int[][] rows(Tile[][] field) {
        int[][] rows = new int[4][4];
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                rows[y][x] = field[x][y] == null ? 0 : field[x][y].getValue();
            }
        }
        return rows;
    }
}
