/*
 * Collects the seven required child views of the fragment_webtwo layout into non-null public
 * fields: five TextViews, a RelativeLayout and a WebView. inflate creates the tree from the layout
 * resource, optionally adds it to a parent, and passes the root to bind. bind checks each view by
 * resource ID in a fixed order and either builds an instance through the private constructor or
 * throws naming the first missing view. getRoot exposes the root, which must be a RelativeLayout.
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

public final class FragmentWebtwoBinding implements ViewBinding {
  /**
   * The exact view passed to bind, stored as a RelativeLayout after the cast there.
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
   * Looked up last, by R.id.wv_webview, after the six other views have been found.
   */
  @NonNull
  public final WebView wvWebview;

  /**
   * Private; instances are built only after bind has confirmed all seven views.
   */
  private FragmentWebtwoBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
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
  public static FragmentWebtwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the new tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebtwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, when given, only sets the root's layout
    // parameters. addView below attaches explicitly and relies on a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_webtwo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebtwoBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    String missingId;
    // Because missingId is set before each findViewById, a break reports the step that failed. If
    // R.id.btn_oulian is missing, three lookups pass, the fourth breaks with btnOulian, and the
    // last three IDs are never searched.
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

      // Runs only when no lookup broke out; the cast throws ClassCastException for a root of any
      // other view type.
      return new FragmentWebtwoBinding((RelativeLayout) rootView, btnBack, btnNba, btnOuguan,
          btnOulian, btnRelativeLayout, btnShuaxin, wvWebview);
    }
    // Reached only via a break; the message gives the field name, such as wvWebview for
    // R.id.wv_webview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
