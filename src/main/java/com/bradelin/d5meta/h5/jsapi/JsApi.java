/*
 * Methods exposed to page JavaScript through DSBridge. They include echo tests for synchronous,
 * asynchronous and progress-reporting calls, a user-info lookup and a WeChat payment entry.
 * wechatPay starts a payment and keeps the JavaScript completion handler in payHandler.
 * updateStatus is called as an Observer when the hosting screen relays a payment event; it
 * completes that handler once with a JSON result and clears it.
 */
package com.bradelin.d5meta.h5.jsapi;

import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;

import com.common.lib.util.GsonUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bradelin.d5meta.D5Application;
import com.bradelin.d5meta.h5.bean.PayCallBackBean;
import com.bradelin.d5meta.utils.WXPayUtil;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class JsApi implements Observer {

    /**
     * Pending payment callback. wechatPay sets it and updateStatus completes and clears it, so
     * only the latest call's handler is answered.
     */
    private CompletionHandler<String> payHandler;

    @JavascriptInterface
    public String testSyn(Object msg) {
        return msg + "［syn call］";
    }

    @JavascriptInterface
    public void testAsyn(Object msg, CompletionHandler<String> handler) {
        handler.complete(msg + " [ asyn call]");

    }

    @JavascriptInterface
    public void testNoArgAsyn(Object msg, final CompletionHandler<String> handler) {
        handler.complete("testNoArgAsyn   called [ asyn call]");
    }

    public String testNever(Object arg) throws JSONException {
        JSONObject jsonObject = (JSONObject) arg;
        return jsonObject.getString("msg") + "[ never call]";
    }

    @JavascriptInterface
    public void callProgress(Object arg, final CompletionHandler<Integer> handler) {
        // Runs 11000 ms with 1000 ms ticks. The handler receives progress values counting down
        // from 10 (10, 9, and so on), then complete(0) when the timer ends.
        new CountDownTimer(11000, 1000) {
            int index = 10;

            @Override
            public void onTick(long millisUntilFinished) {
                handler.setProgressData(index--);
            }

            @Override
            public void onFinish() {
                handler.complete(0);
            }
        }.start();
    }

    @JavascriptInterface
    public String getUserInfo(Object msg) {
        return msg + ":" + GsonUtil.objToString(D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue());
    }

    @JavascriptInterface
    public void wechatPay(Object msg, final CompletionHandler<String> handler) {
        // The code expects the serialised argument to hold its fields under nameValuePairs, the
        // shape Gson gives an org.json JSONObject. Any missing key throws, because get returns
        // null.
        String strParams = GsonUtil.objToString(msg);
        JsonParser parser = new JsonParser(); //创建json解析器
        JsonObject json = parser.parse(strParams).getAsJsonObject(); //创建jsonObject对象
        JsonObject json1 = json.getAsJsonObject("nameValuePairs");
        String prepayId = json1.get("prepayId").getAsString();//预支付交易会话ID
        String partnerId = json1.get("partnerId").getAsString(); //商户号
        String nonceStr = json1.get("nonceStr").getAsString(); //随机字符串
        String timeStamp = json1.get("timeStamp").getAsString(); //时间戳
        String packageCode = json1.get("package").getAsString(); //package
        String sign = json1.get("sign").getAsString(); //签名
        WXPayUtil.wechatPay("YOUR_WECHAT_APP_ID", prepayId, partnerId, nonceStr, timeStamp, packageCode, sign);
        // The page gets its answer only later, when updateStatus runs.
        payHandler = handler;
    }

    public static void wechatOnBack(Object msg, final CompletionHandler<String> handler) {
    }

    @Override
    public void updateStatus(int code, String msg) {
        // With no pending payment the event is ignored. Either way payHandler is cleared, so a
        // second event for the same payment is dropped.
        if (payHandler != null) {
            PayCallBackBean payCallBackBean = new PayCallBackBean(code, msg);
            payHandler.complete(GsonUtil.objToString(payCallBackBean));
        }
        payHandler = null;
    }

    @JavascriptInterface
    public String testNoArgSyn(Object arg) throws JSONException {
        return "testNoArgSyn called [ syn call]";
    }
}
