package com.selvizo.yibei.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.selvizo.yibei.databinding.ActivityWebdetails2Binding;

/**
 * The player page of the "url" extra. The team and court screens show theirs the same way.
 */
public class QiuYuanDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebdetails2Binding binding = ActivityWebdetails2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WebDetails.show(this, binding.wvWebview, binding.btnBack, getIntent().getStringExtra("url"),
                binding.RelativeLayout1, binding.RelativeLayout2);
    }
}
