/*
 * Rates a movie from its detail page. Submitting with no stars is refused and nothing reaches the
 * server; then a touch on the star bar sets four stars, a text is added, the score is stored, and
 * handing the result back makes the detail page show the text. tap() builds a finger down and up
 * at a fraction of the bar's width.
 */
package com.bradelin.d5meta.activity.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.view.StarBar;

import org.junit.Test;

import stubserver.Store;

public class ResourceEvaluationTest extends ResourceScreens {
    @Test
    public void rateAResourceRefusingZeroStars() {
        Store.User user = newUser("Jack");
        ResourceDetailActivity detail = openMovie(user, "小城笑事");
        click(detail.binding.readEvaluateBtn);
        ResourceEvaluationActivity rate = next(ResourceEvaluationActivity.class);

        click(rate.binding.submitBtn);
        assertEquals("请打出您宝贵的评分", toast());
        assertFalse(rate.isFinishing());
        // No score is stored for the user, so the zero-star refusal never reached the server.
        assertNull(resource("小城笑事").scores.get(user.id));

        // A touch at 70% of the width must give four stars; on a 500-pixel bar it lands at x =
        // 350.
        tap(rate.binding.sbScore, 0.7f);
        assertEquals(4f, rate.binding.sbScore.getStarMark(), 0f);
        rate.binding.etEvaluation.setText("配乐很好");
        click(rate.binding.submitBtn);
        waitUntil(rate::isFinishing);
        assertEquals("评分成功，感谢您的评价!", toast());
        assertEquals((int) ResultConstant.SORCE_CODE, shadowOf(rate).getResultCode());
        assertEquals(4.0, resource("小城笑事").scores.get(user.id).star, 0);

        // The result is passed to the detail screen by hand, after which it reloads and shows the
        // new evaluation text.
        shadowOf(detail).receiveResult(rate.getIntent(), ResultConstant.SORCE_CODE, null);
        View root = detail.getWindow().getDecorView();
        waitUntil(() -> withText(root, "配乐很好") != null);
    }

    /** A finger down and up at the fraction of the bar's width. */
    private static void tap(StarBar bar, float fraction) {
        // y is half the height so the touch lands inside the bar.
        float x = bar.getWidth() * fraction, y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event keeps the down time and the same point, 50 ms later, so the bar sees one
        // tap rather than a drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
