package com.bradelin.d5meta.game;

import android.media.AudioManager;
import android.media.ToneGenerator;

import com.common.lib.http.util.MMKVUtil;
import com.bradelin.d5meta.constant.MMKVConstant;

import java.util.List;
import java.util.Random;

/**
 * Rules of 2048 on a 4x4 board. Directions: 0 up, 1 right, 2 down, 3 left. A move slides every
 * tile as far as it goes; two equal tiles meeting merge into one of double value, and a tile takes
 * part in at most one merge per move. The merged values are added to the score. Only a move that
 * changes the board is recorded for undo and adds a new tile (2 at 90%, 4 at 10%).
 * The game is won when a 2048 tile appears and lost when the board is full with no equal
 * neighbours; both end the round and are reported to the GameStateListener, as is stopGame.
 * Without a view (null) the game is only a model: nothing is drawn and no sound is played.
 */
public class MainGame {

    public static final int GAME_LOST = -1;
    public static final int GAME_NORMAL = 0;
    public static final int GAME_WIN = 1;

    public static final int WIN_VALUE = 2048;
    static final int SIZE = 4;
    private static final int STARTING_TILES = 2;
    private static final int TONE_MS = 60;

    public Grid grid = new Grid(SIZE, SIZE);
    public AnimationGrid aGrid = new AnimationGrid();
    public long score = 0;
    public long highScore = 0;
    /**
     * Score before the last move.
     */
    public long lastScore = 0;
    /**
     * Largest tile value ever reached.
     */
    public long maxValue = 0;
    public int gameState = GAME_NORMAL;
    /**
     * State before the last move.
     */
    public int lastGameState = GAME_NORMAL;

    private final MainView mView;
    private final Random random = new Random();
    private GameStateListener gameStateListener;
    private ToneGenerator toneGenerator;

    public MainGame(MainView view) {
        mView = view;
    }

    public void setGameStateListener(GameStateListener gameStateListener) {
        this.gameStateListener = gameStateListener;
    }

    /**
     * Empty board with two new tiles, score 0 and no undo history. highScore and maxValue are kept.
     */
    public void newGame() {
        aGrid.cancelAnimations();
        grid.clearGrid();
        score = 0;
        lastScore = 0;
        gameState = GAME_NORMAL;
        lastGameState = GAME_NORMAL;
        for (int i = 0; i < STARTING_TILES; i++) {
            addRandomTile();
        }
        refreshView();
    }

    /**
     * Moves the tiles toward direction (0 up, 1 right, 2 down, 3 left). Does nothing once the round
     * has ended or when no tile can move that way.
     */
    public void move(int direction) {
        if (gameState != GAME_NORMAL || direction < 0 || direction > 3) {
            return;
        }
        aGrid.cancelAnimations();
        Tile[][] before = grid.copyField(grid.field);
        long scoreBefore = score;
        boolean moved = false;
        boolean won = false;
        for (int line = 0; line < SIZE; line++) {
            // Index 0 is the cell at the edge the tiles move to.
            int[] values = new int[SIZE];
            for (int i = 0; i < SIZE; i++) {
                Tile tile = grid.field[cellX(direction, line, i)][cellY(direction, line, i)];
                values[i] = tile == null ? 0 : tile.getValue();
            }
            int[] result = new int[SIZE];
            boolean[] merged = new boolean[SIZE];
            int count = 0;
            for (int value : values) {
                if (value == 0) {
                    continue;
                }
                if (count > 0 && !merged[count - 1] && result[count - 1] == value) {
                    result[count - 1] = value * 2;
                    merged[count - 1] = true;
                    score += value * 2;
                    if (value * 2 >= WIN_VALUE) {
                        won = true;
                    }
                } else {
                    result[count++] = value;
                }
            }
            for (int i = 0; i < SIZE; i++) {
                if (result[i] == values[i]) {
                    continue;
                }
                moved = true;
                int x = cellX(direction, line, i);
                int y = cellY(direction, line, i);
                grid.field[x][y] = result[i] == 0 ? null : new Tile(x, y, result[i]);
                if (merged[i]) {
                    aGrid.startAnimation(x, y, AnimationGrid.MERGE);
                    maxValue = Math.max(maxValue, result[i]);
                }
            }
        }
        if (!moved) {
            return;
        }
        grid.undoFieldList.add(before);
        grid.scoreList.add(scoreBefore);
        grid.undoField = grid.copyField(before);
        lastScore = scoreBefore;
        lastGameState = gameState;

        addRandomTile();
        highScore = Math.max(highScore, score);
        if (won) {
            gameState = GAME_WIN;
        } else if (!grid.movesAvailable()) {
            gameState = GAME_LOST;
        }
        playSound();
        refreshView();
        if (gameState != GAME_NORMAL && gameStateListener != null) {
            gameStateListener.getState(gameState);
        }
    }

