/*
 * Configures a WebView for app HTML content and wraps HTML fragments into a full page. The page
 * carries a UTF-8 meta, a fixed device-width viewport and a reset style. getNewContent hands the
 * page to a listener with image-fitting CSS optional, while getWebTab returns it with that CSS
 * always included.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView设置与富文本HTML包装
 */
public class WebViewUtils {

    /**
     * Removes default margins and padding, and breaks long words so text does not overflow
     * sideways.
     */
    private static final String HEAD = "<head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">"
            + "<style>*{margin:0;padding:0;}body{word-wrap:break-word;}</style></head>";
    /**
     * Scales images to the body width, keeps their aspect ratio through height auto, and makes
     * them block elements.
     */
    private static final String IMG_STYLE = "<style>img{max-width:100%;width:100%;height:auto;display:block;}</style>";

    public interface ContentListener {
        void getContent(String newContent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A wide viewport together with overview mode fits the page to the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // Fixing text zoom at 100 keeps the system font-size setting from changing the layout.
        settings.setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP resources. The API exists only from Lollipop
            // onward.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    /**
     * 把接口返回的HTML片段包装成完整页面
     *
     * @param url       HTML内容（商品详情的goods_url即HTML）
     * @param fitImage  图片是否按屏幕宽度自适应
     */
    public static void getNewContent(String url, boolean fitImage, ContentListener listener) {
        String body = TextUtils.isEmpty(url) ? "" : url;
        // A null or empty fragment gives an empty body. The listener is called synchronously,
        // before this method returns.
        listener.getContent("<html>" + HEAD + (fitImage ? IMG_STYLE : "") + "<body>" + body + "</body></html>");
    }

    /**
     * 包装HTML片段，图片自适应屏幕宽度
     */
    public static String getWebTab(String html) {
        return "<html>" + HEAD + IMG_STYLE + "<body>" + (html == null ? "" : html) + "</body></html>";
    }
}
