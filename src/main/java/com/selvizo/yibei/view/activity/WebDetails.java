package com.selvizo.yibei.view.activity;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvizo.yibei.R;

/**
 * What the detail screens share: SaiChengActivity's status bar and WebView settings, the page
 * loaded and kept inside the WebView, and a back that closes the screen.
 */
final class WebDetails {

    private WebDetails() {
    }

    /** Shows url in webView; the views in hidden stay gone, as on the other screens. */
    static void show(Activity activity, WebView webView, View back, String url, View... hidden) {
        activity.getWindow().setStatusBarColor(activity.getColor(R.color.bule2));
        for (View view : hidden) {
            view.setVisibility(View.GONE);
        }
        back.setOnClickListener(v -> activity.finish());
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setAllowFileAccess(true);
        ws.setSupportZoom(true);
        ws.setLoadWithOverviewMode(false);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setBuiltInZoomControls(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
