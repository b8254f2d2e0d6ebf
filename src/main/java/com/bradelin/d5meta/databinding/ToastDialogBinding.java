/*
 * Binds the views of the toast_dialog layout, a LinearLayout root holding six TextViews and one
 * ImageView, to final fields. Either inflate overload inflates the layout and hands the root to
 * bind. Bind finds each view by ID and builds the binding only if every view is present. A missing
 * view is reported as a NullPointerException carrying its resource name.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;

/**
 * A view binding class for the root element of the layout file 'toast_dialog.xml'. The root element
 * of the layout file does not have an ID, so it does not appear as a field of this class like the
 * other views inside this layout do.
 */
public final class ToastDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView canelBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ImageView toastCloseImg;

  @NonNull
  public final TextView toastTitle;

  private ToastDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView canelBtn,
      @NonNull TextView content, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull TextView okBtn, @NonNull ImageView toastCloseImg, @NonNull TextView toastTitle) {
    this.rootView = rootView;
    this.canelBtn = canelBtn;
    this.content = content;
    this.line1 = line1;
    this.line2 = line2;
    this.okBtn = okBtn;
    this.toastCloseImg = toastCloseImg;
    this.toastTitle = toastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and then bound.
    // Attaching is done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toast_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it naming the first absent view in the
    // order canel_btn, content, line1, line2, ok_btn, toast_close_img, toast_title. If both line2
    // and ok_btn were absent, only line2 is reported.
    missingId: {
      id = R.id.canel_btn;
      TextView canelBtn = rootView.findViewById(R.id.canel_btn);
      if (canelBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = rootView.findViewById(R.id.ok_btn);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.toast_close_img;
      ImageView toastCloseImg = rootView.findViewById(R.id.toast_close_img);
      if (toastCloseImg == null) {
        break missingId;
      }

      id = R.id.toast_title;
      TextView toastTitle = rootView.findViewById(R.id.toast_title);
      if (toastTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views. The cast fails with a
      // ClassCastException if the root is not a LinearLayout.
      return new ToastDialogBinding((LinearLayout) rootView, canelBtn, content, line1, line2, okBtn,
          toastCloseImg, toastTitle);
    }
    // Resolves the stored ID to its resource name so the exception message identifies the layout
    // entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
