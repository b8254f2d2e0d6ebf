/*
 * Holds the nine views of fragment_persona_layout under a NestedScrollView root: a tag flow
 * layout, three image views, a send button and four text views. Both inflate overloads route
 * through bind, which fetches the views in declaration order and throws on the first absent one.
 * So no instance ever holds a null field, and the private constructor leaves bind as the only way
 * to create one.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.flowlayout.TagFlowLayout;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;

public final class FragmentPersonaLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TagFlowLayout flTagLayout;

  @NonNull
  public final ImageView ivImgOne;

  @NonNull
  public final ImageView ivImgThree;

  @NonNull
  public final ImageView ivImgTow;

  @NonNull
  public final MaterialButton sendMsg;

  @NonNull
  public final TextView tvAddressText;

  @NonNull
  public final TextView tvEmileText;

  @NonNull
  public final TextView tvPhoneText;

  @NonNull
  public final TextView tvTagTip;

  /**
   * bind passes arguments in this same order. Reordering only one side would silently swap views
   * of the same type, for example ivImgThree and ivImgTow, which are both ImageView.
   */
  private FragmentPersonaLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TagFlowLayout flTagLayout, @NonNull ImageView ivImgOne,
      @NonNull ImageView ivImgThree, @NonNull ImageView ivImgTow, @NonNull MaterialButton sendMsg,
      @NonNull TextView tvAddressText, @NonNull TextView tvEmileText,
      @NonNull TextView tvPhoneText, @NonNull TextView tvTagTip) {
    this.rootView = rootView;
    this.flTagLayout = flTagLayout;
    this.ivImgOne = ivImgOne;
    this.ivImgThree = ivImgThree;
    this.ivImgTow = ivImgTow;
    this.sendMsg = sendMsg;
    this.tvAddressText = tvAddressText;
    this.tvEmileText = tvEmileText;
    this.tvPhoneText = tvPhoneText;
    this.tvTagTip = tvTagTip;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. The root is added below if asked, so the binding wraps this
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_persona_layout, parent, false);
    if (attachToParent) {
      // NullPointerException if parent is null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonaLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break reports the view just tried.
      id = R.id.fl_tag_layout;
      TagFlowLayout flTagLayout = rootView.findViewById(id);
      if (flTagLayout == null) {
        break missingId;
      }

      id = R.id.iv_img_one;
      ImageView ivImgOne = rootView.findViewById(id);
      if (ivImgOne == null) {
        break missingId;
      }

      // iv_img_three is checked before iv_img_tow, in the constructor's parameter order.
      id = R.id.iv_img_three;
      ImageView ivImgThree = rootView.findViewById(id);
      if (ivImgThree == null) {
        break missingId;
      }

      id = R.id.iv_img_tow;
      ImageView ivImgTow = rootView.findViewById(id);
      if (ivImgTow == null) {
        break missingId;
      }

      id = R.id.send_msg;
      // Assigning to MaterialButton throws ClassCastException if the view with this id is of
      // another type.
      MaterialButton sendMsg = rootView.findViewById(id);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.tv_address_text;
      TextView tvAddressText = rootView.findViewById(id);
      if (tvAddressText == null) {
        break missingId;
      }

      id = R.id.tv_emile_text;
      TextView tvEmileText = rootView.findViewById(id);
      if (tvEmileText == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView tvPhoneText = rootView.findViewById(id);
      if (tvPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_tag_tip;
      TextView tvTagTip = rootView.findViewById(id);
      if (tvTagTip == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast fails.
      return new FragmentPersonaLayoutBinding((NestedScrollView) rootView, flTagLayout, ivImgOne,
          ivImgThree, ivImgTow, sendMsg, tvAddressText, tvEmileText, tvPhoneText, tvTagTip);
    }
    // Example: with every view present except tv_phone_text, eight lookups succeed and the ninth
    // breaks out. The message then carries the resource name of R.id.tv_phone_text, and tv_tag_tip
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
