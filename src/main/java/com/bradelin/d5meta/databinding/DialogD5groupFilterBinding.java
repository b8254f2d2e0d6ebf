/*
 * Binds the dialog_d5group_filter layout. inflate builds the tree, and bind resolves canelBtn,
 * okBtn and the TagFlowLayout tflSort under a RelativeLayout root. It uses the same three IDs as
 * DialogBusinessFilterBinding, but it inflates its own layout, so the views it returns belong to
 * that tree.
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

public final class DialogD5groupFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView canelBtn;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final TagFlowLayout tflSort;

  /**
   * Private and reached only through bind, so every field is non-null and fixed once the binding
   * exists.
   */
  private DialogD5groupFilterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView canelBtn,
      @NonNull MaterialButton okBtn, @NonNull TagFlowLayout tflSort) {
    this.rootView = rootView;
    this.canelBtn = canelBtn;
    this.okBtn = okBtn;
    this.tflSort = tflSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogD5groupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not turned into LayoutParams,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogD5groupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off in the inflater call and done manually below, which keeps the root
    // from being added twice.
    View root = inflater.inflate(R.layout.dialog_d5group_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogD5groupFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run canel_btn, ok_btn, tfl_sort; the first null breaks to the error path with id
    // still holding that view's ID.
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

      return new DialogD5groupFilterBinding((RelativeLayout) rootView, canelBtn, okBtn, tflSort);
    }
    // getResourceName gives the package:type/entry form of the ID, which is concatenated into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
