/*
 * Asks the user to accept the registration agreement and privacy policy. convertView highlights
 * the two titles in the footer text and wires the refuse and accept buttons to report false or
 * true through GreeDialogListener. It then configures a JavaScript-enabled WebView and fetches the
 * agreement HTML through getGree, loading it once the request succeeds. Both buttons dismiss the
 * dialog before the listener is told.
 */
package com.taldazo.jyg.livestreaming.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.utils.WebViewUtils;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.BaseDialog;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.ViewHolder;

public class DeclarationDialog extends BaseDialog {
    private final String text = "点击同意即表示您已阅读同意《爆款公社用户注册协议》和《爆款公社隐私政策》";
    private GreeDialogListener greeDialogListener;

    public static DeclarationDialog newInstance() {
        DeclarationDialog tipDialog = new DeclarationDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull", false);
        tipDialog.setArguments(bundle);
        return tipDialog;
    }

    public DeclarationDialog setGreeDialogListener(GreeDialogListener greeDialogListener) {
        this.greeDialogListener = greeDialogListener;
        return this;
    }


    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        TextView tvBottom = holder.getView(R.id.tvBottom);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        // Spans are half-open. The range 13 to 25 colours characters 13–24, which are the first
        // bracketed title with both brackets. The range 26 to the end colours the second title,
        // leaving the joining character at 25 uncoloured. Any edit to text must move these offsets
        // with it.
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorF74A4B)), 13, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorF74A4B)), 26, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBottom.setText(stringBuilder);

        holder.getView(R.id.btnNo).setOnClickListener(v -> {
            dismiss();
            if (greeDialogListener != null) greeDialogListener.argee(false);
        });
        holder.getView(R.id.btnYes).setOnClickListener(v -> {
            dismiss();
            if (greeDialogListener != null) greeDialogListener.argee(true);

        });

        WebView WebViewRule = holder.getView(R.id.webView);
        WebSettings webSettings = WebViewRule.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true); //启用内置缩放机制
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setDomStorageEnabled(true);
        // Uses a cached copy whenever one exists, even a stale one, and goes to the network only
        // when there is none.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setLoadWithOverviewMode(true); //自适应屏幕
        // TEXT_AUTOSIZING exists only from API 19, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING); // 支持内容重新布局
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        WebViewRule.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { //当有新连接url的时候,会触发
                try {
                    // For these app schemes the method returns true, so the WebView does not try
                    // to load a scheme it cannot render.
                    if (url.startsWith("baidumap://")
                            || url.startsWith("baiduboxapp://")
                            || url.startsWith("baiduboxlite://")
                            || url.startsWith("bilibili://")) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        return true;
                    }
                } catch (Exception e) {
                    // If the check throws, for example on a null url, returning false lets the
                    // WebView handle the request itself.
                    return false;
                }
                // Every other URL is loaded inside this same WebView rather than handed to a
                // browser.
                view.loadUrl(url); //WebView自行处理url
                return true; // return true; 时，WebView就不会处理这个url了， return false; WebView自己处理
            }
        });
        // The fetched text is wrapped by WebViewUtils.getWebTab and loaded as UTF-8 HTML with no
        // base URL.
        getGree(gree -> WebViewRule.loadDataWithBaseURL(null, WebViewUtils.getWebTab(gree), "text/html", "utf-8", null));
    }


    /**
     * 获取规则
     */
    private void getGree(GreeListener greeListener) {
        ApiUtils.getGree(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String desc) {
                // The callback receives desc rather than result, so desc is the field whose
                // contents become the agreement page.
                greeListener.getGree(desc);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    public interface GreeDialogListener {
        void argee(boolean gree);
    }

    /**
     * A package-private bridge so getGree can hand the text back to convertView, which owns the
     * WebView.
     */
    interface GreeListener {
        void getGree(String gree);
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_declaration;
    }

}
