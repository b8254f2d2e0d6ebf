/*
 * Binds a RelativeLayout root and three views under it, one UserHeadImage and two TextViews, into
 * final fields. inflate builds R.layout.adapyer_private_letter and calls bind. bind searches for
 * headImage, tvPrivateLetterContent and tvPrivateLetterTime in that order and returns a binding
 * only if all three are found; otherwise it throws a NullPointerException naming the first missing
 * id.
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

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.view.UserHeadImage;

/**
 * From adapyer_private_letter.xml
 */
public final class AdapyerPrivateLetterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserHeadImage headImage;

  @NonNull
  public final TextView tvPrivateLetterContent;

  @NonNull
  public final TextView tvPrivateLetterTime;

  private AdapyerPrivateLetterBinding(@NonNull RelativeLayout rootView,
      @NonNull UserHeadImage headImage, @NonNull TextView tvPrivateLetterContent,
      @NonNull TextView tvPrivateLetterTime) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.tvPrivateLetterContent = tvPrivateLetterContent;
    this.tvPrivateLetterTime = tvPrivateLetterTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, leaving the returned root detached for the caller to add.
   */
  @NonNull
  public static AdapyerPrivateLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapyerPrivateLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, while attachToRoot stays false so the inflater
    // returns the RelativeLayout root that bind expects.
    View root = inflater.inflate(R.layout.adapyer_private_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapyerPrivateLetterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.headImage;
      UserHeadImage headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tvPrivateLetterContent;
      TextView tvPrivateLetterContent = rootView.findViewById(id);
      if (tvPrivateLetterContent == null) {
        break missingId;
      }

      id = R.id.tvPrivateLetterTime;
      TextView tvPrivateLetterTime = rootView.findViewById(id);
      if (tvPrivateLetterTime == null) {
        break missingId;
      }

      return new AdapyerPrivateLetterBinding((RelativeLayout) rootView, headImage,
          tvPrivateLetterContent, tvPrivateLetterTime);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message, so
    // when only that view is missing the message ends in id/tvPrivateLetterTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
