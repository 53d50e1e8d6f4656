/*
 * Shows the about screen through BaseActivity's steps: the layout as its binding, the title bar
 * titled, then the version name read from the package manager into tv_version.
 */
package com.selvizo.yibei.view.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selvizo.yibei.R;

/**
 * The app's name and its version from the package.
 */
public class AboutUsActivity extends BaseActivity<ViewBinding> {

    @Override
    protected ViewBinding viewBinding() {
        return inflateLayout(R.layout.activity_about_us);
    }

    @Override
    public void init() {
        setTitleStr(getString(R.string.about));
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        try {
            // If the package lookup throws, the trace is printed and tv_version keeps its layout
            // text.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.version, version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
