/*
 * Binds the activity_zixunxq layout to an object with one non-null field per required child: three
 * RelativeLayouts, two TextViews and a WebView. inflate builds the tree from the layout resource,
 * optionally adds it to a parent, and always ends in bind. bind searches the tree by resource ID
 * in a fixed order and throws at the first absent view, so the private constructor only ever
 * receives found views. The root itself must be a RelativeLayout.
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

public final class ActivityZixunxqBinding implements ViewBinding {
  /**
   * The root passed to bind after the cast to RelativeLayout; getRoot hands back this object
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final RelativeLayout RelativeLayout2;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RelativeLayout btnRelativeLayout;

  /**
   * Found by R.id.btn_shuaxin, the fifth of six lookups, so it is reported missing only if the
   * four earlier views exist.
   */
  @NonNull
  public final TextView btnShuaxin;

  @NonNull
  public final WebView wvWebview;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private ActivityZixunxqBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull RelativeLayout RelativeLayout2,
      @NonNull TextView btnBack, @NonNull RelativeLayout btnRelativeLayout,
      @NonNull TextView btnShuaxin, @NonNull WebView wvWebview) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.RelativeLayout2 = RelativeLayout2;
    this.btnBack = btnBack;
    this.btnRelativeLayout = btnRelativeLayout;
    this.btnShuaxin = btnShuaxin;
    this.wvWebview = wvWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZixunxqBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent to size layout parameters against and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZixunxqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when a parent is supplied it only shapes
    // the root's layout parameters. The explicit addView then attaches, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zixunxq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZixunxqBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    String missingId;
    // Setting missingId ahead of every lookup means a break carries the failed view's field name.
    // With R.id.RelativeLayout2 absent, the second step breaks, the message ends in
    // RelativeLayout2, and the remaining four IDs are not searched.
    missingId: {
      id = R.id.RelativeLayout1;
      missingId = "RelativeLayout1";
      RelativeLayout RelativeLayout1 = rootView.findViewById(id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.RelativeLayout2;
      missingId = "RelativeLayout2";
      RelativeLayout RelativeLayout2 = rootView.findViewById(id);
      if (RelativeLayout2 == null) {
        break missingId;
      }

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

      id = R.id.btn_shuaxin;
      missingId = "btnShuaxin";
      TextView btnShuaxin = rootView.findViewById(id);
      if (btnShuaxin == null) {
        break missingId;
      }

      id = R.id.wv_webview;
      missingId = "wvWebview";
      WebView wvWebview = rootView.findViewById(id);
      if (wvWebview == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root of any type other than RelativeLayout
      // makes the cast throw ClassCastException.
      return new ActivityZixunxqBinding((RelativeLayout) rootView, RelativeLayout1, RelativeLayout2,
          btnBack, btnRelativeLayout, btnShuaxin, wvWebview);
    }
    // Only reachable by a break; the text names the binding field, for example btnShuaxin rather
    // than btn_shuaxin.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
