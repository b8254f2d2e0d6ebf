/*
 * Binds the adapter_organize_activity_label layout, a LinearLayout root with a rounded image view
 * and a name text view. inflate creates the tree and hands it to bind, which finds the image first
 * and the name second before calling the private constructor. A binding therefore exists only when
 * both children are present.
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

public final class AdapterOrganizeActivityLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final: callers load content into these views directly but cannot replace them with
   * other views.
   */
  @NonNull
  public final CustomRoundAngleImageView organizeActivityLabelImage;

  @NonNull
  public final TextView organizeActivityLabelName;

  private AdapterOrganizeActivityLabelBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImageView organizeActivityLabelImage,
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
  public static AdapterOrganizeActivityLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root lacks container layout params and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrganizeActivityLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done separately so bind sees this
    // layout's root.
    View root = inflater.inflate(R.layout.adapter_organize_activity_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrganizeActivityLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.organizeActivityLabelImage;
      CustomRoundAngleImageView organizeActivityLabelImage = rootView.findViewById(id);
      if (organizeActivityLabelImage == null) {
        break missingId;
      }

      id = R.id.organizeActivityLabelName;
      TextView organizeActivityLabelName = rootView.findViewById(id);
      if (organizeActivityLabelName == null) {
        break missingId;
      }

      return new AdapterOrganizeActivityLabelBinding((LinearLayout) rootView,
          organizeActivityLabelImage, organizeActivityLabelName);
    }
    // For example, a tree with the name view but no image view breaks at the first check and
    // reports organizeActivityLabelImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
