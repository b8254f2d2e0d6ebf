/*
 * Bottom dialog with two share buttons that pass either a link (with title, description and
 * thumbnail) or a local bitmap to WxHelper, then close. The constructor chosen decides which
 * binding runs: initView for link sharing, initView2 for a bitmap. show places the window at the
 * bottom at full display width and wrapped height.
 */
package com.bradelin.d5meta.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.common.lib.util.StringUtil;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.utils.WxHelper;

/**
 * @Description: 分享弹框
 */

public class ShareDialog extends Dialog {
    private Context mContext;
    private int layoutId=0;
    private int gravity= Gravity.BOTTOM;

    /**
     * Defaults used when a constructor leaves the link or description unchanged.
     */
    private String sharaUrl = "https://www.app-share.example/app/";
    private String sharaTitle = "D5元宇宙";
    private String sharaDesc = "1.放下工作在一起吃喝玩乐、风花雪月的气氛中无限释放!\n" +
            "2.来这里找到志同道合的人，找需要帮助的人。当然我们更希望你提供自己的能力来帮助更多有需要的人\n" +
            "3.不看不知道，一看世界真奇妙。这里有丰富多彩的内容";
    private Bitmap imageUrl;

    public ShareDialog(Context context) {
        super(context,R.style.style_dialog);
        this.mContext=context;
        layoutId=R.layout.dialog_share;
        setContentView(R.layout.dialog_share);
        initView();
    }


    public ShareDialog(Context context, String sharaUrl, String sharaTitle, String sharaDesc, Bitmap imageUrl) {
        super(context, R.style.style_dialog);this.mContext=context;
        // An empty link or description keeps the default text, while the title is always replaced,
        // even by null.
        if (!StringUtil.isEmpty(sharaUrl)) {
            this.sharaUrl = sharaUrl;
        }
        this.sharaTitle=sharaTitle;
        if (!StringUtil.isEmpty(sharaDesc)) {
            this.sharaDesc = sharaDesc;
        }
        this.imageUrl=imageUrl;
        layoutId=R.layout.dialog_share;
        setContentView(R.layout.dialog_share);
        initView();
    }


    private void initView(){
        //初始化视图，绑定点击事件
        try {
            // Both buttons call the same share method and differ only in the mode argument, 1 here
            // and 2 on the other button. Each dismisses right after the call.
            findViewById(R.id.shareWx).setOnClickListener(view -> {
                WxHelper.shareUrl2Circle(mContext,sharaUrl,1,sharaTitle,sharaDesc,imageUrl);
                dismiss();
            });
            findViewById(R.id.sharePyq).setOnClickListener(view -> {
                WxHelper.shareUrl2Circle(mContext,sharaUrl,2,sharaTitle,sharaDesc,imageUrl);
                dismiss();
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void initView2(Bitmap bitmap){
        //初始化视图，绑定点击事件
        try {
            findViewById(R.id.shareWx).setOnClickListener(view -> {
                // Shares the bitmap passed to the constructor instead of the link fields, using
                // the same 1 and 2 mode values.
                WxHelper.shareLocalPic2Cir(bitmap,1);
                dismiss();
            });
            findViewById(R.id.sharePyq).setOnClickListener(view -> {
                WxHelper.shareLocalPic2Cir(bitmap,2);
                dismiss();
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public ShareDialog(Context context, Bitmap bitmap) {
        super(context,R.style.style_dialog);
        this.mContext=context;
        // These assignments read the fields themselves, so the defaults stay in place and only the
        // bitmap argument reaches the buttons through initView2.
        if (!StringUtil.isEmpty(sharaUrl)) {
            this.sharaUrl = sharaUrl;
        }
        this.sharaTitle=sharaTitle;
        if (!StringUtil.isEmpty(sharaDesc)) {
            this.sharaDesc = sharaDesc;
        }
        this.imageUrl=imageUrl;
        layoutId=R.layout.dialog_share;
        setContentView(R.layout.dialog_share);
        initView2(bitmap);
    }


    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        Point size = new Point();
        getWindow().getWindowManager().getDefaultDisplay().getSize(size);
        // Width comes from the display size in pixels, so the sheet spans the full screen.
        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed when the dialog opens.
        lp.width = size.x;
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
