/*
 * View binding for activity_personal that holds the root RelativeLayout and ten child views.
 * inflate inflates the layout against an optional parent without attaching it, adds the view to
 * the parent only when asked, and passes it to bind. bind looks up each view by id in a fixed
 * order and builds the binding only when all are found; otherwise it throws NullPointerException
 * naming the first missing id.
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

import com.common.lib.view.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.bradelin.d5meta.R;

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView leftBackImg;

  @NonNull
  public final MaterialButton mbFollow;

  @NonNull
  public final CircleImageView mineHeadImg;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvFan;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPersonalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivHeadImg,
      @NonNull ImageView leftBackImg, @NonNull MaterialButton mbFollow,
      @NonNull CircleImageView mineHeadImg, @NonNull TextView mineName,
      @NonNull TabLayout tabLayout, @NonNull TextView tvComplaint, @NonNull TextView tvFan,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivHeadImg = ivHeadImg;
    this.leftBackImg = leftBackImg;
    this.mbFollow = mbFollow;
    this.mineHeadImg = mineHeadImg;
    this.mineName = mineName;
    this.tabLayout = tabLayout;
    this.tvComplaint = tvComplaint;
    this.tvFan = tvFan;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets layout params that suit it, while attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Looks up each required view; the last tried id names the missing one.
    int id;
    // A break out of this labeled block leaves id holding the lookup that failed, and control
    // falls through to the throw below.
    missingId: {
      // Lookups run in this order, so if appBarLayout and tabLayout were both absent the error
      // would name appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_head_img;
      ImageView ivHeadImg = rootView.findViewById(id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.leftBackImg;
      ImageView leftBackImg = rootView.findViewById(id);
      if (leftBackImg == null) {
        break missingId;
      }

      id = R.id.mb_follow;
      MaterialButton mbFollow = rootView.findViewById(id);
      if (mbFollow == null) {
        break missingId;
      }

      id = R.id.mineHeadImg;
      CircleImageView mineHeadImg = rootView.findViewById(id);
      if (mineHeadImg == null) {
        break missingId;
      }

      id = R.id.mineName;
      TextView mineName = rootView.findViewById(id);
      if (mineName == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      TextView tvComplaint = rootView.findViewById(id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tv_fan;
      TextView tvFan = rootView.findViewById(id);
      if (tvFan == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException even when every child is found.
      return new ActivityPersonalBinding((RelativeLayout) rootView, appBarLayout, ivHeadImg,
          leftBackImg, mbFollow, mineHeadImg, mineName, tabLayout, tvComplaint, tvFan, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
