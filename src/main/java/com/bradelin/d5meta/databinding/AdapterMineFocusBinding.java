/*
 * Binds the adapter_mine_focus layout, a LinearLayout root with a UserHeadImage and a plain View,
 * to final fields. inflate builds the tree and delegates to bind, which checks headImage first and
 * then line, so when both are absent the exception names headImage.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.view.UserHeadImage;

public final class AdapterMineFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserHeadImage headImage;

  @NonNull
  public final View line;

  private AdapterMineFocusBinding(@NonNull LinearLayout rootView,
      @NonNull UserHeadImage headImage, @NonNull View line) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMineFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMineFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while the false flag keeps the
    // returned view the layout root.
    View root = inflater.inflate(R.layout.adapter_mine_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMineFocusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.headImage;
      UserHeadImage headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Casts the given root, so binding a tree whose top view is not a LinearLayout throws
      // ClassCastException.
      return new AdapterMineFocusBinding((LinearLayout) rootView, headImage, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
