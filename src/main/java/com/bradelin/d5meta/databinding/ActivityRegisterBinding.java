/*
 * Holds typed references to the views of the activity_register layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up seventeen child views by ID in a fixed order. It either returns a binding holding all of them
 * or throws, naming the first one it could not find. Instances come only from bind, so every
 * public field is set once, is never null, and the binding does no further work after
 * construction.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed only through getRoot; bind fills it by casting the
   * view it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCountInput;

  @NonNull
  public final EditText etNickNameInput;

  @NonNull
  public final EditText etNickPhoneInput;

  @NonNull
  public final EditText etPasswordInput;

  /**
   * Typed as a RelativeLayout, unlike the EditText fields around it, so only ViewGroup methods are
   * available on it and not text methods.
   */
  @NonNull
  public final RelativeLayout etPasswordInputLayout;

  @NonNull
  public final EditText etSurePasswordInput;

  @NonNull
  public final RelativeLayout etSurePasswordInputLayout;

  @NonNull
  public final ImageView ivFinsh;

  @NonNull
  public final ImageView ivShowPs;

  @NonNull
  public final ImageView ivSureShowPs;

  @NonNull
  public final TextView tvCountTip;

  /**
   * Declared as a TextView, so clicks are handled through the plain View listener API rather than
   * a Button type.
   */
  @NonNull
  public final TextView tvNextButton;

  @NonNull
  public final TextView tvNicknameTip;

  @NonNull
  public final TextView tvPasswordTip;

  @NonNull
  public final TextView tvPhoneTip;

  @NonNull
  public final TextView tvSurePasswordTip;

  @NonNull
  public final TextView tvTitleTip;

  /**
   * Private so that bind is the only caller, which means each argument has already passed a null
   * check before it reaches a NonNull field.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCountInput,
      @NonNull EditText etNickNameInput, @NonNull EditText etNickPhoneInput,
      @NonNull EditText etPasswordInput, @NonNull RelativeLayout etPasswordInputLayout,
      @NonNull EditText etSurePasswordInput, @NonNull RelativeLayout etSurePasswordInputLayout,
      @NonNull ImageView ivFinsh, @NonNull ImageView ivShowPs, @NonNull ImageView ivSureShowPs,
      @NonNull TextView tvCountTip, @NonNull TextView tvNextButton, @NonNull TextView tvNicknameTip,
      @NonNull TextView tvPasswordTip, @NonNull TextView tvPhoneTip,
      @NonNull TextView tvSurePasswordTip, @NonNull TextView tvTitleTip) {
    this.rootView = rootView;
    this.etCountInput = etCountInput;
    this.etNickNameInput = etNickNameInput;
    this.etNickPhoneInput = etNickPhoneInput;
    this.etPasswordInput = etPasswordInput;
    this.etPasswordInputLayout = etPasswordInputLayout;
    this.etSurePasswordInput = etSurePasswordInput;
    this.etSurePasswordInputLayout = etSurePasswordInputLayout;
    this.ivFinsh = ivFinsh;
    this.ivShowPs = ivShowPs;
    this.ivSureShowPs = ivSureShowPs;
    this.tvCountTip = tvCountTip;
    this.tvNextButton = tvNextButton;
    this.tvNicknameTip = tvNicknameTip;
    this.tvPasswordTip = tvPasswordTip;
    this.tvPhoneTip = tvPhoneTip;
    this.tvSurePasswordTip = tvSurePasswordTip;
    this.tvTitleTip = tvTitleTip;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root,
   * for example for setContentView, without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent there is nothing to build LayoutParams from, so the layout_width and
   * layout_height on the layout's root element take effect only once the view is added to a
   * container.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called with no check.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflating with true would return parent instead of the
    // layout root that bind needs. The parent still supplies LayoutParams here, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree, including rootView itself, so nesting depth does not
   * matter; a root of the wrong type only fails at the final cast.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup, so a break leaves id holding exactly the view that
    // failed, and one throw site serves all seventeen checks.
    missingId: {
      id = R.id.et_count_input;
      EditText etCountInput = rootView.findViewById(id);
      if (etCountInput == null) {
        break missingId;
      }

      id = R.id.et_nick_name_input;
      EditText etNickNameInput = rootView.findViewById(id);
      if (etNickNameInput == null) {
        break missingId;
      }

      id = R.id.et_nick_phone_input;
      EditText etNickPhoneInput = rootView.findViewById(id);
      if (etNickPhoneInput == null) {
        break missingId;
      }

      id = R.id.et_password_input;
      EditText etPasswordInput = rootView.findViewById(id);
      if (etPasswordInput == null) {
        break missingId;
      }

      id = R.id.et_password_input_layout;
      RelativeLayout etPasswordInputLayout = rootView.findViewById(id);
      if (etPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.et_sure_password_input;
      EditText etSurePasswordInput = rootView.findViewById(id);
      if (etSurePasswordInput == null) {
        break missingId;
      }

      id = R.id.et_sure_password_input_layout;
      RelativeLayout etSurePasswordInputLayout = rootView.findViewById(id);
      if (etSurePasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.iv_finsh;
      ImageView ivFinsh = rootView.findViewById(id);
      if (ivFinsh == null) {
        break missingId;
      }

      id = R.id.iv_show_ps;
      ImageView ivShowPs = rootView.findViewById(id);
      if (ivShowPs == null) {
        break missingId;
      }

      id = R.id.iv_sure_show_ps;
      ImageView ivSureShowPs = rootView.findViewById(id);
      if (ivSureShowPs == null) {
        break missingId;
      }

      id = R.id.tv_count_tip;
      TextView tvCountTip = rootView.findViewById(id);
      if (tvCountTip == null) {
        break missingId;
      }

      id = R.id.tv_next_button;
      TextView tvNextButton = rootView.findViewById(id);
      if (tvNextButton == null) {
        break missingId;
      }

      id = R.id.tv_nickname_tip;
      TextView tvNicknameTip = rootView.findViewById(id);
      if (tvNicknameTip == null) {
        break missingId;
      }

      id = R.id.tv_password_tip;
      TextView tvPasswordTip = rootView.findViewById(id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_phone_tip;
      TextView tvPhoneTip = rootView.findViewById(id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      id = R.id.tv_sure_password_tip;
      TextView tvSurePasswordTip = rootView.findViewById(id);
      if (tvSurePasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = rootView.findViewById(id);
      if (tvTitleTip == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityRegisterBinding((RelativeLayout) rootView, etCountInput, etNickNameInput,
          etNickPhoneInput, etPasswordInput, etPasswordInputLayout, etSurePasswordInput,
          etSurePasswordInputLayout, ivFinsh, ivShowPs, ivSureShowPs, tvCountTip, tvNextButton,
          tvNicknameTip, tvPasswordTip, tvPhoneTip, tvSurePasswordTip, tvTitleTip);
    }
    // Reached only through a break. getResourceName yields package:type/entry, for example
    // com.bradelin.d5meta:id/et_count_input. Only the first missing view in lookup order is
    // reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
