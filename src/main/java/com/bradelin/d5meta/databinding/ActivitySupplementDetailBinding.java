/*
 * Inflates the activity_supplement_detail layout, or wraps an existing tree of it, and holds
 * direct references to fifteen of its views plus its RelativeLayout root. Both inflate overloads
 * end in bind. bind looks each view up by resource ID in a fixed order and calls the private
 * constructor only when every lookup succeeds. A tree that lacks any of those IDs fails with a
 * NullPointerException naming the first absent ID, so a returned binding never holds a null view.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradelin.d5meta.R;

public final class ActivitySupplementDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its static type is RelativeLayout because bind
   * casts the view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view that bind found for its matching R.id entry. findViewById
   * searches the root itself and all its descendants, so if an ID appears more than once, the
   * first match in the tree is the one kept.
   */
  @NonNull
  public final TextView beautyAwesome;

  @NonNull
  public final TextView circleCommentCount;

  @NonNull
  public final ImageView circleShare;

  @NonNull
  public final ImageView ivSupplementCollect;

  @NonNull
  public final NestedScrollView nestedSv;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSupplementCommentCount;

  @NonNull
  public final RecyclerView tvSupplementCommentList;

  @NonNull
  public final RecyclerView tvSupplementContentList;

  @NonNull
  public final TextView tvSupplementSubTitle;

  @NonNull
  public final TextView tvSupplementTime;

  @NonNull
  public final TextView tvSupplementTitle;

  @NonNull
  public final TextView tvWriteComment;

  private ActivitySupplementDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView beautyAwesome, @NonNull TextView circleCommentCount,
      @NonNull ImageView circleShare, @NonNull ImageView ivSupplementCollect,
      @NonNull NestedScrollView nestedSv, @NonNull RelativeLayout relativeLayout,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TitleBar titleBar,
      @NonNull TextView tvSupplementCommentCount, @NonNull RecyclerView tvSupplementCommentList,
      @NonNull RecyclerView tvSupplementContentList, @NonNull TextView tvSupplementSubTitle,
      @NonNull TextView tvSupplementTime, @NonNull TextView tvSupplementTitle,
      @NonNull TextView tvWriteComment) {
    this.rootView = rootView;
    this.beautyAwesome = beautyAwesome;
    this.circleCommentCount = circleCommentCount;
    this.circleShare = circleShare;
    this.ivSupplementCollect = ivSupplementCollect;
    this.nestedSv = nestedSv;
    this.relativeLayout = relativeLayout;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
    this.tvSupplementCommentCount = tvSupplementCommentCount;
    this.tvSupplementCommentList = tvSupplementCommentList;
    this.tvSupplementContentList = tvSupplementContentList;
    this.tvSupplementSubTitle = tvSupplementSubTitle;
    this.tvSupplementTime = tvSupplementTime;
    this.tvSupplementTitle = tvSupplementTitle;
    this.tvWriteComment = tvWriteComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With a null parent, LayoutInflater does not turn
   * the root element's XML layout attributes into layout params.
   */
  @NonNull
  public static ActivitySupplementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to LayoutInflater only so that the root gets layout params generated for that
   * parent's type. Inflating with attach set to false makes the call return the layout root rather
   * than the parent, and bind needs the layout root. If attachToParent is true, parent must be
   * non-null, because addView is called on it directly, which appends the root as the parent's
   * last child.
   */
  @NonNull
  public static ActivitySupplementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_supplement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the final constructor call throws
   * ClassCastException after all lookups pass. Each found view must also match its variable's
   * type, because the result of findViewById is cast at the assignment. For example, an ImageView
   * carrying R.id.beauty_awesome would throw there.
   */
  @NonNull
  public static ActivitySupplementDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks straight to the error path below this block. id is reassigned
    // before each lookup, so after a break it still holds the ID that returned null.
    missingId: {
      // The order matters only for the report. If both title_bar and tvWriteComment were absent,
      // the break happens at title_bar, the eighth check, and tvWriteComment is never looked up.
      id = R.id.beauty_awesome;
      TextView beautyAwesome = rootView.findViewById(id);
      if (beautyAwesome == null) {
        break missingId;
      }

      id = R.id.circle_comment_count;
      TextView circleCommentCount = rootView.findViewById(id);
      if (circleCommentCount == null) {
        break missingId;
      }

      id = R.id.circleShare;
      ImageView circleShare = rootView.findViewById(id);
      if (circleShare == null) {
        break missingId;
      }

      id = R.id.ivSupplementCollect;
      ImageView ivSupplementCollect = rootView.findViewById(id);
      if (ivSupplementCollect == null) {
        break missingId;
      }

      id = R.id.nestedSv;
      NestedScrollView nestedSv = rootView.findViewById(id);
      if (nestedSv == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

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

      id = R.id.tvSupplementCommentCount;
      TextView tvSupplementCommentCount = rootView.findViewById(id);
      if (tvSupplementCommentCount == null) {
        break missingId;
      }

      id = R.id.tvSupplementCommentList;
      RecyclerView tvSupplementCommentList = rootView.findViewById(id);
      if (tvSupplementCommentList == null) {
        break missingId;
      }

      id = R.id.tvSupplementContentList;
      RecyclerView tvSupplementContentList = rootView.findViewById(id);
      if (tvSupplementContentList == null) {
        break missingId;
      }

      id = R.id.tvSupplementSubTitle;
      TextView tvSupplementSubTitle = rootView.findViewById(id);
      if (tvSupplementSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSupplementTime;
      TextView tvSupplementTime = rootView.findViewById(id);
      if (tvSupplementTime == null) {
        break missingId;
      }

      id = R.id.tvSupplementTitle;
      TextView tvSupplementTitle = rootView.findViewById(id);
      if (tvSupplementTitle == null) {
        break missingId;
      }

      id = R.id.tvWriteComment;
      TextView tvWriteComment = rootView.findViewById(id);
      if (tvWriteComment == null) {
        break missingId;
      }

      return new ActivitySupplementDetailBinding((RelativeLayout) rootView, beautyAwesome,
          circleCommentCount, circleShare, ivSupplementCollect, nestedSv, relativeLayout,
          smartRefresh, titleBar, tvSupplementCommentCount, tvSupplementCommentList,
          tvSupplementContentList, tvSupplementSubTitle, tvSupplementTime, tvSupplementTitle,
          tvWriteComment);
    }
    // getResourceName returns the full package:type/entry form, so a missing tvWriteComment gives
    // a message ending in ":id/tvWriteComment", preceded by the resource package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
