/*
 * Wraps the activity_game2048_choose layout in a typed holder. inflate builds the view tree and
 * passes it to bind, which looks up each required child by ID and either returns a binding holding
 * all of them or throws. The root must be a LinearLayout, and the binding keeps the views it was
 * given without looking them up again.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.TitleBar;
import com.bradelin.d5meta.R;

public final class ActivityGame2048ChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root into this field before any lookup, so a root of
   * another type fails with ClassCastException before any child is searched.
   */
  @NonNull
  public final LinearLayout mianLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvModeNormal;

  @NonNull
  public final TextView tvModeTime;

  @NonNull
  public final TextView tvOrderSocer;

  private ActivityGame2048ChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mianLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvModeNormal, @NonNull TextView tvModeTime,
      @NonNull TextView tvOrderSocer) {
    this.rootView = rootView;
    this.mianLayout = mianLayout;
    this.titleBar = titleBar;
    this.tvModeNormal = tvModeNormal;
    this.tvModeTime = tvModeTime;
    this.tvOrderSocer = tvOrderSocer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGame2048ChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGame2048ChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Adding is done below, so
    // attaching happens at most once.
    View root = inflater.inflate(R.layout.activity_game2048_choose, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGame2048ChooseBinding bind(@NonNull View rootView) {
    LinearLayout mianLayout = (LinearLayout) rootView;

    int id;
    // Each lookup first stores its ID in id, so a break leaves the ID of the first missing view
    // there. For example, if title_bar and tv_mode_normal are found but tv_mode_time is not, the
    // message names tv_mode_time and tv_order_socer is never searched.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_mode_normal;
      TextView tvModeNormal = rootView.findViewById(R.id.tv_mode_normal);
      if (tvModeNormal == null) {
        break missingId;
      }

      id = R.id.tv_mode_time;
      TextView tvModeTime = rootView.findViewById(R.id.tv_mode_time);
      if (tvModeTime == null) {
        break missingId;
      }

      id = R.id.tv_order_socer;
      TextView tvOrderSocer = rootView.findViewById(R.id.tv_order_socer);
      if (tvOrderSocer == null) {
        break missingId;
      }

      return new ActivityGame2048ChooseBinding((LinearLayout) rootView, mianLayout, titleBar,
          tvModeNormal, tvModeTime, tvOrderSocer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
