/*
 * Binds the views of activity_2048_layout to typed fields: a LinearLayout root holding a content
 * FrameLayout, a TitleBar and four TextViews for reset, undo, a time display and its tip. inflate
 * builds the view tree and hands it to bind, which looks each child up by id and either returns a
 * fully populated binding or throws naming the first missing view.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.TitleBar;
import com.bradelin.d5meta.R;

public final class Activity2048LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameMainContent;

  @NonNull
  public final LinearLayout mianLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTimeShow;

  @NonNull
  public final TextView tvTimeShowTip;

  @NonNull
  public final TextView tvUndo;

  private Activity2048LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameMainContent, @NonNull LinearLayout mianLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvReset, @NonNull TextView tvTimeShow,
      @NonNull TextView tvTimeShowTip, @NonNull TextView tvUndo) {
    this.rootView = rootView;
    this.frameMainContent = frameMainContent;
    this.mianLayout = mianLayout;
    this.titleBar = titleBar;
    this.tvReset = tvReset;
    this.tvTimeShow = tvTimeShow;
    this.tvTimeShowTip = tvTimeShowTip;
    this.tvUndo = tvUndo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity2048LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity2048LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself; it is then added
    // to parent by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_2048_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity2048LayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the view that was absent.
    missingId: {
      id = R.id.frame_main_content;
      FrameLayout frameMainContent = rootView.findViewById(R.id.frame_main_content);
      if (frameMainContent == null) {
        break missingId;
      }

      // The root itself fills mianLayout, so this field can never be missing, and rootView must be
      // a LinearLayout or the cast throws ClassCastException.
      LinearLayout mianLayout = (LinearLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(R.id.tv_reset);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_time_show;
      TextView tvTimeShow = rootView.findViewById(R.id.tv_time_show);
      if (tvTimeShow == null) {
        break missingId;
      }

      id = R.id.tv_time_show_tip;
      TextView tvTimeShowTip = rootView.findViewById(R.id.tv_time_show_tip);
      if (tvTimeShowTip == null) {
        break missingId;
      }

      id = R.id.tv_undo;
      TextView tvUndo = rootView.findViewById(R.id.tv_undo);
      if (tvUndo == null) {
        break missingId;
      }

      return new Activity2048LayoutBinding((LinearLayout) rootView, frameMainContent, mianLayout,
          titleBar, tvReset, tvTimeShow, tvTimeShowTip, tvUndo);
    }
    // Turns the failing id into its full resource name, ending in :id/tv_undo for the last lookup,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
