/*
 * Gives typed access to the three child views of the activity_webdetails layout: a back TextView,
 * a RelativeLayout and a WebView. inflate creates the tree from the resource, optionally adds it
 * to a parent, and passes the root to bind. Only bind calls the private constructor, after
 * confirming each view exists, so no instance ever holds a null field.
 */
package com.selvizo.yibei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvizo.yibei.R;

public final class ActivityWebdetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RelativeLayout btnRelativeLayout;

  @NonNull
  public final WebView wvWebview;

  private ActivityWebdetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull RelativeLayout btnRelativeLayout, @NonNull WebView wvWebview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRelativeLayout = btnRelativeLayout;
    this.wvWebview = wvWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and addView below attaches instead; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebdetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    String missingId;
    // missingId is overwritten just before each findViewById, so a break carries the name of the
    // lookup that failed. With only R.id.wv_webview missing, both earlier steps pass and the
    // message ends in wvWebview.
    missingId: {
      id = R.id.btn_back;
      missingId = "btnBack";
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_RelativeLayout;
      missingId = "btnRelativeLayout";
      RelativeLayout btnRelativeLayout = rootView.findViewById(id);
      if (btnRelativeLayout == null) {
        break missingId;
      }

      id = R.id.wv_webview;
      missingId = "wvWebview";
      WebView wvWebview = rootView.findViewById(id);
      if (wvWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a RelativeLayout.
      return new ActivityWebdetailsBinding((RelativeLayout) rootView, btnBack, btnRelativeLayout,
          wvWebview);
    }
    // Reached only through a break out of the labeled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
