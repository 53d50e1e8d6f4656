/*
 * Splash screen that, on every resume, fetches one fixed record from a remote store and routes the
 * user from its fields. Mode 1 opens the record's URL in an external app; modes 2 and 3 do so only
 * when the current local time lies inside the record's "HH:MM-HH:MM" window. Every other outcome,
 * including a null bean, a query error or an exception while subscribing, starts IndexMainActivity
 * and finishes the splash. The pending query is held in lookup and disposed in onPause. The class
 * also receives the rule dialog's callbacks: declining closes the screen and either link opens
 * PrivacyActivity.
 */
package com.selvizo.yibei.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leancloud.AVObject;
import cn.leancloud.AVQuery;
import cn.leancloud.json.JSON;

import com.selvizo.yibei.R;
import com.selvizo.yibei.bean.HttpJsonBean;
import com.selvizo.yibei.bean.NewLeanBean;
import com.selvizo.yibei.view.policy.Policy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements the rule listener so the dialog shown by initRule reports the user's choice and link
 * taps back to this screen.
 */
public class SplashActivityHome extends Activity implements Policy.RuleListener  {

    private TextView tv_app_name;
    //软件描述
    private TextView tv_desc;
    private Typeface descTypeface;
    private Typeface textTypeface;
    /**
     * Body text for the rule dialog; the leading spaces indent its first line.
     */
    private String text = "                欢迎使用本应用！我们将通过本应用软件《用户协议》和《隐私政策》帮助您了解我们收集、使用、存储和共享个人信息的情况，以及您所享有的相关权利。\n" +
            "\n" +
            "• 为了向您提供音频文件生成存储、头像上传、用户注册等功能服务，我们需要使用您的一些存储权限、音视频录制权限、相机权限、获取设备信息等权限及信息。\n" +
            "• 您可以在个人中心修改、更正您的信息，也可以自己注销账户。\n" +
            "• 我们会采用业界领先的安全技术保护好您的个人信息。\n" +
            "\n" +
            "您可以通过阅读完整版用户隐私政策，了解个人信息类型与用途的对应关系等更加详尽的个人信息处理规则。\n" +
            "如您同意，请点击“同意”开始接受我们的服务。";


    private AlphaAnimation alphaAnimation;

    private ImageView iv_web_icon;

