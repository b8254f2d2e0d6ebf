/*
 * Tests the score shop web screen and its JS bridge. The tests call the bridge object registered
 * on the screen's DWebView as page script would, then read replies from the return value or from
 * the JavaScript the view evaluated. openShop reaches the screen through Mine and 我的积分 and fills
 * the web and bridge fields used by call and lastDelivery, so each test calls it first. The tests
 * cover the sync, async and progress methods, the location prompt, and a WeChat pay request whose
 * result comes back through the pay callback screen.
 */
package com.bradelin.d5meta.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.webkit.GeolocationPermissions;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bradelin.d5meta.AppHarness;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.event.PaySuccessMsg;
import com.bradelin.d5meta.activity.user.IntegralActivity;
import com.bradelin.d5meta.activity.user.UserSteps;
import com.bradelin.d5meta.wxapi.WXPayEntryActivity;
import com.common.lib.http.util.MMKVUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Store;
import wendu.dsbridge.DWebView;

/** The score shop page (D5H5JsbrjeActivity) and its JS bridge (JsApi), called as the page's script calls it. */
public class ScoreShopBridgeTest extends AppHarness {
    /**
     * Matches a final __dsbDeliver(id,answer,done); in the evaluated script. Group 1 is the quoted
     * callback id, group 2 the quoted answer JSON, and group 3 whether the callback is finished.
     */
    private static final Pattern DELIVERY = Pattern.compile("__dsbDeliver\\((\"[^\"]*\"),(\".*\"),(true|false)\\);$");

    /**
     * Set by openShop to the view the shop adds as the first child of its layout.
     */
    private DWebView web;
    /**
     * The object registered on the web view under "_dsbridge", called directly here in place of
     * page script.
     */
    private DWebView.Bridge bridge;

    /** Logs in and opens the shop from the hub: 我的, then 我的积分, then its 使用积分 button. */
    private D5H5JsbrjeActivity openShop(Store.User user) {
        UserSteps.clickText(UserSteps.openMine(user).getWindow().getDecorView(), "我的积分");
        click(next(IntegralActivity.class).binding.mbUseIntegral);
        D5H5JsbrjeActivity shop = next(D5H5JsbrjeActivity.class);
        web = (DWebView) shop.binding.flLayout.getChildAt(0);
        // Read from the shadow's registered JavaScript interfaces by the name the page script
        // uses.
        bridge = (DWebView.Bridge) shadowOf(web).getJavascriptInterface("_dsbridge");
        return shop;
    }

    /** What the page's script sends: {"data": arg, "cb": callback id or none}. */
    private JSONObject call(String method, Object arg, String callbackId) throws Exception {
        // A null argument is sent as JSON null. The callback id is added only for async calls,
        // which answer later through __dsbDeliver.
        JSONObject args = new JSONObject().put("data", arg == null ? JSONObject.NULL : arg);
        if (callbackId != null) {
            args.put("cb", callbackId);
        }
        // The bridge returns JSON text; sync methods carry their answer in its data field.
        return new JSONObject(bridge.call(method, args.toString()));
    }

