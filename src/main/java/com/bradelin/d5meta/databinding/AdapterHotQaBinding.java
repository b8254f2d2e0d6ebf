/*
 * Wraps the adapter_hot_qa layout: a ConstraintLayout root holding three TextViews and a View.
 * Either inflate call ends in bind, which finds tv_detail, tv_discuss_count, tv_title and
 * view_line in that order. Bind throws on the first one that is absent.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;

public final class AdapterHotQaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDiscussCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as View, so any widget with the id view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private AdapterHotQaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDetail,
      @NonNull TextView tvDiscussCount, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
    this.tvDiscussCount = tvDiscussCount;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHotQaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHotQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attaching is the separate step below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_hot_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHotQaBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, for example, a missing tv_title leaves id equal to
    // R.id.tv_title when the block is exited.
    int id;
    missingId: {
      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_discuss_count;
      TextView tvDiscussCount = rootView.findViewById(id);
      if (tvDiscussCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws ClassCastException.
      return new AdapterHotQaBinding((ConstraintLayout) rootView, tvDetail, tvDiscussCount,
          tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
