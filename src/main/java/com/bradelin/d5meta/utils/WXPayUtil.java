package com.bradelin.d5meta.utils;

import com.bradelin.d5meta.D5Application;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat Pay payment from an order the server has already placed (prepayId and the
 * server's signature). Sending is all this does: WeChat delivers the outcome to the activity
 * <package>.wxapi.WXPayEntryActivity, not through this call. Without the WeChat app installed
 * nothing is sent: a toast says so and the order stays unpaid.
 */
public final class WXPayUtil {

    private WXPayUtil() {
    }

    /**
     * @return true when the request was handed to WeChat
     */
    public static boolean wechatPay(String appId, String prepayId, String partnerId, String nonceStr, String timeStamp, String packageValue, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(D5Application.getInstance(), appId, true);
        if (!api.isWXAppInstalled()) {
            ToastUtil.s(WxHelper.NOT_INSTALLED_TIP);
            return false;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        return api.sendReq(req);
    }
}
