/*
 * Shows the page named by the "data" extra, not "url" as the other detail screens use, in the
 * rankings screen's layout, through WebDetails.show.
 */
package com.selvizo.yibei.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.selvizo.yibei.databinding.ActivityWebdetailsBinding;

/**
 * The page of the "data" extra.
 */
public class WebViewMajiaActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebdetailsBinding binding = ActivityWebdetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WebDetails.show(this, binding.wvWebview, binding.btnBack, getIntent().getStringExtra("data"));
    }
}
