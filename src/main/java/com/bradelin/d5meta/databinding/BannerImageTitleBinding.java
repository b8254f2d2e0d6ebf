/*
 * Binds a RelativeLayout root with one TextView and one CustomRoundAngleImageView beneath it into
 * final fields. inflate builds R.layout.banner_image_title and passes its root to bind, which
 * resolves bannerTitle and then image by id and throws a NullPointerException naming the first one
 * missing.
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

import com.common.lib.view.CustomRoundAngleImageView;
import com.bradelin.d5meta.R;

/**
 * From banner_image_title.xml
 */
public final class BannerImageTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final CustomRoundAngleImageView image;

  private BannerImageTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView bannerTitle,
      @NonNull CustomRoundAngleImageView image) {
    this.rootView = rootView;
    this.bannerTitle = bannerTitle;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the layout's root are ignored; use the
   * three-argument form to keep them.
   */
  @NonNull
  public static BannerImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerImageTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bannerTitle;
      TextView bannerTitle = rootView.findViewById(id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.image;
      CustomRoundAngleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a RelativeLayout; otherwise
      // ClassCastException is thrown here.
      return new BannerImageTitleBinding((RelativeLayout) rootView, bannerTitle, image);
    }
    // Example: when bannerTitle exists but image does not, id is R.id.image at the break and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
