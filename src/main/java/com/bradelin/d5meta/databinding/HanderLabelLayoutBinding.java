/*
 * Binds the hander_label_layout tree, a RelativeLayout holding two TextViews, to a view-binding
 * object. inflate builds the layout detached, adds it to the parent if asked, and hands the root
 * to bind. bind looks up each child by id in a fixed order and throws a NullPointerException that
 * names the first id not found, so a layout that only partly matches never yields a binding.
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

import com.bradelin.d5meta.R;

public final class HanderLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView handerLabelCount;

  @NonNull
  public final TextView handerLabelTitle;

  private HanderLabelLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView handerLabelCount, @NonNull TextView handerLabelTitle) {
    this.rootView = rootView;
    this.handerLabelCount = handerLabelCount;
    this.handerLabelTitle = handerLabelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HanderLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HanderLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout, so root is always the top view from the XML;
    // if attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.hander_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HanderLabelLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding that view's id.
    int id;
    missingId: {
      id = R.id.hander_label_count;
      TextView handerLabelCount = rootView.findViewById(id);
      if (handerLabelCount == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so when the title is missing the error names
      // hander_label_title and not the count view.
      id = R.id.hander_label_title;
      TextView handerLabelTitle = rootView.findViewById(id);
      if (handerLabelTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a RelativeLayout; if it is not, this
      // throws ClassCastException.
      return new HanderLabelLayoutBinding((RelativeLayout) rootView, handerLabelCount,
          handerLabelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
