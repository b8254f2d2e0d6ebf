/*
 * Holds direct references to six views of the activity_organize_activity_type layout and to its
 * RelativeLayout root: two RecyclerViews, a MaterialButton, a SmartRefreshLayout, a TitleBar and a
 * TextView. The inflate overloads create the tree and hand it to bind. bind resolves each view by
 * id and either returns a binding or throws, naming the first missing view. The constructor is
 * private, so instances come only from bind.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.TitleBar;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradelin.d5meta.R;

public final class ActivityOrganizeActivityTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activityRecyclerView;

  @NonNull
  public final MaterialButton initiateActivityBtn;

  @NonNull
  public final RecyclerView lalelRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNewActivty;

  private ActivityOrganizeActivityTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activityRecyclerView, @NonNull MaterialButton initiateActivityBtn,
      @NonNull RecyclerView lalelRecyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TitleBar titleBar, @NonNull TextView tvNewActivty) {
    this.rootView = rootView;
    this.activityRecyclerView = activityRecyclerView;
    this.initiateActivityBtn = initiateActivityBtn;
    this.lalelRecyclerView = lalelRecyclerView;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
    this.tvNewActivty = tvNewActivty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizeActivityTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizeActivityTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. The root is added
    // to parent below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_organize_activity_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizeActivityTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, leaving id set to that view's id
    // for the error path.
    missingId: {
      id = R.id.activityRecyclerView;
      RecyclerView activityRecyclerView = rootView.findViewById(id);
      if (activityRecyclerView == null) {
        break missingId;
      }

      id = R.id.initiate_activity_btn;
      MaterialButton initiateActivityBtn = rootView.findViewById(id);
      if (initiateActivityBtn == null) {
        break missingId;
      }

      id = R.id.lalelRecyclerView;
      RecyclerView lalelRecyclerView = rootView.findViewById(id);
      if (lalelRecyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Example: if title_bar is absent, the four earlier views are found and this lookup returns
      // null. The exception below then names title_bar, and tvNewActivty is never searched.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvNewActivty;
      TextView tvNewActivty = rootView.findViewById(id);
      if (tvNewActivty == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type makes this cast throw
      // ClassCastException.
      return new ActivityOrganizeActivityTypeBinding((RelativeLayout) rootView,
          activityRecyclerView, initiateActivityBtn, lalelRecyclerView, smartRefresh, titleBar,
          tvNewActivty);
    }
    // The numeric id is turned into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
