/*
 * Binds the activity_topic_publish_comment layout. Freshly inflated or existing view trees go
 * through bind, which fetches nine views by ID and wraps them, together with the RelativeLayout
 * root, in an object whose fields never change. Any absent ID aborts the bind with a
 * NullPointerException, so callers get either every view or none.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.AddPictureView;
import com.common.lib.view.TitleBar;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.view.RecordView;

public final class ActivityTopicPublishCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast guarantees it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddPictureView addPicture;

  @NonNull
  public final EditText etEvaluation;

  @NonNull
  public final ImageView playRecording;

  @NonNull
  public final LinearLayout playRecordingLayout;

  @NonNull
  public final RecordView recordView;

  @NonNull
  public final ImageView recordimg;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvRecordingTimeNum;

  /**
   * Private, so only bind can construct an instance, and only after every one of the nine lookups
   * succeeds.
   */
  private ActivityTopicPublishCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull AddPictureView addPicture, @NonNull EditText etEvaluation,
      @NonNull ImageView playRecording, @NonNull LinearLayout playRecordingLayout,
      @NonNull RecordView recordView, @NonNull ImageView recordimg,
      @NonNull MaterialButton submitBtn, @NonNull TitleBar titleBar,
      @NonNull TextView tvRecordingTimeNum) {
    this.rootView = rootView;
    this.addPicture = addPicture;
    this.etEvaluation = etEvaluation;
    this.playRecording = playRecording;
    this.playRecordingLayout = playRecordingLayout;
    this.recordView = recordView;
    this.recordimg = recordimg;
    this.submitBtn = submitBtn;
    this.titleBar = titleBar;
    this.tvRecordingTimeNum = tvRecordingTimeNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching to the overload below, so the root is returned detached
   * and without layout params from a parent.
   */
  @NonNull
  public static ActivityTopicPublishCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attach set to false, LayoutInflater returns the inflated root itself, which is then
   * handed to bind. Setting attachToParent to true adds that root as parent's last child, and
   * requires parent to be non-null.
   */
  @NonNull
  public static ActivityTopicPublishCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topic_publish_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view must carry its expected type; for example, a non-EditText under R.id.etEvaluation
   * makes the assignment throw ClassCastException. A root that is not a RelativeLayout fails at
   * the final cast.
   */
  @NonNull
  public static ActivityTopicPublishCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // The break leaves id on the lookup that failed. If recordView and submitBtn were both absent,
    // recordView, checked fifth, is the one reported.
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

      id = R.id.playRecording;
      ImageView playRecording = rootView.findViewById(id);
      if (playRecording == null) {
        break missingId;
      }

      id = R.id.playRecordingLayout;
      LinearLayout playRecordingLayout = rootView.findViewById(id);
      if (playRecordingLayout == null) {
        break missingId;
      }

      id = R.id.recordView;
      RecordView recordView = rootView.findViewById(id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.recordimg;
      ImageView recordimg = rootView.findViewById(id);
      if (recordimg == null) {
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

      id = R.id.tvRecordingTimeNum;
      TextView tvRecordingTimeNum = rootView.findViewById(id);
      if (tvRecordingTimeNum == null) {
        break missingId;
      }

      return new ActivityTopicPublishCommentBinding((RelativeLayout) rootView, addPicture,
          etEvaluation, playRecording, playRecordingLayout, recordView, recordimg, submitBtn,
          titleBar, tvRecordingTimeNum);
    }
    // The message names the entry in package:id/name form, for example ending in ":id/recordView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
