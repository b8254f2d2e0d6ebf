/*
 * Wraps the dialog_pic layout, exposing its root LinearLayout and the canelBtn and saveImage
 * TextViews as final fields. Inflation always ends in bind, which resolves both children in order
 * and throws if either is absent.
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

import com.bradelin.d5meta.R;

public final class DialogPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView canelBtn;

  @NonNull
  public final TextView saveImage;

  private DialogPicBinding(@NonNull LinearLayout rootView, @NonNull TextView canelBtn,
      @NonNull TextView saveImage) {
    this.rootView = rootView;
    this.canelBtn = canelBtn;
    this.saveImage = saveImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView so the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.dialog_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicBinding bind(@NonNull View rootView) {
    int id;
    // If canelBtn is missing, saveImage is never looked up and the error names canel_btn.
    missingId: {
      id = R.id.canel_btn;
      TextView canelBtn = rootView.findViewById(id);
      if (canelBtn == null) {
        break missingId;
      }

      id = R.id.saveImage;
      TextView saveImage = rootView.findViewById(id);
      if (saveImage == null) {
        break missingId;
      }

      return new DialogPicBinding((LinearLayout) rootView, canelBtn, saveImage);
    }
    // The resource name, not the raw integer, goes into the message so the failure is readable in
    // logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
