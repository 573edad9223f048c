/*
 * Shows a web page whose address arrives in the "url" extra. newIntent starts the screen from the
 * application context. init reads the address, falling back to "" when there are no extras.
 * initView sets the title, makes the toolbar's navigation button close the screen and calls
 * initWebView. initWebView configures the WebView and installs a client that hands four custom URL
 * schemes to other apps and loads every other link inside this WebView.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.app.MyApplication;
import com.taldazo.jyg.livestreaming.base.BasicActivity;

public class WebViewActivity extends BasicActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.webView)
    WebView webView;


    private String url;


    /**
     * Can be called without an Activity. Android requires FLAG_ACTIVITY_NEW_TASK when an activity
     * is started from a non-activity context such as the application.
     */
    public static void newIntent(String url) {
        Intent intent = new Intent(MyApplication.getApplication(), WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundles = new Bundle();
        bundles.putString("url", url);
        intent.putExtras(bundles);
        MyApplication.getApplication().startActivity(intent);
    }

    @Override
    protected void init() {
        // The "" fallback covers both missing extras and a missing "url" key.
        url = getIntent().getExtras() != null ? getIntent().getExtras().getString("url", "") : "";
    }


    @Override
    protected void initView() {
        tvTitle.setText("详情页");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(v -> finish());
        initWebView();
    }


    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it has expired and goes to the
        // network only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setLoadWithOverviewMode(true);
        // TEXT_AUTOSIZING was added in API 19 (KITKAT), so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Links with these schemes are opened with ACTION_VIEW, so whatever installed
                    // app handles the scheme receives them instead of the WebView.
                    if (url.startsWith("baidumap://")
                            || url.startsWith("baiduboxapp://")
                            || url.startsWith("baiduboxlite://")
                            || url.startsWith("bilibili://")) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // Every other link is loaded into this same WebView, and returning true stops it
                // from also handling the navigation on its own.
                webView.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_webview;
    }
}
