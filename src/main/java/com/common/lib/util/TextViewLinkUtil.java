/*
 * Builds a SpannableString carrying two ClickableSpans that share one callback. A flag in each
 * span chooses which callback method it calls. LinkMovementMethod on the TextView routes taps on
 * those ranges to the spans.
 */
package com.common.lib.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Makes two ranges of a TextView's text clickable links, e.g. 《用户协议》 and 《隐私政策》.
 */
public class TextViewLinkUtil {

    private static final int LINK_COLOR = Color.parseColor("#FEA30F");
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static TextViewLinkUtil instance;

    public static TextViewLinkUtil getInstance() {
        if (instance == null) {
            instance = new TextViewLinkUtil();
        }
        return instance;
    }

    /**
     * Shows text in textView with [start1, end1) calling onFirstLinkCallback and [start2, end2)
     * calling onSecondLinkCallback when tapped. Ends are exclusive character indexes.
     */
    public void setTextviewTwoLink(Context context, TextView textView, String text, int start1, int end1,
                                   int start2, int end2, LinkCallback callback) {
        SpannableString spannable = new SpannableString(text);
        // Each range needs 0 <= start <= end <= text.length(), or setSpan throws
        // IndexOutOfBoundsException. For "同意《用户协议》和《隐私政策》" (15 chars), 《用户协议》 is [2, 8) and 《隐私政策》
        // is [9, 15).
        spannable.setSpan(new LinkSpan(callback, true), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new LinkSpan(callback, false), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        // Without this movement method, taps never reach ClickableSpan.onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // No highlight box is left behind on the tapped link.
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * One class serves both links: first == true calls onFirstLinkCallback, false calls
     * onSecondLinkCallback.
     */
    private static class LinkSpan extends ClickableSpan {
        private final LinkCallback callback;
        private final boolean first;

        LinkSpan(LinkCallback callback, boolean first) {
            this.callback = callback;
            this.first = first;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // A null callback leaves the text styled as a link but does nothing on tap.
            if (callback == null) {
                return;
            }
            if (first) {
                callback.onFirstLinkCallback();
            } else {
                callback.onSecondLinkCallback();
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Replaces the default link look (theme link colour, underlined) with the fixed orange
            // and no underline.
            ds.setColor(LINK_COLOR);
            ds.setUnderlineText(false);
        }
    }

    public interface LinkCallback {
        void onFirstLinkCallback();

        void onSecondLinkCallback();
    }
}
