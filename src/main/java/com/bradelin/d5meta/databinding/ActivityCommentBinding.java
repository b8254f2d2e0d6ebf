/*
 * Binds the activity_comment layout: a RelativeLayout root with two plain Views, a RecyclerView, a
 * SmartRefreshLayout, a send MaterialButton, a TitleBar and an EditText for the comment text.
 * inflate builds the tree and hands it to bind, which resolves all seven children by id before any
 * binding object exists, so a caller either gets every field filled or an exception.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.TitleBar;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradelin.d5meta.R;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers get no widget methods without a cast.
   */
  @NonNull
  public final View commentLineOne;

  @NonNull
  public final View commentLineTwo;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  /**
   * An EditText, so getText() yields editable input rather than fixed text.
   */
  @NonNull
  public final EditText tvWriteComment;

  private ActivityCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull View commentLineOne, @NonNull View commentLineTwo,
      @NonNull RecyclerView recyclerview, @NonNull MaterialButton sendBtn,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TitleBar titleBar,
      @NonNull EditText tvWriteComment) {
    this.rootView = rootView;
    this.commentLineOne = commentLineOne;
    this.commentLineTwo = commentLineTwo;
    this.recyclerview = recyclerview;
    this.sendBtn = sendBtn;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
    this.tvWriteComment = tvWriteComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed in at construction.
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root; when attachToParent is true the root is
    // added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each findViewById lets a break report exactly which view was missing;
    // checks run in field order and stop at the first null.
    missingId: {
      id = R.id.comment_line_one;
      View commentLineOne = rootView.findViewById(R.id.comment_line_one);
      if (commentLineOne == null) {
        break missingId;
      }

      id = R.id.comment_line_two;
      View commentLineTwo = rootView.findViewById(R.id.comment_line_two);
      if (commentLineTwo == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.send_btn;
      MaterialButton sendBtn = rootView.findViewById(R.id.send_btn);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smartRefresh);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvWriteComment;
      EditText tvWriteComment = rootView.findViewById(R.id.tvWriteComment);
      if (tvWriteComment == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; rootView must be a RelativeLayout for the
      // cast.
      return new ActivityCommentBinding((RelativeLayout) rootView, commentLineOne, commentLineTwo,
          recyclerview, sendBtn, smartRefresh, titleBar, tvWriteComment);
    }
    // Converts the failing id to its resource name, ending in :id/send_btn when the button is
    // missing, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