    // The pending lookup, dropped when the screen pauses; the next resume asks again.
    private Disposable lookup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the remote query is repeated whenever the splash comes back to
        // the front, for example after returning from the browser.
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (lookup != null) {
            // Disposing stops a late result from navigating after the screen has paused.
            lookup.dispose();
        }
    }

    private void initRule() {
        // Passes this screen as the listener, so rule, oneClick and twoClick below receive the
        // dialog's outcome.
        Policy.getInstance().showRuleDialog(this, "用户协议和隐私政策概要", text, R.color.cl_red, this);
    }

    @Override
    public void rule(boolean positive) {
        // Agreeing leaves the splash as it is; declining finishes it.
        if (positive) {
            return;
        }
        finish();
    }




    @Override
    public void oneClick() {
        Intent intent = new Intent(this, PrivacyActivity.class);
        // Opens the privacy screen with privateRule false; twoClick sends true, so the extra tells
        // the two links apart.
        intent.putExtra("privateRule", false);
        startActivity(intent);
    }

    @Override
    public void twoClick() {
        Intent intent = new Intent(this, PrivacyActivity.class);
        intent.putExtra("privateRule", true);
        startActivity(intent);
    }

    private void initView() {
        tv_app_name = findViewById(R.id.tv_app_name);
        tv_desc = findViewById(R.id.tv_splash_desc);

        tv_app_name.setTypeface(textTypeface);
        tv_desc.setTypeface(descTypeface);

        iv_web_icon=findViewById(R.id.iv_web_icon);

        initData();


    }


    private void initData() {
            /**
             * leancloud 控制启动后打开浏览器还是进入首页
             */
            try{
                // Fetches the record by id in the background; onSubscribe keeps the Disposable so
                // onPause can cancel it.
                new AVQuery<>("UserBean")
                        .getInBackground("634f1d2b4eca7d3986b0feca").subscribe(new Observer<AVObject>() {
                    @Override
                    public void onSubscribe(Disposable d) { lookup = d; }

                    @Override
                    public void onNext(AVObject mAVObject) {

                        // Serializes the record to JSON and parses it into NewLeanBean; a null
                        // bean falls through to the final else branch.
                        HttpJsonBean<NewLeanBean> json = new HttpJsonBean<>(JSON.toJSONString(mAVObject), NewLeanBean.class);


                        if (json.getBean() != null && json.getBean().getServerData().getIsshow()==1) {
                            // Opens the external app but does not finish the splash, unlike
                            // showNavipage.
                            openBrowser(json.getBean().getServerData().getUrl());
                        }else if(json.getBean() != null && json.getBean().getServerData().getIsshow()==2){
                            // Modes 2 and 3 are handled the same way: an empty time string, or a
                            // time outside the window, goes to the main screen.
                            if(!TextUtils.isEmpty(json.getBean().getServerData().getTime()) && isStartTime(json.getBean().getServerData().getTime())){
                                openBrowser(json.getBean().getServerData().getUrl());
                            }else{
                                showNavipage();
                            }
                        }else if(json.getBean() != null && json.getBean().getServerData().getIsshow()==3){
                            if(!TextUtils.isEmpty(json.getBean().getServerData().getTime()) && isStartTime(json.getBean().getServerData().getTime())){
                                openBrowser(json.getBean().getServerData().getUrl());
                            }else{
                                showNavipage();
                            }
                        }else{

                            showNavipage();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed query goes straight to the main screen.
                        showNavipage();
                    }

                    @Override
                    public void onComplete() { }
                });

            }catch(Exception e){
                // Catches only exceptions raised while building or subscribing; failures after
                // that arrive through onError.
                showNavipage();
            }

    }


    /**
     * 打开浏览器
     */
    public void openBrowser(String str) { //要跳转的网址

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(str));
        startActivity(intent);

    }

    private boolean isStartTime(String time) {

        //获取当前时间
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Minutes since local midnight, for example 14:25 gives 865.
        int sys_min = hour * 60 + minute;

        // Reads fixed positions from "HH:MM-HH:MM": "09:30-18:00" gives 570 and 1080. A shorter
        // string throws StringIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException.
        int time1_min = Integer.parseInt(time.substring(0, 2)) * 60+Integer.parseInt(time.substring(3, 5));
        int time2_min = Integer.parseInt(time.substring(6, 8)) * 60+Integer.parseInt(time.substring(9, 11));

        // Both bounds are exclusive. A window inside one day, such as "09:00-17:00", holds only
        // between them. One crossing midnight joins them by OR: "22:00-06:00" gives 1320 and 360,
        // so 23:30 (1410) and 05:00 (300) pass while 12:00 (720) fails.
        if(time1_min < time2_min ? sys_min > time1_min && sys_min < time2_min
                : sys_min > time1_min || sys_min < time2_min){

            // Equal bounds, such as "08:00-08:00", take the OR branch, so every minute except
            // 08:00 itself passes.
            return true;
        }

        return false;

    }


    /**
     * 用浏览器打开网址
     * @param url
     */
    private void showWebPage(String url) {
        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        // Opens the chooser only when some app can handle the URL; otherwise nothing happens and
        // the splash stays.
        if (intent.resolveActivity(getPackageManager()) != null) {//resolveActivity类似有没有其定义
            intent.resolveActivity(getPackageManager());
            startActivity(Intent.createChooser(intent, "请选择浏览器"));

        }



    }


    private void showNavipage() {//navi导航

        // Finishing after the start keeps Back from returning to the splash.
        Intent intent = new Intent();
        intent.setClass(this, IndexMainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Passes data as an extra to WebViewMajiaActivity and finishes the splash, the same way
     * showNavipage does.
     */
    private void showHomePage(String data){
        Intent intent = new Intent();
        intent.setClass(this, WebViewMajiaActivity.class);
        intent.putExtra("data",data);
        startActivity(intent);
        finish();
    }

    /**
     * 网络请求。
     */
    public void getData() {
        //创建OkHttpClient对象
        OkHttpClient okHttpClient=new OkHttpClient();
        //创建一个Request请求
        Request request=new Request.Builder().url("http://203.0.113.10:8090/appactivities/getAppActivityByAppIdAndName?appId=47&name=小米").build();
        //建立联系
        Call call=okHttpClient.newCall(request);

        // enqueue runs the request off the main thread, and both callbacks run on OkHttp's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("yp>>>>>>>>>", "异步请求失败"+e.toString());
                showNavipage();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                /**
                 * 此时子线程。
                 */

                HttpJsonBean<NewLeanBean> json = new HttpJsonBean<>(response.body().string(), NewLeanBean.class);

                // A true open flag shows the browser chooser without finishing the splash;
                // anything else, including a null bean, goes to the main screen.
                if (json.getBean() != null && json.getBean().getOpenFlag()) {
                    showWebPage(json.getBean().getUrl());

                }else{
                    showNavipage();

                }

            }
        });
    }
}
