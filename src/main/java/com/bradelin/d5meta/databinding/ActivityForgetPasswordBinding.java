/*
 * Binds the activity_forget_password layout, a RelativeLayout root with thirteen required
 * children. These are four EditTexts, a RelativeLayout, three ImageViews, a LinearLayout, three
 * TextViews and a plain View. Both inflate overloads end in bind, which resolves each child by ID
 * in field order and throws naming the first one not found. On success it returns a holder whose
 * fields are final and never reassigned.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPasswordInput;

  /**
   * Typed RelativeLayout, unlike etPasswordInput; bind looks it up under its own ID,
   * et_password_input_layout.
   */
  @NonNull
  public final RelativeLayout etPasswordInputLayout;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSurePasswordInput;

  @NonNull
  public final ImageView ivFinsh;

  @NonNull
  public final ImageView ivShowPs;

  @NonNull
  public final ImageView ivSureShowPs;

  @NonNull
  public final LinearLayout lyMessageCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNextButton;

  @NonNull
  public final TextView tvTitleTip;

  /**
   * Typed as plain View, so any view class with ID view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Fourteen parameters with repeated types (EditText, ImageView, TextView). bind must pass them
   * in this exact order, since a swapped pair would compile and bind the wrong view.
   */
  private ActivityForgetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPasswordInput, @NonNull RelativeLayout etPasswordInputLayout,
      @NonNull EditText etPhone, @NonNull EditText etSurePasswordInput,
      @NonNull ImageView ivFinsh, @NonNull ImageView ivShowPs, @NonNull ImageView ivSureShowPs,
      @NonNull LinearLayout lyMessageCode, @NonNull TextView tvGetCode,
      @NonNull TextView tvNextButton, @NonNull TextView tvTitleTip, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPasswordInput = etPasswordInput;
    this.etPasswordInputLayout = etPasswordInputLayout;
    this.etPhone = etPhone;
    this.etSurePasswordInput = etSurePasswordInput;
    this.ivFinsh = ivFinsh;
    this.ivShowPs = ivShowPs;
    this.ivSureShowPs = ivSureShowPs;
    this.lyMessageCode = lyMessageCode;
    this.tvGetCode = tvGetCode;
    this.tvNextButton = tvNextButton;
    this.tvTitleTip = tvTitleTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller positions the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind. The parent, if any,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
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

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // et_sure_password_input is checked after et_phone and before the image views, so its
      // absence is reported ahead of any missing ImageView.
      id = R.id.et_sure_password_input;
      EditText etSurePasswordInput = rootView.findViewById(id);
      if (etSurePasswordInput == null) {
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

      id = R.id.ly_message_code;
      LinearLayout lyMessageCode = rootView.findViewById(id);
      if (lyMessageCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_next_button;
      TextView tvNextButton = rootView.findViewById(id);
      if (tvNextButton == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = rootView.findViewById(id);
      if (tvTitleTip == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all thirteen IDs resolved.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout relies on the layout root type and throws ClassCastException
      // for any other root.
      return new ActivityForgetPasswordBinding((RelativeLayout) rootView, etCode, etPasswordInput,
          etPasswordInputLayout, etPhone, etSurePasswordInput, ivFinsh, ivShowPs, ivSureShowPs,
          lyMessageCode, tvGetCode, tvNextButton, tvTitleTip, viewLine);
    }
    // getResourceName turns id into the full name of the failing view for the message. For
    // example, it gives the name for tv_get_code if that lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
