/*
 * Wraps the adapter_casual layout: a CardView root holding a RelativeLayout, two ImageViews, three
 * TextViews, a UserHeadImage and a CustomRoundAngleImageView. The inflate methods build the tree
 * and pass it to bind. Bind resolves all eight child views in a fixed order and throws on the
 * first one that is absent. Field names match the layout ids, except ivImg, which maps the
 * snake_case id iv_img to camel case.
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
import com.bradelin.d5meta.view.UserHeadImage;

public final class AdapterCasualBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout buttomLayout;

  @NonNull
  public final ImageView casuaComment;

  @NonNull
  public final TextView casuaCommentRed;

  @NonNull
  public final ImageView casualLike;

  @NonNull
  public final TextView casualLikeRed;

  @NonNull
  public final UserHeadImage headImg;

  @NonNull
  public final TextView imageNum;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  /**
   * Only bind calls this constructor, and only after checking that every argument is non-null.
   */
  private AdapterCasualBinding(@NonNull CardView rootView, @NonNull RelativeLayout buttomLayout,
      @NonNull ImageView casuaComment, @NonNull TextView casuaCommentRed,
      @NonNull ImageView casualLike, @NonNull TextView casualLikeRed,
      @NonNull UserHeadImage headImg, @NonNull TextView imageNum,
      @NonNull CustomRoundAngleImageView ivImg) {
    this.rootView = rootView;
    this.buttomLayout = buttomLayout;
    this.casuaComment = casuaComment;
    this.casuaCommentRed = casuaCommentRed;
    this.casualLike = casualLike;
    this.casualLikeRed = casualLikeRed;
    this.headImg = headImg;
    this.imageNum = imageNum;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCasualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCasualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root without attaching it.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_casual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCasualBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after an early break it identifies the view that was not
    // found. For example, a layout lacking casualLike stops the scan after three successful finds,
    // with id equal to R.id.casualLike.
    int id;
    missingId: {
      id = R.id.buttomLayout;
      RelativeLayout buttomLayout = rootView.findViewById(id);
      if (buttomLayout == null) {
        break missingId;
      }

      id = R.id.casuaComment;
      ImageView casuaComment = rootView.findViewById(id);
      if (casuaComment == null) {
        break missingId;
      }

      id = R.id.casuaCommentRed;
      TextView casuaCommentRed = rootView.findViewById(id);
      if (casuaCommentRed == null) {
        break missingId;
      }

      id = R.id.casualLike;
      ImageView casualLike = rootView.findViewById(id);
      if (casualLike == null) {
        break missingId;
      }

      id = R.id.casualLikeRed;
      TextView casualLikeRed = rootView.findViewById(id);
      if (casualLikeRed == null) {
        break missingId;
      }

      id = R.id.headImg;
      UserHeadImage headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.imageNum;
      TextView imageNum = rootView.findViewById(id);
      if (imageNum == null) {
        break missingId;
      }

      // The only snake_case id in this layout; the field is still named ivImg.
      id = R.id.iv_img;
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the root to be a CardView.
      return new AdapterCasualBinding((CardView) rootView, buttomLayout, casuaComment,
          casuaCommentRed, casualLike, casualLikeRed, headImg, imageNum, ivImg);
    }
    // Reports the missing view by its resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
