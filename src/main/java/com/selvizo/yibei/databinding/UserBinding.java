/*
 * Binds the user layout's header, included title bar and its text entries into final fields for
 * the user screen. bind() looks the views up in the order the fields are declared, breaks out at
 * the first one absent and throws a NullPointerException naming it; inflate() builds the layout
 * and ends in the same bind().
 */
package com.selvizo.yibei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvizo.yibei.R;

/**
 * Typed references to the views of the user layout, the included title bar among them.
 */
public final class UserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TitleWhiteBinding titleWhite;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHz;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSetting;

  /**
   * Private, so an instance exists only after bind() has found every view, which keeps all fields
   * non-null.
   */
  private UserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTop,
      @NonNull TitleWhiteBinding titleWhite, @NonNull TextView tvAbout,
      @NonNull TextView tvAgreement, @NonNull TextView tvFeedback, @NonNull TextView tvHz,
      @NonNull TextView tvName, @NonNull TextView tvPrivacy, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.titleWhite = titleWhite;
    this.tvAbout = tvAbout;
    this.tvAgreement = tvAgreement;
    this.tvFeedback = tvFeedback;
    this.tvHz = tvHz;
    this.tvName = tvName;
    this.tvPrivacy = tvPrivacy;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added to the parent only after inflating, so bind() receives the user layout's
    // root; with attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step sets id and missingId before its lookup, so a break leaves them naming the view
    // that was not found, e.g. a layout without tv_name breaks with missingId "tvName".
    missingId: {
      id = R.id.ll_top;
      missingId = "llTop";
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.title_white;
      missingId = "titleWhite";
      View titleWhite = rootView.findViewById(id);
      if (titleWhite == null) {
        break missingId;
      }
      // The included title bar must itself hold fl_back and tv_title, or its bind() throws naming
      // those before tv_about is checked.
      TitleWhiteBinding binding_titleWhite = TitleWhiteBinding.bind(titleWhite);

      id = R.id.tv_about;
      missingId = "tvAbout";
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      missingId = "tvAgreement";
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      missingId = "tvFeedback";
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_hz;
      missingId = "tvHz";
      TextView tvHz = rootView.findViewById(id);
      if (tvHz == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      missingId = "tvPrivacy";
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      missingId = "tvSetting";
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // Reached only with every view found; the root is cast, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view exception.
      return new UserBinding((LinearLayout) rootView, llTop, binding_titleWhite, tvAbout,
          tvAgreement, tvFeedback, tvHz, tvName, tvPrivacy, tvSetting);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
