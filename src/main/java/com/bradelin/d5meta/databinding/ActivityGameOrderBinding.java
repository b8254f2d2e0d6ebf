/*
 * Gives typed access to the activity_game_order layout. inflate creates the tree, and bind finds
 * the magic_indicator, title_bar and view_pager2 children and stores them, throwing if any is
 * absent. Lookups run in that fixed order, and the first gap stops the search.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.lib.view.TitleBar;
import com.bradelin.d5meta.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGameOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager2;

  private ActivityGameOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TitleBar titleBar,
      @NonNull ViewPager viewPager2) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params here. The root is attached by the addView below when
    // asked, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameOrderBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break reaches the throw below, with id naming the view that was not
    // found. Falling through is impossible because the block ends in a return.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager viewPager2 = rootView.findViewById(R.id.view_pager2);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type makes this throw
      // ClassCastException.
      return new ActivityGameOrderBinding((LinearLayout) rootView, magicIndicator, titleBar,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
