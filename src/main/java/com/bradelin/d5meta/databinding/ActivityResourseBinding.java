/*
 * Binds the views of the resource screen layout, whose root is a RelativeLayout, to typed final
 * fields: a keyword field, a tab indicator, a button, a title bar, a help label and a pager. Both
 * inflate paths end in bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all six are present; otherwise it throws, naming the first missing id.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.lib.view.TitleBar;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * ViewBinding for {@code activity_resourse.xml}
 */
@SuppressWarnings("unused")
public final class ActivityResourseBinding implements ViewBinding {
  /**
   * The layout's top view. getRoot returns it, and bind obtains it by casting the view it is
   * given.
   */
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
  public final TextView tvDownHelp;

  @NonNull
  public final ViewPager viewPager2;

  private ActivityResourseBinding(@NonNull RelativeLayout rootView, @NonNull EditText etKeyword,
      @NonNull MagicIndicator magicIndicator, @NonNull MaterialButton mbScreen,
      @NonNull TitleBar titleBar, @NonNull TextView tvDownHelp, @NonNull ViewPager viewPager2) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.magicIndicator = magicIndicator;
    this.mbScreen = mbScreen;
    this.titleBar = titleBar;
    this.tvDownHelp = tvDownHelp;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params and the explicit addView below does the attach. A true flag therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_resourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labeled block lets any failed lookup jump straight to the error path with id still holding
    // the failing id. For example, if mb_screen is absent, etKeyword and magic_indicator pass, id
    // becomes R.id.mb_screen, and the exception names that resource.
    missingId: {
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

      id = R.id.tv_down_help;
      TextView tvDownHelp = rootView.findViewById(id);
      if (tvDownHelp == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ActivityResourseBinding((RelativeLayout) rootView, etKeyword, magicIndicator,
          mbScreen, titleBar, tvDownHelp, viewPager2);
    }
    // getResourceName yields the package:type/entry form of the id, so the message shows a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
