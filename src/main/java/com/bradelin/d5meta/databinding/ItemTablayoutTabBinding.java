/*
 * Binds the item_tablayout_tab layout, whose root is a ConstraintLayout, and exposes eight
 * children: a LinearLayout, a RelativeLayout, three TextViews and three plain Views. inflate
 * builds the tree without letting the inflater attach it, adds it to the parent if asked, and
 * hands it to bind. bind resolves the children one at a time in a fixed order, and sets id before
 * each lookup so that the first missing child is the one named in the thrown NullPointerException.
 * The constructor runs only when all eight children are found.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;

public final class ItemTablayoutTabBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlSubIndicatorText;

  @NonNull
  public final TextView tvIndicatorText;

  @NonNull
  public final TextView tvSubIndicatorText;

  @NonNull
  public final TextView tvSubIndicatorTextSub;

  /**
   * This field and the other two View fields are typed only as View, so bind accepts any widget
   * that carries those ids.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewLine;

  private ItemTablayoutTabBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlSubIndicatorText, @NonNull TextView tvIndicatorText,
      @NonNull TextView tvSubIndicatorText, @NonNull TextView tvSubIndicatorTextSub,
      @NonNull View viewBg, @NonNull View viewEmpty, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rlSubIndicatorText = rlSubIndicatorText;
    this.tvIndicatorText = tvIndicatorText;
    this.tvSubIndicatorText = tvSubIndicatorText;
    this.tvSubIndicatorTextSub = tvSubIndicatorTextSub;
    this.viewBg = viewBg;
    this.viewEmpty = viewEmpty;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTablayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTablayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the explicit addView below does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tablayout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTablayoutTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding that view's id.
    int id;
    missingId: {
      // Lookups follow field order. For example, a layout that lacks both tv_indicator_text and
      // view_line reports tv_indicator_text, because that id is checked first.
      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_sub_indicator_text;
      RelativeLayout rlSubIndicatorText = rootView.findViewById(id);
      if (rlSubIndicatorText == null) {
        break missingId;
      }

      id = R.id.tv_indicator_text;
      TextView tvIndicatorText = rootView.findViewById(id);
      if (tvIndicatorText == null) {
        break missingId;
      }

      id = R.id.tv_sub_indicator_text;
      TextView tvSubIndicatorText = rootView.findViewById(id);
      if (tvSubIndicatorText == null) {
        break missingId;
      }

      id = R.id.tv_sub_indicator_text_sub;
      TextView tvSubIndicatorTextSub = rootView.findViewById(id);
      if (tvSubIndicatorTextSub == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Every reference passed here was checked for null above, which is what lets the fields
      // carry @NonNull; the root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemTablayoutTabBinding((ConstraintLayout) rootView, llTitle, rlSubIndicatorText,
          tvIndicatorText, tvSubIndicatorText, tvSubIndicatorTextSub, viewBg, viewEmpty, viewLine);
    }
    // getResourceName gives the full resource name of the id whose lookup returned null, and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
