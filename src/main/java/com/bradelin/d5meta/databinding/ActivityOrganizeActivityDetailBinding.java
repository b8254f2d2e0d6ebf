/*
 * Holds direct references to sixteen child views of the activity_organize_activity_detail layout
 * plus its RelativeLayout root. These include an app bar, a head image, a title bar with an
 * indicator, a ViewPager and a set of text fields. The inflate overloads build the view tree and
 * pass it to bind, which resolves every view by id in a fixed order and either creates the binding
 * or throws on the first one absent. The constructor is private and the fields final, so a binding
 * only exists once all sixteen views were found.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.lib.view.TitleBar;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.view.CaterpillarIndicator;
import com.bradelin.d5meta.view.MAppBarLayout;
import com.bradelin.d5meta.view.UserHeadImage;

public final class ActivityOrganizeActivityDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MAppBarLayout barLayout;

  @NonNull
  public final UserHeadImage headImage;

  /**
   * Typed only as View, so any view type with this id is accepted and no narrower cast is made.
   */
  @NonNull
  public final View line;

  @NonNull
  public final CoordinatorLayout swipeTarget;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CaterpillarIndicator titleIndicator;

  @NonNull
  public final TextView tvOrganizeActivitAddress;

  @NonNull
  public final TextView tvOrganizeActivitContent;

  @NonNull
  public final TextView tvOrganizeActivitGoTime;

  @NonNull
  public final TextView tvOrganizeActivitLastTime;

  @NonNull
  public final TextView tvOrganizeActivitPrice;

  @NonNull
  public final TextView tvOrganizeActivityState;

  @NonNull
  public final TextView tvOrganizeActivityTitle;

  @NonNull
  public final TextView tvOrganizeComplaint;

  @NonNull
  public final TextView tvOrganizeShareBtn;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Every argument comes from a successful lookup in bind, so each field is non-null for the life
   * of the binding.
   */
  private ActivityOrganizeActivityDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MAppBarLayout barLayout, @NonNull UserHeadImage headImage, @NonNull View line,
      @NonNull CoordinatorLayout swipeTarget, @NonNull TitleBar titleBar,
      @NonNull CaterpillarIndicator titleIndicator, @NonNull TextView tvOrganizeActivitAddress,
      @NonNull TextView tvOrganizeActivitContent, @NonNull TextView tvOrganizeActivitGoTime,
      @NonNull TextView tvOrganizeActivitLastTime, @NonNull TextView tvOrganizeActivitPrice,
      @NonNull TextView tvOrganizeActivityState, @NonNull TextView tvOrganizeActivityTitle,
      @NonNull TextView tvOrganizeComplaint, @NonNull TextView tvOrganizeShareBtn,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.headImage = headImage;
    this.line = line;
    this.swipeTarget = swipeTarget;
    this.titleBar = titleBar;
    this.titleIndicator = titleIndicator;
    this.tvOrganizeActivitAddress = tvOrganizeActivitAddress;
    this.tvOrganizeActivitContent = tvOrganizeActivitContent;
    this.tvOrganizeActivitGoTime = tvOrganizeActivitGoTime;
    this.tvOrganizeActivitLastTime = tvOrganizeActivitLastTime;
    this.tvOrganizeActivitPrice = tvOrganizeActivitPrice;
    this.tvOrganizeActivityState = tvOrganizeActivityState;
    this.tvOrganizeActivityTitle = tvOrganizeActivityTitle;
    this.tvOrganizeComplaint = tvOrganizeComplaint;
    this.tvOrganizeShareBtn = tvOrganizeShareBtn;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityOrganizeActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizeActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens in the next step. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_organize_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizeActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Because id is set
    // before each search, it always names the view that was missing.
    missingId: {
      id = R.id.bar_layout;
      MAppBarLayout barLayout = rootView.findViewById(id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.headImage;
      UserHeadImage headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      CoordinatorLayout swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      // Example: if the layout lacks title_bar, bar_layout through swipe_target are found and this
      // lookup returns null. The break then runs with id equal to R.id.title_bar, and
      // title_indicator onward are never searched.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_indicator;
      CaterpillarIndicator titleIndicator = rootView.findViewById(id);
      if (titleIndicator == null) {
        break missingId;
      }

      id = R.id.tvOrganizeActivitAddress;
      TextView tvOrganizeActivitAddress = rootView.findViewById(id);
      if (tvOrganizeActivitAddress == null) {
        break missingId;
      }

      id = R.id.tvOrganizeActivitContent;
      TextView tvOrganizeActivitContent = rootView.findViewById(id);
      if (tvOrganizeActivitContent == null) {
        break missingId;
      }

      id = R.id.tvOrganizeActivitGoTime;
      TextView tvOrganizeActivitGoTime = rootView.findViewById(id);
      if (tvOrganizeActivitGoTime == null) {
        break missingId;
      }

      id = R.id.tvOrganizeActivitLastTime;
      TextView tvOrganizeActivitLastTime = rootView.findViewById(id);
      if (tvOrganizeActivitLastTime == null) {
        break missingId;
      }

      id = R.id.tvOrganizeActivitPrice;
      TextView tvOrganizeActivitPrice = rootView.findViewById(id);
      if (tvOrganizeActivitPrice == null) {
        break missingId;
      }

      id = R.id.tvOrganizeActivityState;
      TextView tvOrganizeActivityState = rootView.findViewById(id);
      if (tvOrganizeActivityState == null) {
        break missingId;
      }

      id = R.id.tvOrganizeActivityTitle;
      TextView tvOrganizeActivityTitle = rootView.findViewById(id);
      if (tvOrganizeActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvOrganizeComplaint;
      TextView tvOrganizeComplaint = rootView.findViewById(id);
      if (tvOrganizeComplaint == null) {
        break missingId;
      }

      id = R.id.tvOrganizeShareBtn;
      TextView tvOrganizeShareBtn = rootView.findViewById(id);
      if (tvOrganizeShareBtn == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all sixteen views were found.
      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException when the inflated root has
      // another type.
      return new ActivityOrganizeActivityDetailBinding((RelativeLayout) rootView, barLayout,
          headImage, line, swipeTarget, titleBar, titleIndicator, tvOrganizeActivitAddress,
          tvOrganizeActivitContent, tvOrganizeActivitGoTime, tvOrganizeActivitLastTime,
          tvOrganizeActivitPrice, tvOrganizeActivityState, tvOrganizeActivityTitle,
          tvOrganizeComplaint, tvOrganizeShareBtn, viewpager);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
