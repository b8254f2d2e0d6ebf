/*
 * View binding for activity_photography_circle_details that holds the root RelativeLayout and
 * twelve child views, two of them nested RelativeLayouts. inflate inflates the layout against an
 * optional parent without attaching, adds it to the parent only on request, and hands it to bind.
 * bind looks up every view by id in a fixed order and builds the binding only when all twelve are
 * present; the first one not found ends the lookups and is named in a NullPointerException.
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

public final class ActivityPhotographyCircleDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView beautyAwesome;

  @NonNull
  public final RelativeLayout beautyCircleDetailsTitle;

  @NonNull
  public final ImageView circleBack;

  @NonNull
  public final TextView circleCommentCount;

  @NonNull
  public final TextView circleContent;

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
  public final TextView tvWriteComment;

  @NonNull
  public final ViewPager viewpager;

  private ActivityPhotographyCircleDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView beautyAwesome, @NonNull RelativeLayout beautyCircleDetailsTitle,
      @NonNull ImageView circleBack, @NonNull TextView circleCommentCount,
      @NonNull TextView circleContent, @NonNull ImageView circleShare,
      @NonNull TextView deautyCircleName, @NonNull UserHeadImage headImg,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvImgDelete,
      @NonNull TextView tvWriteComment, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.beautyAwesome = beautyAwesome;
    this.beautyCircleDetailsTitle = beautyCircleDetailsTitle;
    this.circleBack = circleBack;
    this.circleCommentCount = circleCommentCount;
    this.circleContent = circleContent;
    this.circleShare = circleShare;
    this.deautyCircleName = deautyCircleName;
    this.headImg = headImg;
    this.relativeLayout = relativeLayout;
    this.tvImgDelete = tvImgDelete;
    this.tvWriteComment = tvWriteComment;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotographyCircleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotographyCircleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root suitable layout params, while false defers attaching to
    // the next step.
    View root = inflater.inflate(R.layout.activity_photography_circle_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotographyCircleDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the last tried id names the missing one.
    int id;
    // Each break out of this block keeps in id the lookup that failed, which the code after the
    // block turns into the error message.
    missingId: {
      // The order of lookups decides which id is reported when several views are absent; here
      // beauty_awesome is checked first and viewpager last.
      id = R.id.beauty_awesome;
      TextView beautyAwesome = rootView.findViewById(id);
      if (beautyAwesome == null) {
        break missingId;
      }

      // This title container and the relativeLayout view further down are separate children found
      // by id, not the root itself.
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

      id = R.id.circle_comment_count;
      TextView circleCommentCount = rootView.findViewById(id);
      if (circleCommentCount == null) {
        break missingId;
      }

      id = R.id.circleContent;
      TextView circleContent = rootView.findViewById(id);
      if (circleContent == null) {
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

      // findViewById's result is cast to UserHeadImage on assignment, so a view with this id of
      // another type throws ClassCastException rather than being reported as missing.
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

      id = R.id.tvWriteComment;
      TextView tvWriteComment = rootView.findViewById(id);
      if (tvWriteComment == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed, even when every child lookup
      // passed.
      return new ActivityPhotographyCircleDetailsBinding((RelativeLayout) rootView, beautyAwesome,
          beautyCircleDetailsTitle, circleBack, circleCommentCount, circleContent, circleShare,
          deautyCircleName, headImg, relativeLayout, tvImgDelete, tvWriteComment, viewpager);
    }
    // The failed id is turned into its package:type/name form so the message identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
