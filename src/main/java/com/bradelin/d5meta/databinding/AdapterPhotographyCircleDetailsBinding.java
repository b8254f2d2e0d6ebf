/*
 * Wraps the adapter_photography_circle_details layout, whose whole content is a single PhotoView
 * used as root, so the binding holds no child fields. inflate builds the view and passes it to
 * bind, which only null-checks and casts it.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.library.PhotoView;
import com.bradelin.d5meta.R;

public final class AdapterPhotographyCircleDetailsBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  private AdapterPhotographyCircleDetailsBinding(@NonNull PhotoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPhotographyCircleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPhotographyCircleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_photography_circle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhotographyCircleDetailsBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is on the root itself, reported with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed to bind is not a PhotoView.
    return new AdapterPhotographyCircleDetailsBinding((PhotoView) rootView);
  }
}
