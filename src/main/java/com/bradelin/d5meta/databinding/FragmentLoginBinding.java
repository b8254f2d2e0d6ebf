/*
 * Holds references to the nine child views of fragment_login plus its LinearLayout root. Inflation
 * always goes through bind, which checks the children in a fixed order and throws on the first one
 * it cannot find. So every public field is non-null once an instance exists. Each field keeps the
 * exact widget type it is looked up as, from EditText to a plain View.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etPasswordInput;

  /**
   * Typed as RelativeLayout, so it offers container methods, not text input.
   */
  @NonNull
  public final RelativeLayout etPasswordInputLayout;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivShowPs;

  @NonNull
  public final LinearLayout lyMessageCode;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private: instances come only from bind, which has already found every argument.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etCount, @NonNull EditText etPasswordInput,
      @NonNull RelativeLayout etPasswordInputLayout, @NonNull EditText etPhone,
      @NonNull ImageView ivShowPs, @NonNull LinearLayout lyMessageCode, @NonNull TextView tvGetCode,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etCount = etCount;
    this.etPasswordInput = etPasswordInput;
    this.etPasswordInputLayout = etPasswordInputLayout;
    this.etPhone = etPhone;
    this.ivShowPs = ivShowPs;
    this.lyMessageCode = lyMessageCode;
    this.tvGetCode = tvGetCode;
    this.viewLine = viewLine;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so the returned
    // root is this layout's own LinearLayout.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so on a break id names exactly the view that
      // was missing.
      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = rootView.findViewById(id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_password_input;
      EditText etPasswordInput = rootView.findViewById(id);
      if (etPasswordInput == null) {
        break missingId;
      }

      id = R.id.et_password_input_layout;
      // Assigning the lookup result to RelativeLayout throws ClassCastException if the view with
      // this id is of another type.
      RelativeLayout etPasswordInputLayout = rootView.findViewById(id);
      if (etPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_show_ps;
      ImageView ivShowPs = rootView.findViewById(id);
      if (ivShowPs == null) {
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

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, etCode, etCount, etPasswordInput,
          etPasswordInputLayout, etPhone, ivShowPs, lyMessageCode, tvGetCode, viewLine);
    }
    // Example: if et_code is found but et_count is not, control leaves the block with id set to
    // R.id.et_count, and that full resource name goes into the message; the remaining seven views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
