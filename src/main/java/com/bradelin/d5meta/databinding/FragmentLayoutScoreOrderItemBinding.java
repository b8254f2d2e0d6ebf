/*
 * Holds direct references to the four views of fragment_layout_score_order_item, rooted in a
 * RelativeLayout. Both inflate overloads end in bind, which looks up each view by id and either
 * builds the holder or throws. So a returned instance never carries a null view.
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

import com.common.lib.view.CircleImageView;
import com.bradelin.d5meta.R;

public final class FragmentLayoutScoreOrderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvScore;

  private FragmentLayoutScoreOrderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView headImg, @NonNull TextView tvName, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.tvName = tvName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvScore = tvScore;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutScoreOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutScoreOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root the parent's layout params while still
    // returning the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_layout_score_order_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutScoreOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and id always holds the one just tried, so the first absent
      // view decides the error message.
      id = R.id.head_img;
      CircleImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentLayoutScoreOrderItemBinding((RelativeLayout) rootView, headImg, tvName,
          tvOrderNumber, tvScore);
    }
    // Example: if tv_order_number is absent, id still equals R.id.tv_order_number, its resource
    // name goes into the message, and tv_score is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
