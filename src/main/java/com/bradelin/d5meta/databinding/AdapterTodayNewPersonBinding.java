/*
 * Binds a RelativeLayout root and two views under it, a CustomRoundAngleImageView and a TextView,
 * into final fields. Both inflate methods end in bind, which finds the views by id in a fixed
 * order, casts the root, and throws a NullPointerException with the resource name of the first
 * view not found.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.CustomRoundAngleImageView;
import com.bradelin.d5meta.R;

/**
 * From adapter_today_new_person.xml
 */
public final class AdapterTodayNewPersonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final TextView tvNickName;

  private AdapterTodayNewPersonBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundAngleImageView ivImg, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root are ignored because there
   * is no parent to build layout params from.
   */
  @NonNull
  public static AdapterTodayNewPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTodayNewPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_today_new_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTodayNewPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_img;
      // findViewById searches rootView and its descendants and returns null when the id is absent.
      // The declared type is checked only by the implicit cast, so a view of another class under
      // this id throws ClassCastException.
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      return new AdapterTodayNewPersonBinding((RelativeLayout) rootView, ivImg, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
