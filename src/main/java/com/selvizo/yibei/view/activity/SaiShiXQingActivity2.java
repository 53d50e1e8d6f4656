/*
 * Shows the web page named by the launching intent's "url" extra in a WebView, with a covering
 * view (view_bg) that is shown while a load is in progress and hidden one second after progress
 * reaches 100. When a resource loads while isshow is true, the client clears isshow and, if the
 * WebView has moved to a different address, shows the cover and loads the intent URL again. A
 * two-second timer, restarted on each resource, sets isshow back to true once resources stop
 * arriving. The screen is registered with EventBus between onStart and onStop, so the reload and
 * close events reach it only in that span.
 */
package com.selvizo.yibei.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvizo.yibei.R;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A single screen that owns the WebView, its cover and the two timers, all set up once by init
 * during onCreate.
 */
public class SaiShiXQingActivity2 extends Activity {

    private RelativeLayout view_bg;
    private RelativeLayout btn_RelativeLayout;
    /**
     * Assigned in init; the refresh button and the reload event both use it, so they depend on
     * init having run first.
     */
    private NestedWebView webView;
    private TextView btn_shuaxin;
    private CountDownTimer timer;
    private CountDownTimer timer2;
    private RelativeLayout  RelativeLayout2;

    private RelativeLayout RelativeLayout1;
    /**
     * True means the next loaded resource may send the page back to the intent URL; cleared on
     * that resource and set true again by timer.
     */
    public Boolean isshow = true;

    private TextView btn_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saishixqing);

        getWindow().setStatusBarColor(getResources().getColor(R.color.bule2));
        initData();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        init();
    }

    /**
     * Hands the address to whichever app handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException when no app can open it.
     */
    public void openBrowser(String str) { //要跳转的网址
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(str));
        startActivity(intent);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events posted while the screen is stopped are
        // not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 订阅方法：重新加载网址
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        // Reloads the intent URL; the progress callback then shows the cover again until the new
        // load finishes.
        webView.loadUrl(getIntent().getStringExtra("url"));

    }

    /**
     * 订阅方法：关闭页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent2 event) {

       finish();

    }


    /**
     * Empty marker type: only its class picks which onMessageEvent overload EventBus calls.
     */
    public static class MessageEvent {

    }

    /**
     * Empty marker type that selects the overload which closes the screen.
     */
    public static class MessageEvent2 {

    }

    private void init() {



        btn_shuaxin = findViewById(R.id.btn_shuaxin);
        btn_shuaxin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Refresh button reloads the original intent URL, not whatever page the WebView is
                // showing now.
                webView.loadUrl(getIntent().getStringExtra("url"));
            }
        });


        view_bg=findViewById(R.id.view_bg);
        // The cover is shown from the start and stays until the first load reaches 100 and timer2
        // finishes.
        view_bg.setVisibility(View.VISIBLE);


        webView =  findViewById(R.id.wv_webview);



        btn_RelativeLayout=findViewById(R.id.btn_RelativeLayout);
        // Consumes taps so they do not fall through to views under this layout.
        btn_RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击，不做处理
            }
        });

        RelativeLayout1=findViewById(R.id.RelativeLayout1);
        RelativeLayout2=findViewById(R.id.RelativeLayout2);
RelativeLayout1.setVisibility(View.GONE);
RelativeLayout2.setVisibility(View.GONE);

        btn_back=findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
finish();
            }
        });






        /*
         * WebView监听状态*/
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(false);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(false);
        /**
         * 不使用缓存
         */
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // This client is replaced by the one set further down, so it applies only until then.
        webView.setWebChromeClient(new WebChromeClient());



        // Runs two seconds, ticking every 200 ms; ticks only log, and onFinish lets the next
        // resource trigger the redirect check again.
        timer = new CountDownTimer(2000, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("yp>>>>>>>>millisUntilFinished:", isshow + "");
            }

            @Override
            public void onFinish() {
                Log.e("yp>>>>>>>>millisUntilFinished:", isshow + "");
                isshow= true;
            }
        };

        // Started when progress reaches 100; one second later it hides the cover, so the finished
        // page shows after a short delay.
        timer2 = new CountDownTimer(1000, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("yp>>>>>>>>millisUntilFinished:", isshow + "");
            }

            @Override
            public void onFinish() {
                view_bg.setVisibility(View.GONE);
                Log.e("yp>>>>>>>>millisUntilFinished:", isshow + "");
            }
        };



        /*
         * 加载URL地址*/
        webView.loadUrl(getIntent().getStringExtra("url"));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                Log.e("yp>>>>>>>>url:", view.getUrl());
                // Trace: intent URL A, page moves to B. First resource with isshow true clears it,
                // finds B not equal to A, shows the cover and loads A; later resources only
                // restart the timer until two quiet seconds pass.
                if(isshow) {
                    isshow = false;

                    // Already on the intent URL: the method returns here, before the timer restart
                    // and before the super call, so isshow stays false until a later resource
                    // starts the timer.
                    if(view.getUrl().equals(getIntent().getStringExtra("url"))){
                        return;
                    }

                    view_bg.setVisibility(View.VISIBLE);
                    webView.loadUrl(
                            getIntent()
                                    .getStringExtra(
                                            "url"));

                }
                // The countdown starts over, so isshow is set true 2 s after the last resource.
                timer.cancel();
                timer.start();

                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("yp>>>>>>>..", "222222222222222222");


                // Returning false lets the WebView load every navigation itself rather than
                // passing it to another app.
                return false;
            }
        });
        // Replaces the plain chrome client set earlier; this one drives the cover from load
        // progress.
        webView.setWebChromeClient(new WebChromeClient() {

            // 加载界面是否已經完成
            private AtomicBoolean mIsLoadFinish = new AtomicBoolean(false);

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress表示加载內容的加载过程值,范围是(0-100)
                if (newProgress == 100) {
                        // 网页内容全部加载完成

                        timer2.start();
                } else {
                    // Any progress below 100 shows the cover again, so every new load is covered
                    // until timer2 hides it.
                    view_bg.setVisibility(View.VISIBLE);

                }
            }

        });




    }

    public void loadurlLocalMethod(final WebView webView, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }

        });
    }
}
