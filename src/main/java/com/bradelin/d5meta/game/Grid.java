package com.bradelin.d5meta.game;

import java.util.ArrayList;
import java.util.List;

/**
 * The board: field[x][y] holds the tile at column x, row y, or null for an empty cell. undoField
 * is the board before the last move; undoFieldList and scoreList hold, oldest first, the board
 * and the score before each move of the game, one entry per move. Boards in the history are
 * never changed once stored.
 */
public class Grid {
    public Tile[][] field;
    public Tile[][] undoField;
    public List<Tile[][]> undoFieldList = new ArrayList<>();
    public List<Long> scoreList = new ArrayList<>();

    public Grid(int sizeX, int sizeY) {
        field = new Tile[sizeX][sizeY];
        undoField = new Tile[sizeX][sizeY];
    }

    /**
     * Empties the board and forgets the undo history.
     */
    public void clearGrid() {
        field = new Tile[field.length][field[0].length];
        undoField = new Tile[field.length][field[0].length];
        undoFieldList = new ArrayList<>();
        scoreList = new ArrayList<>();
    }

    public Tile getCellContent(int x, int y) {
        return field[x][y];
    }

    /**
     * Returns {x, y} of every empty cell.
     */
    public List<int[]> getAvailableCells() {
        List<int[]> cells = new ArrayList<>();
        for (int xx = 0; xx < field.length; xx++) {
            for (int yy = 0; yy < field[0].length; yy++) {
                if (field[xx][yy] == null) {
                    cells.add(new int[]{xx, yy});
                }
            }
        }
        return cells;
    }

    /**
     * True when a move can still change the board: an empty cell, or two equal tiles side by side.
     */
    public boolean movesAvailable() {
        for (int xx = 0; xx < field.length; xx++) {
            for (int yy = 0; yy < field[0].length; yy++) {
                Tile tile = field[xx][yy];
                if (tile == null) {
                    return true;
                }
                if (xx + 1 < field.length && field[xx + 1][yy] != null
                        && field[xx + 1][yy].getValue() == tile.getValue()) {
                    return true;
                }
                if (yy + 1 < field[0].length && field[xx][yy + 1] != null
                        && field[xx][yy + 1].getValue() == tile.getValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A new board array holding the same (unchangeable) tiles.
     */
    public Tile[][] copyField(Tile[][] source) {
        Tile[][] copy = new Tile[source.length][];
        for (int xx = 0; xx < source.length; xx++) {
            copy[xx] = source[xx].clone();
        }
        return copy;
    }
}
