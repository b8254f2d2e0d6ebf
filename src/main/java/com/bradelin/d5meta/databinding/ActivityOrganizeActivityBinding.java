/*
 * Holds direct references to the views of the activity_organize_activity layout, whose root is a
 * RelativeLayout. Both inflate methods build the view tree and funnel into bind, which looks up
 * each required view by id and either creates the binding or throws. Fields are assigned once in
 * the private constructor, so only bind creates instances.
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

import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradelin.d5meta.R;

public final class ActivityOrganizeActivityBinding implements ViewBinding {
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
  public final TextView tvNewActivty;

  private ActivityOrganizeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activityRecyclerView, @NonNull MaterialButton initiateActivityBtn,
      @NonNull RecyclerView lalelRecyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvNewActivty) {
    this.rootView = rootView;
    this.activityRecyclerView = activityRecyclerView;
    this.initiateActivityBtn = initiateActivityBtn;
    this.lalelRecyclerView = lalelRecyclerView;
    this.smartRefresh = smartRefresh;
    this.tvNewActivty = tvNewActivty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it while attachToRoot stays false.
    // The view is added below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_organize_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is absent the break leaves id naming
    // the first missing view. Views after it are never searched.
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

      id = R.id.tvNewActivty;
      TextView tvNewActivty = rootView.findViewById(id);
      if (tvNewActivty == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityOrganizeActivityBinding((RelativeLayout) rootView, activityRecyclerView,
          initiateActivityBtn, lalelRecyclerView, smartRefresh, tvNewActivty);
    }
    // Example: with no tvNewActivty view, id still equals R.id.tvNewActivty. Its full resource
    // name is looked up and appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
