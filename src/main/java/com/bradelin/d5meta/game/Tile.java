package com.bradelin.d5meta.game;

/**
 * One numbered tile of the 2048 board at column x, row y. A tile never changes: a move puts new
 * tiles where values change, so saved boards (undo history) can share tiles safely. Gson writes
 * and reads the three fields for the saved undo history.
 */
public class Tile {
    private int x;
    private int y;
    private int value;

    public Tile(int x, int y, int value) {
        this.x = x;
        this.y = y;
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
