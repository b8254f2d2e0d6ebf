/*
 * Wraps the activity_mine_score layout and exposes only its ConstraintLayout root, with no child
 * view fields. inflate builds the layout, and bind checks the root for null and casts it.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;

public final class ActivityMineScoreBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMineScoreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards when asked. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_mine_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineScoreBinding bind(@NonNull View rootView) {
    // With no child views to look up, a null root is the only case this method rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws a ClassCastException at this cast.
    return new ActivityMineScoreBinding((ConstraintLayout) rootView);
  }
}
