/*
 * Binds a CardView root and nine views beneath it into final fields: a UserHeadImage, a
 * RecyclerView, two ImageViews and five TextViews. inflate builds R.layout.adapter_topic and
 * passes the root to bind. bind resolves the nine ids in order and either returns a complete
 * binding or throws a NullPointerException naming the first absent id. The RecyclerView field is
 * only a reference; this class sets no adapter or layout manager on it.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.view.UserHeadImage;

/**
 * From adapter_topic.xml
 */
public final class AdapterTopicBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final UserHeadImage businessHeadImage;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final ImageView lokerImage;

  @NonNull
  public final TextView lookerCount;

  @NonNull
  public final TextView topicContent;

  @NonNull
  public final RecyclerView topicRv;

  @NonNull
  public final TextView topicTime;

  @NonNull
  public final TextView topicTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private AdapterTopicBinding(@NonNull CardView rootView,
      @NonNull UserHeadImage businessHeadImage, @NonNull TextView commentCount,
      @NonNull ImageView commentImage, @NonNull ImageView lokerImage,
      @NonNull TextView lookerCount, @NonNull TextView topicContent,
      @NonNull RecyclerView topicRv, @NonNull TextView topicTime, @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.businessHeadImage = businessHeadImage;
    this.commentCount = commentCount;
    this.commentImage = commentImage;
    this.lokerImage = lokerImage;
    this.lookerCount = lookerCount;
    this.topicContent = topicContent;
    this.topicRv = topicRv;
    this.topicTime = topicTime;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, but attachToRoot stays false so the inflater
    // returns the CardView root and not parent. Attaching, when asked, happens with addView on the
    // next lines.
    View root = inflater.inflate(R.layout.adapter_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order matters only for the error: with businessHeadImage present and both commentCount and
    // topicRv missing, the break happens at commentCount, so only that id is reported.
    missingId: {
      id = R.id.businessHeadImage;
      UserHeadImage businessHeadImage = rootView.findViewById(id);
      if (businessHeadImage == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentImage;
      ImageView commentImage = rootView.findViewById(id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.lokerImage;
      ImageView lokerImage = rootView.findViewById(id);
      if (lokerImage == null) {
        break missingId;
      }

      id = R.id.lookerCount;
      TextView lookerCount = rootView.findViewById(id);
      if (lookerCount == null) {
        break missingId;
      }

      id = R.id.topicContent;
      TextView topicContent = rootView.findViewById(id);
      if (topicContent == null) {
        break missingId;
      }

      id = R.id.topicRv;
      RecyclerView topicRv = rootView.findViewById(id);
      if (topicRv == null) {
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

      // All nine references are non-null here. The cast fails with ClassCastException if the
      // layout root is not a CardView.
      return new AdapterTopicBinding((CardView) rootView, businessHeadImage, commentCount,
          commentImage, lokerImage, lookerCount, topicContent, topicRv, topicTime, topicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