    /** The last result handed to a page callback: [callback id, answer JSON, done]. */
    private Object[] lastDelivery() throws Exception {
        // Runs queued main-thread work so that deliveries posted by the bridge have been
        // evaluated.
        shadowOf(Looper.getMainLooper()).idle();
        Matcher m = DELIVERY.matcher(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()));
        assertTrue(m.find());
        // Groups 1 and 2 are quoted string literals. Parsing them as a two-element JSON array
        // undoes their escaping, so the second element is the answer JSON as plain text.
        JSONArray decoded = new JSONArray("[" + m.group(1) + "," + m.group(2) + "]");
        return new Object[]{decoded.getString(0), new JSONObject(decoded.getString(1)), Boolean.parseBoolean(m.group(3))};
    }

    @Test
    public void pageCallsEveryBridgeMethodAndGetsTheLoggedInUser() throws Exception {
        Store.User user = newUser("Carol");
        D5H5JsbrjeActivity shop = openShop(user);
        ShadowWebView shadow = shadowOf(web);
        // The shop URL carries the stored login token, URL-encoded, followed by a t parameter.
        assertTrue(shadow.getLastLoadedUrl().startsWith(
                "https://shop.d5meta.example/score/index.html?token=" + Uri.encode(MMKVUtil.getString("token")) + "&t="));
        // Opened without a title: the page's own title shows.
        shadow.getWebChromeClient().onReceivedTitle(web, "积分商城");
        assertEquals("积分商城", ((TextView) shop.binding.titleBar.findViewById(R.id.tv_title)).getText().toString());

        assertEquals("hi［syn call］", call("testSyn", "hi", null).getString("data"));
        assertEquals("testNoArgSyn called [ syn call]", call("testNoArgSyn", null, null).getString("data"));
        // getUserInfo answers the argument, a colon and the user model as JSON; substring(3) skips
        // the "me:" prefix.
        String info = call("getUserInfo", "me", null).getString("data");
        assertTrue(info.startsWith("me:"));
        JSONObject model = new JSONObject(info.substring(3));
        assertEquals(user.id, model.getInt("id"));
        assertEquals("Carol", model.getString("nickName"));

        // Async calls return at once, and their answer arrives through the evaluated script.
        call("testAsyn", "hi", "cb1");
        Object[] d = lastDelivery();
        assertEquals("cb1", d[0]);
        assertEquals("hi [ asyn call]", ((JSONObject) d[1]).getString("data"));
        assertEquals(true, d[2]);

        call("testNoArgAsyn", null, "cb2");
        assertEquals("testNoArgAsyn   called [ asyn call]", ((JSONObject) lastDelivery()[1]).getString("data"));

        // callProgress first delivers 10 without finishing, then a lower count each second. After
        // 1 s the count is 9, and 11 s later the last delivery is 0 and marked done.
        call("callProgress", null, "cb4");
        d = lastDelivery();
        assertEquals(10, ((JSONObject) d[1]).getInt("data"));
        assertEquals(false, d[2]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(9, ((JSONObject) lastDelivery()[1]).getInt("data"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        d = lastDelivery();
        assertEquals("cb4", d[0]);
        assertEquals(0, ((JSONObject) d[1]).getInt("data"));
        assertEquals(true, d[2]);
    }

    /** The page asking for the location waits for the user, and what the user answers is kept for this visit only. */
    @Test
    public void aLocationRequestIsAnsweredByTheUser() {
        openShop(newUser("Eli"));
        List<String> answers = new ArrayList<>();
        String origin = "https://shop.d5meta.example/";
        GeolocationPermissions.Callback callback = (o, allow, retain) -> answers.add(o + " " + allow + " " + retain);
        // The prompt opens a dialog and answers nothing until a button is clicked.
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt(origin, callback);
        assertTrue(answers.isEmpty());
        // Declining answers false. The second prompt still waits for a click, so the refusal was
        // not remembered. Accepting then answers true, and retain is false both times.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt(origin, callback);
        assertEquals(1, answers.size());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Arrays.asList(origin + " false false", origin + " true false"), answers);
    }

    @Test
    public void wechatPayStaysUnpaidWithoutWeChatAndThePayResultReachesThePage() throws Exception {
        openShop(newUser("Dan"));
        // Order fields in the form the page's script sends them to wechatPay.
        JSONObject order = new JSONObject().put("prepayId", "wx201").put("partnerId", "1900000109")
                .put("nonceStr", "5K8264ILTKCH16CQ").put("timeStamp", "1412000000").put("package", "Sign=WXPay")
                .put("sign", "C380BEC2BFD727A4B6845133519F3AD6");
        String before = shadowOf(web).getLastEvaluatedJavascript();
        // The call itself returns code 0. Without the client installed, only a toast appears and
        // nothing is delivered to the page, so the last evaluated script is unchanged.
        assertEquals(0, call("wechatPay", order, "pay1").getInt("code"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还未安装微信客户端", toast());
        assertEquals(before, shadowOf(web).getLastEvaluatedJavascript());

        // WeChat's answer (here: the user gave up) comes to its callback screen and reaches the page's callback, once.
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.errStr = "用户取消";
        // Only WeChat's own signed app gets past the SDK's handleIntent, so the answer is handed to onResp.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // onResp hands the result to the page's waiting pay1 callback and finishes the entry
        // screen.
        entry.onResp(cancelled);
        assertTrue(entry.isFinishing());
        Object[] d = lastDelivery();
        assertEquals("pay1", d[0]);
        // The delivered data is itself JSON text. It is decoded here to read the SDK's cancel
        // code, -2, and the message.
        JSONObject result = new JSONObject(((JSONObject) d[1]).getString("data"));
        assertEquals(-2, result.getInt("code"));
        assertEquals("用户取消", result.getString("msg"));

        String last = shadowOf(web).getLastEvaluatedJavascript();
        // A later pay event over EventBus finds no waiting callback, so no more script is
        // evaluated.
        EventBus.getDefault().post(new PaySuccessMsg(0, "ok"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(last, shadowOf(web).getLastEvaluatedJavascript());
    }
}
