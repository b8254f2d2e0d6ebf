/*
 * Holds typed references to the views of the activity_login layout, whose root is a
 * RelativeLayout. inflate builds the tree, optionally adds it to a parent, and passes it to bind.
 * bind looks up eighteen children by ID in a fixed order and takes the root itself as a nineteenth
 * view. It returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bradelin.d5meta.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbPrivate;

  @NonNull
  public final ImageView ivCheckButton;

  @NonNull
  public final LinearLayout lyResources;

  @NonNull
  public final RadioButton rbMail;

  @NonNull
  public final RadioButton rbPhone;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final RelativeLayout rlMail;

  /**
   * Not searched for: bind fills this with the root cast to RelativeLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlRemeberLayout;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginButton;

  @NonNull
  public final TextView tvRegisterButton;

  @NonNull
  public final TextView tvTitleTip;

  /**
   * viewBg1, viewBg2, viewEmpty1 and viewEmpty2 are typed as plain View, so bind accepts any view
   * class at those IDs. Only View methods are usable on them without a cast.
   */
  @NonNull
  public final View viewBg1;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final View viewEmpty1;

  @NonNull
  public final View viewEmpty2;

  /**
   * Typed as ViewPager, so the view with ID viewPager must be that class or a subclass; otherwise
   * the assignment in bind fails at runtime with ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbPrivate,
      @NonNull ImageView ivCheckButton, @NonNull LinearLayout lyResources,
      @NonNull RadioButton rbMail, @NonNull RadioButton rbPhone, @NonNull RadioGroup rgGroup,
      @NonNull RelativeLayout rlCount, @NonNull RelativeLayout rlMail,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlRemeberLayout,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLoginButton,
      @NonNull TextView tvRegisterButton, @NonNull TextView tvTitleTip, @NonNull View viewBg1,
      @NonNull View viewBg2, @NonNull View viewEmpty1, @NonNull View viewEmpty2,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cbPrivate = cbPrivate;
    this.ivCheckButton = ivCheckButton;
    this.lyResources = lyResources;
    this.rbMail = rbMail;
    this.rbPhone = rbPhone;
    this.rgGroup = rgGroup;
    this.rlCount = rlCount;
    this.rlMail = rlMail;
    this.rlMain = rlMain;
    this.rlRemeberLayout = rlRemeberLayout;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginButton = tvLoginButton;
    this.tvRegisterButton = tvRegisterButton;
    this.tvTitleTip = tvTitleTip;
    this.viewBg1 = viewBg1;
    this.viewBg2 = viewBg2;
    this.viewEmpty1 = viewEmpty1;
    this.viewEmpty2 = viewEmpty2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to addView below, so it
    // happens at most once.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before calling findViewById, so when a lookup returns null the break
    // carries that ID out of the block. For example, a layout lacking rb_phone stops at the fifth
    // lookup and reports rb_phone, and rg_group onward is never checked.
    missingId: {
      id = R.id.cb_private;
      CheckBox cbPrivate = rootView.findViewById(R.id.cb_private);
      if (cbPrivate == null) {
        break missingId;
      }

      id = R.id.iv_check_button;
      ImageView ivCheckButton = rootView.findViewById(R.id.iv_check_button);
      if (ivCheckButton == null) {
        break missingId;
      }

      id = R.id.ly_resources;
      LinearLayout lyResources = rootView.findViewById(R.id.ly_resources);
      if (lyResources == null) {
        break missingId;
      }

      id = R.id.rb_mail;
      RadioButton rbMail = rootView.findViewById(R.id.rb_mail);
      if (rbMail == null) {
        break missingId;
      }

      id = R.id.rb_phone;
      RadioButton rbPhone = rootView.findViewById(R.id.rb_phone);
      if (rbPhone == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = rootView.findViewById(R.id.rg_group);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.rlCount;
      RelativeLayout rlCount = rootView.findViewById(R.id.rlCount);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.rl_mail;
      RelativeLayout rlMail = rootView.findViewById(R.id.rl_mail);
      if (rlMail == null) {
        break missingId;
      }

      // The root is taken as rlMain without a lookup, so id is not updated here. It still holds
      // R.id.rl_mail, but that view was already found, so no break can report it.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_remeber_layout;
      RelativeLayout rlRemeberLayout = rootView.findViewById(R.id.rl_remeber_layout);
      if (rlRemeberLayout == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(R.id.tv_forget_password);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_button;
      TextView tvLoginButton = rootView.findViewById(R.id.tv_login_button);
      if (tvLoginButton == null) {
        break missingId;
      }

      id = R.id.tv_register_button;
      TextView tvRegisterButton = rootView.findViewById(R.id.tv_register_button);
      if (tvRegisterButton == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = rootView.findViewById(R.id.tv_title_tip);
      if (tvTitleTip == null) {
        break missingId;
      }

      id = R.id.view_bg1;
      View viewBg1 = rootView.findViewById(R.id.view_bg1);
      if (viewBg1 == null) {
        break missingId;
      }

      id = R.id.view_bg2;
      View viewBg2 = rootView.findViewById(R.id.view_bg2);
      if (viewBg2 == null) {
        break missingId;
      }

      id = R.id.view_empty1;
      View viewEmpty1 = rootView.findViewById(R.id.view_empty1);
      if (viewEmpty1 == null) {
        break missingId;
      }

      id = R.id.view_empty2;
      View viewEmpty2 = rootView.findViewById(R.id.view_empty2);
      if (viewEmpty2 == null) {
        break missingId;
      }

      // The last lookup: passing it means all eighteen searched views exist, so the constructor
      // call below receives no null.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast twice, once into rlMain above and once here, and both yield the same
      // object. A root of any other type fails with ClassCastException at the first cast.
      return new ActivityLoginBinding((RelativeLayout) rootView, cbPrivate, ivCheckButton,
          lyResources, rbMail, rbPhone, rgGroup, rlCount, rlMail, rlMain, rlRemeberLayout,
          tvForgetPassword, tvLoginButton, tvRegisterButton, tvTitleTip, viewBg1, viewBg2,
          viewEmpty1, viewEmpty2, viewPager);
    }
    // Only reached by a break. id then holds the ID of the first view that was missing, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
