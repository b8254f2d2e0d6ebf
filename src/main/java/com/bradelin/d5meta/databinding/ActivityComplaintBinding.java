/*
 * Binds the activity_complaint layout to typed view references. inflate builds the tree from the
 * layout resource and passes its root to bind. bind fetches four required children by ID and fails
 * fast, naming the first missing ID. Otherwise it returns one holder whose final fields never
 * change afterwards.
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

import com.common.lib.view.AddPictureView;
import com.common.lib.view.TitleBar;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;

public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddPictureView addPicture;

  @NonNull
  public final EditText etEvaluation;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TitleBar titleBar;

  private ActivityComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull AddPictureView addPicture, @NonNull EditText etEvaluation,
      @NonNull MaterialButton submitBtn, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addPicture = addPicture;
    this.etEvaluation = etEvaluation;
    this.submitBtn = submitBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form inflates without a parent, so the root has no container layout params
    // and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed but attachToRoot is false, so the inflater only derives layout params from
    // it. Attaching happens next, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.addPicture;
      AddPictureView addPicture = rootView.findViewById(id);
      if (addPicture == null) {
        break missingId;
      }

      id = R.id.etEvaluation;
      EditText etEvaluation = rootView.findViewById(id);
      if (etEvaluation == null) {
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

      // The cast requires the layout root to be a LinearLayout, matching getRoot's return type.
      return new ActivityComplaintBinding((LinearLayout) rootView, addPicture, etEvaluation,
          submitBtn, titleBar);
    }
    // Only a break reaches here, so id is the first absent view in lookup order. With etEvaluation
    // and submitBtn both missing, the message names etEvaluation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
