/*
 * A plain WebView subclass with only the constructor that layout inflation calls, adding no
 * behaviour of its own.
 */
package com.selvizo.yibei.view.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the match-detail layout.
 */
public class NestedWebView extends WebView {

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
