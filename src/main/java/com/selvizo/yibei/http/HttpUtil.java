/*
 * Wraps a Retrofit client for the account server, whose four form-encoded POST calls each answer
 * with a LoginBean decoded by Gson and arrive as an RxJava Single. The client is built once, on
 * the first getInstance(), from a string resource read through App, so App.onCreate must have run
 * first.
 */
package com.selvizo.yibei.http;

import com.selvizo.yibei.App;
import com.selvizo.yibei.R;
import com.selvizo.yibei.bean.LoginBean;

import io.reactivex.Single;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The account server's calls, at the base url that res/values/settings.xml names.
 */
public class HttpUtil {

    private interface AccountApi {
        @FormUrlEncoded
        @POST("sms/send")
        Single<LoginBean> getCode(@Field("phone") String phone, @Field("type") String type);

        @FormUrlEncoded
        @POST("user/register")
        Single<LoginBean> register(@Field("phone") String phone, @Field("code") String code,
                                   @Field("pwd") String pwd);

        @FormUrlEncoded
        @POST("user/login")
        Single<LoginBean> login(@Field("phone") String phone, @Field("pwd") String pwd);

        @FormUrlEncoded
        @POST("user/delete")
        Single<LoginBean> delete(@Field("phone") String phone);
    }

    private static HttpUtil instance;

    private final AccountApi api;

    private HttpUtil() {
        api = new Retrofit.Builder()
                .baseUrl(App.getInstance().getString(R.string.account_server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AccountApi.class);
    }

    /**
     * Synchronized so two threads calling at once cannot both build a client.
     */
    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    public Single<LoginBean> getCode(String phone, String type) {
        // Returns a cold Single: nothing is sent until it is subscribed, and each subscription
        // sends the request again.
        return api.getCode(phone, type);
    }

    public Single<LoginBean> doRegister(String phone, String code, String pwd) {
        return api.register(phone, code, pwd);
    }

    public Single<LoginBean> doLogin(String phone, String pwd) {
        return api.login(phone, pwd);
    }

    public Single<LoginBean> deleteAccount(String phone) {
        return api.delete(phone);
    }
}
