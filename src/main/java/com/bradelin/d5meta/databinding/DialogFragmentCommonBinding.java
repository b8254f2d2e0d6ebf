/*
 * Binds dialog_fragment_common, whose LinearLayout root is also exposed as llContent, with a
 * single child lookup for tvCancel. bind therefore has one failure point: a missing tv_cancel.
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

public final class DialogFragmentCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child view, so changes to
   * either affect both.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancel;

  private DialogFragmentCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams; attachment, if requested, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCommonBinding bind(@NonNull View rootView) {
    // Only tv_cancel is looked up, so whenever the block is left early, id holds R.id.tv_cancel.
    int id;
    missingId: {
      // The root layout itself serves as the content container.
      LinearLayout llContent = (LinearLayout) rootView;
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Passes the same rootView twice, as root and as llContent. A root of another type has
      // already failed on the earlier cast to LinearLayout.
      return new DialogFragmentCommonBinding((LinearLayout) rootView, llContent, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
