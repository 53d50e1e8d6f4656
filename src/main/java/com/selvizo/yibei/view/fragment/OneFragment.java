/*
 * Shows a web page in a WebView with three tab buttons and a refresh button, and moves certain
 * detail pages into their own activities. Every resource fetch calls onLoadResource. While the
 * isshow gate is open, that method clears the gate and matches the page address against fixed
 * patterns. A match starts the matching activity with the address in the "url" extra, then reloads
 * the current tab held in loadUrl. The gate opens again when a one-second countdown ends, when a
 * page finishes or when the fragment resumes. init depends on the root view kept by onCreateView.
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

public class OneFragment extends BaseFragment {
   private WebView webView;
   private View inflate;
   private TextView btn_ouguan;
   private TextView btn_nba;
   private TextView btn_oulian;
   private TextView btn_shuaxin;
   private  RelativeLayout btn_RelativeLayout;
   private TextView btn_back;
   /**
    * Gate shared by the client, the timer and onResume: true means the next resource load may
    * trigger a hand-off. As a boxed Boolean it is unboxed in the if, so it must not be null.
    */
   public  Boolean isshow = true;
   /**
    * Current tab address, reloaded by refresh and after every hand-off.
    */
   private String loadUrl;

   /**
    * One-second countdown that reopens the gate when it ends; the ticks every 200 ms only log.
    */
   CountDownTimer timer;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      inflate = inflater.inflate(R.layout.fragment_webone, container, false);
      return inflate;
   }

   @Override
    public void initView() {

   }


   @Override
   public void onResume() {
      super.onResume();
      // Reopens the gate after a detail activity is closed and this fragment is shown again.
      isshow = true;
   }
   @Override
    public void init() {
      // Starting tab, also used by refresh until a tab button is tapped.
      loadUrl = "https://m.leisu.com/og";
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

      //刷新按钮
      btn_shuaxin= inflate.findViewById(R.id.btn_shuaxin);
      // Reloads loadUrl as it stands, so refresh follows the most recent tab choice.
      btn_shuaxin.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            webView.loadUrl(loadUrl);

         }
      });

      // Tab buttons replace loadUrl before loading, which also changes where refresh and hand-offs
      // return.
      btn_ouguan= inflate.findViewById(R.id.btn_ouguan);
      btn_ouguan.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            loadUrl = "https://m.leisu.com/og";
            webView.loadUrl(loadUrl);
         }
      });


      btn_nba= inflate.findViewById(R.id.btn_nba);
      btn_nba.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            loadUrl = "https://m.leisu.com/nba";
            webView.loadUrl(loadUrl);

      }
      });


      btn_oulian= inflate.findViewById(R.id.btn_oulian);
      btn_oulian.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            loadUrl = "https://m.leisu.com/ol";
            webView.loadUrl(loadUrl);

         }
      });
      WebSettings settings = webView.getSettings();

      // 设置支持javacript脚本
      settings.setJavaScriptEnabled(true);
      // A wide viewport with overview mode off keeps the page at its own layout width rather than
      // fitting it to the screen.
      settings.setUseWideViewPort(true);
      //设置可以访问文件
      settings.setAllowFileAccess(true);

      //支持缩放
      settings.setSupportZoom(true);
      settings.setLoadWithOverviewMode(false);
      // 不使用缓存
      settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
      settings.setCacheMode(WebSettings.LOAD_DEFAULT);
      settings.setJavaScriptEnabled(true);  //Enable
      // Allows page scripts to open windows without a user tap.
      settings.setJavaScriptCanOpenWindowsAutomatically(true);  //Enable
      settings.setAllowFileAccess(true);//允许访问文件
      settings.setJavaScriptEnabled(true);
      settings.setBuiltInZoomControls(true);//设置出现放大缩小
      settings.setDomStorageEnabled(true);//开启本地DOM缓存
      settings.setDatabaseEnabled(true); //开启数据库缓存

      // 设置Web视图

      webView.setWebChromeClient(new WebChromeClient());

      webView.loadUrl(loadUrl);

      webView.setWebChromeClient(new WebChromeClient() {

         private AtomicBoolean mIsLoadFinish = new AtomicBoolean(false);

         @Override
         public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            if (newProgress == 100) {
               isshow = true;
               Log.e("yp>>>>>>>>isshow2:", "" + isshow);
            }
         }
      });
      // Built before the client that calls cancel and start is installed, so timer is set by the
      // time onLoadResource runs.
      timer = new CountDownTimer(1000, 200) {

         @Override
         public void onTick(long millisUntilFinished) {
            Log.e("yp>>>>>>>>millisUntilFinished:", "" + isshow);
         }

         @Override
         public void onFinish() {
            Log.e("yp>>>>>>>>millisUntilFinished:", "" + isshow);
            isshow = true;

         }
   };


  webView.setWebViewClient(new WebViewClient() {


     @Override
     public void onLoadResource(WebView view, String url) {

        Log.e("yp>>>>>>>>isshow:", "" + isshow);

        // Clearing the gate on the first resource of a page keeps the page's remaining resources
        // from repeating the hand-off.
        if (isshow){
           isshow = false;

          // Matching uses the page address rather than the resource url. The two exact groups are
          // tried first, then the substring prefixes in order, and the first match wins. For
          // example, an address containing the team prefix misses the exact groups and the player
          // prefix, then starts QiuDuiDetailsActivity.
          if (view.getUrl().equals("https://m.leisu.com/og/fixtures") || view.getUrl().equals("https://m.leisu.com/nba/fixtures") ||view.getUrl().equals("https://m.leisu.com/ol/fixtures")){
             Intent intent =new Intent(getActivity(), SaiChengActivity.class);
             intent.putExtra("url",view.getUrl());
             getActivity(). startActivity(intent);
             // Reloading the current tab after starting the activity means that going back shows
             // the tab, not the detail page.
             webView.loadUrl(loadUrl);

          }else if(view.getUrl().equals("https://m.leisu.com/data/zuqiu/comp-46/best") || view.getUrl().equals("https://m.leisu.com/data/zuqiu/comp-47/best")){

             Intent intent =new Intent(getActivity() , PaiHangActivity.class);
             intent.putExtra("url",view.getUrl());
             getActivity(). startActivity(intent);
             webView.loadUrl(loadUrl);


          }else if (view.getUrl().indexOf("https://m.leisu.com/data/zuqiu/player-")!=-1){

             Intent intent =new Intent(getActivity(), QiuYuanDetailsActivity.class);
             intent.putExtra("url",view.getUrl());
             getActivity(). startActivity(intent);
             webView.loadUrl(loadUrl);

          }else if (view.getUrl().indexOf("https://m.leisu.com/data/zuqiu/team-")!=-1){
             //跳转到球队信息
             Intent intent =new Intent(getActivity(), QiuDuiDetailsActivity.class);
             intent.putExtra("url",view.getUrl());
             getActivity(). startActivity(intent);
             webView.loadUrl(loadUrl);

          }else if (view.getUrl().indexOf("https://m.leisu.com/live/detail-")!=-1) {
             //跳转到赛事详情
          Intent intent = new Intent(getActivity(), SaiShiXQingActivity.class);
          intent.putExtra("url", view.getUrl());
          getActivity().startActivity(intent);
             webView.loadUrl(loadUrl);

          }else if (view.getUrl().indexOf("https://m.leisu.com/news/view-")!=-1){
             //跳转到资讯详情
             Intent intent =new Intent(getActivity(), ZiXunXqActivity.class);
             intent.putExtra("url",view.getUrl());
             getActivity(). startActivity(intent);
             // Court pages and any other address fall through to the final else here, since no
             // court pattern is checked.
             webView.loadUrl(loadUrl);

          } else {
             // 未匹配任何页面时直接返回，不重启计时器
             return;
          }
        }


          // This runs after a match and for every resource while the gate is closed. The 1 s
          // countdown starts over and sets the gate to true when it ends.
          timer.cancel();
          // Cancel then start pushes the deadline back on each call. An unmatched address returns
          // early and skips this, so the gate stays closed until the page finishes, the fragment
          // resumes or a countdown already running ends.
          timer.start();

       super.onLoadResource(view, url);
     }


     public void onPageStarted(WebView view, String url) {
        Log.e("yp>>>>>>>>>>>>>>>..", "111111111111111111");

     }



     @Override
     public void onPageFinished(WebView view, String url) {

        // A finished load opens the gate right away, without waiting for the countdown.
        isshow = true;
     }

     @Override
     public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("yp>>>>>>>..", "222222222222222222");


        // Returning false lets the WebView load each link itself; any hand-off happens afterwards
        // through onLoadResource.
        return  false;
     }
  });


  // - 在WebView类中添加接口方法，即可接收 alert() 信息
  webView.setWebChromeClient(new WebChromeClient() {
     @Override
     public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Log.e("yp>>>>>>>..", "33333333333333333");
        // Confirming the result closes the alert without a dialog, and returning true marks it as
        // handled here.
        result.confirm();
        return true;
     }
  });

   }



   @Override
    public void initData() {

   }

   @Override
   public ViewBinding viewBinding() {
      // No view binding is supplied; the layout comes from onCreateView.
      return null;
   }


}
