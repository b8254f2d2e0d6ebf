/*
 * Builds a loading dialog entirely in code: a vertical box holding a 40dp spinner above a white
 * 14sp label. The box sits on a translucent black background with 8dp corners, and at least 120dp
 * wide. The window's own background is made transparent so only the rounded box shows. showDialog
 * sets the label and shows the dialog, cancelDialog dismisses it, and the same instance can be
 * shown again with new text.
 */
package com.common.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.lib.util.DensityUtil;

/**
 * Modal loading dialog: a spinner over a line of text (e.g. "请稍候...") in a dark rounded box.
 * Touches outside it do not close it; the back key does.
 */
public class DialogLoad extends Dialog {

    private final TextView tvText;

    public DialogLoad(Context context) {
        super(context);
        // This must come before setContentView, because requesting a window feature after content
        // has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(20);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth(DensityUtil.dp2px(120));
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC is 204 of 255, so the box is about 80% opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(DensityUtil.dp2px(8));
        box.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        box.addView(progressBar, new LinearLayout.LayoutParams(DensityUtil.dp2px(40), DensityUtil.dp2px(40)));

        tvText = new TextView(context);
        tvText.setTextColor(Color.WHITE);
        tvText.setTextSize(14);
        tvText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = DensityUtil.dp2px(12);
        box.addView(tvText, textParams);

        setContentView(box);
        Window window = getWindow();
        if (window != null) {
            // Without this, the default dialog window background would show around the rounded
            // box.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    public void showDialog(String text) {
        tvText.setText(text);
        show();
    }

    public void cancelDialog() {
        dismiss();
    }
}
