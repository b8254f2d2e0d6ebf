/*
 * Shows a bottom-anchored comment box that tracks whether its text may be sent and, when the send
 * button is clicked, hands that text to a registered callback. The constructor inflates the layout
 * and wires the length watcher, send button, keyboard handler and dismiss listener. onCreate
 * attaches that view and applies the stored gravity and size through windowDeploy. The soft
 * keyboard is raised by a handler message posted once the window attaches, and is lowered on
 * dismiss, hide and the dismiss listener.
 */
package com.bradelin.d5meta.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.bradelin.d5meta.R;

public class CommentEditTextDialog extends Dialog {
    private Context mContext;
    private View mDialogView;
    private OnTextInputFinishCallback mOnTextInputFinishCallback;
    /**
     * Gravity, height and width are filled in by initDialogUI and read by windowDeploy during
     * onCreate, so any change must happen before the dialog is first shown.
     */
    protected int myGravity;
    protected int dialogHeight;
    protected int dialogWidth;


    private EditText mEditText;
    private View sendBtn;
    private boolean mCanSendMessage = false;

    private Handler mHandler;

    public CommentEditTextDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initDialogUI(context);
    }

    public CommentEditTextDialog(@NonNull Context context) {
        this(context, R.style.input_messagetoast_stytle);
    }

    public CommentEditTextDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initDialogUI(context);
    }




    protected void initDialogUI(Context context){
        myGravity = Gravity.BOTTOM;
        dialogHeight = LayoutParams.WRAP_CONTENT;
        dialogWidth = LayoutParams.MATCH_PARENT;
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_comment_edit_layout, null);
        mEditText = mDialogView.findViewById(R.id.edit_text);
        sendBtn = mDialogView.findViewById(R.id.send_btn);
        mEditText.requestFocus();
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A length from 1 to 199 enables sending, while 0 or 200 and above disables it.
                // Pasting 200 characters therefore leaves the flag false, and a send click then
                // only dismisses.
                if (s.length() > 0) {
                    if (s.length() >= 200) {
                        mCanSendMessage = false;
                    } else {
                        mCanSendMessage = true;
                    }
                } else if (s.length() == 0) {
                    mCanSendMessage = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, or with the flag false, the text is kept but the dialog
                // still closes. On success the field is cleared so the next opening starts empty.
                if (mOnTextInputFinishCallback != null && mCanSendMessage) {
                    mOnTextInputFinishCallback.onFinish(mEditText.getText().toString());
                    mEditText.setText("");
                }
                CommentEditTextDialog.this.dismiss();
            }
        });


        // The no-argument Handler binds to the looper of the constructing thread, so the keyboard
        // request runs as a later message rather than inside onAttachedToWindow.
        mHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    softInputShow(getContext(), mEditText);
                }
            }
        };

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                softInputHide(getContext(), mEditText.getWindowToken());
            }
        });
    }


    @Override
    public void dismiss() {
        // The keyboard is hidden using the edit text's window token before super.dismiss tears the
        // window down.
        softInputHide(getContext(), mEditText.getWindowToken());
        super.dismiss();
    }

    @Override
    public void hide() {
        softInputHide(getContext(), mEditText.getWindowToken());
        super.hide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view inflated in the constructor is attached only here, so windowDeploy runs after
        // content exists. Passing 0 as the animation skips setWindowAnimations.
        setContentView(mDialogView);

        //设置窗口显示位置
        windowDeploy(0, 0,0);

    }

    public void setmEditTextHint(String hint) {
        mEditText.setHint(hint);
    }


    @Override
    public void show() {
        // super.show triggers onCreate and onStart on first display, so the transparent background
        // set afterwards overrides the null background from onStart.
        super.show();

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 设置弹框宽度满屏
     */
    @Override
    public void onStart() {
        super.onStart();
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(null);
    }

    /**
     * 为输入框添加TextWatcher
     *
     * @param mTextWatcher TextWatcher对象
     */
    public void addTextChangedListener(TextWatcher mTextWatcher) {
        // Extra watchers run beside the internal length watcher, and a null watcher is ignored.
        if (mEditText != null && mTextWatcher != null) {
            mEditText.addTextChangedListener(mTextWatcher);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posts the message that makes the handler call softInputShow, deferring the keyboard
        // until the dialog window is attached.
        mHandler.sendEmptyMessage(1);
    }



    /**
     * 设置窗口显示位置
     */
    public void windowDeploy(int x, int y,int dialog_anim) {

        Window window = getWindow();
        if (dialog_anim>0) {
            //设置窗口弹出动画
            window.setWindowAnimations(dialog_anim);
        }
        //获取对话框当前的参数值
        WindowManager.LayoutParams wl = window.getAttributes();
        // x and y offset the window from the edge chosen by gravity. With BOTTOM gravity and a y
        // of 0, the box sits flush with the screen bottom.
        wl.x = x; //设置x坐标
        wl.y = y; //设置y坐标
        wl.gravity = myGravity;//设置重力
        wl.width = dialogWidth; //设置宽度
        wl.height = dialogHeight;//设置高度
        window.setAttributes(wl);
    }


    private void softInputHide(Context mContext, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(windowToken, 0);
    }

    private void softInputShow(Context mContext, View view) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to stay open until it is explicitly hidden, so each
        // close path here calls softInputHide.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }


    public interface OnTextInputFinishCallback {
        /**
         * 输入完成回调
         */
        void onFinish(String message);
    }

    public void setOnTextInputFinishCallback(OnTextInputFinishCallback onTextInputFinishCallback) {
        this.mOnTextInputFinishCallback = onTextInputFinishCallback;
    }



}
