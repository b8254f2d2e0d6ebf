/*
 * Inflates the activity_topic_detail layout, or wraps an existing tree of it, and keeps typed
 * references to fifteen views inside it, with the LinearLayout root reachable through getRoot.
 * Both inflate overloads end in bind, which resolves the IDs one by one. bind calls the private
 * constructor only when no lookup came back null; otherwise it throws a NullPointerException
 * naming the first absent ID. Every instance therefore holds a fixed set of non-null views for one
 * tree.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.TitleBar;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.view.UserHeadImage;

public final class ActivityTopicDetailBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is typed LinearLayout because bind casts its argument to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under R.id.headImage must really be a UserHeadImage. Otherwise the implicit
   * cast of the findViewById result in bind throws ClassCastException. The same holds for the
   * MaterialButton and RecyclerView fields.
   */
  @NonNull
  public final UserHeadImage headImage;

  @NonNull
  public final MaterialButton readEvaluateBtn;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView topicCollection;

  @NonNull
  public final TextView topicComplaint;

  @NonNull
  public final TextView topicContent;

  @NonNull
  public final TextView topicDelete;

  @NonNull
  public final RecyclerView topicImageRv;

  @NonNull
  public final TextView topicTags;

  @NonNull
  public final TextView topicTime;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final TextView tvTopicCommentDetail;

  private ActivityTopicDetailBinding(@NonNull LinearLayout rootView, @NonNull UserHeadImage headImage,
      @NonNull MaterialButton readEvaluateBtn, @NonNull RecyclerView recyclerview,
      @NonNull TextView shareBtn, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TitleBar titleBar, @NonNull TextView topicCollection,
      @NonNull TextView topicComplaint, @NonNull TextView topicContent,
      @NonNull TextView topicDelete, @NonNull RecyclerView topicImageRv,
      @NonNull TextView topicTags, @NonNull TextView topicTime, @NonNull TextView topicTitle,
      @NonNull TextView tvTopicCommentDetail) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.readEvaluateBtn = readEvaluateBtn;
    this.recyclerview = recyclerview;
    this.shareBtn = shareBtn;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
    this.topicCollection = topicCollection;
    this.topicComplaint = topicComplaint;
    this.topicContent = topicContent;
    this.topicDelete = topicDelete;
    this.topicImageRv = topicImageRv;
    this.topicTags = topicTags;
    this.topicTime = topicTime;
    this.topicTitle = topicTitle;
    this.tvTopicCommentDetail = tvTopicCommentDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching, so the root
   * carries no layout params derived from its XML attributes.
   */
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attach set to false so that the returned view is the layout root, which
   * is what bind expects. When attachToParent is true, the root is added to parent afterwards, so
   * parent must then be non-null.
   */
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose tree contains all fifteen IDs, each on a view of the
   * declared type. The root's own ID counts as well, because findViewById also checks the view it
   * is called on.
   */
  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // id always holds the ID whose lookup is in progress, so a break leaves exactly that ID for
    // the error message below.
    missingId: {
      id = R.id.headImage;
      UserHeadImage headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      // For example, if read_evaluate_btn is absent, the block exits here, on the second check,
      // and none of the later thirteen IDs are looked up.
      id = R.id.read_evaluate_btn;
      MaterialButton readEvaluateBtn = rootView.findViewById(id);
      if (readEvaluateBtn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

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

      id = R.id.topicCollection;
      TextView topicCollection = rootView.findViewById(id);
      if (topicCollection == null) {
        break missingId;
      }

      id = R.id.topicComplaint;
      TextView topicComplaint = rootView.findViewById(id);
      if (topicComplaint == null) {
        break missingId;
      }

      id = R.id.topicContent;
      TextView topicContent = rootView.findViewById(id);
      if (topicContent == null) {
        break missingId;
      }

      id = R.id.topic_delete;
      TextView topicDelete = rootView.findViewById(id);
      if (topicDelete == null) {
        break missingId;
      }

      id = R.id.topicImageRv;
      RecyclerView topicImageRv = rootView.findViewById(id);
      if (topicImageRv == null) {
        break missingId;
      }

      id = R.id.topicTags;
      TextView topicTags = rootView.findViewById(id);
      if (topicTags == null) {
        break missingId;
      }

      id = R.id.topicTime;
      TextView topicTime = rootView.findViewById(id);
      if (topicTime == null) {
        break missingId;
      }

      id = R.id.topicTitle;
      TextView topicTitle = rootView.findViewById(id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.tvTopicCommentDetail;
      TextView tvTopicCommentDetail = rootView.findViewById(id);
      if (tvTopicCommentDetail == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null views. The cast to LinearLayout is
      // the last check that can fail.
      return new ActivityTopicDetailBinding((LinearLayout) rootView, headImage, readEvaluateBtn,
          recyclerview, shareBtn, smartRefresh, titleBar, topicCollection, topicComplaint,
          topicContent, topicDelete, topicImageRv, topicTags, topicTime, topicTitle,
          tvTopicCommentDetail);
    }
    // The message carries the package:id/entry name from getResourceName, such as one ending in
    // ":id/topic_delete" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
