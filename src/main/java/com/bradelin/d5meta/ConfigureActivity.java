/*
 * Shows a bundled HTML page in a WebView and lets that page's script call methods of a
 * ConfigureOperater exposed under the name configure.
 */
package com.bradelin.d5meta;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bradelin.d5meta.utils.ConfigureOperater;

public class ConfigureActivity extends Activity{
    WebView mWvContent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configure_activity);
        // The id must exist in configure_activity, or the view is null and initData fails on the
        // first call.
        mWvContent = findViewById(R.id.wv_content);
        initData();
    }

    private void initData(){
        mWvContent.loadUrl("file:///android_asset/web/configure.html");
        WebSettings webSettings = mWvContent.getSettings();
        //让 WebView能够执行 javaScript
        webSettings.setJavaScriptEnabled(true);
        //Android 4.2之后必须定义被 JavaScript调用的方法为 public，为了加固安全性
        mWvContent.addJavascriptInterface(new ConfigureOperater(this), "configure");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
