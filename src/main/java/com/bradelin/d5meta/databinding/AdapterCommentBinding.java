/*
 * Collects the thirteen child views of the adapter_comment layout under a RelativeLayout root.
 * Among them are two RecyclerViews, a VoiceImage, a UserHeadImage, a nested RelativeLayout and a
 * LinearLayout. Either inflate overload creates the tree, then bind looks up each id in turn and
 * builds the object only if all are present. Because findViewById searches the whole subtree,
 * views at any depth below the root can be found.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.view.UserHeadImage;
import com.bradelin.d5meta.view.VoiceImage;

/**
 * The public fields are final and set once in the constructor, so a binding points to the same
 * view instances for its whole lifetime.
 */
public final class AdapterCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView awesomeCount;

  @NonNull
  public final ImageView awesomeIcon;

  @NonNull
  public final RecyclerView childCommentRv;

  @NonNull
  public final RecyclerView childImageRv;

  @NonNull
  public final TextView comentContent;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final VoiceImage commentVoice;

  @NonNull
  public final UserHeadImage headImage;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView treadCount;

  @NonNull
  public final ImageView treadIcon;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private so that instances come only from bind, which has already null-checked all thirteen
   * arguments.
   */
  private AdapterCommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView awesomeCount,
      @NonNull ImageView awesomeIcon, @NonNull RecyclerView childCommentRv,
      @NonNull RecyclerView childImageRv, @NonNull TextView comentContent,
      @NonNull ImageView commentIcon, @NonNull VoiceImage commentVoice,
      @NonNull UserHeadImage headImage, @NonNull LinearLayout likeLayout,
      @NonNull RelativeLayout rlContent, @NonNull TextView treadCount, @NonNull ImageView treadIcon,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.awesomeCount = awesomeCount;
    this.awesomeIcon = awesomeIcon;
    this.childCommentRv = childCommentRv;
    this.childImageRv = childImageRv;
    this.comentContent = comentContent;
    this.commentIcon = commentIcon;
    this.commentVoice = commentVoice;
    this.headImage = headImage;
    this.likeLayout = likeLayout;
    this.rlContent = rlContent;
    this.treadCount = treadCount;
    this.treadIcon = treadIcon;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; the parent only supplies layout
    // parameters. Setting attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentBinding bind(@NonNull View rootView) {
    // Holds the id being searched. On a break it is the first id not found, checked in the order
    // the locals below are declared.
    int id;
    missingId: {
      id = R.id.awesomeCount;
      TextView awesomeCount = rootView.findViewById(id);
      if (awesomeCount == null) {
        break missingId;
      }

      id = R.id.awesomeIcon;
      ImageView awesomeIcon = rootView.findViewById(id);
      if (awesomeIcon == null) {
        break missingId;
      }

      // Both RecyclerViews are only located here; their adapters and layout managers are left for
      // the caller to set.
      id = R.id.childCommentRv;
      RecyclerView childCommentRv = rootView.findViewById(id);
      if (childCommentRv == null) {
        break missingId;
      }

      id = R.id.childImageRv;
      RecyclerView childImageRv = rootView.findViewById(id);
      if (childImageRv == null) {
        break missingId;
      }

      id = R.id.comentContent;
      TextView comentContent = rootView.findViewById(id);
      if (comentContent == null) {
        break missingId;
      }

      id = R.id.commentIcon;
      ImageView commentIcon = rootView.findViewById(id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.commentVoice;
      VoiceImage commentVoice = rootView.findViewById(id);
      if (commentVoice == null) {
        break missingId;
      }

      id = R.id.headImage;
      UserHeadImage headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      LinearLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      // rl_content and tv_delete are snake_case ids bound to the camelCase fields rlContent and
      // tvDelete.
      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.treadCount;
      TextView treadCount = rootView.findViewById(id);
      if (treadCount == null) {
        break missingId;
      }

      id = R.id.treadIcon;
      ImageView treadIcon = rootView.findViewById(id);
      if (treadIcon == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached after all thirteen lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new AdapterCommentBinding((RelativeLayout) rootView, awesomeCount, awesomeIcon,
          childCommentRv, childImageRv, comentContent, commentIcon, commentVoice, headImage,
          likeLayout, rlContent, treadCount, treadIcon, tvDelete);
    }
    // getResourceName gives a readable name ending in, for example, id/treadIcon, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
