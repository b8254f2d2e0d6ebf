/*
 * Renders a MainGame and turns swipes into its moves. onSizeChanged computes the board geometry in
 * pixels, and onDraw, its draw helpers and getShotBitmap all read it. Each frame draws the header
 * boxes, then every empty cell with any tile on it scaled by the animation grid, and then the end
 * notice when the state is not normal. While an animation is still running, onDraw asks for
 * another frame. One Paint and one RectF serve every helper, so each helper sets the colour, text
 * size and bold flag it needs and resets bold when it is done.
 */
package com.bradelin.d5meta.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the 2048 game: a row with the score, the best score and the largest tile reached, the 4x4
 * board below it, and over the board a notice once the round has ended. A swipe moves the tiles
 * (0 up, 1 right, 2 down, 3 left, as the activity's D-pad keys).
 */
public class MainView extends View {

    /**
     * Lengths in dp, multiplied by the screen density wherever they are used: the shortest swipe
     * that counts, the spacing around the parts, and the height of the header row.
     */
    private static final float SWIPE_MIN_DP = 30;
    private static final float PADDING_DP = 12;
    private static final float HEADER_DP = 56;

    private static final int COLOR_BACKGROUND = Color.parseColor("#FAFAFA");
    private static final int COLOR_BOARD = Color.parseColor("#90A4AE");
    private static final int COLOR_EMPTY_CELL = Color.parseColor("#CFD8DC");
    private static final int COLOR_HEADER_BOX = Color.parseColor("#607D8B");
    private static final int COLOR_OVERLAY = Color.parseColor("#CCFFFFFF");
    private static final int COLOR_TEXT_DARK = Color.parseColor("#263238");
    /**
     * Tile colours for 2, 4, 8 ... 2048; larger values use the last one.
     */
    private static final int[] TILE_COLORS = {
            Color.parseColor("#E3F2FD"), Color.parseColor("#BBDEFB"), Color.parseColor("#90CAF9"),
            Color.parseColor("#64B5F6"), Color.parseColor("#42A5F5"), Color.parseColor("#1E88E5"),
            Color.parseColor("#26A69A"), Color.parseColor("#00897B"), Color.parseColor("#7E57C2"),
            Color.parseColor("#5E35B1"), Color.parseColor("#FF7043")
    };

    /**
     * The model that is drawn and moved. It is created in the constructor with this view passed
     * in.
     */
    public MainGame game;
    public boolean hasSaveState = false;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    /**
     * Pixel geometry set in onSizeChanged. It stays 0 until the first layout.
     */
    private float boardLeft;
    private float boardTop;
    private float boardSize;
    private float cellSize;
    private float gap;

    /**
     * The touch-down point of the current gesture, and whether that gesture has already produced a
     * move.
     */
    private float downX;
    private float downY;
    private boolean swiped;

    /**
     * mode is the activity's model: "1" normal, "2" timed. The records kept by the activity's save
     * (best score, largest tile) are read back here, so a fresh game after an ended one keeps them.
     */
    public MainView(Context context, String mode) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        game = new MainGame(this);
        // Only mode "2" gets a key prefix. Any other mode, null included, reads the unprefixed
        // keys, so the timed game keeps records apart from the rest.
        String pre = TextUtils.equals("2", mode) ? mode : "";
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        game.highScore = settings.getLong(pre + Game2048Activity.HIGH_SCORE, 0);
        game.maxValue = settings.getLong(pre + Game2048Activity.RECORD_SCORE, 0);
        game.newGame();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float padding = PADDING_DP * density;
        float header = HEADER_DP * density;
        // The board is the largest square that fits both across and below the header. For example,
        // with density 2 and a 720x1280 view, padding is 24 and header is 112, so boardSize =
        // min(672, 1096) = 672, boardLeft = 24 and boardTop = 160.
        boardSize = Math.max(0, Math.min(w - 2 * padding, h - header - 3 * padding));
        boardLeft = (w - boardSize) / 2;
        boardTop = header + 2 * padding;
        gap = boardSize / 40;
        // SIZE cells and SIZE+1 gaps fill the board. With boardSize 672 and SIZE 4, gap is 16.8
        // and cellSize is (672 - 84) / 4 = 147.
        cellSize = (boardSize - gap * (MainGame.SIZE + 1)) / MainGame.SIZE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(COLOR_BACKGROUND);
        drawHeader(canvas);
        // The time is read once per frame, so every tile's scale belongs to the same instant.
        long now = System.currentTimeMillis();
        float radius = 6 * density;

        paint.setColor(COLOR_BOARD);
        rect.set(boardLeft, boardTop, boardLeft + boardSize, boardTop + boardSize);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The field is indexed [column][row]: xx runs to the right and yy runs downward.
        Tile[][] field = game.grid.field;
        for (int xx = 0; xx < field.length; xx++) {
            for (int yy = 0; yy < field[0].length; yy++) {
                float left = boardLeft + gap + xx * (cellSize + gap);
                float top = boardTop + gap + yy * (cellSize + gap);
                paint.setColor(COLOR_EMPTY_CELL);
                rect.set(left, top, left + cellSize, top + cellSize);
                canvas.drawRoundRect(rect, radius, radius, paint);
                // An empty cell sits under every position, so a tile shrunk by its scale shows the
                // cell around it.
                if (field[xx][yy] != null) {
                    float scale = game.aGrid.getScale(xx, yy, now);
                    drawTile(canvas, field[xx][yy].getValue(), left + cellSize / 2, top + cellSize / 2, scale, radius);
                }
            }
        }
        if (game.gameState != MainGame.GAME_NORMAL) {
            drawEndNotice(canvas, radius);
        }
        // Requests the next frame only while tiles are still animating. Once the animation stops,
        // the view redraws only when something else invalidates it.
        if (game.aGrid.isAnimationActive(now)) {
            postInvalidateOnAnimation();
        }
    }

    private void drawHeader(Canvas canvas) {
        String[] labels = {"分数", "最高分", "最大方块"};
        long[] values = {game.score, game.highScore, game.maxValue};
        float padding = PADDING_DP * density;
        // Three boxes and two padding gaps span the board exactly. With boardSize 672 and padding
        // 24, each box is 208 wide, the lefts are 24, 256 and 488, and the last box ends at 696.
        float boxWidth = (boardSize - 2 * padding) / labels.length;
        float top = padding;
        float bottom = padding + HEADER_DP * density;
        for (int i = 0; i < labels.length; i++) {
            float left = boardLeft + i * (boxWidth + padding);
            paint.setColor(COLOR_HEADER_BOX);
            rect.set(left, top, left + boxWidth, bottom);
            canvas.drawRoundRect(rect, 6 * density, 6 * density, paint);
            paint.setColor(Color.WHITE);
            paint.setFakeBoldText(false);
            paint.setTextSize(13 * density);
            canvas.drawText(labels[i], rect.centerX(), top + (bottom - top) * 0.38f, paint);
            paint.setFakeBoldText(true);
            fitTextSize(String.valueOf(values[i]), 20 * density, boxWidth * 0.9f);
            canvas.drawText(String.valueOf(values[i]), rect.centerX(), top + (bottom - top) * 0.82f, paint);
        }
        paint.setFakeBoldText(false);
    }

    private void drawTile(Canvas canvas, int value, float centerX, float centerY, float scale, float radius) {
        float half = cellSize / 2 * scale;
        // The colour index is log2 minus 1, clamped: 2 gives 0, 2048 gives 10, 4096 gives 11 and
        // is clamped to 10, and 0 gives -2 and is clamped to 0.
        int index = Math.min(TILE_COLORS.length - 1, Math.max(0, log2(value) - 1));
        paint.setColor(TILE_COLORS[index]);
        rect.set(centerX - half, centerY - half, centerX + half, centerY + half);
        canvas.drawRoundRect(rect, radius * scale, radius * scale, paint);
        // The first three colours are light, so 2, 4 and 8 get dark text.
        paint.setColor(value <= 8 ? COLOR_TEXT_DARK : Color.WHITE);
        paint.setFakeBoldText(true);
        String text = String.valueOf(value);
        fitTextSize(text, cellSize * 0.45f * scale, cellSize * 0.8f * scale);
        // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down
        // until the glyphs are centred on centerY.
        canvas.drawText(text, centerX, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setFakeBoldText(false);
    }

    private void drawEndNotice(Canvas canvas, float radius) {
        paint.setColor(COLOR_OVERLAY);
        rect.set(boardLeft, boardTop, boardLeft + boardSize, boardTop + boardSize);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(COLOR_TEXT_DARK);
        paint.setFakeBoldText(true);
        // Every non-normal state other than a win shows the game-over title.
        String title = game.gameState == MainGame.GAME_WIN ? "恭喜达成" + MainGame.WIN_VALUE + "！" : "游戏结束";
        fitTextSize(title, 32 * density, boardSize * 0.9f);
        canvas.drawText(title, rect.centerX(), rect.centerY(), paint);
        paint.setFakeBoldText(false);
        String tip = "得分 " + game.score + "，点击“重新开始”再来一局";
        fitTextSize(tip, 15 * density, boardSize * 0.9f);
        canvas.drawText(tip, rect.centerX(), rect.centerY() + 32 * density, paint);
    }

    /**
     * Sets the paint's text size to size, smaller when needed so text fits in maxWidth.
     */
    private void fitTextSize(String text, float size, float maxWidth) {
        paint.setTextSize(size);
        float width = paint.measureText(text);
        // A text wider than maxWidth is scaled down in proportion: size 40 measuring 200 with
        // maxWidth 100 becomes 20. The width > 0 check keeps the division from being by zero.
        if (width > maxWidth && width > 0) {
            paint.setTextSize(size * maxWidth / width);
        }
    }

    private static int log2(int value) {
        // The index of the highest set bit: 2048 gives 11, 3 gives 1, and 0 gives -1.
        return 31 - Integer.numberOfLeadingZeros(value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiped = false;
                // Returning true for the down event makes Android deliver the move and up events
                // of this gesture to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // One move per gesture, as soon as the finger has gone far enough.
                if (swiped) {
                    return true;
                }
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                float min = SWIPE_MIN_DP * density;
                // The larger axis decides the direction, and it must reach the minimum. Equal
                // horizontal and vertical distances produce no move.
                if (Math.abs(dx) >= min && Math.abs(dx) > Math.abs(dy)) {
                    swiped = true;
                    // The direction codes are 0 up, 1 right, 2 down and 3 left. Screen y grows
                    // downward, so a positive dy means down.
                    game.move(dx > 0 ? 1 : 3);
                } else if (Math.abs(dy) >= min && Math.abs(dy) > Math.abs(dx)) {
                    swiped = true;
                    game.move(dy > 0 ? 2 : 0);
                }
                return true;
            default:
                // Other actions, such as cancel, fall through to View's default handling.
                return super.onTouchEvent(event);
        }
    }

    /**
     * Picture of the score row and the board, for sharing. The view must have been laid out.
     */
    public Bitmap getShotBitmap() {
        // The picture is cut just below the board plus one padding, so anything drawn lower is
        // left out. It is never taller than the view.
        int height = (int) Math.min(getHeight(), boardTop + boardSize + PADDING_DP * density);
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
