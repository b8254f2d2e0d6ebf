/*
 * Binds the adapter_special_column layout, a LinearLayout root holding ten required children: five
 * TextViews, two ImageViews, the RelativeLayout buttomLayout, a UserHeadImage and a
 * CustomRoundAngleImageView. inflate builds the tree and passes it to bind, which can also be used
 * on its own. bind fetches the ten views in a fixed order and stops at the first absent one,
 * throwing an exception with that view's resource name. A constructed binding therefore always has
 * all ten fields set.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.CustomRoundAngleImageView;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.view.UserHeadImage;

public final class AdapterSpecialColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id anywhere under the root, so this view may be nested inside another child rather
   * than being a direct child of the LinearLayout.
   */
  @NonNull
  public final RelativeLayout buttomLayout;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final UserHeadImage headImage;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final ImageView lokerImage;

  @NonNull
  public final TextView lookerCount;

  @NonNull
  public final TextView tvSpecialColumnContent;

  @NonNull
  public final TextView tvSpecialColumnPublishTime;

  @NonNull
  public final TextView tvSpecialColumnTitle;

  /**
   * Several arguments share a type, so the compiler cannot catch two TextViews passed in swapped
   * order; keep this parameter list and the call in bind aligned, both following the alphabetical
   * order of the ids.
   */
  private AdapterSpecialColumnBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttomLayout, @NonNull TextView commentCount,
      @NonNull ImageView commentImage, @NonNull UserHeadImage headImage,
      @NonNull CustomRoundAngleImageView ivImg, @NonNull ImageView lokerImage,
      @NonNull TextView lookerCount, @NonNull TextView tvSpecialColumnContent,
      @NonNull TextView tvSpecialColumnPublishTime, @NonNull TextView tvSpecialColumnTitle) {
    this.rootView = rootView;
    this.buttomLayout = buttomLayout;
    this.commentCount = commentCount;
    this.commentImage = commentImage;
    this.headImage = headImage;
    this.ivImg = ivImg;
    this.lokerImage = lokerImage;
    this.lookerCount = lookerCount;
    this.tvSpecialColumnContent = tvSpecialColumnContent;
    this.tvSpecialColumnPublishTime = tvSpecialColumnPublishTime;
    this.tvSpecialColumnTitle = tvSpecialColumnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpecialColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpecialColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to that
    // parent while still returning the LinearLayout itself, which bind casts.
    View root = inflater.inflate(R.layout.adapter_special_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecialColumnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if the layout lacked both headImage and lookerCount, id would hold headImage's
    // id at the break, since its check comes fourth and lookerCount's comes seventh.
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

      id = R.id.headImage;
      UserHeadImage headImage = rootView.findViewById(id);
      if (headImage == null) {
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

      id = R.id.tvSpecialColumnContent;
      TextView tvSpecialColumnContent = rootView.findViewById(id);
      if (tvSpecialColumnContent == null) {
        break missingId;
      }

      id = R.id.tvSpecialColumnPublishTime;
      TextView tvSpecialColumnPublishTime = rootView.findViewById(id);
      if (tvSpecialColumnPublishTime == null) {
        break missingId;
      }

      id = R.id.tvSpecialColumnTitle;
      TextView tvSpecialColumnTitle = rootView.findViewById(id);
      if (tvSpecialColumnTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the cast throws ClassCastException
      // unless the top view is a LinearLayout.
      return new AdapterSpecialColumnBinding((LinearLayout) rootView, buttomLayout, commentCount,
          commentImage, headImage, ivImg, lokerImage, lookerCount, tvSpecialColumnContent,
          tvSpecialColumnPublishTime, tvSpecialColumnTitle);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
