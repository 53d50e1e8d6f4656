/*
 * Shows a web page whose address comes from the intent's "url" extra, and passes player and
 * match-detail pages to their own screens. onCreate only sets the layout and status bar colour.
 * onResume calls init every time, which looks up the views, hides two layouts, configures the
 * WebView, loads the start URL and installs a fresh WebViewClient. The refresh button reloads the
 * start URL and the back button finishes the screen.
 */
package com.selvizo.yibei.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvizo.yibei.R;

public class SaiChengActivity extends Activity {

    /**
     * Looked up again on every init call, so it always refers to the current layout's WebView.
     */
    private WebView webView;
    private RelativeLayout btn_RelativeLayout;
    private TextView btn_back;
    private TextView btn_shuaxin;
    private RelativeLayout RelativeLayout1;
    private RelativeLayout RelativeLayout2;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saichengs);
        getWindow().setStatusBarColor(getResources().getColor(R.color.bule2));
    }

    /**
     * Because init runs on every resume, returning from a pushed screen reloads the start URL.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        init();
    }

    /**
     * ACTION_VIEW passes the link to whichever app can handle it. startActivity throws
     * ActivityNotFoundException if none can.
     */
    public void openBrowser(String linkUrl) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(linkUrl));
        startActivity(intent);
    }

    private void init() {
        webView = findViewById(R.id.wv_webview);
        btn_RelativeLayout = findViewById(R.id.btn_RelativeLayout);
        // The empty listener makes the layout clickable, so it takes taps instead of letting them
        // reach views beneath it.
        btn_RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_shuaxin = findViewById(R.id.btn_shuaxin);
        btn_shuaxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reloads the start URL from the intent, not the page currently shown.
                webView.loadUrl(getIntent().getStringExtra("url"));
            }
        });

        RelativeLayout1 = findViewById(R.id.RelativeLayout1);
        RelativeLayout2 = findViewById(R.id.RelativeLayout2);
        // Both layouts are hidden again on every resume.
        RelativeLayout1.setVisibility(View.GONE);
        RelativeLayout2.setVisibility(View.GONE);
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // JavaScript, DOM storage and database storage are enabled. The later setCacheMode call
        // wins, so the effective cache mode is LOAD_DEFAULT.
        WebSettings ws = webView.getSettings();// 得到网页的配置信息
        ws.setJavaScriptEnabled(true); // 设置webview支持javascript(与js交互)
        ws.setUseWideViewPort(true); // 是否支持viewport属性
        ws.setAllowFileAccess(true); // 是否允许在WebView中访问文件
        ws.setSupportZoom(true); // 是否支持缩放
        ws.setLoadWithOverviewMode(false);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);//缓存
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setJavaScriptEnabled(true);// 支持js
        ws.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        ws.setAllowFileAccess(true);
        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(true);// 设置显示缩放按钮
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        webView.setWebViewClient(new WebViewClient() { //覆盖此函数后不会直接使用系统浏览器打开页面
            // Set once a page is handed on. The client that the next resume sets starts clear.
            private boolean handedOn;

            @Override
            public void onLoadResource(WebView view, String url) {

                // Runs for every resource the page loads. It tests the page URL, not the resource
                // URL. A player page opens the player screen with that URL, and a match-detail
                // page opens the match screen. In both cases the WebView is sent back to the start
                // URL, and the page's later resources open nothing more. Other pages return early
                // without calling super.
                if (handedOn) {
                    return;
                } else if (view.getUrl().indexOf("https://m.leisu.com/data/zuqiu/player-") != -1) {
                    handedOn = true;
                    Intent intent = new Intent(SaiChengActivity.this, QiuYuanDetailsActivity.class);
                    intent.putExtra("url", view.getUrl());
                    startActivity(intent);
                    webView.loadUrl(getIntent().getStringExtra("url"));
                } else if (view.getUrl().indexOf("https://m.leisu.com/live/detail-") != -1) {
                    handedOn = true;
                    Intent intent = new Intent(SaiChengActivity.this, SaiShiXQingActivity.class);
                    intent.putExtra("url", view.getUrl());
                    startActivity(intent);
                    webView.loadUrl(getIntent().getStringExtra("url"));
                } else {
                    return;
                }

                super.onLoadResource(view, url);
            }

            // Returning false makes the WebView load every navigation itself instead of handing it
            // to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Log.e("yp>>>>>>>..", "222222222222222222");

                // 在这里不做任何处理，直接使用APP内部 WebView 打开
                return false;
            }
        });

    }

    public void loadurlLocalMethod(final WebView view, final String url) {
        new Thread(new Runnable() {
            public void run() {
                view.loadUrl(url);
            }
        });
    }

}
