/*
 * Binds the activity_d5_group layout, which has a RelativeLayout root, to typed references for a
 * keyword field, a MagicIndicator, a MaterialButton, a TitleBar and a ViewPager. Callers either
 * inflate a fresh tree, which is then run through bind, or call bind on a root they already hold.
 * Both paths end in the same ID checks and yield a holder whose references stay fixed for its
 * lifetime.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.lib.view.TitleBar;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityD5GroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MaterialButton mbScreen;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager2;

  private ActivityD5GroupBinding(@NonNull RelativeLayout rootView, @NonNull EditText etKeyword,
      @NonNull MagicIndicator magicIndicator, @NonNull MaterialButton mbScreen,
      @NonNull TitleBar titleBar, @NonNull ViewPager viewPager2) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.magicIndicator = magicIndicator;
    this.mbScreen = mbScreen;
    this.titleBar = titleBar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityD5GroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attach, leaving the root unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityD5GroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout root itself rather than
    // the parent, which bind needs to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_d5_group, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityD5GroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // findViewById searches rootView itself and its descendants, so these IDs may sit at any
      // depth under the root.
      id = R.id.etKeyword;
      EditText etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.mb_screen;
      MaterialButton mbScreen = rootView.findViewById(id);
      if (mbScreen == null) {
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

      return new ActivityD5GroupBinding((RelativeLayout) rootView, etKeyword, magicIndicator,
          mbScreen, titleBar, viewPager2);
    }
    // id still holds the ID from the lookup that broke out, so the message names that single view.
    // For example, only mb_screen is named when the button alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
