/*
 * Gives typed, non-null access to the seven required child views of the fragment_webone layout:
 * five TextViews, a RelativeLayout and a WebView. Both inflate overloads build the tree from the
 * layout resource and finish in bind, which can also take a tree built elsewhere. bind finds each
 * view by resource ID in a fixed order and stops with an exception at the first one missing, so
 * the private constructor never sees a null. getRoot returns the root that bind cast to
 * RelativeLayout.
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

public final class FragmentWeboneBinding implements ViewBinding {
  /**
   * Same object that was passed to bind; bind fails with ClassCastException if it is not a
   * RelativeLayout.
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

  /**
   * Looked up by R.id.btn_RelativeLayout, the fifth step of bind.
   */
  @NonNull
  public final RelativeLayout btnRelativeLayout;

  @NonNull
  public final TextView btnShuaxin;

  @NonNull
  public final WebView wvWebview;

  /**
   * Private, so instances are built only after bind has checked all seven views.
   */
  private FragmentWeboneBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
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
  public static FragmentWeboneBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and its layout parameters unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeboneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent, if any, only shapes the root's layout
    // parameters. The addView below attaches explicitly and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_webone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeboneBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    String missingId;
    // Assigning missingId before each search lets a break report exactly the step that failed. If
    // R.id.btn_nba is absent, step two breaks with btnNba, and the later five IDs are skipped.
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

      // Reached only when all seven lookups found a view; the root cast can still throw if the
      // type differs.
      return new FragmentWeboneBinding((RelativeLayout) rootView, btnBack, btnNba, btnOuguan,
          btnOulian, btnRelativeLayout, btnShuaxin, wvWebview);
    }
    // Only a break leads here; the message carries the field name, such as btnShuaxin, not the
    // resource ID btn_shuaxin.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
