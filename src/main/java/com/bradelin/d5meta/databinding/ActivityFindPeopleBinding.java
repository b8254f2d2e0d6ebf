/*
 * Binds the activity_find_people layout, a LinearLayout root with a keyword EditText, a
 * RecyclerView, a SmartRefreshLayout and a TitleBar. bind does the work for both inflate
 * overloads. It fetches each child by ID, reports the first one absent, and wraps the rest in a
 * holder with fixed references.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradelin.d5meta.R;

public final class ActivityFindPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  private ActivityFindPeopleBinding(@NonNull LinearLayout rootView, @NonNull EditText etKeyword,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. The attach step below is separate so that the root,
    // not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_find_people, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPeopleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.etKeyword;
      EditText etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up by the camel-case ID smartRefresh, the same ID ActivityDiscardMainBinding uses
      // for its own layout.
      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Every argument here is non-null because each null result broke out above.
      return new ActivityFindPeopleBinding((LinearLayout) rootView, etKeyword, recyclerView,
          smartRefresh, titleBar);
    }
    // id holds the failing lookup's ID. For example, it is recyclerView when the list is absent
    // but etKeyword was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
