/*
 * Gives typed access to the version-update dialog's root LinearLayout, its NestedScrollView and
 * three TextViews. Both inflate overloads build the layout and pass its root to bind. bind finds
 * each child once and keeps the references in final fields.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;

public final class DialogLayoutVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private DialogLayoutVersionUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView svContent, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent shape the layout params but
    // still returns the layout root, which bind needs. parent must be non-null when attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_layout_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutVersionUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it naming the
    // first child that findViewById could not find in the root's subtree.
    missingId: {
      id = R.id.sv_content;
      NestedScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new DialogLayoutVersionUpdateBinding((LinearLayout) rootView, svContent, tvContent,
          tvTitle, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
