/*
 * Binds the adapter_resource layout, a RelativeLayout root with two image views, a StarBar and a
 * title text view. inflate builds the tree and calls bind, which looks up ivImg, ivRecommend,
 * sbScore and tvTitle in that order and throws on the first missing one.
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
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.view.StarBar;

public final class AdapterResourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * Separate from ivImg; bind requires both image ids to be present.
   */
  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final StarBar sbScore;

  @NonNull
  public final TextView tvTitle;

  private AdapterResourceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivRecommend, @NonNull StarBar sbScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivRecommend = ivRecommend;
    this.sbScore = sbScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this layout's root, which bind needs; attaching,
    // if asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterResourceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // E.g. a tree with iv_img but no iv_recommend breaks here and reports iv_recommend; sb_score
      // and tv_title are not searched.
      id = R.id.iv_recommend;
      ImageView ivRecommend = rootView.findViewById(id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.sb_score;
      StarBar sbScore = rootView.findViewById(id);
      if (sbScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree rooted in another view type fails here with
      // ClassCastException.
      return new AdapterResourceBinding((RelativeLayout) rootView, ivImg, ivRecommend, sbScore,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
