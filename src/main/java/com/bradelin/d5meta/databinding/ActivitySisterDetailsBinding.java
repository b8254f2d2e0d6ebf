/*
 * Holds typed references to the views of the sister details layout, whose root is a
 * RelativeLayout. The layout contains a title row with back and share images, several text labels,
 * a user head image, a delete label and a pager. Both inflate variants end in bind, which resolves
 * nine children by id in declaration order. bind builds the binding only when every child exists;
 * the first absent id ends the search and is reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.view.UserHeadImage;

/**
 * ViewBinding for {@code activity_sister_details.xml}
 */
@SuppressWarnings("unused")
public final class ActivitySisterDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView beautyAwesome;

  @NonNull
  public final RelativeLayout beautyCircleDetailsTitle;

  @NonNull
  public final ImageView circleBack;

  @NonNull
  public final ImageView circleShare;

  @NonNull
  public final TextView deautyCircleName;

  @NonNull
  public final UserHeadImage headImg;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvImgDelete;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind after all nine lookups have succeeded.
   */
  private ActivitySisterDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView beautyAwesome, @NonNull RelativeLayout beautyCircleDetailsTitle,
      @NonNull ImageView circleBack, @NonNull ImageView circleShare,
      @NonNull TextView deautyCircleName, @NonNull UserHeadImage headImg,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvImgDelete,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.beautyAwesome = beautyAwesome;
    this.beautyCircleDetailsTitle = beautyCircleDetailsTitle;
    this.circleBack = circleBack;
    this.circleShare = circleShare;
    this.deautyCircleName = deautyCircleName;
    this.headImg = headImg;
    this.relativeLayout = relativeLayout;
    this.tvImgDelete = tvImgDelete;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySisterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySisterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the root's layout params be built for that
    // parent, leaving attachment to the explicit addView. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sister_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySisterDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error code
    // with id still set to the lookup that failed. For example, a missing circleShare leaves id
    // equal to R.id.circleShare after three successful lookups.
    missingId: {
      id = R.id.beauty_awesome;
      TextView beautyAwesome = rootView.findViewById(id);
      if (beautyAwesome == null) {
        break missingId;
      }

      id = R.id.beauty_circle_details_title;
      RelativeLayout beautyCircleDetailsTitle = rootView.findViewById(id);
      if (beautyCircleDetailsTitle == null) {
        break missingId;
      }

      id = R.id.circle_back;
      ImageView circleBack = rootView.findViewById(id);
      if (circleBack == null) {
        break missingId;
      }

      id = R.id.circleShare;
      ImageView circleShare = rootView.findViewById(id);
      if (circleShare == null) {
        break missingId;
      }

      id = R.id.deauty_circle_name;
      TextView deautyCircleName = rootView.findViewById(id);
      if (deautyCircleName == null) {
        break missingId;
      }

      id = R.id.headImg;
      UserHeadImage headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_img_delete;
      TextView tvImgDelete = rootView.findViewById(id);
      if (tvImgDelete == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // All nine views were found. The root cast fails with ClassCastException for a view that is
      // not a RelativeLayout.
      return new ActivitySisterDetailsBinding((RelativeLayout) rootView, beautyAwesome,
          beautyCircleDetailsTitle, circleBack, circleShare, deautyCircleName, headImg,
          relativeLayout, tvImgDelete, viewpager);
    }
    // The message names the resource in package:type/entry form rather than as the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
