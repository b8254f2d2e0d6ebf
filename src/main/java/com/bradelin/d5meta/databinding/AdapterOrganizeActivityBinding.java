/*
 * Binds the adapter_organize_activity layout: a RelativeLayout root with a UserHeadImage, a plain
 * View, a RecyclerView and ten text views, each exposed as a public final field. inflate creates
 * the tree from the layout resource and passes its root to bind. bind runs thirteen id lookups in
 * a fixed order and builds the binding only after all succeed. A caller therefore gets either a
 * fully populated binding or an exception naming the first absent id, never a partial one.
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

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.view.UserHeadImage;

public final class AdapterOrganizeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserHeadImage headImage;

  @NonNull
  public final View line;

  /**
   * Only the view is bound; this class sets no adapter or layout manager on it, so the caller must
   * do so before it can show items.
   */
  @NonNull
  public final RecyclerView rvOrganizeActivitSignHeadImage;

  @NonNull
  public final TextView tvOrganizeActivitAddress;

  @NonNull
  public final TextView tvOrganizeActivitContent;

  @NonNull
  public final TextView tvOrganizeActivitCreatePeople;

  @NonNull
  public final TextView tvOrganizeActivitCreateTime;

  @NonNull
  public final TextView tvOrganizeActivitGoTime;

  @NonNull
  public final TextView tvOrganizeActivitLastTime;

  @NonNull
  public final TextView tvOrganizeActivitPeopleNum;

  @NonNull
  public final TextView tvOrganizeActivitPrice;

  @NonNull
  public final TextView tvOrganizeActivityState;

  @NonNull
  public final TextView tvOrganizeActivityTitle;

  /**
   * Takes the thirteen children in the same order bind finds them; being private, it only receives
   * references bind has already null-checked.
   */
  private AdapterOrganizeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull UserHeadImage headImage, @NonNull View line,
      @NonNull RecyclerView rvOrganizeActivitSignHeadImage,
      @NonNull TextView tvOrganizeActivitAddress, @NonNull TextView tvOrganizeActivitContent,
      @NonNull TextView tvOrganizeActivitCreatePeople,
      @NonNull TextView tvOrganizeActivitCreateTime, @NonNull TextView tvOrganizeActivitGoTime,
      @NonNull TextView tvOrganizeActivitLastTime, @NonNull TextView tvOrganizeActivitPeopleNum,
      @NonNull TextView tvOrganizeActivitPrice, @NonNull TextView tvOrganizeActivityState,
      @NonNull TextView tvOrganizeActivityTitle) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.line = line;
    this.rvOrganizeActivitSignHeadImage = rvOrganizeActivitSignHeadImage;
    this.tvOrganizeActivitAddress = tvOrganizeActivitAddress;
    this.tvOrganizeActivitContent = tvOrganizeActivitContent;
    this.tvOrganizeActivitCreatePeople = tvOrganizeActivitCreatePeople;
    this.tvOrganizeActivitCreateTime = tvOrganizeActivitCreateTime;
    this.tvOrganizeActivitGoTime = tvOrganizeActivitGoTime;
    this.tvOrganizeActivitLastTime = tvOrganizeActivitLastTime;
    this.tvOrganizeActivitPeopleNum = tvOrganizeActivitPeopleNum;
    this.tvOrganizeActivitPrice = tvOrganizeActivitPrice;
    this.tvOrganizeActivityState = tvOrganizeActivityState;
    this.tvOrganizeActivityTitle = tvOrganizeActivityTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrganizeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With attachToParent false, the null parent passed here is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrganizeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return this layout's root rather than parent; when
    // attachToParent is true the root is added to parent afterwards, and a null parent would
    // throw.
    View root = inflater.inflate(R.layout.adapter_organize_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrganizeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run top to bottom and stop at the first null, so the id reported depends on this
    // order.
    missingId: {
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

      // E.g. if both this RecyclerView and tvOrganizeActivitPrice are absent, the break happens
      // here with id still set to rvOrganizeActivitSignHeadImage, and the later text views are
      // never searched.
      id = R.id.rvOrganizeActivitSignHeadImage;
      RecyclerView rvOrganizeActivitSignHeadImage = rootView.findViewById(id);
      if (rvOrganizeActivitSignHeadImage == null) {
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

      id = R.id.tvOrganizeActivitCreatePeople;
      TextView tvOrganizeActivitCreatePeople = rootView.findViewById(id);
      if (tvOrganizeActivitCreatePeople == null) {
        break missingId;
      }

      id = R.id.tvOrganizeActivitCreateTime;
      TextView tvOrganizeActivitCreateTime = rootView.findViewById(id);
      if (tvOrganizeActivitCreateTime == null) {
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

      id = R.id.tvOrganizeActivitPeopleNum;
      TextView tvOrganizeActivitPeopleNum = rootView.findViewById(id);
      if (tvOrganizeActivitPeopleNum == null) {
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

      // Last lookup; passing it means all thirteen references are non-null.
      id = R.id.tvOrganizeActivityTitle;
      TextView tvOrganizeActivityTitle = rootView.findViewById(id);
      if (tvOrganizeActivityTitle == null) {
        break missingId;
      }

      // The root is cast, not checked, so a tree whose top view is not a RelativeLayout fails with
      // ClassCastException even when every child was found.
      return new AdapterOrganizeActivityBinding((RelativeLayout) rootView, headImage, line,
          rvOrganizeActivitSignHeadImage, tvOrganizeActivitAddress, tvOrganizeActivitContent,
          tvOrganizeActivitCreatePeople, tvOrganizeActivitCreateTime, tvOrganizeActivitGoTime,
          tvOrganizeActivitLastTime, tvOrganizeActivitPeopleNum, tvOrganizeActivitPrice,
          tvOrganizeActivityState, tvOrganizeActivityTitle);
    }
    // Resolving the id to its resource name uses the root's Resources; the NullPointerException
    // then carries that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
