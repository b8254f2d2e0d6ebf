package com.bradelin.d5meta.game;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Count-down of the timed 2048 round: shows the time left as mm:ss in a TextView every
 * countDownInterval ms and calls the FinishLisenter when it reaches 00:00. A time already up
 * (millisInFuture <= 0) finishes right at start(), before any listener can be set.
 */
public class PeterTimeCountRefresh extends CountDownTimer {

    private final TextView view;
    private FinishLisenter finishLisenter;

    public PeterTimeCountRefresh(long millisInFuture, int countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    public void setFinishedLisenter(FinishLisenter finishLisenter) {
        this.finishLisenter = finishLisenter;
    }

    public void cancle() {
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setText(format(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        view.setText(format(0));
        if (finishLisenter != null) {
            finishLisenter.onFinish();
        }
    }

    /**
     * Whole seconds left, rounded up, as mm:ss (599001 ms gives 10:00).
     */
    private static String format(long millis) {
        long seconds = (millis + 999) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public interface FinishLisenter {
        void onFinish();
    }
}
