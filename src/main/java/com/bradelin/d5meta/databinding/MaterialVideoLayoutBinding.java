/*
 * Binds the views of the material_video_layout layout to typed final fields, so callers reach the
 * play control row, seek bar, both progress bars, time labels, image views and the MyVideoView
 * without repeated lookups. Both inflate overloads end in bind, which looks up each of the nine
 * child views by ID under the given root. The private constructor is called only after every
 * lookup succeeds, so a binding either holds all views or is never created. The root must be a
 * FrameLayout because bind casts it.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.view.video.MyVideoView;

/**
 * A view binding class for the root element of the layout file 'material_video_layout.xml'. The
 * root element of the layout file does not have an ID, so it does not appear as a field of this
 * class like the other views inside this layout do.
 */
public final class MaterialVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layPlayControl;

  @NonNull
  public final ProgressBar mCurrentProgressBar;

  @NonNull
  public final SeekBar mSeekBar;

  @NonNull
  public final MyVideoView mVideoView;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  private MaterialVideoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layPlayControl, @NonNull ProgressBar mCurrentProgressBar,
      @NonNull SeekBar mSeekBar, @NonNull MyVideoView mVideoView, @NonNull ImageView placeholder,
      @NonNull ImageView play, @NonNull ProgressBar progress, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.layPlayControl = layPlayControl;
    this.mCurrentProgressBar = mCurrentProgressBar;
    this.mSeekBar = mSeekBar;
    this.mVideoView = mVideoView;
    this.placeholder = placeholder;
    this.play = play;
    this.progress = progress;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params that match the container, while attachToRoot
    // false makes the inflater return the inflated root rather than the parent. Attaching, when
    // asked, happens below. With attachToParent true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.material_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialVideoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so breaking out of this block leaves id holding
    // the first view not found, checked in field order. For example, a layout lacking only
    // placeholder reaches the throw with id equal to R.id.placeholder.
    missingId: {
      id = R.id.lay_playControl;
      LinearLayout layPlayControl = rootView.findViewById(R.id.lay_playControl);
      if (layPlayControl == null) {
        break missingId;
      }

      id = R.id.mCurrentProgressBar;
      ProgressBar mCurrentProgressBar = rootView.findViewById(R.id.mCurrentProgressBar);
      if (mCurrentProgressBar == null) {
        break missingId;
      }

      id = R.id.mSeekBar;
      SeekBar mSeekBar = rootView.findViewById(R.id.mSeekBar);
      if (mSeekBar == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      MyVideoView mVideoView = rootView.findViewById(R.id.mVideoView);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = rootView.findViewById(R.id.placeholder);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(R.id.play);
      if (play == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(R.id.tv_current_time);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(R.id.tv_total_time);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed in is not a FrameLayout.
      return new MaterialVideoLayoutBinding((FrameLayout) rootView, layPlayControl,
          mCurrentProgressBar, mSeekBar, mVideoView, placeholder, play, progress, tvCurrentTime,
          tvTotalTime);
    }
    // Converts the numeric ID into its full resource name, for example one ending in id/mSeekBar,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