    /**
     * Ends the round (e.g. when the time is up). A round still being played is reported to the
     * listener as lost.
     */
    public void stopGame() {
        boolean playing = gameState == GAME_NORMAL;
        gameState = GAME_LOST;
        aGrid.cancelAnimations();
        refreshView();
        if (playing && gameStateListener != null) {
            gameStateListener.getState(gameState);
        }
    }

    /**
     * Takes back the last move: the board and score before it come back from the history.
     */
    public void revertUndoState() {
        List<Tile[][]> history = grid.undoFieldList;
        if (history == null || history.isEmpty()) {
            return;
        }
        aGrid.cancelAnimations();
        grid.field = grid.copyField(history.remove(history.size() - 1));
        List<Long> scores = grid.scoreList;
        if (scores != null && !scores.isEmpty()) {
            score = scores.remove(scores.size() - 1);
        }
        gameState = lastGameState;
        // What is left of the history now describes the move before.
        if (history.isEmpty()) {
            grid.undoField = new Tile[SIZE][SIZE];
            lastScore = score;
        } else {
            grid.undoField = grid.copyField(history.get(history.size() - 1));
            lastScore = scores != null && !scores.isEmpty() ? scores.get(scores.size() - 1) : score;
        }
        refreshView();
    }

    /**
     * Frees the sound player; a later move creates it again.
     */
    public void relasePlayer() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    private void addRandomTile() {
        List<int[]> cells = grid.getAvailableCells();
        if (cells.isEmpty()) {
            return;
        }
        int[] cell = cells.get(random.nextInt(cells.size()));
        int value = random.nextInt(10) < 9 ? 2 : 4;
        grid.field[cell[0]][cell[1]] = new Tile(cell[0], cell[1], value);
        aGrid.startAnimation(cell[0], cell[1], AnimationGrid.SPAWN);
        maxValue = Math.max(maxValue, value);
    }

    private static int cellX(int direction, int line, int i) {
        switch (direction) {
            case 1:
                return SIZE - 1 - i;
            case 3:
                return i;
            default:
                return line;
        }
    }

    private static int cellY(int direction, int line, int i) {
        switch (direction) {
            case 0:
                return i;
            case 2:
                return SIZE - 1 - i;
            default:
                return line;
        }
    }

    /**
     * Short beep for a move; the sound chosen in the activity (MMKV SOUD_TYPE 1 or 2) picks the tone.
     */
    private void playSound() {
        if (mView == null) {
            return;
        }
        if (toneGenerator == null) {
            try {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 50);
            } catch (RuntimeException e) {
                // The device has no free tone channel; the move stays silent.
                return;
            }
        }
        int soundType = MMKVUtil.getInt(MMKVConstant.SOUD_TYPE, 1);
        toneGenerator.startTone(soundType == 2 ? ToneGenerator.TONE_PROP_BEEP2 : ToneGenerator.TONE_PROP_BEEP, TONE_MS);
    }

    private void refreshView() {
        if (mView != null) {
            mView.invalidate();
        }
    }

    public interface GameStateListener {
        void getState(int state);
    }
}
