/*
 * Holds, per theme, the status bar colour and the system UI flags that BaseActivity applies when a
 * screen is created.
 */
package com.selvizo.yibei.bean;

import android.graphics.Color;
import android.view.View;

/**
 * How a screen colours its status bar.
 */
public enum APP_THEME {
    /**
     * The light flag asks for dark status icons over white.
     */
    THEME_WHITE(Color.WHITE, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    public final int statusBarColor;
    public final int systemUiFlags;

    APP_THEME(int statusBarColor, int systemUiFlags) {
        this.statusBarColor = statusBarColor;
        this.systemUiFlags = systemUiFlags;
    }
}
