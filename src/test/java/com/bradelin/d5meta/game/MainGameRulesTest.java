/*
 * Tests the 2048 engine MainGame without a screen. Each tile merges at most once per move and adds
 * the merged value to the score. A move that changes nothing adds no tile and no undo step. A lost
 * or won state is reported to the listener once. Boards go in and come out through
 * GameScreens.board and rows, and the random new tile is checked by assertBoardPlusOneNewTile.
 */
package com.bradelin.d5meta.game;

import static com.bradelin.d5meta.game.GameScreens.board;
import static com.bradelin.d5meta.game.GameScreens.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules of the 2048 engine, on a game without a view. Directions: 0 up, 1 right, 2 down, 3 left. */
public class MainGameRulesTest {

    private static MainGame game(int[][] rows, long score) {
        // The constructor gets null because the game runs here without a view.
        MainGame game = new MainGame(null);
        game.grid.field = board(rows);
        game.score = score;
        return game;
    }

    /** The board is expected plus exactly one new 2 or 4 in a cell that expected leaves empty. */
    private static void assertBoardPlusOneNewTile(int[][] expected, MainGame game) {
        // Every cell that differs must be empty in expected and now hold 2 or 4, and exactly one
        // cell may differ.
        int[][] got = rows(game.grid.field);
        int added = 0;
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                if (got[y][x] != expected[y][x]) {
                    assertEquals("cell " + x + "," + y + " of " + Arrays.deepToString(got), 0, expected[y][x]);
                    assertTrue(got[y][x] == 2 || got[y][x] == 4);
                    added++;
                }
            }
        }
        assertEquals(1, added);
    }

    @Test
    public void eachTileMergesAtMostOncePerMoveAndMergesAddToTheScore() {
        // Moving left, 2,2,2,2 becomes 4,4, not 8, and 2,2,4 becomes 4,4. The row 4,_,_,4 becomes
        // 8, and _,8,8,8 becomes 16,8 because the pair nearest the left merges first. The score is
        // 8+4+8+16 = 36.
        MainGame left = game(new int[][]{{2, 2, 2, 2}, {2, 2, 4, 0}, {4, 0, 0, 4}, {0, 8, 8, 8}}, 0);
        left.move(3);
        assertBoardPlusOneNewTile(new int[][]{{4, 4, 0, 0}, {4, 4, 0, 0}, {8, 0, 0, 0}, {16, 8, 0, 0}}, left);
        assertEquals(36, left.score);

        // Moving down, the column 2,2,4,4 becomes 4 over 8 at the bottom. The score is 100+4+8 =
        // 112, and the move stores one undo step.
        MainGame down = game(new int[][]{{2, 0, 0, 0}, {2, 0, 0, 0}, {4, 0, 0, 0}, {4, 0, 0, 0}}, 100);
        down.move(2);
        assertBoardPlusOneNewTile(new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}, {4, 0, 0, 0}, {8, 0, 0, 0}}, down);
        assertEquals(112, down.score);
        assertEquals(1, down.grid.undoFieldList.size());
    }

    @Test
    public void aMoveThatMovesNothingAddsNoTileAndKeepsNoUndoStep() {
        // Neither left nor up can move any tile on this board.
        int[][] rows = {{2, 4, 0, 0}, {8, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}};
        MainGame game = game(rows, 10);
        game.move(3);
        game.move(0);
        assertArrayEquals(rows, rows(game.grid.field));
        assertEquals(10, game.score);
        assertTrue(game.grid.undoFieldList.isEmpty());
    }

    @Test
    public void aFullBoardWithoutPairsIsLostAnd2048IsWonBothReportedOnce() {
        List<Integer> reported = new ArrayList<>();
        // Moving left merges the two 4s, giving 50+8 = 58, and then no move remains.
        MainGame lost = game(new int[][]{{4, 4, 16, 32}, {128, 256, 512, 64}, {8, 16, 32, 128}, {2, 4, 2, 4}}, 50);
        lost.setGameStateListener(reported::add);
        lost.move(3);
        assertEquals(MainGame.GAME_LOST, lost.gameState);
        assertEquals(58, lost.score);
        int[][] over = rows(lost.grid.field);
        // Once the game is lost, another move leaves the board as it is.
        lost.move(1);
        assertArrayEquals(over, rows(lost.grid.field));

        MainGame won = game(new int[][]{{1024, 1024, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}}, 0);
        won.setGameStateListener(reported::add);
        won.move(3);
        assertEquals(MainGame.GAME_WIN, won.gameState);
        // Each game reported its state once, in the order the games ended.
        assertEquals(Arrays.asList(MainGame.GAME_LOST, MainGame.GAME_WIN), reported);
    }
}
