/*
 * Holds the image view, StarBar and title text view of the adapter_mine_public_resource layout
 * under a RelativeLayout root. Callers either inflate, which creates the tree and then binds it,
 * or bind an existing tree directly. bind resolves the three children in the order ivImg, sbScore,
 * tvTitle and fails fast on the first absent one.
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

public final class AdapterMinePublicResourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final StarBar sbScore;

  @NonNull
  public final TextView tvTitle;

  private AdapterMinePublicResourceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImg, @NonNull StarBar sbScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.sbScore = sbScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMinePublicResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone item view: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMinePublicResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_mine_public_resource, parent, false);
    // Added only after inflation so the later bind receives this layout's own root; a null parent
    // here would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMinePublicResourceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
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

      return new AdapterMinePublicResourceBinding((RelativeLayout) rootView, ivImg, sbScore,
          tvTitle);
    }
    // Because id was reassigned before each lookup, it still holds the failing one here; e.g. if
    // sbScore is missing, the message names the sb_score entry and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
