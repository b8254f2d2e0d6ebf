/*
 * Binds the adapter_supplement layout: a CardView root with nine required children, among them the
 * RelativeLayout buttomLayout, the CustomRoundAngleImageView ivImg, two ImageViews and five
 * TextViews. inflate builds the tree, optionally adds it to a parent, and hands it to bind, which
 * resolves each child by id in a fixed order. A missing child ends the lookup at once and becomes
 * a NullPointerException carrying that id's resource name, so a returned binding never holds a
 * null field.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.CustomRoundAngleImageView;
import com.bradelin.d5meta.R;

public final class AdapterSupplementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout buttomLayout;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final ImageView lokerImage;

  @NonNull
  public final TextView lookerCount;

  @NonNull
  public final TextView supplemenContent;

  @NonNull
  public final TextView supplementTime;

  @NonNull
  public final TextView supplementTitle;

  /**
   * Parameter order must match the argument list in bind; with several TextView and ImageView
   * parameters side by side, a swap still compiles and binds the wrong view to a field.
   */
  private AdapterSupplementBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout buttomLayout, @NonNull TextView commentCount,
      @NonNull ImageView commentImage, @NonNull CustomRoundAngleImageView ivImg,
      @NonNull ImageView lokerImage, @NonNull TextView lookerCount,
      @NonNull TextView supplemenContent, @NonNull TextView supplementTime,
      @NonNull TextView supplementTitle) {
    this.rootView = rootView;
    this.buttomLayout = buttomLayout;
    this.commentCount = commentCount;
    this.commentImage = commentImage;
    this.ivImg = ivImg;
    this.lokerImage = lokerImage;
    this.lookerCount = lookerCount;
    this.supplemenContent = supplemenContent;
    this.supplementTime = supplementTime;
    this.supplementTitle = supplementTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSupplementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are dropped, so a caller that
    // adds the view later gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the CardView root and not the parent;
    // attaching happens only through addView below.
    View root = inflater.inflate(R.layout.adapter_supplement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSupplementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order listed. If only supplementTime and ivImg were absent, the break
    // happens at ivImg, the fourth lookup, and supplementTime is never checked.
    missingId: {
      id = R.id.buttomLayout;
      RelativeLayout buttomLayout = rootView.findViewById(id);
      if (buttomLayout == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentImage;
      ImageView commentImage = rootView.findViewById(id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.lokerImage;
      ImageView lokerImage = rootView.findViewById(id);
      if (lokerImage == null) {
        break missingId;
      }

      id = R.id.lookerCount;
      TextView lookerCount = rootView.findViewById(id);
      if (lookerCount == null) {
        break missingId;
      }

      id = R.id.supplemenContent;
      TextView supplemenContent = rootView.findViewById(id);
      if (supplemenContent == null) {
        break missingId;
      }

      id = R.id.supplementTime;
      TextView supplementTime = rootView.findViewById(id);
      if (supplementTime == null) {
        break missingId;
      }

      id = R.id.supplementTitle;
      TextView supplementTitle = rootView.findViewById(id);
      if (supplementTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the cast requires the top view to
      // be a CardView.
      return new AdapterSupplementBinding((CardView) rootView, buttomLayout, commentCount,
          commentImage, ivImg, lokerImage, lookerCount, supplemenContent, supplementTime,
          supplementTitle);
    }
    // getResourceName gives the id's package:type/name string; for an id unknown to the resources
    // it would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
