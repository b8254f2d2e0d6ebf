/*
 * Binds a ConstraintLayout root and the WebView beneath it into final fields. inflate builds
 * R.layout.configure_activity and passes its root to bind, which finds the WebView by id and
 * throws a NullPointerException naming that id when it is absent.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;

/**
 * From configure_activity.xml
 */
public final class ConfigureActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a reference: this class configures nothing on the WebView, neither settings nor loaded
   * content.
   */
  @NonNull
  public final WebView wvContent;

  private ConfigureActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attachToRoot stays false so the ConstraintLayout
    // root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.configure_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.wv_content;
      WebView wvContent = rootView.findViewById(id);
      if (wvContent == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ConfigureActivityBinding((ConstraintLayout) rootView, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
