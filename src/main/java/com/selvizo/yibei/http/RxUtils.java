package com.selvizo.yibei.http;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /** Runs what it is given on the app's main thread. */
    public static final Scheduler MAIN =
            Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    /** Makes the request off the main thread and delivers its result on it. */
    public static <T> SingleSource<T> toSimpleSingle(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(MAIN);
    }
}
