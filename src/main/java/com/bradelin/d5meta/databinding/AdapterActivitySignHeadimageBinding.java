/*
 * Wraps the adapter_activity_sign_headimage layout, holding its LinearLayout root and the single
 * CircleImageView found under R.id.organizeActivityLabelImage. Both inflate overloads go through
 * bind, which throws if that view is absent.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.CircleImageView;
import com.bradelin.d5meta.R;

public final class AdapterActivitySignHeadimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView organizeActivityLabelImage;

  private AdapterActivitySignHeadimageBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView organizeActivityLabelImage) {
    this.rootView = rootView;
    this.organizeActivityLabelImage = organizeActivityLabelImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterActivitySignHeadimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and then added by hand when attachToParent is true. parent must
   * therefore be non-null in that case, and the returned binding always wraps the inflated root,
   * not parent.
   */
  @NonNull
  public static AdapterActivitySignHeadimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_activity_sign_headimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterActivitySignHeadimageBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its resource name.
    int id;
    // id is set before the only lookup, so if the lookup returns null, the error path reports that
    // ID. A root that is not a LinearLayout fails at the cast.
    missingId: {
      id = R.id.organizeActivityLabelImage;
      CircleImageView organizeActivityLabelImage = rootView.findViewById(id);
      if (organizeActivityLabelImage == null) {
        break missingId;
      }

      return new AdapterActivitySignHeadimageBinding((LinearLayout) rootView,
          organizeActivityLabelImage);
    }
    // The exception text holds the package:id/entry name, ending in
    // ":id/organizeActivityLabelImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
