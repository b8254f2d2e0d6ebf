package com.common.lib.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Confirm dialogs with a cancel and a confirm button.
 */
public class DialogUtils {

    private static DialogUtils instance;

    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**
     * Asks content under the title "提示" with the buttons 取消 and 确定.
     */
    public void showDialog(Context context, String content, OnDialogClickListener listener) {
        showDialog(context, "提示", content, "取消", "确定", listener);
    }

    /**
     * confirmText calls onConfirmClick, cancelText onCancelClick; either closes the dialog.
     * Closing it with the back key calls neither.
     */
    public void showDialog(Context context, String title, String content, String cancelText, String confirmText,
                           OnDialogClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancelText, (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancelClick();
                    }
                })
                .setPositiveButton(confirmText, (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirmClick();
                    }
                })
                .show();
    }

    public interface OnDialogClickListener {
        void onConfirmClick();

        void onCancelClick();
    }
}
