/*
 * Wraps the adapter_special_reward layout, a CardView root with the single TextView tvReward.
 * inflate creates the tree and calls bind, and bind on its own serves trees inflated elsewhere. It
 * returns a binding only when tvReward is found and otherwise throws with that id's name.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;

public final class AdapterSpecialRewardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvReward;

  private AdapterSpecialRewardBinding(@NonNull CardView rootView, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The root is typed as CardView, so callers using getRoot receive that type without casting.
    return rootView;
  }

  @NonNull
  public static AdapterSpecialRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpecialRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_special_reward, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecialRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tvReward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a CardView, even if tvReward was found.
      return new AdapterSpecialRewardBinding((CardView) rootView, tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
