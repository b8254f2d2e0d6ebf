/*
 * Shows a chosen layout in a full-width dialog, wires an optional cancel button to dismiss, and
 * sizes the window each time it is shown. The height follows the weights fraction of the display
 * height, and gravity decides which edge the window hugs.
 */
package com.bradelin.d5meta.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.utils.ToastUtil;

public class CommonBoottomDialog extends Dialog {
    private Context mContext;
    private int layoutId=0;
    private int gravity= Gravity.BOTTOM;
    /**
     * Fraction of the display height used by show; a value of 0 or less falls back to wrapped
     * height.
     */
    private double weights=0.4;
    public CommonBoottomDialog(Context context) {
        super(context,R.style.style_dialog);
        this.mContext=context;
        layoutId=R.layout.toast_dialog;
        setContentView(R.layout.toast_dialog);
    }



    public CommonBoottomDialog(Context context,int layoutId) {
        super(context,R.style.style_dialog);
        this.mContext=context;
        this.layoutId=layoutId;
        setContentView(layoutId);
        initView();
    }

    public CommonBoottomDialog(Context context,int layoutId,int gravity) {
        super(context,R.style.style_dialog);
        this.mContext=context;
        this.layoutId=layoutId;
        this.gravity=gravity;
        setContentView(layoutId);
        initView();
    }

    public CommonBoottomDialog(Context context, int layoutId,int gravity,double weights) {
        super(context,R.style.style_dialog);
        // A weight above 1 shows a toast and returns before any field is set or content is
        // attached. This leaves gravity BOTTOM, weight 0.4, layoutId 0 and no content view.
        if (weights>1) {
            ToastUtil.s("权重比例设置错误，请设置小于1的数");
            return;
        }
        this.mContext=context;
        this.layoutId=layoutId;
        this.gravity=gravity;
        this.weights=weights;
        setContentView(layoutId);
        initView();
    }

    private void initView(){
        //初始化视图，绑定点击事件
        try {
            // Layouts without a canel_btn view make findViewById return null, and the resulting
            // exception is swallowed, so such layouts still open.
            findViewById(R.id.canel_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }catch (Exception ignored){
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        Point size = new Point();
        getWindow().getWindowManager().getDefaultDisplay().getSize(size);
        lp.width = size.x;
        if (weights>0){
            // With weight 0.4 on a 2000-pixel-tall display, the height is 800 pixels; the cast
            // drops any fraction.
            lp.height= (int) (size.y*weights);
        }else {
            lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(lp);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
