/*
 * Binds a layout whose root is itself an ImageView, so there are no child lookups by id. bind
 * checks only that the root is non-null and casts it, and the single public field and the root
 * refer to the same view object.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;

/**
 * From adapter_topic_image.xml
 */
public final class AdapterTopicImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same instance as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final ImageView imageView;

  private AdapterTopicImageBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTopicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTopicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_topic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTopicImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here, rather than the
    // NullPointerException used for a null root.
    ImageView imageView = (ImageView) rootView;

    return new AdapterTopicImageBinding((ImageView) rootView, imageView);
  }
}
