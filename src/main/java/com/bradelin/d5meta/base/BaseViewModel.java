/*
 * Lets a ViewModel show and hide a loading dialog for whatever Context the caller passes in; the
 * dialog is built lazily on the first show with a non-null context and reused afterwards.
 */
package com.bradelin.d5meta.base;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.common.lib.util.LogUtil;
import com.common.lib.view.DialogLoad;

public class BaseViewModel extends ViewModel {
    private Context context;

    public void showLoadingDialog(Context context) {
        showLoadingDialog(context, "");
    }

    /**
     * The context is stored even when null, so a null call here makes a later dismissLoadingDialog
     * do nothing. The dialog keeps the context it was first built with, and later contexts do not
     * replace it.
     */
    public void showLoadingDialog(Context context, String text) {
        this.context = context;
        if (null == context) {
            return;
        }
        try {
            if (null == dialogLoad) {
                dialogLoad = new DialogLoad(context);
            }
            if (!dialogLoad.isShowing()) {
                if (TextUtils.isEmpty(text))
                    dialogLoad.showDialog("请稍候...");
                else
                    dialogLoad.showDialog(text);
            }
        } catch (Exception e) {
            LogUtil.e("showLoadingDialog error.");
        }
    }

    private DialogLoad dialogLoad;

    public void dismissLoadingDialog() {
        if (null == context) {
            return;
        }
        try {
            if (null != dialogLoad && dialogLoad.isShowing()) {
                dialogLoad.cancelDialog();
            }
        } catch (Exception e) {
            LogUtil.e("dismissLoadingDialog error.");
        }
    }
}
