/*
 * Gives typed access to the adapter_find_people layout, whose RelativeLayout root contains a
 * TagFlowLayout, a CircleImageView and two TextViews. Inflate builds the view tree, and bind
 * resolves the four children by id. Bind fails with a NullPointerException naming the first id it
 * cannot find.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.CircleImageView;
import com.common.lib.view.flowlayout.TagFlowLayout;
import com.bradelin.d5meta.R;

public final class AdapterFindPeopleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TagFlowLayout tflSort;

  @NonNull
  public final TextView userAddress;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView userName;

  private AdapterFindPeopleBinding(@NonNull RelativeLayout rootView,
      @NonNull TagFlowLayout tflSort, @NonNull TextView userAddress,
      @NonNull CircleImageView userImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.tflSort = tflSort;
    this.userAddress = userAddress;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFindPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether the new root is added to parent; the inflation call itself
   * never attaches.
   */
  @NonNull
  public static AdapterFindPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_find_people, parent, false);
    if (attachToParent) {
      // This dereferences parent, so passing true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFindPeopleBinding bind(@NonNull View rootView) {
    // Lookups run in the order tfl_sort, userAddress, userImage, userName. id tracks the current
    // one, so an early break reports it.
    int id;
    missingId: {
      // The snake_case id tfl_sort feeds the camelCase field tflSort.
      id = R.id.tfl_sort;
      TagFlowLayout tflSort = rootView.findViewById(id);
      if (tflSort == null) {
        break missingId;
      }

      id = R.id.userAddress;
      TextView userAddress = rootView.findViewById(id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new AdapterFindPeopleBinding((RelativeLayout) rootView, tflSort, userAddress,
          userImage, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
