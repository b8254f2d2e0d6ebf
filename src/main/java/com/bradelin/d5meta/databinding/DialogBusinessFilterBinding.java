/*
 * Binds the dialog_business_filter layout. inflate creates the tree, and bind resolves five
 * required views under a RelativeLayout root: canelBtn, okBtn, the TagFlowLayout tflSort,
 * tvDialogName and tvSort. bind then wraps them in an immutable holder. Lookups follow a fixed
 * order and stop at the first missing ID, which a NullPointerException reports by resource name.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.flowlayout.TagFlowLayout;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;

public final class DialogBusinessFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView canelBtn;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final TagFlowLayout tflSort;

  @NonNull
  public final TextView tvDialogName;

  @NonNull
  public final TextView tvSort;

  private DialogBusinessFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView canelBtn, @NonNull MaterialButton okBtn, @NonNull TagFlowLayout tflSort,
      @NonNull TextView tvDialogName, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.canelBtn = canelBtn;
    this.okBtn = okBtn;
    this.tflSort = tflSort;
    this.tvDialogName = tvDialogName;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusinessFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. Attaching happens explicitly below, and
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_business_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusinessFilterBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path reports the failing ID. For example, if
    // tfl_sort is absent, id is R.id.tfl_sort, and tvDialogName and tvSort are never checked.
    int id;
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

      id = R.id.tfl_sort;
      TagFlowLayout tflSort = rootView.findViewById(id);
      if (tflSort == null) {
        break missingId;
      }

      id = R.id.tvDialogName;
      TextView tvDialogName = rootView.findViewById(id);
      if (tvDialogName == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs a RelativeLayout at the top of
      // the layout.
      return new DialogBusinessFilterBinding((RelativeLayout) rootView, canelBtn, okBtn, tflSort,
          tvDialogName, tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
