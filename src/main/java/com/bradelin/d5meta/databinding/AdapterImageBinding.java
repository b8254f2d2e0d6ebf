/*
 * Binds the adapter_image layout, whose root is itself a CustomRoundAngleImageView with no child
 * views to look up. Inflate builds it, and bind wraps the given view directly.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.CustomRoundAngleImageView;
import com.bradelin.d5meta.R;

public final class AdapterImageBinding implements ViewBinding {
  @NonNull
  private final CustomRoundAngleImageView rootView;

  @NonNull
  public final CustomRoundAngleImageView imageView;

  private AdapterImageBinding(@NonNull CustomRoundAngleImageView rootView,
      @NonNull CustomRoundAngleImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CustomRoundAngleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImageBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the image view, so imageView and getRoot() return the same object. A root
    // of any other type throws ClassCastException here.
    CustomRoundAngleImageView imageView = (CustomRoundAngleImageView) rootView;

    return new AdapterImageBinding((CustomRoundAngleImageView) rootView, imageView);
  }
}
