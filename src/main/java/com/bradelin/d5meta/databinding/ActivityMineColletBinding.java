/*
 * Holds direct references to the views of the activity_mine_collet layout: a RelativeLayout root
 * containing a MagicIndicator, a TitleBar and a ViewPager. inflate builds the layout and hands its
 * root to bind, or a caller can pass an existing root to bind directly. bind looks up each child
 * by id and fails with a NullPointerException that names the first id it cannot find.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.lib.view.TitleBar;
import com.bradelin.d5meta.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMineColletBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager2;

  private ActivityMineColletBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TitleBar titleBar,
      @NonNull ViewPager viewPager2) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineColletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineColletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards. If attachToParent is
    // true while parent is null, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_mine_collet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineColletBinding bind(@NonNull View rootView) {
    int id;
    // Looks up the views in a fixed order. The first missing one breaks out of the labeled block
    // with id still holding that view's id.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityMineColletBinding((RelativeLayout) rootView, magicIndicator, titleBar,
          viewPager2);
    }
    // Turns the missing id into its resource name so the exception message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
