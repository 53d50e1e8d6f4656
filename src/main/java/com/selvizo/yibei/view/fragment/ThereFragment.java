/*
 * Shows web pages in a WebView and hands some of them over to native activities. init needs the
 * view stored by onCreateView. It wires buttons that put a section address into loadUrl and load
 * it, sets up the WebView, and installs a WebViewClient whose onLoadResource matches the current
 * page address against fixed patterns. On a match it starts that activity with the address as the
 * "url" extra, then reloads loadUrl. The shared isshow flag lets one hand-off through, then stays
 * closed until the 1000 ms timer ends, a page finishes or the fragment resumes.
 */
package com.selvizo.yibei.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selvizo.yibei.R;
import com.selvizo.yibei.view.activity.PaiHangActivity;
import com.selvizo.yibei.view.activity.QiuDuiDetailsActivity;
import com.selvizo.yibei.view.activity.QiuYuanDetailsActivity;
import com.selvizo.yibei.view.activity.SaiChengActivity;
import com.selvizo.yibei.view.activity.SaiShiXQingActivity;
import com.selvizo.yibei.view.activity.ZiXunXqActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public class ThereFragment extends BaseFragment {
    private TextView btn_back;
    private TextView btn_shuaxin;
    /**
     * Section the WebView returns to after each hand-off and the page the refresh button reloads;
     * the section buttons overwrite it.
     */
    private String loadUrl;
    private RelativeLayout btn_RelativeLayout;
    private TextView btn_ouguan;
    private TextView btn_nba;
    private TextView btn_oulian;
    private WebView webView;
    /**
     * Root view from onCreateView; init finds every widget through it, so init must run after
     * onCreateView has set it.
     */
    private View inflate;
    /**
     * Gate for onLoadResource: while true, the next loaded resource triggers the address checks;
     * it is cleared there and set back to true by the timer, onPageFinished or onResume.
     */
    public Boolean isshow = true;
    /**
     * Created in init and restarted from onLoadResource; its ticks only log.
     */
    CountDownTimer timer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_webthere, container, false);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this fragment, for example from an activity it launched, reopens the gate
        // at once instead of waiting for the timer.
        isshow = true;
    }

    @Override
    public ViewBinding viewBinding() {
        // No binding is supplied; this fragment's view is the layout inflated in onCreateView.
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void init() {
        // Starting section; it stays in force until one of the section buttons replaces it.
        loadUrl = "https://m.leisu.com/world/point";
        webView = inflate.findViewById(R.id.wv_webview);
        btn_RelativeLayout = inflate.findViewById(R.id.btn_RelativeLayout);
        btn_RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        btn_back = inflate.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        btn_shuaxin = inflate.findViewById(R.id.btn_shuaxin);
        btn_shuaxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads the current section held in loadUrl, not whatever page is on screen now.
                webView.loadUrl(loadUrl);
            }
        });

        btn_ouguan = inflate.findViewById(R.id.btn_ouguan);
        btn_ouguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing the section in loadUrl as well as loading it makes later refreshes and
                // hand-offs come back here.
                loadUrl = "https://m.leisu.com/og";
                webView.loadUrl(loadUrl);

            }
        });

        btn_nba = inflate.findViewById(R.id.btn_nba);
        btn_nba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadUrl = "https://m.leisu.com/nba";
                webView.loadUrl(loadUrl);
            }
        });

        btn_oulian = inflate.findViewById(R.id.btn_oulian);
        btn_oulian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadUrl = "https://m.leisu.com/ol";
                webView.loadUrl(loadUrl);
            }
        });


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);               //支持js
        // The wide viewport honours the page's own viewport width, and with overview mode off the
        // page is not zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);                     //支持缩放
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // This later call is the one in effect, so the default caching rule applies rather than
        // LOAD_NO_CACHE.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // DOM storage and database storage let page scripts that keep state in the browser run.
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());

        webView.loadUrl(loadUrl);

        webView.setWebChromeClient(new WebChromeClient() {
            private AtomicBoolean mIsLoadFinish = new AtomicBoolean(false);

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    isshow = true;
                    Log.e("yp>>>>>>>>isshow2:", isshow+"");
                }
            }
        });
        // Counts down 1000 ms with a tick every 200 ms; onTick only logs and onFinish reopens the
        // gate.
        timer = new CountDownTimer(1000, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("yp>>>>>>>>millisUntilFinished:", isshow+"");
            }
            @Override
            public void onFinish() {
                Log.e("yp>>>>>>>>millisUntilFinished:", isshow+"");
                isshow = true;
            }
        };
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                // Called for every resource a page pulls in, so the checks use view.getUrl(), the
                // page address, rather than url, the resource address.
                Log.e("yp>>>>>>>>isshow:", isshow+"");
                if(isshow){
                    // Cleared before routing so the page's later resources skip the checks and
                    // only push the timer back; otherwise each image or script of a matched page
                    // would start the activity again.
                    isshow = false;
                    // Exact matches come first; the checks below only test for a substring, so any
                    // address containing those paths, query string included, also matches. The
                    // order of the branches decides which activity an address gets.
                    if(view.getUrl().equals("https://m.leisu.com/og/fixtures")||view.getUrl().equals("https://m.leisu.com/nba/fixtures")||view.getUrl().equals("https://m.leisu.com/ol/fixtures")){
                        // The target activity receives the page address under the "url" extra.
                        Intent intent = new Intent(getActivity(),SaiChengActivity.class);
                        intent.putExtra("url",view.getUrl());
                        getActivity().startActivity(intent);
                        // Puts the WebView back on the current section so the matched page does
                        // not stay behind the new activity. Example: after the NBA button loadUrl
                        // ends in /nba; opening the /nba/fixtures page starts SaiChengActivity and
                        // the view goes back to /nba. The gate is already closed, so this reload
                        // does not route again.
                        webView.loadUrl(loadUrl);
                    }else if(view.getUrl().equals("https://m.leisu.com/data/zuqiu/comp-46/best")||view.getUrl().equals("https://m.leisu.com/data/zuqiu/comp-47/best")){
                        Intent intent = new Intent(getActivity(),PaiHangActivity.class);
                        intent.putExtra("url",view.getUrl());
                        getActivity().startActivity(intent);
                        webView.loadUrl(loadUrl);
                    }else if(view.getUrl().indexOf("https://m.leisu.com/data/zuqiu/player-")!=-1){
                        // Any address containing the player- data path goes here, whatever follows
                        // the dash.
                        Intent intent = new Intent(getActivity(),QiuYuanDetailsActivity.class);
                        intent.putExtra("url",view.getUrl());
                        getActivity().startActivity(intent);
                        webView.loadUrl(loadUrl);
                    }else if(view.getUrl().indexOf("https://m.leisu.com/data/zuqiu/team-")!=-1){
                        Intent intent = new Intent(getActivity(),QiuDuiDetailsActivity.class);
                        intent.putExtra("url",view.getUrl());
                        getActivity().startActivity(intent);
                        webView.loadUrl(loadUrl);
                    }else if(view.getUrl().indexOf("https://m.leisu.com/live/detail-")!=-1){
                        Intent intent = new Intent(getActivity(),SaiShiXQingActivity.class);
                        intent.putExtra("url",view.getUrl());
                        getActivity().startActivity(intent);
                        webView.loadUrl(loadUrl);
                    }else if(view.getUrl().indexOf("https://m.leisu.com/news/view-")!=-1){
                        Intent intent = new Intent(getActivity(),ZiXunXqActivity.class);
                        intent.putExtra("url",view.getUrl());
                        getActivity().startActivity(intent);
                        webView.loadUrl(loadUrl);
                    }else{
                        // 未匹配的页面：不重启计时器
                        return;
                    }
                }
                // The 1000 ms countdown starts over and sets isshow to true when it ends. Unmatched
                // pages return above and skip it, so isshow stays false until the next resource
                // starts it, the page finishes or the fragment resumes.
                timer.cancel();
                timer.start();
                super.onLoadResource(view, url);
            }

            public void onPageStarted(WebView view, String url) {
                Log.e("yp>>>>>>>>>>>>>>>..", "111111111111111111");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Reopens the gate as soon as a page finishes, even while the timer is still
                // running.
                isshow = true;
            }
            @Override
            public boolean shouldOverrideUrlLoading( WebView view, String url) {
                Log.e("yp>>>>>>>..", "222222222222222222");

                // Returning false lets the WebView follow every link itself; routing happens
                // afterwards in onLoadResource once the new page has begun loading.
                return false;
            }
        });
        // 拦截网页弹窗，不显示对话框
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.e("yp>>>>>>>..", "33333333333333333");
                // confirm() resolves the pending alert as accepted; without it the page script
                // would stay waiting on the alert.
                result.confirm();
                return true;
            }
        });

    }


}
