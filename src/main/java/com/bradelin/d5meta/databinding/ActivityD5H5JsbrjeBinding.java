/*
 * Binds the activity_d5_h5_jsbrje layout, a LinearLayout root holding three required children.
 * inflate creates the tree and delegates to bind, which checks the children in a fixed order and
 * throws on the first one it cannot find.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.TitleBar;
import com.bradelin.d5meta.R;

public final class ActivityD5H5JsbrjeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBar titleBar;

  private ActivityD5H5JsbrjeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flLayout, @NonNull ProgressBar progressBar,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityD5H5JsbrjeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityD5H5JsbrjeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attachment is decided on the next lines.
    View root = inflater.inflate(R.layout.activity_d5_h5_jsbrje, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityD5H5JsbrjeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.fl_layout;
      // findViewById's result is cast to the declared type at the assignment. A view with this ID
      // but of another class throws ClassCastException rather than reaching the missing-ID path.
      LinearLayout flLayout = rootView.findViewById(id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This lookup uses R.id.titleBar, not title_bar as in the other bindings. The layout must
      // declare the camel-case ID, or bind reports titleBar missing.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityD5H5JsbrjeBinding((LinearLayout) rootView, flLayout, progressBar,
          titleBar);
    }
    // Resolves the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
