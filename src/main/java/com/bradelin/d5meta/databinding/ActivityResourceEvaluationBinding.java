/*
 * Binds the activity_resource_evaluation layout, rooted at a LinearLayout, to four typed fields:
 * an EditText, a StarBar, a MaterialButton and a TitleBar. The inflate overloads inflate the
 * layout and pass its root to bind. bind checks each ID in turn and either throws, naming the
 * first one missing, or returns a binding whose fields are all non-null.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.TitleBar;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.view.StarBar;

public final class ActivityResourceEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEvaluation;

  @NonNull
  public final StarBar sbScore;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so every instance comes from bind with four views that have already been checked.
   */
  private ActivityResourceEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEvaluation, @NonNull StarBar sbScore,
      @NonNull MaterialButton submitBtn, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.etEvaluation = etEvaluation;
    this.sbScore = sbScore;
    this.submitBtn = submitBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourceEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourceEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. If attachToParent is true with a
    // null parent, the call fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_resource_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourceEvaluationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etEvaluation;
      EditText etEvaluation = rootView.findViewById(id);
      if (etEvaluation == null) {
        break missingId;
      }

      // This layout's StarBar uses the camelCase ID sbScore, whereas the detail layout's field of
      // the same name is bound to sb_score.
      id = R.id.sbScore;
      StarBar sbScore = rootView.findViewById(id);
      if (sbScore == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when all four IDs were
      // found.
      return new ActivityResourceEvaluationBinding((LinearLayout) rootView, etEvaluation, sbScore,
          submitBtn, titleBar);
    }
    // Only reached through a break, with id holding the first ID not found. The message carries
    // the full name, for example com.bradelin.d5meta:id/etEvaluation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
