package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.CircleImageView;
import com.bradelin.d5meta.R;

/**
 * A view binding class for the root element of the layout file 'view_user_head_img.xml'. The root
 * element of the layout file does not have an ID, so it does not appear as a field of this class
 * like the other views inside this layout do.
 */
public final class ViewUserHeadImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTime;

  private ViewUserHeadImgBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView userImage, @NonNull TextView userName, @NonNull TextView userTime) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.userName = userName;
    this.userTime = userTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's XML layout params are dropped until it is attached elsewhere.
   */
  @NonNull
  public static ViewUserHeadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent when attachToParent is true; the root is added by addView so that the
   * method returns it rather than parent.
   */
  @NonNull
  public static ViewUserHeadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_user_head_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserHeadImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first of the three views that is absent stops the search; its ID stays in id and is
    // named in the exception.
    missingId: {
      id = R.id.userImage;
      CircleImageView userImage = rootView.findViewById(R.id.userImage);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(R.id.userName);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userTime;
      TextView userTime = rootView.findViewById(R.id.userTime);
      if (userTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ViewUserHeadImgBinding((RelativeLayout) rootView, userImage, userName, userTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
