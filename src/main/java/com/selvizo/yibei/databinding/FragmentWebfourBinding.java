/*
 * Wraps the fragment_webfour layout in an object with one non-null field per required child view:
 * five TextViews, a RelativeLayout and a WebView. inflate creates the view tree from the layout
 * resource, optionally adds it to a parent, and hands the root to bind. bind alone searches the
 * tree by resource ID and calls the private constructor. Because bind throws as soon as a lookup
 * returns null, no instance is ever built with a missing view. The root itself has to be a
 * RelativeLayout, which getRoot returns.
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

public final class FragmentWebfourBinding implements ViewBinding {
  /**
   * The view given to bind, kept as the RelativeLayout it was cast to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnNba;

  @NonNull
  public final TextView btnOuguan;

  @NonNull
  public final TextView btnOulian;

  @NonNull
  public final RelativeLayout btnRelativeLayout;

  @NonNull
  public final TextView btnShuaxin;

  /**
   * Found by R.id.wv_webview, the last of seven lookups, so its absence is reported only when the
   * other six are present.
   */
  @NonNull
  public final WebView wvWebview;

  /**
   * Private; bind is the only caller and has already checked every argument for null.
   */
  private FragmentWebfourBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnNba, @NonNull TextView btnOuguan, @NonNull TextView btnOulian,
      @NonNull RelativeLayout btnRelativeLayout, @NonNull TextView btnShuaxin,
      @NonNull WebView wvWebview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNba = btnNba;
    this.btnOuguan = btnOuguan;
    this.btnOulian = btnOulian;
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
  public static FragmentWebfourBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: null parent, nothing attached, so the caller adds getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebfourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout parameters, and the
    // explicit addView below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_webfour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebfourBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    String missingId;
    // missingId is overwritten right before each findViewById, so on a break it holds the name of
    // the lookup that just failed. With R.id.btn_ouguan absent it reads btnOuguan, and
    // R.id.btn_oulian onward is never searched.
    missingId: {
      id = R.id.btn_back;
      missingId = "btnBack";
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_nba;
      missingId = "btnNba";
      TextView btnNba = rootView.findViewById(id);
      if (btnNba == null) {
        break missingId;
      }

      id = R.id.btn_ouguan;
      missingId = "btnOuguan";
      TextView btnOuguan = rootView.findViewById(id);
      if (btnOuguan == null) {
        break missingId;
      }

      id = R.id.btn_oulian;
      missingId = "btnOulian";
      TextView btnOulian = rootView.findViewById(id);
      if (btnOulian == null) {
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

      // The cast throws ClassCastException if the layout root is any other view type.
      return new FragmentWebfourBinding((RelativeLayout) rootView, btnBack, btnNba, btnOuguan,
          btnOulian, btnRelativeLayout, btnShuaxin, wvWebview);
    }
    // Reached only by a break out of the labeled block, never after the return above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
