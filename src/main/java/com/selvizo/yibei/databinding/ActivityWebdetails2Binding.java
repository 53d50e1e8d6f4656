/*
 * Holds typed references to the views of the activity_webdetails2 layout and creates them in one
 * of two ways. inflate builds the layout from the resource and hands the new root to bind. bind
 * also works on a view tree built elsewhere. bind looks up each of the five child views by
 * resource ID and builds an instance only when all of them are found, so every public field is
 * non-null once an instance exists. The root view must be a RelativeLayout, since bind casts it to
 * that type.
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

public final class ActivityWebdetails2Binding implements ViewBinding {
  /**
   * Exactly the view passed to bind, kept as the RelativeLayout it was cast to; getRoot returns
   * it.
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

  @NonNull
  public final WebView wvWebview;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ActivityWebdetails2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull RelativeLayout RelativeLayout2,
      @NonNull TextView btnBack, @NonNull RelativeLayout btnRelativeLayout,
      @NonNull WebView wvWebview) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.RelativeLayout2 = RelativeLayout2;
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
  public static ActivityWebdetails2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebdetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a given parent only supplies layout parameters for
    // the root, and the addView below does the attaching, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webdetails2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebdetails2Binding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    String missingId;
    // Each step sets missingId before its lookup, so a break leaves it naming the view just
    // searched for. If R.id.btn_back is absent, the third step breaks, the message ends in
    // btnBack, and the last two IDs are never searched.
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

      id = R.id.wv_webview;
      missingId = "wvWebview";
      WebView wvWebview = rootView.findViewById(id);
      if (wvWebview == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast throws ClassCastException
      // if the root is any other view type.
      return new ActivityWebdetails2Binding((RelativeLayout) rootView, RelativeLayout1,
          RelativeLayout2, btnBack, btnRelativeLayout, wvWebview);
    }
    // Reached only by a break; the message uses the field name, such as btnRelativeLayout for
    // R.id.btn_RelativeLayout, not the layout ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
