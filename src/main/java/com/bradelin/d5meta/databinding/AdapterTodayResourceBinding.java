/*
 * Binds a LinearLayout root and three children, one CustomRoundAngleImageView and two TextViews,
 * into final fields. inflate builds the tree from R.layout.adapter_today_resource and passes its
 * root to bind. bind looks the children up by id one after another, stopping at the first missing
 * one and throwing a NullPointerException that names it.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.CustomRoundAngleImageView;
import com.bradelin.d5meta.R;

/**
 * From adapter_today_resource.xml
 */
public final class AdapterTodayResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTitle;

  private AdapterTodayResourceBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImageView ivImg, @NonNull TextView tvPraise,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvPraise = tvPraise;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTodayResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTodayResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_today_resource, parent, false);
    // Attaching with addView after inflating keeps the returned binding rooted at the inflated
    // LinearLayout rather than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTodayResourceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_img;
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      // Checked last, so if only tv_title is missing, both earlier lookups succeed and the
      // exception message names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new AdapterTodayResourceBinding((LinearLayout) rootView, ivImg, tvPraise, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
