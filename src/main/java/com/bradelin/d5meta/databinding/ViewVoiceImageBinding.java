/*
 * Binds the views of the view_voice_image layout to final fields. These are three ImageViews, two
 * ProgressBars, a nested RelativeLayout and two TextViews under a RelativeLayout root. Both
 * inflate overloads inflate the layout and pass its root to bind. Bind looks up all eight child
 * views by ID and calls the private constructor only when none is missing. Otherwise it throws a
 * NullPointerException naming the first absent view, so callers never see a partly filled binding.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;

/**
 * A view binding class for the root element of the layout file 'view_voice_image.xml'. The root
 * element of the layout file does not have an ID, so it does not appear as a field of this class
 * like the other views inside this layout do.
 */
public final class ViewVoiceImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFastForward15Seconds;

  @NonNull
  public final ImageView ivReverse15Seconds;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView playRecording;

  @NonNull
  public final ProgressBar progress;

  /**
   * A child RelativeLayout distinct from the root. It is found by ID like the other children,
   * while the root is kept only in rootView.
   */
  @NonNull
  public final RelativeLayout rlPlayRecording;

  @NonNull
  public final TextView tvRecordingTimeNum;

  @NonNull
  public final TextView tvRecordingTotalTime;

  private ViewVoiceImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFastForward15Seconds, @NonNull ImageView ivReverse15Seconds,
      @NonNull ProgressBar loading, @NonNull ImageView playRecording,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlPlayRecording,
      @NonNull TextView tvRecordingTimeNum, @NonNull TextView tvRecordingTotalTime) {
    this.rootView = rootView;
    this.ivFastForward15Seconds = ivFastForward15Seconds;
    this.ivReverse15Seconds = ivReverse15Seconds;
    this.loading = loading;
    this.playRecording = playRecording;
    this.progress = progress;
    this.rlPlayRecording = rlPlayRecording;
    this.tvRecordingTimeNum = tvRecordingTimeNum;
    this.tvRecordingTotalTime = tvRecordingTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. attachToRoot false keeps the
    // return value the inflated root, not the parent. If attachToParent is true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_voice_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its ID, so leaving this block by break keeps the ID of the first
    // view not found. For example, if only rl_playRecording were absent, the six earlier lookups
    // succeed and id ends as R.id.rl_playRecording.
    missingId: {
      id = R.id.ivFastForward15Seconds;
      ImageView ivFastForward15Seconds = rootView.findViewById(R.id.ivFastForward15Seconds);
      if (ivFastForward15Seconds == null) {
        break missingId;
      }

      id = R.id.ivReverse15Seconds;
      ImageView ivReverse15Seconds = rootView.findViewById(R.id.ivReverse15Seconds);
      if (ivReverse15Seconds == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.playRecording;
      ImageView playRecording = rootView.findViewById(R.id.playRecording);
      if (playRecording == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_playRecording;
      RelativeLayout rlPlayRecording = rootView.findViewById(R.id.rl_playRecording);
      if (rlPlayRecording == null) {
        break missingId;
      }

      id = R.id.tvRecordingTimeNum;
      TextView tvRecordingTimeNum = rootView.findViewById(R.id.tvRecordingTimeNum);
      if (tvRecordingTimeNum == null) {
        break missingId;
      }

      id = R.id.tvRecordingTotalTime;
      TextView tvRecordingTotalTime = rootView.findViewById(R.id.tvRecordingTotalTime);
      if (tvRecordingTotalTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views. The cast throws a ClassCastException
      // if the root passed to bind is not a RelativeLayout.
      return new ViewVoiceImageBinding((RelativeLayout) rootView, ivFastForward15Seconds,
          ivReverse15Seconds, loading, playRecording, progress, rlPlayRecording, tvRecordingTimeNum,
          tvRecordingTotalTime);
    }
    // Maps the recorded ID to its full resource name so the exception message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
