/*
 * Wraps the intgral_item layout, a RelativeLayout holding three TextViews and a plain View, as a
 * view-binding object. Both inflate overloads end in bind. bind checks the four children in the
 * order tv_date, tv_intgral, tv_type, v_line and stops at the first one that is absent. On
 * success, getRoot returns the same RelativeLayout that was inflated. On failure, the thrown
 * NullPointerException carries the resource name of the id that was not found.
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

public final class IntgralItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIntgral;

  @NonNull
  public final TextView tvType;

  /**
   * Typed only as View, so any widget class that carries the id v_line passes the lookup.
   */
  @NonNull
  public final View vLine;

  private IntgralItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvIntgral, @NonNull TextView tvType, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvIntgral = tvIntgral;
    this.tvType = tvType;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntgralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntgralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params, while the false flag
    // keeps it from attaching, so the return value is the item's own root.
    View root = inflater.inflate(R.layout.intgral_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntgralItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding that view's id.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_intgral;
      TextView tvIntgral = rootView.findViewById(id);
      if (tvIntgral == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // For example, if tv_type exists but v_line does not, id now holds R.id.v_line, and the
      // break reports that name.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new IntgralItemBinding((RelativeLayout) rootView, tvDate, tvIntgral, tvType, vLine);
    }
    // Reached only by a break, since every path that succeeds returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
