/*
 * Exposes the dialog_share layout's LinearLayout root and its sharePyq and shareWx TextViews as
 * final fields. inflate builds the layout and defers to bind, which finds both views once and
 * throws if either is absent.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sharePyq;

  @NonNull
  public final TextView shareWx;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView sharePyq,
      @NonNull TextView shareWx) {
    this.rootView = rootView;
    this.sharePyq = sharePyq;
    this.shareWx = shareWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // Attaching after inflation, instead of passing true to the inflater, keeps the returned view
    // equal to the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first missing view, so id identifies that view in the exception.
    missingId: {
      id = R.id.sharePyq;
      TextView sharePyq = rootView.findViewById(id);
      if (sharePyq == null) {
        break missingId;
      }

      id = R.id.shareWx;
      TextView shareWx = rootView.findViewById(id);
      if (shareWx == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a LinearLayout; any other root type
      // fails here.
      return new DialogShareBinding((LinearLayout) rootView, sharePyq, shareWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
