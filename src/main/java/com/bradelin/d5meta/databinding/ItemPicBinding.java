/*
 * Gives typed access to the item_pic layout: a RelativeLayout root that also serves as the
 * container field, and a PhotoView found by id. inflate creates the layout detached, attaches it
 * if asked, and passes it to bind. bind throws a NullPointerException that names picImage's id
 * when that view is absent.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.library.PhotoView;
import com.bradelin.d5meta.R;

public final class ItemPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final PhotoView picImage;

  private ItemPicBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull PhotoView picImage) {
    this.rootView = rootView;
    this.container = container;
    this.picImage = picImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding that view's id.
    int id;
    missingId: {
      // The container is the root itself, not a looked-up child, so container and getRoot refer to
      // the same view; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.picImage;
      // findViewById searches the root and all of its descendants, so the PhotoView may sit at any
      // depth.
      PhotoView picImage = rootView.findViewById(id);
      if (picImage == null) {
        break missingId;
      }

      return new ItemPicBinding((RelativeLayout) rootView, container, picImage);
    }
    // Here id can only hold R.id.picImage, because that is the only lookup that can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
