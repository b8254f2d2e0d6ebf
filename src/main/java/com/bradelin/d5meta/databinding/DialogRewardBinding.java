/*
 * Holds typed references to the dialog_reward layout's root LinearLayout and its two
 * RecyclerViews, dialogRewardIntegral and dialogRewardMoney. Inflation and an existing root both
 * end in bind, which checks that each list is present before constructing the binding.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dialogRewardIntegral;

  @NonNull
  public final RecyclerView dialogRewardMoney;

  private DialogRewardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogRewardIntegral, @NonNull RecyclerView dialogRewardMoney) {
    this.rootView = rootView;
    this.dialogRewardIntegral = dialogRewardIntegral;
    this.dialogRewardMoney = dialogRewardMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached root with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Getting back the layout root rather than parent depends on attachToRoot staying false;
    // parent is only consulted for layout params.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still pointing at that view. A root lacking only
    // dialogRewardMoney therefore reports that id and not dialogRewardIntegral.
    missingId: {
      id = R.id.dialogRewardIntegral;
      RecyclerView dialogRewardIntegral = rootView.findViewById(id);
      if (dialogRewardIntegral == null) {
        break missingId;
      }

      id = R.id.dialogRewardMoney;
      RecyclerView dialogRewardMoney = rootView.findViewById(id);
      if (dialogRewardMoney == null) {
        break missingId;
      }

      // No adapters or layout managers are set here; the RecyclerViews are returned as found.
      return new DialogRewardBinding((LinearLayout) rootView, dialogRewardIntegral,
          dialogRewardMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
