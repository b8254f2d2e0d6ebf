/*
 * Runs a 2048 board (MainView) in one of two modes taken from the "model" string in the launching
 * intent's "appBundle": "1" is normal play and any other value gets the timed title and timer
 * views. Board cells, the undo board, scores and game states go to the default SharedPreferences,
 * and the undo history goes to MMKV as Gson JSON. In timed mode every key is prefixed with "2", so
 * the two modes keep separate saves. onResume either restores the saved game or starts a new one,
 * and in timed mode it runs a countdown to a deadline stored in MMKV; when the countdown ends, the
 * game is stopped and saved. An undo is applied only after the server accepts it, and each game
 * state callback uploads the score.
 */
package com.bradelin.d5meta.game;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.http.util.MMKVUtil;
import com.common.lib.util.LogUtil;
import com.common.lib.view.TitleBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.databinding.Activity2048LayoutBinding;
import com.bradelin.d5meta.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Game2048Activity extends BaseActivity {
    /**
     * Keys for the saved game. save and load put the mode prefix in front of each one, so in timed
     * mode SCORE is stored as "2score".
     */
    public static final String RECORD_SCORE = "do max score";
    MainView view;
    public static final String GAME_STATE = "game state";

    public static final String SCORE = "score";
    public static final String HIGH_SCORE = "high score temp";
    public static final String UNDO_SCORE = "undo score";
    public static final String CAN_UNDO = "can undo";
    public static final String UNDO_GRID = "undo";
    public static final String UNDO_GAME_STATE = "undo game state";


    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";

    private FrameLayout frameContent;
    private TextView tvReset;
    private TitleBar titleBar;

    /**
     * This is static, so it holds the mode of the instance created most recently. save, load and
     * onResume all read it to choose the key prefix.
     */
    public static String model;

    private TextView tvTimeShow;
    private TextView tvTimeShowTip;

    private PeterTimeCountRefresh peterTimeCountRefresh;

    private int soudType;

    /**
     * Length of one timed round: 10 * 60 * 1000 = 600000 ms. initTime adds it to the current time
     * to form the deadline.
     */
    private static long timeLong = 10 * 60 * 1000;

    private TextView tvUndo;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Bundle bundle = getIntent().getBundleExtra("appBundle");
        model = bundle.getString("model");
        view = new MainView(getBaseContext(), model);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // Copies the "save_state" preference onto the view, defaulting to false when it has never
        // been written.
        view.hasSaveState = settings.getBoolean("save_state", false);
        // The "hasState" flag is set only by onSaveInstanceState, so a fresh launch skips this
        // early load and relies on onResume.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean("hasState")) {
                load();
            }
        }
        titleBar = findViewById(R.id.title_bar);
        tvTimeShow = findViewById(R.id.tv_time_show);
        tvTimeShowTip = findViewById(R.id.tv_time_show_tip);
        frameContent = findViewById(R.id.frame_main_content);
        tvUndo = findViewById(R.id.tv_undo);
        frameContent.addView(view);
        tvReset = findViewById(R.id.tv_reset);
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels any running countdown before starting a new one. Otherwise two timers
                // would both write tvTimeShow and both stop the game. The new deadline is ten
                // minutes out, so the countdown starts at about 600000 ms.
                if (TextUtils.equals("2", model)) {
                    if (peterTimeCountRefresh != null) {
                        peterTimeCountRefresh.cancle();
                    }
                    initTime();
                    long times = MMKVUtil.getLong("PLAY_WAIT_CLOSE_TIME", 0);
                    peterTimeCountRefresh = new PeterTimeCountRefresh((times - System.currentTimeMillis()), 1000, tvTimeShow);
                    peterTimeCountRefresh.start();
                    peterTimeCountRefresh.setFinishedLisenter(new PeterTimeCountRefresh.FinishLisenter() {
                        @Override
                        public void onFinish() {
                            view.game.stopGame();
                            save();
                        }
                    });
                    view.game.newGame();
                } else {
                    // Normal mode has no timer, so a reset only starts a new game.
                    view.game.newGame();
                }
            }
        });
        titleBar.setOnBackFinish(this);
        titleBar.setVisible(R.id.ly_rihgt_icon);
        titleBar.setOnClick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int type) {
                // The first right icon opens the sound picker. The second opens a screenshot
                // fragment with the board bitmap and the current score as a string.
                if (type == R.id.iv_right_one) {
                    showSingleAlertDialog();
                } else if (type == R.id.iv_right_tow) {
                    ViewShotFragment
                            .newInstance(view.getShotBitmap(), view.game.score + "")
                            .show(getSupportFragmentManager(), ViewShotFragment.class.getSimpleName());
                }
            }
        });
        // The state argument is not checked, so every reported state uploads the score, saves and
        // stops the timer.
        view.game.setGameStateListener(new MainGame.GameStateListener() {
            @Override
            public void getState(int state) {
                LogUtil.e("------------------" + view.game.score);
                ouLoadSocre(view.game.score);
                save();
                if (peterTimeCountRefresh != null) {
                    peterTimeCountRefresh.cancle();
                }
            }
        });
        tvUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo needs at least one saved history step. A null or empty list only shows a
                // toast and makes no server call.
                if (view.game.grid.undoFieldList == null || view.game.grid.undoFieldList.size() < 1) {
                    ToastUtil.s("暂无回退步骤");
                    return;
                }
                // A gameState of -1 blocks undo. This is the same value that makes onResume start
                // a fresh game instead of loading.
                if (-1 == view.game.gameState) {
                    ToastUtil.s("不能回退");
                    return;
                }
                doBackStep();
            }
        });
        // Only "1" hides the timer views. "2", any other value and null all fall into the timed
        // branch.
        if (TextUtils.equals("1", model)) {
            titleBar.setTitle("2048(普通模式)");
            tvTimeShow.setVisibility(View.GONE);
            tvTimeShowTip.setVisibility(View.GONE);

        } else {
            titleBar.setTitle("2048(计时模式)");
            tvTimeShow.setVisibility(View.VISIBLE);
            tvTimeShowTip.setVisibility(View.VISIBLE);
        }

    }

    private AlertDialog alertDialog2; //单选框

    /**
     * Reads the 1-based sound choice from MMKV ("SOUD_TYPE", default 1) and maps it to the
     * dialog's 0-based index. For example, a stored 2 checks item index 1. A tap only changes the
     * field; MMKV is written only by the confirm button, and the next show reloads the field from
     * MMKV.
     */
    public void showSingleAlertDialog() {
        soudType = MMKVUtil.getInt("SOUD_TYPE", 1);
        final String[] items = {"音效一", "音效二"};//创建item
        AlertDialog.Builder singleChoiceDialog =
                new AlertDialog.Builder(Game2048Activity.this);
        singleChoiceDialog.setTitle("音效选择");
        // 第二个参数是默认选项
        singleChoiceDialog.setSingleChoiceItems(items, soudType - 1,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        soudType = which + 1;
                    }
                });
        singleChoiceDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        MMKVUtil.putInt("SOUD_TYPE", soudType);
                        alertDialog2.dismiss();
                    }
                });
        singleChoiceDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog2.dismiss();

                    }
                });
        alertDialog2 = singleChoiceDialog.create();
        alertDialog2.show();
    }

    @Override
    protected Activity2048LayoutBinding getViewBinding() {
        return Activity2048LayoutBinding.inflate(getLayoutInflater());
    }

    /**
     * Posts the score with type 1 and mode "" for normal or "1" for timed. A reply code other than
     * 0 shows the server's description as a toast.
     */
    private void ouLoadSocre(long score) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("score", score);
        mapParams.put("type", 1);
        mapParams.put("mode", TextUtils.equals("1", model) ? "" : "1");
        doPost(ApiUrl.UPLOAD_SCORE, mapParams, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean bean) {
                if (bean.getCode() != 0) {
                    ToastUtil.s(bean.getDesc());
                }
            }

            @Override
            public void onFailed(BaseResultBean bean) {
                super.onFailed(bean);

            }
        });
    }

    /**
     * Sends an empty request first. revertUndoState runs only when the reply code is 0, so every
     * local undo depends on the server accepting it.
     */
    public void doBackStep() {
        HashMap<String, Object> params = new HashMap<>();
        doPost(ApiUrl.SCORE_BACK_ONE_STEP, params, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean bean) {
                if (bean.getCode() == 0) {
                    view.game.revertUndoState();
                } else {
                    ToastUtil.s(bean.getDesc());
                }
            }

            @Override
            public void onFailed(BaseResultBean bean) {
                super.onFailed(bean);
            }
        });
    }

    /**
     * Releases the game's player and stops the countdown so it cannot fire after the activity is
     * gone.
     */
    protected void onDestroy() {
        super.onDestroy();
        view.game.relasePlayer();
        if (peterTimeCountRefresh != null) {
            peterTimeCountRefresh.cancle();
        }
    }

    /**
     * Maps D-pad keys to move directions: up 0, right 1, down 2, left 3. The menu key is consumed
     * and does nothing.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) return true;
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            view.game.move(2);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            view.game.move(0);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            view.game.move(3);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            view.game.move(1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets the flag that onCreate checks, then writes the game out as well.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("hasState", true);
        save();
    }

    /**
     * The countdown is cancelled but the deadline stays in MMKV as wall-clock time, so the
     * remaining time keeps shrinking while the screen is paused. onResume then builds a new
     * countdown from that deadline.
     */
    protected void onPause() {
        super.onPause();
        save();
        if (peterTimeCountRefresh != null) {
            peterTimeCountRefresh.cancle();
        }
    }

    /**
     * Each cell key is prefix + x + " " + y. In timed mode cell (1,3) becomes "21 3" and its undo
     * copy "2undo1 3". Empty cells are written as 0 so that load can tell a cleared cell (0) from
     * a key that is missing (-1).
     */
    private void save() {
        String pre = "";
        if (TextUtils.equals("2", model)) {
            pre = model;
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();
        Tile[][] field = view.game.grid.field;
        Tile[][] undoField = view.game.grid.undoField;
        List<Tile[][]> undoFieldList = view.game.grid.undoFieldList;
        List<Long> scoreList = view.game.grid.scoreList;
        editor.putInt(WIDTH, field.length);
        editor.putInt(HEIGHT, field.length);
        for (int xx = 0; xx < field.length; xx++) {
            for (int yy = 0; yy < field[0].length; yy++) {
                if (field[xx][yy] != null) {
                    editor.putInt(pre + xx + " " + yy, field[xx][yy].getValue());
                } else {
                    editor.putInt(pre + xx + " " + yy, 0);
                }
                if (undoField[xx][yy] != null) {
                    editor.putInt(pre + UNDO_GRID + xx + " " + yy, undoField[xx][yy].getValue());
                } else {
                    editor.putInt(pre + UNDO_GRID + xx + " " + yy, 0);
                }
            }
        }
        editor.putLong(pre + SCORE, view.game.score);
        editor.putLong(pre + HIGH_SCORE, view.game.highScore);
        editor.putLong(pre + UNDO_SCORE, view.game.lastScore);
        editor.putInt(pre + GAME_STATE, view.game.gameState);
        editor.putLong(pre + RECORD_SCORE, view.game.maxValue);
        editor.putInt(pre + UNDO_GAME_STATE, view.game.lastGameState);
        if (undoFieldList.size() == 0) {
            MMKVUtil.putString(pre + "GAME_UNDO_FILE", "");
            MMKVUtil.putString(pre + "GAME_UNDO_SCORE", "");
        }
        // The undo history and its scores are lists, so they are stored as Gson JSON strings in
        // MMKV rather than in SharedPreferences.
        Gson gson = new Gson();
        String fieldJson = gson.toJson(undoFieldList);
        String scoreListJson = gson.toJson(scoreList);//调用gson将对象转成json
        MMKVUtil.putString(pre + "GAME_UNDO_FILE", fieldJson);
        MMKVUtil.putString(pre + "GAME_UNDO_SCORE", scoreListJson);
        // commit writes synchronously, so the data is on disk before onPause or
        // onSaveInstanceState returns.
        editor.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        String pre = "";
        if (TextUtils.equals("2", model)) {
            pre = model;
        }
        // Only the saved game state is read first, falling back to the in-memory value. It decides
        // whether to restore the board or start a new game.
        view.game.gameState = settings.getInt(pre + GAME_STATE, view.game.gameState);

        if (view.game.gameState != -1) {
            load();
            if (TextUtils.equals("2", model)) {
                // A saved game with no undo history gets a fresh ten-minute deadline. With
                // history, the old deadline is kept unless it has already passed, in which case a
                // new deadline and a new game are set.
                if (view.game.grid.undoFieldList == null || view.game.grid.undoFieldList.size() < 1) {
                    initTime();
                } else {
                    long times = MMKVUtil.getLong("PLAY_WAIT_CLOSE_TIME", 0);
                    long l = times - System.currentTimeMillis();
                    if (l <= 0) {
                        initTime();
                        view.game.newGame();
                    }
                }
            }
        } else {
            if (TextUtils.equals("2", model)) {
                initTime();
            }
            view.game.newGame();
        }
        // Normal mode ends here with no countdown.
        if (TextUtils.equals("1", model)) {
            return;
        }
        long times = MMKVUtil.getLong("PLAY_WAIT_CLOSE_TIME", 0);
        // The countdown length is the deadline minus the current time. For example, a deadline
        // four minutes away starts the countdown at 240000 ms.
        peterTimeCountRefresh = new PeterTimeCountRefresh((times - System.currentTimeMillis()), 1000, tvTimeShow);
        peterTimeCountRefresh.start();

        peterTimeCountRefresh.setFinishedLisenter(new PeterTimeCountRefresh.FinishLisenter() {
            @Override
            public void onFinish() {
                view.game.stopGame();
                save();
            }
        });
    }


    /**
     * The deadline key has no mode prefix, but only timed-mode paths call this method.
     */
    private void initTime() {
        MMKVUtil.putLong("PLAY_WAIT_CLOSE_TIME", System.currentTimeMillis() + timeLong);
    }

    /**
     * Cancels running animations before tiles are replaced, so none of them act on cells that are
     * being overwritten.
     */
    private void load() {
        //Stopping all animations 停止所有动画
        view.game.aGrid.cancelAnimations();

        String pre = "";
        if (TextUtils.equals("2", model)) {
            pre = model;
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        for (int xx = 0; xx < view.game.grid.field.length; xx++) {
            for (int yy = 0; yy < view.game.grid.field[0].length; yy++) {
                // A missing key returns -1 and leaves the cell as it is, 0 clears it, and a
                // positive value creates a Tile at that position.
                int val = settings.getInt(pre + xx + " " + yy, -1);
                if (val > 0) {
                    view.game.grid.field[xx][yy] = new Tile(xx, yy, val);
                } else if (val == 0) {
                    view.game.grid.field[xx][yy] = null;
                }
                int valUndo = settings.getInt(pre + UNDO_GRID + xx + " " + yy, -1);
                if (valUndo > 0) {
                    view.game.grid.undoField[xx][yy] = new Tile(xx, yy, valUndo);
                } else if (valUndo == 0) {
                    view.game.grid.undoField[xx][yy] = null;
                }
            }
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<Tile[][]>>() {
        }.getType();
        // Gson returns null for an empty JSON string, which is what leads to the early return
        // below.
        List<Tile[][]> undoFieldList = gson.fromJson(MMKVUtil.getString(pre + "GAME_UNDO_FILE"), type);

        Type scoreType = new TypeToken<List<Long>>() {
        }.getType();
        List<Long> scoreList = gson.fromJson(MMKVUtil.getString(pre + "GAME_UNDO_SCORE"), scoreType);

        // Each scalar falls back to its current in-memory value when no saved key exists.
        view.game.score = settings.getLong(pre + SCORE, view.game.score);
        view.game.highScore = settings.getLong(pre + HIGH_SCORE, view.game.highScore);
        view.game.lastScore = settings.getLong(pre + UNDO_SCORE, view.game.lastScore);
        view.game.gameState = settings.getInt(pre + GAME_STATE, view.game.gameState);
        view.game.lastGameState = settings.getInt(pre + UNDO_GAME_STATE, view.game.lastGameState);
        view.game.maxValue = settings.getLong(pre + RECORD_SCORE, view.game.maxValue);

        // The scores and states above are already applied by this point. Only the undo history is
        // left unchanged when nothing was stored.
        if (undoFieldList == null) {
            return;
        }
        view.game.grid.undoFieldList = undoFieldList;
        view.game.grid.scoreList = scoreList;
    }


}
