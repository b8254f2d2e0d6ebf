/*
 * Binds the activity_resource_detail layout, whose root is a LinearLayout, to thirty-four typed
 * child-view fields. Either inflate overload inflates the layout without letting the inflater
 * attach it, then hands the root to bind. bind resolves every child by ID in a fixed order and
 * builds the binding through the private constructor. A missing child aborts with a
 * NullPointerException naming its resource, so a returned binding never holds a null field. The
 * fields mix stock widgets with RecyclerView, MaterialButton, SmartRefreshLayout and several
 * custom view classes, and each field's declared type must match the element in the layout.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.CustomRoundAngleImageView;
import com.common.lib.view.TitleBar;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.view.ExpandTextView;
import com.bradelin.d5meta.view.StarBar;
import com.bradelin.d5meta.view.UserHeadImage;

public final class ActivityResourceDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of five ProgressBar fields, progress1 through progress5, each looked up separately under
   * an ID spelled like the field.
   */
  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final ProgressBar progress3;

  @NonNull
  public final ProgressBar progress4;

  @NonNull
  public final ProgressBar progress5;

  /**
   * Bound from the snake_case ID read_evaluate_btn. Many other IDs in this layout are already
   * camelCase and keep their spelling as field names, so renaming an ID in the layout means
   * checking both styles.
   */
  @NonNull
  public final MaterialButton readEvaluateBtn;

  @NonNull
  public final TextView resourceCollection;

  @NonNull
  public final TextView resourceComplaint;

  @NonNull
  public final MaterialButton resourceDetailAddAddress;

  /**
   * Declared as UserHeadImage, so the element with ID resourceDetailUserName must be that class or
   * a subclass of it.
   */
  @NonNull
  public final UserHeadImage resourceDetailUserName;

  @NonNull
  public final CustomRoundAngleImageView resourceFrontCover;

  @NonNull
  public final TextView resourceTags;

  @NonNull
  public final TextView resourceTitle;

  @NonNull
  public final TextView resourceYear;

  /**
   * One of three RecyclerView fields; the binding only hands them out and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final RecyclerView rvTodayNew;

  @NonNull
  public final RecyclerView rvTodayResource;

  /**
   * Resolved from the ID sb_score, not sbScore. The evaluation layout's sbScore field is bound to
   * the camelCase ID sbScore, so the two fields share a name but not an ID.
   */
  @NonNull
  public final StarBar sbScore;

  /**
   * sbScore1 through sbScore5 use camelCase IDs identical to their field names, unlike sbScore
   * above.
   */
  @NonNull
  public final StarBar sbScore1;

  @NonNull
  public final StarBar sbScore2;

  @NonNull
  public final StarBar sbScore3;

  @NonNull
  public final StarBar sbScore4;

  @NonNull
  public final StarBar sbScore5;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Bound to title_bar, the same ID the evaluation layout uses for its TitleBar. No clash arises,
   * because each bind searches only the subtree of the root it is given.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDownHelp;

  @NonNull
  public final TextView tvEvaluateEmpty;

  /**
   * Declared as ExpandTextView rather than TextView, so the layout element with this ID must be of
   * that class.
   */
  @NonNull
  public final ExpandTextView tvIntroduction;

  @NonNull
  public final TextView tvResourceCommentDetail;

  @NonNull
  public final TextView tvResourceScore;

  @NonNull
  public final TextView tvResourceScorePersonsNum;

  @NonNull
  public final TextView tvTrailerStills;

  @NonNull
  public final TextView watchAddress;

  /**
   * Arguments arrive in field order and only from bind after its null checks. Adding a view
   * therefore means changing the field list, this signature and the call in bind together.
   */
  private ActivityResourceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress1, @NonNull ProgressBar progress2, @NonNull ProgressBar progress3,
      @NonNull ProgressBar progress4, @NonNull ProgressBar progress5,
      @NonNull MaterialButton readEvaluateBtn, @NonNull TextView resourceCollection,
      @NonNull TextView resourceComplaint, @NonNull MaterialButton resourceDetailAddAddress,
      @NonNull UserHeadImage resourceDetailUserName,
      @NonNull CustomRoundAngleImageView resourceFrontCover, @NonNull TextView resourceTags,
      @NonNull TextView resourceTitle, @NonNull TextView resourceYear,
      @NonNull RecyclerView rvAddress, @NonNull RecyclerView rvTodayNew,
      @NonNull RecyclerView rvTodayResource, @NonNull StarBar sbScore, @NonNull StarBar sbScore1,
      @NonNull StarBar sbScore2, @NonNull StarBar sbScore3, @NonNull StarBar sbScore4,
      @NonNull StarBar sbScore5, @NonNull TextView shareBtn, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TitleBar titleBar, @NonNull TextView tvDownHelp, @NonNull TextView tvEvaluateEmpty,
      @NonNull ExpandTextView tvIntroduction, @NonNull TextView tvResourceCommentDetail,
      @NonNull TextView tvResourceScore, @NonNull TextView tvResourceScorePersonsNum,
      @NonNull TextView tvTrailerStills, @NonNull TextView watchAddress) {
    this.rootView = rootView;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.progress5 = progress5;
    this.readEvaluateBtn = readEvaluateBtn;
    this.resourceCollection = resourceCollection;
    this.resourceComplaint = resourceComplaint;
    this.resourceDetailAddAddress = resourceDetailAddAddress;
    this.resourceDetailUserName = resourceDetailUserName;
    this.resourceFrontCover = resourceFrontCover;
    this.resourceTags = resourceTags;
    this.resourceTitle = resourceTitle;
    this.resourceYear = resourceYear;
    this.rvAddress = rvAddress;
    this.rvTodayNew = rvTodayNew;
    this.rvTodayResource = rvTodayResource;
    this.sbScore = sbScore;
    this.sbScore1 = sbScore1;
    this.sbScore2 = sbScore2;
    this.sbScore3 = sbScore3;
    this.sbScore4 = sbScore4;
    this.sbScore5 = sbScore5;
    this.shareBtn = shareBtn;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
    this.tvDownHelp = tvDownHelp;
    this.tvEvaluateEmpty = tvEvaluateEmpty;
    this.tvIntroduction = tvIntroduction;
    this.tvResourceCommentDetail = tvResourceCommentDetail;
    this.tvResourceScore = tvResourceScore;
    this.tvResourceScorePersonsNum = tvResourceScorePersonsNum;
    this.tvTrailerStills = tvTrailerStills;
    this.watchAddress = watchAddress;
  }

  /**
   * Returns LinearLayout instead of View, so callers get the concrete root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. Without a parent, the root
   * element's layout_width and layout_height are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityResourceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView below runs without
   * a check.
   */
  @NonNull
  public static ActivityResourceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself and not parent. When
    // attaching is asked for, it happens in the next step, before binding.
    View root = inflater.inflate(R.layout.activity_resource_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose subtree holds all thirty-four IDs. The lookups run in
   * the order below, and that order decides which ID is reported when several are missing.
   */
  @NonNull
  public static ActivityResourceDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each findViewById result is assigned to a typed local, so a view found under the right ID
      // but of the wrong class fails with ClassCastException at that assignment, not at a null
      // check.
      id = R.id.progress1;
      ProgressBar progress1 = rootView.findViewById(id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      ProgressBar progress2 = rootView.findViewById(id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress3;
      ProgressBar progress3 = rootView.findViewById(id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.progress4;
      ProgressBar progress4 = rootView.findViewById(id);
      if (progress4 == null) {
        break missingId;
      }

      id = R.id.progress5;
      ProgressBar progress5 = rootView.findViewById(id);
      if (progress5 == null) {
        break missingId;
      }

      id = R.id.read_evaluate_btn;
      MaterialButton readEvaluateBtn = rootView.findViewById(id);
      if (readEvaluateBtn == null) {
        break missingId;
      }

      id = R.id.resourceCollection;
      TextView resourceCollection = rootView.findViewById(id);
      if (resourceCollection == null) {
        break missingId;
      }

      id = R.id.resourceComplaint;
      TextView resourceComplaint = rootView.findViewById(id);
      if (resourceComplaint == null) {
        break missingId;
      }

      id = R.id.resourceDetailAddAddress;
      MaterialButton resourceDetailAddAddress = rootView.findViewById(id);
      if (resourceDetailAddAddress == null) {
        break missingId;
      }

      id = R.id.resourceDetailUserName;
      UserHeadImage resourceDetailUserName = rootView.findViewById(id);
      if (resourceDetailUserName == null) {
        break missingId;
      }

      id = R.id.resourceFrontCover;
      CustomRoundAngleImageView resourceFrontCover = rootView.findViewById(id);
      if (resourceFrontCover == null) {
        break missingId;
      }

      id = R.id.resourceTags;
      TextView resourceTags = rootView.findViewById(id);
      if (resourceTags == null) {
        break missingId;
      }

      id = R.id.resourceTitle;
      TextView resourceTitle = rootView.findViewById(id);
      if (resourceTitle == null) {
        break missingId;
      }

      id = R.id.resourceYear;
      TextView resourceYear = rootView.findViewById(id);
      if (resourceYear == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.rv_today_new;
      RecyclerView rvTodayNew = rootView.findViewById(id);
      if (rvTodayNew == null) {
        break missingId;
      }

      id = R.id.rv_today_resource;
      RecyclerView rvTodayResource = rootView.findViewById(id);
      if (rvTodayResource == null) {
        break missingId;
      }

      id = R.id.sb_score;
      StarBar sbScore = rootView.findViewById(id);
      if (sbScore == null) {
        break missingId;
      }

      id = R.id.sbScore1;
      StarBar sbScore1 = rootView.findViewById(id);
      if (sbScore1 == null) {
        break missingId;
      }

      id = R.id.sbScore2;
      StarBar sbScore2 = rootView.findViewById(id);
      if (sbScore2 == null) {
        break missingId;
      }

      id = R.id.sbScore3;
      StarBar sbScore3 = rootView.findViewById(id);
      if (sbScore3 == null) {
        break missingId;
      }

      id = R.id.sbScore4;
      StarBar sbScore4 = rootView.findViewById(id);
      if (sbScore4 == null) {
        break missingId;
      }

      id = R.id.sbScore5;
      StarBar sbScore5 = rootView.findViewById(id);
      if (sbScore5 == null) {
        break missingId;
      }

      // Declared as TextView, so a Button element also satisfies it, since Button extends
      // TextView.
      id = R.id.share_btn;
      TextView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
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

      id = R.id.tvDownHelp;
      TextView tvDownHelp = rootView.findViewById(id);
      if (tvDownHelp == null) {
        break missingId;
      }

      id = R.id.tvEvaluateEmpty;
      TextView tvEvaluateEmpty = rootView.findViewById(id);
      if (tvEvaluateEmpty == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      ExpandTextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvResourceCommentDetail;
      TextView tvResourceCommentDetail = rootView.findViewById(id);
      if (tvResourceCommentDetail == null) {
        break missingId;
      }

      id = R.id.tvResourceScore;
      TextView tvResourceScore = rootView.findViewById(id);
      if (tvResourceScore == null) {
        break missingId;
      }

      id = R.id.tvResourceScorePersonsNum;
      TextView tvResourceScorePersonsNum = rootView.findViewById(id);
      if (tvResourceScorePersonsNum == null) {
        break missingId;
      }

      id = R.id.tvTrailerStills;
      TextView tvTrailerStills = rootView.findViewById(id);
      if (tvTrailerStills == null) {
        break missingId;
      }

      // The last lookup; any earlier failure jumps past the rest of the block, so later IDs are
      // never looked up.
      id = R.id.watchAddress;
      TextView watchAddress = rootView.findViewById(id);
      if (watchAddress == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root of another type therefore
      // passes all the checks above and fails here with ClassCastException.
      return new ActivityResourceDetailBinding((LinearLayout) rootView, progress1, progress2,
          progress3, progress4, progress5, readEvaluateBtn, resourceCollection, resourceComplaint,
          resourceDetailAddAddress, resourceDetailUserName, resourceFrontCover, resourceTags,
          resourceTitle, resourceYear, rvAddress, rvTodayNew, rvTodayResource, sbScore, sbScore1,
          sbScore2, sbScore3, sbScore4, sbScore5, shareBtn, smartRefresh, titleBar, tvDownHelp,
          tvEvaluateEmpty, tvIntroduction, tvResourceCommentDetail, tvResourceScore,
          tvResourceScorePersonsNum, tvTrailerStills, watchAddress);
    }
    // Reached only through a break. The resource name has the form package:type/entry, for example
    // com.bradelin.d5meta:id/progress1. That makes the exception name the layout ID rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
