package com.selvizo.yibei.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selvizo.yibei.R;
import com.selvizo.yibei.bean.APP_THEME;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Sets the content from viewBinding(), colours the status bar after getActivityTheme(), then runs
 * init(), initView() and initData(). Rx subscriptions handed to addDisposable end with the screen.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends Activity {

    protected VB mViewBinding;

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract VB viewBinding();

    public abstract void init();

    public abstract void initView();

    public abstract void initData();

    protected APP_THEME getActivityTheme() {
        return APP_THEME.THEME_WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = viewBinding();
        setContentView(mViewBinding.getRoot());
        APP_THEME theme = getActivityTheme();
        getWindow().setStatusBarColor(theme.statusBarColor);
        getWindow().getDecorView().setSystemUiVisibility(theme.systemUiFlags);
        init();
        initView();
        initData();
    }

    /** For screens without a binding class of their own: the inflated layout as their binding. */
    protected ViewBinding inflateLayout(int layoutRes) {
        View root = getLayoutInflater().inflate(layoutRes, null);
        return () -> root;
    }

    /** Writes the title bar's title; its back area closes the screen. */
    protected void setTitleStr(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.fl_back).setOnClickListener(v -> finish());
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
