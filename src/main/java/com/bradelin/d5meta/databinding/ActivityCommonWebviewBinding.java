/*
 * Binds the activity_common_webview layout: a LinearLayout root holding another LinearLayout, a
 * ProgressBar and a TitleBar. bind finds the three children by id and returns the binding, or
 * throws naming the first one absent.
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

public final class ActivityCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCommonWebviewBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; with attachToParent true it is then added to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is recorded before its lookup, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.fl_layout;
      LinearLayout flLayout = rootView.findViewById(R.id.fl_layout);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      // This layout names the title bar titleBar rather than title_bar, so the id constant differs
      // from the other bindings here that use title_bar.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityCommonWebviewBinding((LinearLayout) rootView, flLayout, progressBar,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, ending in :id/progress_bar when
    // that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
