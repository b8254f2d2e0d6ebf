/*
 * Wraps the inflated special-column detail layout and keeps a typed reference to each of its 24
 * child views plus the root RelativeLayout, so callers reach them without repeated findViewById
 * calls. Both inflate overloads end in bind, which looks up every view by id in a fixed order and
 * calls the private constructor only after all lookups succeed, so a built instance never holds a
 * null view. A layout lacking any of these ids makes bind throw a NullPointerException naming the
 * first missing id. A root that is not a RelativeLayout fails the cast in bind.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bradelin.d5meta.view.UserHeadImage;

public final class ActivitySpecialColumnDetailBinding implements ViewBinding {
  /**
   * The exact view passed to bind, returned by getRoot; the relativeLayout field below is a
   * separate reference found by its own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView beautyAwesome;

  @NonNull
  public final TextView circleCommentCount;

  @NonNull
  public final ImageView circleShare;

  @NonNull
  public final ImageView ivSupplementCollect;

  @NonNull
  public final LinearLayout lyContentList;

  @NonNull
  public final LinearLayout lyRvIntegralList;

  @NonNull
  public final LinearLayout lyRvMoneyList;

  @NonNull
  public final NestedScrollView nestedSv;

  @NonNull
  public final TextView ownerDetailDesc;

  @NonNull
  public final UserHeadImage ownerHeadImage;

  @NonNull
  public final TextView ownerShortDesc;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvIntegralList;

  @NonNull
  public final RecyclerView rvMoneyList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSupplementCommentCount;

  /**
   * Typed as RecyclerView despite its prefix, so the view declared under this id must be a
   * RecyclerView or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerView tvSupplementCommentList;

  @NonNull
  public final RecyclerView tvSupplementContentList;

  @NonNull
  public final TextView tvSupplementReward;

  @NonNull
  public final TextView tvSupplementSubTitle;

  @NonNull
  public final TextView tvSupplementTime;

  @NonNull
  public final TextView tvSupplementTitle;

  @NonNull
  public final TextView tvWriteComment;

  /**
   * Private so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores the references and does no further checking.
   */
  private ActivitySpecialColumnDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView beautyAwesome, @NonNull TextView circleCommentCount,
      @NonNull ImageView circleShare, @NonNull ImageView ivSupplementCollect,
      @NonNull LinearLayout lyContentList, @NonNull LinearLayout lyRvIntegralList,
      @NonNull LinearLayout lyRvMoneyList, @NonNull NestedScrollView nestedSv,
      @NonNull TextView ownerDetailDesc, @NonNull UserHeadImage ownerHeadImage,
      @NonNull TextView ownerShortDesc, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView rvIntegralList, @NonNull RecyclerView rvMoneyList,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TitleBar titleBar,
      @NonNull TextView tvSupplementCommentCount, @NonNull RecyclerView tvSupplementCommentList,
      @NonNull RecyclerView tvSupplementContentList, @NonNull TextView tvSupplementReward,
      @NonNull TextView tvSupplementSubTitle, @NonNull TextView tvSupplementTime,
      @NonNull TextView tvSupplementTitle, @NonNull TextView tvWriteComment) {
    this.rootView = rootView;
    this.beautyAwesome = beautyAwesome;
    this.circleCommentCount = circleCommentCount;
    this.circleShare = circleShare;
    this.ivSupplementCollect = ivSupplementCollect;
    this.lyContentList = lyContentList;
    this.lyRvIntegralList = lyRvIntegralList;
    this.lyRvMoneyList = lyRvMoneyList;
    this.nestedSv = nestedSv;
    this.ownerDetailDesc = ownerDetailDesc;
    this.ownerHeadImage = ownerHeadImage;
    this.ownerShortDesc = ownerShortDesc;
    this.relativeLayout = relativeLayout;
    this.rvIntegralList = rvIntegralList;
    this.rvMoneyList = rvMoneyList;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
    this.tvSupplementCommentCount = tvSupplementCommentCount;
    this.tvSupplementCommentList = tvSupplementCommentList;
    this.tvSupplementContentList = tvSupplementContentList;
    this.tvSupplementReward = tvSupplementReward;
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
   * Inflates with no parent and no attachment, so the root's layout params from the XML are not
   * resolved against any container and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivitySpecialColumnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialColumnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false and adds the view by hand afterwards, so root is the
    // inflated layout and not parent; a non-null parent still supplies layout params during
    // inflation.
    View root = inflater.inflate(R.layout.activity_special_column_detail, parent, false);
    if (attachToParent) {
      // Dereferences parent, so passing attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialColumnDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block is the failure path. Any null lookup breaks out with id still holding the
    // id of the missing view, and only when all 24 lookups succeed does the return inside run.
    // Reaching the code after the block therefore always means some view was missing.
    missingId: {
      id = R.id.beauty_awesome;
      // Lookups run in this fixed order and stop at the first miss. If both beauty_awesome and
      // tvWriteComment were absent, only beauty_awesome would be reported.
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

      id = R.id.ly_content_list;
      LinearLayout lyContentList = rootView.findViewById(id);
      if (lyContentList == null) {
        break missingId;
      }

      id = R.id.ly_rvIntegralList;
      LinearLayout lyRvIntegralList = rootView.findViewById(id);
      if (lyRvIntegralList == null) {
        break missingId;
      }

      id = R.id.ly_rvMoneyList;
      LinearLayout lyRvMoneyList = rootView.findViewById(id);
      if (lyRvMoneyList == null) {
        break missingId;
      }

      id = R.id.nestedSv;
      NestedScrollView nestedSv = rootView.findViewById(id);
      if (nestedSv == null) {
        break missingId;
      }

      id = R.id.ownerDetailDesc;
      TextView ownerDetailDesc = rootView.findViewById(id);
      if (ownerDetailDesc == null) {
        break missingId;
      }

      id = R.id.ownerHeadImage;
      UserHeadImage ownerHeadImage = rootView.findViewById(id);
      if (ownerHeadImage == null) {
        break missingId;
      }

      id = R.id.ownerShortDesc;
      TextView ownerShortDesc = rootView.findViewById(id);
      if (ownerShortDesc == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rvIntegralList;
      RecyclerView rvIntegralList = rootView.findViewById(id);
      if (rvIntegralList == null) {
        break missingId;
      }

      id = R.id.rvMoneyList;
      RecyclerView rvMoneyList = rootView.findViewById(id);
      if (rvMoneyList == null) {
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

      id = R.id.tvSupplementReward;
      TextView tvSupplementReward = rootView.findViewById(id);
      if (tvSupplementReward == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; binding a view of another type
      // throws a ClassCastException here even though every child was found.
      return new ActivitySpecialColumnDetailBinding((RelativeLayout) rootView, beautyAwesome,
          circleCommentCount, circleShare, ivSupplementCollect, lyContentList, lyRvIntegralList,
          lyRvMoneyList, nestedSv, ownerDetailDesc, ownerHeadImage, ownerShortDesc, relativeLayout,
          rvIntegralList, rvMoneyList, smartRefresh, titleBar, tvSupplementCommentCount,
          tvSupplementCommentList, tvSupplementContentList, tvSupplementReward,
          tvSupplementSubTitle, tvSupplementTime, tvSupplementTitle, tvWriteComment);
    }
    // Converts the numeric id into its full resource name for the message. For example, if
    // tvWriteComment is the first missing view, id still equals R.id.tvWriteComment from the last
    // assignment, and the message ends with that entry's resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
