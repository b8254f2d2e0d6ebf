/*
 * Binds the dialog_resource_add_address layout, whose RelativeLayout root holds an ImageView, an
 * EditText, a MaterialButton and a TagFlowLayout. Callers get a binding through inflate or by
 * passing an already inflated root to bind. Either way every child is resolved up front, so later
 * code can use the fields without null checks.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.flowlayout.TagFlowLayout;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;

public final class DialogResourceAddAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView canelBtn;

  @NonNull
  public final EditText etEvaluation;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final TagFlowLayout tflAddressType;

  private DialogResourceAddAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView canelBtn, @NonNull EditText etEvaluation, @NonNull MaterialButton okBtn,
      @NonNull TagFlowLayout tflAddressType) {
    this.rootView = rootView;
    this.canelBtn = canelBtn;
    this.etEvaluation = etEvaluation;
    this.okBtn = okBtn;
    this.tflAddressType = tflAddressType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResourceAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that place the view themselves: nothing is attached and no parent influences
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResourceAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_resource_add_address, parent, false);
    // With attachToParent true and a null parent this line throws NullPointerException, so callers
    // must pair the two arguments.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResourceAddAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order canel_btn, etEvaluation, ok_btn, tfl_address_type. The first null
    // breaks out with id still set to that entry.
    missingId: {
      id = R.id.canel_btn;
      ImageView canelBtn = rootView.findViewById(id);
      if (canelBtn == null) {
        break missingId;
      }

      id = R.id.etEvaluation;
      EditText etEvaluation = rootView.findViewById(id);
      if (etEvaluation == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      MaterialButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.tfl_address_type;
      TagFlowLayout tflAddressType = rootView.findViewById(id);
      if (tflAddressType == null) {
        break missingId;
      }

      // Only reached when all four views exist; the root must be a RelativeLayout for the cast to
      // succeed.
      return new DialogResourceAddAddressBinding((RelativeLayout) rootView, canelBtn, etEvaluation,
          okBtn, tflAddressType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
