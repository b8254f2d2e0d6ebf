/*
 * Gives typed, non-null access to the views of the adapter_mine_casual layout, whose root is a
 * CardView holding two text views and a rounded image view. Both inflate overloads build the tree
 * and pass its root to bind. bind finds each child by id and only then creates the binding, so a
 * returned instance never holds a missing view.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.CustomRoundAngleImageView;
import com.bradelin.d5meta.R;

public final class AdapterMineCasualBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView casualLikeRed;

  @NonNull
  public final TextView imageNum;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  /**
   * Private, so instances come only from bind, after all three children have been found.
   */
  private AdapterMineCasualBinding(@NonNull CardView rootView, @NonNull TextView casualLikeRed,
      @NonNull TextView imageNum, @NonNull CustomRoundAngleImageView ivImg) {
    this.rootView = rootView;
    this.casualLikeRed = casualLikeRed;
    this.imageNum = imageNum;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMineCasualBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root is built without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMineCasualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so inflate returns the layout root, not parent, which bind needs;
    // attaching happens by hand, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_mine_casual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMineCasualBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.casualLikeRed;
      TextView casualLikeRed = rootView.findViewById(id);
      if (casualLikeRed == null) {
        break missingId;
      }

      id = R.id.imageNum;
      TextView imageNum = rootView.findViewById(id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a CardView.
      return new AdapterMineCasualBinding((CardView) rootView, casualLikeRed, imageNum, ivImg);
    }
    // getResourceName gives the entry in package:type/name form, so a missing imageNum reports its
    // id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
