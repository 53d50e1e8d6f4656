/*
 * Shows a page from the intent's "url" extra in a NestedWebView and keeps that view on the start
 * page. SaiChengActivity opens it for match-detail pages. A cover view starts visible and is
 * hidden by timer 500 ms after the last loaded resource. When a resource loads while isshow is
 * true and the page has moved away from the start URL, the cover is shown and the start URL
 * reloaded. While the screen is started it listens on EventBus: MessageEvent reloads the page and
 * MessageEvent2 closes the screen.
 */
package com.selvizo.yibei.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvizo.yibei.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaiShiXQingActivity extends Activity {

    private NestedWebView webView;
    /**
     * Guard for onLoadResource. It starts true, the first resource check sets it false, and
     * timer's onFinish sets it true again. Only one page-URL check therefore happens per burst of
     * resources.
     */
    public  Boolean isshow = true;
    private RelativeLayout btn_RelativeLayout;
    private TextView btn_back;
    private TextView btn_shuaxin;
    private RelativeLayout RelativeLayout1;
    private RelativeLayout RelativeLayout2;
    private TextView view_load;

    /**
     * Restarted on every resource. Its finish, 500 ms after the last resource, resets isshow and
     * hides the cover.
     */
    private CountDownTimer timer;
    private CountDownTimer timer2;
    private RelativeLayout view_bg;

    /**
     * The no-arg Handler binds to the Looper of the thread that builds the activity. A message
     * with what == 1 hides the loading label.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                view_load.setVisibility(View.GONE);

            }
        }
    };


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saishixqing);
        getWindow().setStatusBarColor(getResources().getColor(R.color.bule2));
        // init must run first because it assigns view_load, which the delayed runnables below use.
        initData();
        // Together with the next post, the loading label is visible from 1.0 s to 2.5 s after
        // creation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view_load.setVisibility(View.VISIBLE);

            }
        }, 1000);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view_load.setVisibility(View.GONE);
            }
        }, 2500);


    }

    protected void onResume() {
        super.onResume();

    }

    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        init();
    }

    public void openBrowser(String linkUrl) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(linkUrl));
        startActivity(intent);
    }

    /**
     * Empty marker type: only its class decides which subscriber runs.
     */
    public static class MessageEvent {
    }

    public static class MessageEvent2 {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events posted while the screen is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, where WebView calls must be made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        webView.loadUrl(getIntent().getStringExtra("url"));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent2 event) {

        finish();

    }


    private void init() {
        view_load = findViewById(R.id.view_load);
        btn_shuaxin = findViewById(R.id.btn_shuaxin);
        btn_shuaxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                webView.loadUrl(getIntent().getStringExtra("url"));

                // Removing the pending hide first restarts the 2-second window. For example, taps
                // at 0 s and 1.5 s hide the label at 3.5 s, not 2 s.
                handler.removeMessages(1);
                view_load.setVisibility(View.VISIBLE);
                Message msg = Message.obtain();
                msg.what = 1;
                handler.sendMessageDelayed(msg, 2000);
            }
        });
        view_bg = findViewById(R.id.view_bg);
        // The cover starts visible and stays until timer first finishes.
        view_bg.setVisibility(View.VISIBLE);
        webView = findViewById(R.id.wv_webview);
        btn_RelativeLayout = findViewById(R.id.btn_RelativeLayout);
        btn_RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        RelativeLayout1 = findViewById(R.id.RelativeLayout1);
        RelativeLayout2 = findViewById(R.id.RelativeLayout2);
        RelativeLayout1.setVisibility(View.GONE);
        RelativeLayout2.setVisibility(View.GONE);
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
        // Lasts 500 ms with 100 ms ticks. The ticks only log.
        timer = new CountDownTimer(500, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("yp>>>>>>>>millisUntilFinished:", "" + isshow);
            }

            @Override
            public void onFinish() {
                Log.e("yp>>>>>>>>millisUntilFinished:", "" + isshow);
                isshow = true;
                view_bg.setVisibility(View.GONE);
            }
        };
        timer2 = new CountDownTimer(500, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("yp>>>>>>>>millisUntilFinished:", "" + isshow);
            }

            @Override
            public void onFinish() {
                view_bg.setVisibility(View.GONE);
                Log.e("yp>>>>>>>>millisUntilFinished:", "" + isshow);

            }
        };
        webView.loadUrl(getIntent().getStringExtra("url"));
        webView.setWebViewClient(new WebViewClient() { //覆盖此函数后不会直接使用系统浏览器打开页面
            @Override
            public void onLoadResource(WebView view, String url) {

                if (isshow) {
                    isshow = false;

                    // When the page is still the start URL, this call returns before restarting
                    // timer and calling super, and isshow stays false until a later resource
                    // restarts the timer.
                    if (view.getUrl().equals(getIntent().getStringExtra("url"))) {
                        return;
                    } else {
                        // The page has left the start URL, for example after a link tap. The cover
                        // hides the change while the start URL loads again.
                        view_bg.setVisibility(View.VISIBLE);
                        webView.loadUrl(getIntent().getStringExtra("url"));
                    }
                }
                // The countdown starts over, so the guard is reset and the cover hidden 500 ms
                // after the last resource.
                timer.cancel();
                timer.start();

                super.onLoadResource(view, url);
            }

            // Returning false keeps every navigation inside this WebView.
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
