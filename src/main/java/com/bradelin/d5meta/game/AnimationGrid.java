package com.bradelin.d5meta.game;

import java.util.ArrayList;
import java.util.List;

/**
 * Short scale animations of the last move: a new tile grows in, a merged tile pops. MainView asks
 * for each cell's scale while drawing and keeps redrawing while one is running.
 */
public class AnimationGrid {
    static final int SPAWN = 0;
    static final int MERGE = 1;
    static final long DURATION = 120;

    private final List<long[]> cells = new ArrayList<>();

    /**
     * Starts an animation of the given type at column x, row y.
     */
    void startAnimation(int x, int y, int type) {
        cells.add(new long[]{x, y, type, System.currentTimeMillis()});
    }

    /**
     * Drops every pending animation; tiles are then drawn at full size.
     */
    public void cancelAnimations() {
        cells.clear();
    }

    /**
     * Drops finished animations and tells whether one is still running at time now.
     */
    boolean isAnimationActive(long now) {
        for (int i = cells.size() - 1; i >= 0; i--) {
            if (now - cells.get(i)[3] >= DURATION) {
                cells.remove(i);
            }
        }
        return !cells.isEmpty();
    }

    /**
     * Scale to draw the tile at column x, row y at time now: 0 to 1 while it grows in, up to 1.15
     * and back while it pops, 1 otherwise.
     */
    float getScale(int x, int y, long now) {
        for (long[] cell : cells) {
            if (cell[0] == x && cell[1] == y) {
                float progress = Math.min(1f, Math.max(0f, (now - cell[3]) / (float) DURATION));
                if (cell[2] == SPAWN) {
                    return progress;
                }
                return 1f + 0.15f * (1f - Math.abs(2f * progress - 1f));
            }
        }
        return 1f;
    }
}
