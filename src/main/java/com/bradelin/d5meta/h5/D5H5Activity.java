/*
 * initView reads the extras, sets up the title bar, builds a WebView in code, adds it to flLayout
 * and loads the url if there is one. A WebChromeClient drives the progress bar and can fill in the
 * title. The title bar's right text finishes the screen. Its back icon and the system back button
 * both go through goBack. The webView field is shared by these methods. onDestroy releases the
 * view and clears that field.
 */
package com.bradelin.d5meta.h5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.common.lib.view.TitleBar;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.databinding.ActivityCommonWebviewBinding;

/**
 * In-app web page (user agreement, privacy policy, resource help and addresses).
 * Reads "title" and "url" from the intent extras (actionStart) or from the "appBundle" bundle
 * (BaseActivity.startActivity(Class, Bundle)); the bundle wins when both are there.
 * An empty title is replaced by the page's own title. Back goes back in the page history first.
 */
public class D5H5Activity extends BaseActivity<ActivityCommonWebviewBinding> {

    /**
     * Created in initView and cleared in onDestroy. goBack checks it for null.
     */
    private WebView webView;
    private String url = "";
    private String mTitle = "";

    public static void actionStart(Context context, String url, String title) {
        Intent intent = new Intent(context, D5H5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected ActivityCommonWebviewBinding getViewBinding() {
        return ActivityCommonWebviewBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        mTitle = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // When the bundle is present, both values are taken from it even if a key is absent, in
        // which case they become null. isEmpty then skips the load and lets the page title show.
        Bundle extras = getIntent().getBundleExtra("appBundle");
        if (extras != null) {
            mTitle = extras.getString("title");
            url = extras.getString("url");
        }

        binding.titleBar.setTitle(mTitle);
        // A right-hand action that closes the whole page, as opposed to back, which first walks
        // the page history.
        binding.titleBar.setRightText("关闭");

        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this page instead of leaving for a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100. It reappears as soon as a later load reports less, so each
                // new navigation shows its progress again.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == binding.progressBar.getVisibility()) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                    binding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Covers both null and "", so only a caller-supplied title keeps the page's own
                // title off the bar.
                if (TextUtils.isEmpty(mTitle)) {
                    binding.titleBar.setTitle(title);
                }
            }
        });
        binding.flLayout.addView(webView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With no url the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initListener() {
        binding.titleBar.setOnClick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int id) {
                if (id == R.id.tv_right) {
                    finish();
                } else if (id == R.id.iv_back) {
                    goBack();
                }
            }
        });
    }

    private void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Replaces the page with empty content so that its scripts and media stop. The view is
            // then taken out of its parent, because WebView.destroy expects to be detached from
            // the view hierarchy first.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Cleared so that a later goBack finishes the activity instead of touching the
            // destroyed view.
            webView = null;
        }
        super.onDestroy();
    }
}
