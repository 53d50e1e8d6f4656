/*
 * Shows one fixed web page in a WebView inside a fragment. onCreateView inflates the layout and
 * keeps its root, and init then looks up every child view from that root, so init must run after
 * onCreateView. The page runs with JavaScript, file access and zoom turned on and skips the cache,
 * while links the page tries to follow are only logged.
 */
package com.selvizo.yibei.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selvizo.yibei.R;

public class DianJFragment extends BaseFragment {

   private WebView webView;

   /**
    * Root of the inflated layout. init finds its views through it, so it is null until
    * onCreateView has run.
    */
   private View inflate;

   private  RelativeLayout btn_RelativeLayout;
   private TextView btn_back;


   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      inflate = inflater.inflate(R.layout.activity_webdetails, container, false);
      return inflate;
   }

   @Override
    public void initView() {

   }

   @Override
    public void init() {
      webView = inflate.findViewById(R.id.wv_webview);
      btn_RelativeLayout = inflate.findViewById(R.id.btn_RelativeLayout);
      btn_RelativeLayout.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {


         }
      });
      btn_back  = inflate.findViewById(R.id.btn_back);
      btn_back.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {


         }
      });

      WebSettings settings = webView.getSettings();

      // 设置支持javacript脚本
      settings.setJavaScriptEnabled(true);
      // A wide viewport with overview mode off lays the page out at its own viewport width instead
      // of zooming out to fit the screen.
      settings.setUseWideViewPort(true);
      //设置可以访问文件
      settings.setAllowFileAccess(true);

      //支持缩放
      settings.setSupportZoom(true);
      settings.setLoadWithOverviewMode(false);
      // 不使用缓存
      settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
      // 设置Web视图
      webView.setWebChromeClient(new WebChromeClient());
      webView.loadUrl("https://m.leisu.com/ol");

      // Returning true keeps the WebView where it is: each navigation the page starts is written
      // to the log and not loaded.
      webView.setWebViewClient(new WebViewClient() {


         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.e("yp>>>>>>>>>>>url:",url);

            return true;
         }
      });

   }

   @Override
    public void initData() {

   }

   @Override
   public ViewBinding viewBinding() {
      // No view binding is supplied; the layout comes from onCreateView instead.
      return null;
   }


}
