/*
 * Hosts a web page in a DSBridge WebView built at runtime, exposing a JsApi object to the page's
 * JavaScript and showing load progress and the page title in the title bar. The URL and title come
 * from intent extras, or from an "appBundle" bundle that overrides them. A PaySuccessMsg posted on
 * EventBus is forwarded through a ConcreteSubject to the attached JsApi, which answers the page's
 * pending payment callback. Back navigation walks the web history before finishing. onDestroy
 * tears the WebView down, unregisters from EventBus and detaches the JsApi.
 */
package com.bradelin.d5meta.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.common.lib.view.TitleBar;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.event.PaySuccessMsg;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.databinding.ActivityD5H5JsbrjeBinding;
import com.bradelin.d5meta.h5.jsapi.ConcreteSubject;
import com.bradelin.d5meta.h5.jsapi.JsApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;

public class D5H5JsbrjeActivity extends BaseActivity<ActivityD5H5JsbrjeBinding> {

    private ProgressBar progress_bar;
    private DWebView dwebView;
    private JsApi jsApi;
    private String url = "";
    private String mTitle = "";

    private ConcreteSubject concreteSubject;

    /**
     * Starts the page with only a URL, so the title extra is null and onReceivedTitle fills the
     * bar with the page's own title.
     */
    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, D5H5JsbrjeActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, String url, String title) {
        Intent intent = new Intent(context, D5H5JsbrjeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected ActivityD5H5JsbrjeBinding getViewBinding() {
        return ActivityD5H5JsbrjeBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initView() {
        // When an "appBundle" extra is present, its title and url replace the plain extras, even
        // if the bundle lacks them (they then become null).
        Bundle extras = getIntent().getBundleExtra("appBundle");
        mTitle = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        if (extras != null) {
            mTitle = extras.getString("title");
            url = extras.getString("url");
        }

        binding.titleBar.setTitle(mTitle);
        binding.titleBar.setRightText("关闭");
        binding.titleBar.setOnClick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int id) {
                if (id == R.id.tv_right) {
                    finish();
                }
            }
        });

        progress_bar = binding.progressBar;

        // The WebView is created in code and added to flLayout only after the JavaScript object is
        // registered and the load is started.
        dwebView = new DWebView(this);
        dwebView.setWebChromeClient(getWebChromeClient());
        // This static switch enables remote debugging for every WebView in the process, not just
        // this one.
        DWebView.setWebContentsDebuggingEnabled(true);

        jsApi = new JsApi();
        // A null namespace exposes jsApi's annotated methods under DSBridge's default namespace.
        // Registering before loadUrl lets the page's scripts find them from the first load.
        dwebView.addJavascriptObject(jsApi, null);
        dwebView.loadUrl(url);
        binding.flLayout.addView(dwebView);

        //注册eventbus事件
        EventBus.getDefault().register(this);

        // The subject holds jsApi as its observer so payment events reaching onEvent are passed on
        // to it. It is detached again in onDestroy.
        concreteSubject = new ConcreteSubject();
        concreteSubject.attach(jsApi);
    }

    private WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {
            // Shows a dialog that cannot be cancelled. Either button answers the callback with
            // retain set to false, so the choice is not remembered past this prompt.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // 询问用户是否授予定位权限，只在本次浏览中有效
                new AlertDialog.Builder(D5H5JsbrjeActivity.this)
                        .setMessage(origin + " 请求获取您的位置")
                        .setCancelable(false)
                        .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // At 100 the bar hides. Any lower value re-shows a hidden bar and sets its
                // progress, so a later navigation brings it back; for example, 40 makes it visible
                // at 40.
                if (newProgress == 100) {
                    progress_bar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == progress_bar.getVisibility()) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                    progress_bar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title is used only when no title was passed in, as with
                // actionStart(context, url).
                if (TextUtils.isEmpty(mTitle)) {
                    binding.titleBar.setTitle(title);
                }
            }
        };
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the subject's change call is made
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessMsg event) {
        concreteSubject.change(event.getEventType(), event.getDesc());
    }

    @Override
    public void initListener() {
        // The right text finishes. Any other id goes back in the web history if it can, and
        // otherwise finishes. Nothing happens while dwebView is null.
        binding.titleBar.setOnClick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int id) {
                if (id == R.id.tv_right) {
                    finish();
                } else {
                    if (dwebView != null) {
                        if (dwebView.canGoBack()) {
                            dwebView.goBack();
                        } else {
                            finish();
                        }
                    }
                }
            }
        });

    }

    /**
     * Follows the same rule as the title bar. super is not called, so the activity closes only
     * through finish.
     */
    @Override
    public void onBackPressed() {
        if (dwebView != null) {
            if (dwebView.canGoBack()) {
                dwebView.goBack();
            } else {
                finish();
            }
        }
    }


    @Override
    protected void onDestroy() {
        if (dwebView != null) {
            // Loading an empty document clears the page before the view is detached from its
            // parent and destroyed. Nulling the field turns the back handlers into no-ops
            // afterwards.
            dwebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ((ViewGroup) dwebView.getParent()).removeView(dwebView);
            dwebView.destroy();
            dwebView = null;
        }

        // The isRegistered check keeps this step tolerant of a register call that never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        concreteSubject.detach(jsApi);
        super.onDestroy();
    }

}
