/*
 * Binds the adapter_publish_photograp_image layout, a RelativeLayout root holding a close image
 * view, a rounded image view and an EditText. The inflate overloads create the tree and call bind.
 * bind resolves ivClose, ivImg and tvContent in that order and constructs the binding only when
 * all three are found.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.CustomRoundAngleImageView;
import com.bradelin.d5meta.R;

public final class AdapterPublishPhotograpImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  /**
   * An EditText, so callers can read text typed into it as well as set it.
   */
  @NonNull
  public final EditText tvContent;

  private AdapterPublishPhotograpImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull CustomRoundAngleImageView ivImg,
      @NonNull EditText tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPublishPhotograpImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPublishPhotograpImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is split from inflation so the view handed to bind is always this layout's root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_publish_photograp_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPublishPhotograpImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // findViewById searches only this root's subtree, so the iv_img id resolves to this layout's
      // image view.
      id = R.id.iv_img;
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new AdapterPublishPhotograpImageBinding((RelativeLayout) rootView, ivClose, ivImg,
          tvContent);
    }
    // E.g. a tree lacking only tv_content passes the first two checks and reports tv_content's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
