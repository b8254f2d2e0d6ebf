/*
 * Binds the dialog_resource_filter layout: a RelativeLayout root with an ImageView, two
 * MaterialButtons and four TagFlowLayouts. inflate and bind share one path, so however the view is
 * obtained, all seven children are found once and held in final fields. A layout missing any of
 * them is rejected with a NullPointerException naming the absent id.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.flowlayout.TagFlowLayout;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;

public final class DialogResourceFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView canelBtn;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final MaterialButton resetBtn;

  @NonNull
  public final TagFlowLayout tflArea;

  @NonNull
  public final TagFlowLayout tflReleaseTime;

  @NonNull
  public final TagFlowLayout tflSort;

  @NonNull
  public final TagFlowLayout tflType;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private DialogResourceFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView canelBtn, @NonNull MaterialButton okBtn,
      @NonNull MaterialButton resetBtn, @NonNull TagFlowLayout tflArea,
      @NonNull TagFlowLayout tflReleaseTime, @NonNull TagFlowLayout tflSort,
      @NonNull TagFlowLayout tflType) {
    this.rootView = rootView;
    this.canelBtn = canelBtn;
    this.okBtn = okBtn;
    this.resetBtn = resetBtn;
    this.tflArea = tflArea;
    this.tflReleaseTime = tflReleaseTime;
    this.tflSort = tflSort;
    this.tflType = tflType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResourceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResourceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root and not parent; that
    // root is what bind casts.
    View root = inflater.inflate(R.layout.dialog_resource_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResourceFilterBinding bind(@NonNull View rootView) {
    int id;
    // With seven lookups the check order decides what is reported. If both tfl_area and tfl_sort
    // were missing, the break at tfl_area fires first and only tfl_area is named.
    missingId: {
      id = R.id.canel_btn;
      ImageView canelBtn = rootView.findViewById(id);
      if (canelBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      MaterialButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      MaterialButton resetBtn = rootView.findViewById(id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.tfl_area;
      TagFlowLayout tflArea = rootView.findViewById(id);
      if (tflArea == null) {
        break missingId;
      }

      id = R.id.tfl_release_time;
      TagFlowLayout tflReleaseTime = rootView.findViewById(id);
      if (tflReleaseTime == null) {
        break missingId;
      }

      id = R.id.tfl_sort;
      TagFlowLayout tflSort = rootView.findViewById(id);
      if (tflSort == null) {
        break missingId;
      }

      id = R.id.tfl_type;
      TagFlowLayout tflType = rootView.findViewById(id);
      if (tflType == null) {
        break missingId;
      }

      // Every field is assigned from a successful lookup, so none of the @NonNull fields can hold
      // null.
      return new DialogResourceFilterBinding((RelativeLayout) rootView, canelBtn, okBtn, resetBtn,
          tflArea, tflReleaseTime, tflSort, tflType);
    }
    // getResourceName returns the id in package:type/entry form, so for a missing tfl_type the
    // message ends in id/tfl_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
