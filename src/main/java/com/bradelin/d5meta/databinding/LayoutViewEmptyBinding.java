/*
 * Wraps the layout_view_empty tree, a LinearLayout root holding an icon, two tip TextViews and a
 * refresh TextView, as a view-binding object. inflate creates the layout detached, adds it to the
 * parent if asked, and passes it to bind. bind checks the icon first, takes llEmpty from the root
 * without a lookup, then checks the three text views. It throws a NullPointerException that names
 * the first id not found.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;

public final class LayoutViewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyIcon;

  /**
   * The same object as the root that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvEmptyTip2;

  @NonNull
  public final TextView tvRefresh;

  private LayoutViewEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyIcon,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvEmptyTip, @NonNull TextView tvEmptyTip2,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.llEmpty = llEmpty;
    this.tvEmptyTip = tvEmptyTip;
    this.tvEmptyTip2 = tvEmptyTip2;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned view as the LinearLayout
    // root, which is what bind casts.
    View root = inflater.inflate(R.layout.layout_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding that view's id.
    int id;
    missingId: {
      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = rootView.findViewById(id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      // This step sets no id, so it can never be the one reported; a root of the wrong type fails
      // here with ClassCastException instead.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = rootView.findViewById(id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // tv_empty_tip_2 is checked after tv_empty_tip, so if both are absent the message names
      // tv_empty_tip.
      id = R.id.tv_empty_tip_2;
      TextView tvEmptyTip2 = rootView.findViewById(id);
      if (tvEmptyTip2 == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new LayoutViewEmptyBinding((LinearLayout) rootView, ivEmptyIcon, llEmpty, tvEmptyTip,
          tvEmptyTip2, tvRefresh);
    }
    // Reached only through a break; id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
