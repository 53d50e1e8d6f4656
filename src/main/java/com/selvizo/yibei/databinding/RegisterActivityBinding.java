/*
 * Looks up each required view of the register layout by id once and keeps it in a final field, so
 * screen code reaches views without casts or repeated searches. bind() checks the views in a fixed
 * order, stops at the first missing one and names it in a NullPointerException; the nested title
 * bar is bound through TitleWhiteBinding. inflate() builds the layout and passes its root to
 * bind(), so both ways in end in the same checks.
 */
package com.selvizo.yibei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvizo.yibei.R;

/**
 * Typed references to the views of the register_activity layout, the included title bar among
 * them. The root itself is ll_root.
 */
public final class RegisterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardCode;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final ImageView ivDeletePwd1;

  @NonNull
  public final ImageView ivDeletePwd2;

  @NonNull
  public final ImageView ivDeletePwd3;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TitleWhiteBinding titleWhite;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private, so an instance exists only after bind() has found every view, which keeps every field
   * non-null.
   */
  private RegisterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardCode,
      @NonNull CheckBox checkBox,
      @NonNull EditText etCode,
      @NonNull EditText etNum,
      @NonNull EditText etPwd,
      @NonNull EditText etPwdAgain,
      @NonNull ImageView ivDeletePwd1,
      @NonNull ImageView ivDeletePwd2,
      @NonNull ImageView ivDeletePwd3,
      @NonNull LinearLayout llRoot,
      @NonNull TitleWhiteBinding titleWhite,
      @NonNull TextView tvCode,
      @NonNull TextView tvProtocol,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.cardCode = cardCode;
    this.checkBox = checkBox;
    this.etCode = etCode;
    this.etNum = etNum;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.ivDeletePwd1 = ivDeletePwd1;
    this.ivDeletePwd2 = ivDeletePwd2;
    this.ivDeletePwd3 = ivDeletePwd3;
    this.llRoot = llRoot;
    this.titleWhite = titleWhite;
    this.tvCode = tvCode;
    this.tvProtocol = tvProtocol;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout params are not resolved against a parent
    // and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so bind() gets the register
    // layout's root rather than the parent; attachToParent true needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labelled block lets each failed lookup break out to one throw; missingId holds the last
    // view tried, so the message names it. For example, a layout without et_pwd breaks with
    // missingId "etPwd" and the exception reads "Missing required view with ID: etPwd".
    missingId: {
      id = R.id.card_code;
      missingId = "cardCode";
      FrameLayout cardCode = rootView.findViewById(id);
      if (cardCode == null) {
        break missingId;
      }

      id = R.id.check_box;
      missingId = "checkBox";
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.et_code;
      missingId = "etCode";
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_num;
      missingId = "etNum";
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      missingId = "etPwd";
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_again;
      missingId = "etPwdAgain";
      EditText etPwdAgain = rootView.findViewById(id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.iv_delete_pwd1;
      missingId = "ivDeletePwd1";
      ImageView ivDeletePwd1 = rootView.findViewById(id);
      if (ivDeletePwd1 == null) {
        break missingId;
      }

      id = R.id.iv_delete_pwd2;
      missingId = "ivDeletePwd2";
      ImageView ivDeletePwd2 = rootView.findViewById(id);
      if (ivDeletePwd2 == null) {
        break missingId;
      }

      id = R.id.iv_delete_pwd3;
      missingId = "ivDeletePwd3";
      ImageView ivDeletePwd3 = rootView.findViewById(id);
      if (ivDeletePwd3 == null) {
        break missingId;
      }

      // No lookup here: llRoot is the root view itself, cast, so a root of another type fails with
      // ClassCastException instead of the missing-view exception.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.title_white;
      missingId = "titleWhite";
      View titleWhite = rootView.findViewById(id);
      if (titleWhite == null) {
        break missingId;
      }
      // The included title bar is checked by its own bind(), which throws for a missing fl_back or
      // tv_title before the remaining views here are looked up.
      TitleWhiteBinding binding_titleWhite = TitleWhiteBinding.bind(titleWhite);

      id = R.id.tv_code;
      missingId = "tvCode";
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      missingId = "tvProtocol";
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_register;
      missingId = "tvRegister";
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is passed twice, as rootView for
      // getRoot() and as llRoot.
      return new RegisterActivityBinding((LinearLayout) rootView, cardCode, checkBox, etCode, etNum,
          etPwd, etPwdAgain, ivDeletePwd1, ivDeletePwd2, ivDeletePwd3, llRoot, binding_titleWhite,
          tvCode, tvProtocol, tvRegister);
    }
    // Only reached through a break, so missingId names the first view that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
