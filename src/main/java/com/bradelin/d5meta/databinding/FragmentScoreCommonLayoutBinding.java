/*
 * Wraps the fragment_score_common_layout view tree in a view-binding object whose root is a
 * SmartRefreshLayout holding a RecyclerView. The inflate overloads inflate the layout without
 * attaching it, add it to the parent if asked, and then pass the root to bind. bind looks up the
 * list by id and throws a NullPointerException that names the id when the list is absent.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradelin.d5meta.R;

public final class FragmentScoreCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentScoreCommonLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches the view here, the return value is the layout's own root
    // rather than the parent, and bind gets the right view; when attachToParent is true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_score_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreCommonLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding that view's id.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so smartRefresh and getRoot return the same object;
      // the cast throws ClassCastException if the root has some other type.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new FragmentScoreCommonLayoutBinding((SmartRefreshLayout) rootView, rvList,
          smartRefresh);
    }
    // getResourceName turns the id that failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
