package com.selvizo.yibei.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvizo.yibei.R;

/**
 * A spinner with a message, shown while a request runs; width is the dialog's layout width.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int width, String message) {
        super(context);
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
    }
}
