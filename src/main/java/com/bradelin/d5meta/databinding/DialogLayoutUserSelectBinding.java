/*
 * Binds dialog_layout_user_select under a RelativeLayout root with six required views: ivClose,
 * mbtActionBtn, nsScrollview, rlTitleLayout, tgContent and tvTitle. inflate builds the tree and
 * passes the root to bind. bind resolves each view by ID in that order and either returns the
 * immutable holder or throws naming the first missing ID. Lookups search the whole tree from the
 * root, so nested views are found at any depth.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.flowlayout.TagFlowLayout;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;

public final class DialogLayoutUserSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialButton mbtActionBtn;

  @NonNull
  public final NestedScrollView nsScrollview;

  /**
   * findViewById searches descendants, so this container and any views inside it are both resolved
   * from the root; bind does not depend on how they nest.
   */
  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final TagFlowLayout tgContent;

  @NonNull
  public final TextView tvTitle;

  private DialogLayoutUserSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull MaterialButton mbtActionBtn, @NonNull NestedScrollView nsScrollview,
      @NonNull RelativeLayout rlTitleLayout, @NonNull TagFlowLayout tgContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mbtActionBtn = mbtActionBtn;
    this.nsScrollview = nsScrollview;
    this.rlTitleLayout = rlTitleLayout;
    this.tgContent = tgContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching is forced off in the inflater call and done
    // below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_layout_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutUserSelectBinding bind(@NonNull View rootView) {
    // Updated before each of the six lookups. For example, if ns_scrollview is missing, id is
    // R.id.ns_scrollview, and rl_title_layout, tg_content and tv_title are never checked.
    int id;
    // A null result breaks out of this labeled block to the shared throw; falling through to the
    // return means every lookup found its view.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mbt_action_btn;
      MaterialButton mbtActionBtn = rootView.findViewById(id);
      if (mbtActionBtn == null) {
        break missingId;
      }

      id = R.id.ns_scrollview;
      NestedScrollView nsScrollview = rootView.findViewById(id);
      if (nsScrollview == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = rootView.findViewById(id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.tg_content;
      TagFlowLayout tgContent = rootView.findViewById(id);
      if (tgContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; the child references were
      // already typed by their assignments above.
      return new DialogLayoutUserSelectBinding((RelativeLayout) rootView, ivClose, mbtActionBtn,
          nsScrollview, rlTitleLayout, tgContent, tvTitle);
    }
    // The numeric ID is converted to its full resource name so the NullPointerException identifies
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
