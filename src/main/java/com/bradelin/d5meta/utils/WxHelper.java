package com.bradelin.d5meta.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sharing to WeChat through the open SDK. Scene 1 sends to a chat, scene 2 posts to Moments
 * (朋友圈). Without the WeChat app installed nothing is sent: a toast says so and the share
 * methods return false.
 */
public class WxHelper {

    /**
     * The app's id on the WeChat open platform.
     */
    public static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
    static final String NOT_INSTALLED_TIP = "您还未安装微信客户端";
    /**
     * Edge in pixels of the preview image sent along with a share.
     */
    private static final int THUMB_SIZE = 150;

    private static volatile WxHelper sInstance;
    private IWXAPI api;

    private WxHelper() {
    }

    public static WxHelper getInstance() {
        if (null == sInstance) {
            synchronized (WxHelper.class) {
                if (null == sInstance) {
                    sInstance = new WxHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Called once from D5Application; registers the app with WeChat.
     */
    public void init(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Shares a web page link with title, description and an optional preview image.
     *
     * @return true when the request was handed to WeChat
     */
    public static boolean shareUrl2Circle(Context context, String url, int scene, String title, String description, Bitmap thumb) {
        IWXAPI api = getInstance().api;
        if (null == api || !api.isWXAppInstalled()) {
            Toast.makeText(context, NOT_INSTALLED_TIP, Toast.LENGTH_SHORT).show();
            return false;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (null != thumb) {
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        return api.sendReq(buildReq("webpage", msg, scene));
    }

    /**
     * Shares a picture held in memory.
     *
     * @return true when the request was handed to WeChat
     */
    public static boolean shareLocalPic2Cir(Bitmap bitmap, int scene) {
        IWXAPI api = getInstance().api;
        if (null == api || !api.isWXAppInstalled()) {
            ToastUtil.s(NOT_INSTALLED_TIP);
            return false;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        return api.sendReq(buildReq("img", msg, scene));
    }

    private static SendMessageToWX.Req buildReq(String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // WeChat echoes the transaction back in its response; it only has to be unique.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return req;
    }
}
