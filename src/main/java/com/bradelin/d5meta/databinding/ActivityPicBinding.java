/*
 * View binding for activity_pic whose root FrameLayout also serves as contlayout, plus a close
 * image, a title text and a ViewPager2. inflate inflates without attaching, optionally adds the
 * view to a parent and then calls bind. bind casts the root to FrameLayout, looks up the three
 * children in order and throws NullPointerException naming the first one not found.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bradelin.d5meta.R;

public final class ActivityPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contlayout;

  @NonNull
  public final ImageView picColse;

  @NonNull
  public final TextView picTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPicBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contlayout,
      @NonNull ImageView picColse, @NonNull TextView picTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contlayout = contlayout;
    this.picColse = picColse;
    this.picTitle = picTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_pic, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicBinding bind(@NonNull View rootView) {
    // Looks up each required view; the last tried id names the missing one.
    int id;
    missingId: {
      // contlayout is the root itself, so it needs no lookup and can never be reported missing; a
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout contlayout = (FrameLayout) rootView;

      id = R.id.picColse;
      ImageView picColse = rootView.findViewById(id);
      if (picColse == null) {
        break missingId;
      }

      id = R.id.picTitle;
      TextView picTitle = rootView.findViewById(id);
      if (picTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The same root view is passed twice, once as rootView and once as contlayout.
      return new ActivityPicBinding((FrameLayout) rootView, contlayout, picColse, picTitle,
          viewPager);
    }
    // id still holds the lookup that failed, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
