/*
 * Inflates the adapter_activity_sign layout, or wraps an existing tree of it. It exposes the
 * LinearLayout root plus one CircleImageView and one TextView found by ID. bind throws a
 * NullPointerException naming the first of the two IDs it cannot find.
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

import com.common.lib.view.CircleImageView;
import com.bradelin.d5meta.R;

public final class AdapterActivitySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView organizeActivityLabelImage;

  @NonNull
  public final TextView organizeActivityLabelName;

  private AdapterActivitySignBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView organizeActivityLabelImage,
      @NonNull TextView organizeActivityLabelName) {
    this.rootView = rootView;
    this.organizeActivityLabelImage = organizeActivityLabelImage;
    this.organizeActivityLabelName = organizeActivityLabelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root gets layout params generated by that parent
   * but is not added to it. With attachToParent true, parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static AdapterActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The image ID is checked before the name ID, so if both are absent, only
   * organizeActivityLabelImage is reported. rootView must be a LinearLayout, or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static AdapterActivitySignBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.organizeActivityLabelImage;
      CircleImageView organizeActivityLabelImage = rootView.findViewById(id);
      if (organizeActivityLabelImage == null) {
        break missingId;
      }

      id = R.id.organizeActivityLabelName;
      TextView organizeActivityLabelName = rootView.findViewById(id);
      if (organizeActivityLabelName == null) {
        break missingId;
      }

      return new AdapterActivitySignBinding((LinearLayout) rootView, organizeActivityLabelImage,
          organizeActivityLabelName);
    }
    // getResourceName yields the package:id/entry form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
