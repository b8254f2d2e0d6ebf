/*
 * Binds a RelativeLayout root and its single TextView child into final fields. inflate builds
 * R.layout.adapter_topic_comment_child and passes the root to bind, which looks up
 * comentChildContent by id and throws a NullPointerException with that id's resource name if it is
 * absent.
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

/**
 * From adapter_topic_comment_child.xml.
 */
public final class AdapterTopicCommentChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView comentChildContent;

  private AdapterTopicCommentChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView comentChildContent) {
    this.rootView = rootView;
    this.comentChildContent = comentChildContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTopicCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTopicCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent after inflation, which requires parent
    // to be non-null. With false, parent only lends layout params.
    View root = inflater.inflate(R.layout.adapter_topic_comment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTopicCommentChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.comentChildContent;
      TextView comentChildContent = rootView.findViewById(id);
      if (comentChildContent == null) {
        break missingId;
      }

      return new AdapterTopicCommentChildBinding((RelativeLayout) rootView, comentChildContent);
    }
    // Only one id is checked, so on failure the message always names comentChildContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
