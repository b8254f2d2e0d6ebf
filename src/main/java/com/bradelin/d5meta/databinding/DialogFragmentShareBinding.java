/*
 * Binds dialog_fragment_share under a LinearLayout root: a FrameLayout flShareView, an ImageView
 * ivAddView and three TextViews (tvCancel, tvScore and tvSure). inflate builds the tree, and bind
 * checks each ID in field order. It then builds the immutable holder, or throws a
 * NullPointerException naming the first absent ID.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;

public final class DialogFragmentShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view carrying fl_share_view must be a FrameLayout or a subclass;
   * otherwise bind fails with ClassCastException rather than a missing-ID error.
   */
  @NonNull
  public final FrameLayout flShareView;

  @NonNull
  public final ImageView ivAddView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSure;

  private DialogFragmentShareBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flShareView, @NonNull ImageView ivAddView, @NonNull TextView tvCancel,
      @NonNull TextView tvScore, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.flShareView = flShareView;
    this.ivAddView = ivAddView;
    this.tvCancel = tvCancel;
    this.tvScore = tvScore;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for LayoutParams; adding to the parent is done
    // explicitly below when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is fl_share_view, iv_add_view, tv_cancel, tv_score, tv_sure. If both tv_score
    // and tv_sure are missing, only tv_score is reported.
    missingId: {
      id = R.id.fl_share_view;
      FrameLayout flShareView = rootView.findViewById(id);
      if (flShareView == null) {
        break missingId;
      }

      id = R.id.iv_add_view;
      ImageView ivAddView = rootView.findViewById(id);
      if (ivAddView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after five successful lookups; the root must be a LinearLayout for the cast
      // to succeed.
      return new DialogFragmentShareBinding((LinearLayout) rootView, flShareView, ivAddView,
          tvCancel, tvScore, tvSure);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
