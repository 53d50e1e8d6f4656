/*
 * Shows the news page of the "url" extra through WebDetails.show, with two header views hidden,
 * and adds a refresh button.
 */
package com.selvizo.yibei.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.selvizo.yibei.databinding.ActivityZixunxqBinding;

/**
 * The news page of the "url" extra; refresh loads it again.
 */
public class ZiXunXqActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityZixunxqBinding binding = ActivityZixunxqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String url = getIntent().getStringExtra("url");
        WebDetails.show(this, binding.wvWebview, binding.btnBack, url,
                binding.RelativeLayout1, binding.RelativeLayout2);
        // Refresh reloads the url from the intent, read once above, so it returns to the first
        // page even after links were followed.
        binding.btnShuaxin.setOnClickListener(v -> binding.wvWebview.loadUrl(url));
    }
}
