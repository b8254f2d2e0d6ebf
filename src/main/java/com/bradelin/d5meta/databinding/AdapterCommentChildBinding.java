/*
 * Binds the adapter_comment_child layout: a RelativeLayout root with a UserHeadImage and two
 * TextViews. Inflation produces the tree, and bind checks the three ids in order before
 * constructing the binding, so its fields are never null.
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

public final class AdapterCommentChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserHeadImage childHeadImage;

  @NonNull
  public final TextView comentChildContent;

  @NonNull
  public final TextView comentChildTime;

  /**
   * Reached only from bind; getRoot returns the same RelativeLayout passed here.
   */
  private AdapterCommentChildBinding(@NonNull RelativeLayout rootView,
      @NonNull UserHeadImage childHeadImage, @NonNull TextView comentChildContent,
      @NonNull TextView comentChildTime) {
    this.rootView = rootView;
    this.childHeadImage = childHeadImage;
    this.comentChildContent = comentChildContent;
    this.comentChildTime = comentChildTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_comment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentChildBinding bind(@NonNull View rootView) {
    int id;
    // If, say, comentChildContent is missing, the break happens after childHeadImage is found. id
    // then stays R.id.comentChildContent for the message.
    missingId: {
      id = R.id.childHeadImage;
      UserHeadImage childHeadImage = rootView.findViewById(id);
      if (childHeadImage == null) {
        break missingId;
      }

      id = R.id.comentChildContent;
      TextView comentChildContent = rootView.findViewById(id);
      if (comentChildContent == null) {
        break missingId;
      }

      id = R.id.comentChildTime;
      TextView comentChildTime = rootView.findViewById(id);
      if (comentChildTime == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new AdapterCommentChildBinding((RelativeLayout) rootView, childHeadImage,
          comentChildContent, comentChildTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
