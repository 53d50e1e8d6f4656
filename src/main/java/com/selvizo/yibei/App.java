package com.selvizo.yibei;

import android.app.Application;

import cn.leancloud.cache.InMemorySetting;
import cn.leancloud.core.AVOSCloud;
import cn.leancloud.core.AppConfiguration;

import com.selvizo.yibei.http.RxUtils;

/**
 * Starts the LeanCloud SDK against the server that res/values/settings.xml names, with its caches
 * in the app's own files folder and its results delivered on the main thread.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String cache = getFilesDir().getAbsolutePath() + "/leancloud/";
        AppConfiguration.configCacheSettings(cache + "persist/", cache + "data/", cache + "file/",
                cache + "query/", cache + "command/", cache + "stats/", new InMemorySetting());
        AppConfiguration.config(true, () -> RxUtils.MAIN);
        AVOSCloud.initialize(getString(R.string.leancloud_app_id), getString(R.string.leancloud_app_key),
                getString(R.string.leancloud_server_url));
    }
}
