/*
 * Binds fragment_personal_public, a RelativeLayout holding a MagicIndicator and a ViewPager.
 * inflate defers to bind, which requires both children by id and throws if either is missing. So
 * both fields are non-null on any returned instance.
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

import com.bradelin.d5meta.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPersonalPublicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Typed as the androidx ViewPager class.
   */
  @NonNull
  public final ViewPager viewPager2;

  private FragmentPersonalPublicBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager2) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalPublicBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives layout params yet returns this layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_personal_public, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalPublicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The indicator is checked first, so if both views are missing the message names
      // magic_indicator.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new FragmentPersonalPublicBinding((RelativeLayout) rootView, magicIndicator,
          viewPager2);
    }
    // Builds the message from the full resource name of whichever id was assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
