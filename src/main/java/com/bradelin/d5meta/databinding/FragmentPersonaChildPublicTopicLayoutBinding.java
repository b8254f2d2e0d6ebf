/*
 * Binds fragment_persona_child_public_topic_layout, a SmartRefreshLayout root wrapping a
 * RecyclerView. Inflation runs through bind, which requires rv_list by id and takes the root
 * itself as the refresh layout. That makes getRoot() and smartRefresh the same view.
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

public final class FragmentPersonaChildPublicTopicLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentPersonaChildPublicTopicLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rvList = rvList;
    // Holds the same object as rootView.
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  @Override
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonaChildPublicTopicLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a root with no parent, left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonaChildPublicTopicLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view this layout's root; the parent still lends layout
    // params.
    View root = inflater.inflate(R.layout.fragment_persona_child_public_topic_layout, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonaChildPublicTopicLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // rv_list is the only child required, so it is the only id that can appear in the error.
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it; the cast throws ClassCastException if the
      // root has another type.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new FragmentPersonaChildPublicTopicLayoutBinding((SmartRefreshLayout) rootView,
          rvList, smartRefresh);
    }
    // Reports the full resource name of R.id.rv_list, the one lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
