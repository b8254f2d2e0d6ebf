/*
 * Binds the adapter_hot_activity_item layout: a ConstraintLayout root with four TextViews and a
 * plain View. The inflate overloads create the tree and delegate to bind. Bind looks up five
 * snake_case ids and builds the binding only when each one returns a view.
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

public final class AdapterHotActivityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEnroll;

  @NonNull
  public final TextView tvEnrollCount;

  @NonNull
  public final TextView tvPersonIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any view class carrying the id view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Every argument has already passed a null check in bind.
   */
  private AdapterHotActivityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEnroll, @NonNull TextView tvEnrollCount, @NonNull TextView tvPersonIcon,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvEnroll = tvEnroll;
    this.tvEnrollCount = tvEnrollCount;
    this.tvPersonIcon = tvPersonIcon;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHotActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHotActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters. attachToParent is honoured by the
    // addView call after inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_hot_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHotActivityItemBinding bind(@NonNull View rootView) {
    // Always the id of the latest lookup. A break leaves it on the first missing one among
    // tv_enroll, tv_enroll_count, tv_person_icon, tv_title and view_line.
    int id;
    missingId: {
      id = R.id.tv_enroll;
      TextView tvEnroll = rootView.findViewById(id);
      if (tvEnroll == null) {
        break missingId;
      }

      id = R.id.tv_enroll_count;
      TextView tvEnrollCount = rootView.findViewById(id);
      if (tvEnrollCount == null) {
        break missingId;
      }

      id = R.id.tv_person_icon;
      TextView tvPersonIcon = rootView.findViewById(id);
      if (tvPersonIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Assigning to View matches whatever widget carries this id, so no type check applies to it.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterHotActivityItemBinding((ConstraintLayout) rootView, tvEnroll,
          tvEnrollCount, tvPersonIcon, tvTitle, viewLine);
    }
    // The message carries the resource name, not the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
