/*
 * Stores the logged-in phone number under one key of the private "login" preferences file, and
 * treats a non-empty stored value as logged in.
 */
package com.selvizo.yibei.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selvizo.yibei.App;
import com.selvizo.yibei.bean.LoginBean;

/**
 * The logged-in phone number, kept in the app's preferences across restarts.
 */
public class LoginUtil {

    private static final String KEY_USER_NUM = "user_num";

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    public static boolean isOk(LoginBean bean) {
        // Only code 200 counts; a null bean throws NullPointerException.
        return bean.code == 200;
    }

    public static boolean isLogin() {
        // Both a missing key, read as null, and an empty string count as logged out.
        return !TextUtils.isEmpty(getUserNum());
    }

    public static String getUserNum() {
        return prefs().getString(KEY_USER_NUM, null);
    }

    public static void saveUserNum(String userNum) {
        prefs().edit().putString(KEY_USER_NUM, userNum).apply();
    }

    public static void logout() {
        prefs().edit().remove(KEY_USER_NUM).apply();
    }
}
