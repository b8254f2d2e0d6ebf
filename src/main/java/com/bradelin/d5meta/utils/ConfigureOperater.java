/*
 * Bridge object whose @JavascriptInterface methods let page scripts read fixed build information,
 * the package name and the server URL, and switch the server URL. A URL stored under "BASE_URL" in
 * MMKV takes precedence over ServerConfig.SERVER_URL. changeServerUrl persists the new value and,
 * when the context is an Activity, restarts the app.
 */
package com.bradelin.d5meta.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.common.lib.config.ServerConfig;
import com.common.lib.http.util.MMKVUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ConfigureOperater {
    private static final String TAG = ConfigureOperater.class.getSimpleName();

    Context mContext;

    public ConfigureOperater(Context context) {
        mContext = context;

        new ArrayList<>();
        new HashMap<>();
    }

    @JavascriptInterface
    public int getVersionCode() {
        return 112;
    }

    @JavascriptInterface
    public String getVersionName() {
        return "1.1.2";
    }

    @JavascriptInterface
    public String getCompileTime() {
        return "2023-02-28 10:24:11";
    }

    @JavascriptInterface
    public String getServerUrl() {
        String iurl = MMKVUtil.getString("BASE_URL");
        // An empty or missing stored value falls back to the configured default.
        if (TextUtils.isEmpty(iurl)) {
            iurl = ServerConfig.SERVER_URL;
        }
        return iurl;
    }

    @JavascriptInterface
    public boolean getDebugMode() {
        return ServerConfig.isDebug;
    }

    @JavascriptInterface
    public void setDebugMode(boolean isDebug) {
    }

    @JavascriptInterface
    public void changeServerUrl(String newServerUrl) {
        MMKVUtil.putString("BASE_URL", newServerUrl);
        // The restart happens only for an Activity context. Otherwise the URL is just saved and is
        // read by later getServerUrl calls.
        if (mContext instanceof Activity) {
            restartApp();
        }
    }

    /**
     * Schedules the package's launch intent one second ahead with AlarmManager, then ends the
     * process with System.exit(0). The alarm outlives the process and opens the app again.
     */
    private void restartApp() {
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        PendingIntent restartIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent); // 1秒钟后重启应用
        System.exit(0);
    }

    @JavascriptInterface
    public String getPackageName() {
        return mContext.getPackageName();
    }

    @JavascriptInterface
    public void copyDataToSDCard() {
    }
}
