/*
 * Holds typed references to the views of one inflated adapter_resource_score layout: a
 * RelativeLayout root plus three TextViews, a StarBar and a CircleImageView. Callers get an
 * instance from inflate, which builds the layout and then delegates to bind, or by calling bind on
 * a view tree they already have. bind looks up each child by id and throws an exception naming the
 * first id it cannot find, so every public field is non-null once an instance exists.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.CircleImageView;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.view.StarBar;

public final class AdapterResourceScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final StarBar itemScore;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final CircleImageView itemUserImage;

  @NonNull
  public final TextView itemUserName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private AdapterResourceScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemContent, @NonNull StarBar itemScore, @NonNull TextView itemTime,
      @NonNull CircleImageView itemUserImage, @NonNull TextView itemUserName) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemScore = itemScore;
    this.itemTime = itemTime;
    this.itemUserImage = itemUserImage;
    this.itemUserName = itemUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterResourceScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterResourceScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than the parent, which
    // bind needs for its cast; a given parent only supplies layout params, and attaching is left
    // to addView below.
    View root = inflater.inflate(R.layout.adapter_resource_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterResourceScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.itemContent;
      TextView itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemScore;
      StarBar itemScore = rootView.findViewById(id);
      if (itemScore == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = rootView.findViewById(id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.itemUserImage;
      CircleImageView itemUserImage = rootView.findViewById(id);
      if (itemUserImage == null) {
        break missingId;
      }

      id = R.id.itemUserName;
      TextView itemUserName = rootView.findViewById(id);
      if (itemUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view of the layout is not a RelativeLayout.
      return new AdapterResourceScoreBinding((RelativeLayout) rootView, itemContent, itemScore,
          itemTime, itemUserImage, itemUserName);
    }
    // Turns the numeric id into its package:type/name form, so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
