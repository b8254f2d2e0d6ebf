/*
 * Binds the adapter_sister layout, whose FrameLayout root contains the TextView cbLike and the
 * CustomRoundAngleImageView ivImg. inflate creates the tree and optionally adds it to a parent
 * before calling bind. bind checks cbLike first and ivImg second, and if either is missing it
 * throws naming that id instead of returning a partly filled binding.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.CustomRoundAngleImageView;
import com.bradelin.d5meta.R;

public final class AdapterSisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cbLike;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  private AdapterSisterBinding(@NonNull FrameLayout rootView, @NonNull TextView cbLike,
      @NonNull CustomRoundAngleImageView ivImg) {
    this.rootView = rootView;
    this.cbLike = cbLike;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that inflate added to the parent, if it added it to one.
    return rootView;
  }

  @NonNull
  public static AdapterSisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_sister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cbLike;
      TextView cbLike = rootView.findViewById(id);
      if (cbLike == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // If both views are missing, only cbLike is reported, because its check runs first.
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a FrameLayout.
      return new AdapterSisterBinding((FrameLayout) rootView, cbLike, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
