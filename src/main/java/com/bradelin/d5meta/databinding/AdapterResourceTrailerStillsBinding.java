/*
 * Wraps an inflated adapter_resource_trailer_stills layout, a RelativeLayout whose one required
 * child is the CustomRoundAngleImageView ivImg. inflate builds the view tree and hands it to bind,
 * and bind can also be called alone on a tree inflated elsewhere. Either way bind throws unless
 * ivImg is present, so the field is never null after construction.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.CustomRoundAngleImageView;
import com.bradelin.d5meta.R;

public final class AdapterResourceTrailerStillsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  private AdapterResourceTrailerStillsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundAngleImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterResourceTrailerStillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterResourceTrailerStillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, not the
    // parent, and bind then casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.adapter_resource_trailer_stills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterResourceTrailerStillsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_img;
      // findViewById also matches the root itself, so the id may sit on rootView or on any
      // descendant.
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      return new AdapterResourceTrailerStillsBinding((RelativeLayout) rootView, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
