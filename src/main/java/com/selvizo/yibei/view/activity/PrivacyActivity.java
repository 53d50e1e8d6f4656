/*
 * Shows one of two static text pages in the shared text layout, chosen in init by the
 * "privateRule" extra; the title and the body come from the same flag, so they always match.
 */
package com.selvizo.yibei.view.activity;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selvizo.yibei.R;

/**
 * The "privateRule" extra picks the page: false the user agreement, true the privacy policy.
 */
public class PrivacyActivity extends BaseActivity<ViewBinding> {

    @Override
    protected ViewBinding viewBinding() {
        return inflateLayout(R.layout.activity_text_page);
    }

    @Override
    public void init() {
        // A missing extra defaults to false, so a start without it shows the user agreement.
        boolean privacy = getIntent().getBooleanExtra("privateRule", false);
        setTitleStr(getString(privacy ? R.string.privacy : R.string.agreement));
        ((TextView) findViewById(R.id.tv_content))
                .setText(privacy ? R.string.privacy_text : R.string.agreement_text);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
