/*
 * Binds the adapter_supplement_details layout, a LinearLayout root holding eight required views:
 * the TextView itemSupplementContent, three ImageViews, the MaterialVideoView itemSupplementVideo,
 * the VoiceImage itemSupplementVoice and two RelativeLayouts. inflate builds the tree and forwards
 * it to bind, which can also be used on an existing tree. bind resolves the eight ids one after
 * another. It either returns a binding with every field set or throws naming the first id it could
 * not find, so no partial binding is ever produced.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.view.VoiceImage;
import com.bradelin.d5meta.view.video.MaterialVideoView;

public final class AdapterSupplementDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSupplementContent;

  @NonNull
  public final ImageView itemSupplementImage;

  /**
   * Typed as the custom MaterialVideoView, so the lookup in bind fails with ClassCastException if
   * the layout puts a different view class under this id.
   */
  @NonNull
  public final MaterialVideoView itemSupplementVideo;

  @NonNull
  public final ImageView itemSupplementVideoImage;

  @NonNull
  public final VoiceImage itemSupplementVoice;

  @NonNull
  public final ImageView play;

  @NonNull
  public final RelativeLayout rlItemSupplementVideoImage;

  /**
   * findViewById returns the first match in the tree, so this field and rlItemSupplementVideoImage
   * reach two different views only because their ids differ.
   */
  @NonNull
  public final RelativeLayout rlMainItemSupplementVideoImage;

  /**
   * Arguments follow the same order as the lookups in bind; with three ImageView and two
   * RelativeLayout parameters, a swapped pair would still compile and mislabel views.
   */
  private AdapterSupplementDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSupplementContent, @NonNull ImageView itemSupplementImage,
      @NonNull MaterialVideoView itemSupplementVideo, @NonNull ImageView itemSupplementVideoImage,
      @NonNull VoiceImage itemSupplementVoice, @NonNull ImageView play,
      @NonNull RelativeLayout rlItemSupplementVideoImage,
      @NonNull RelativeLayout rlMainItemSupplementVideoImage) {
    this.rootView = rootView;
    this.itemSupplementContent = itemSupplementContent;
    this.itemSupplementImage = itemSupplementImage;
    this.itemSupplementVideo = itemSupplementVideo;
    this.itemSupplementVideoImage = itemSupplementVideoImage;
    this.itemSupplementVoice = itemSupplementVoice;
    this.play = play;
    this.rlItemSupplementVideoImage = rlItemSupplementVideoImage;
    this.rlMainItemSupplementVideoImage = rlMainItemSupplementVideoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSupplementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSupplementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the LinearLayout root itself, which bind
    // casts, while a non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.adapter_supplement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSupplementDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If itemSupplementVoice is missing, id holds its id at the break, and the four views already
    // found are discarded with the block's locals.
    missingId: {
      id = R.id.itemSupplementContent;
      TextView itemSupplementContent = rootView.findViewById(id);
      if (itemSupplementContent == null) {
        break missingId;
      }

      id = R.id.itemSupplementImage;
      ImageView itemSupplementImage = rootView.findViewById(id);
      if (itemSupplementImage == null) {
        break missingId;
      }

      id = R.id.itemSupplementVideo;
      MaterialVideoView itemSupplementVideo = rootView.findViewById(id);
      if (itemSupplementVideo == null) {
        break missingId;
      }

      id = R.id.itemSupplementVideoImage;
      ImageView itemSupplementVideoImage = rootView.findViewById(id);
      if (itemSupplementVideoImage == null) {
        break missingId;
      }

      id = R.id.itemSupplementVoice;
      VoiceImage itemSupplementVoice = rootView.findViewById(id);
      if (itemSupplementVoice == null) {
        break missingId;
      }

      // play is checked sixth, so its absence is reported only when all five earlier ids resolved.
      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rlItemSupplementVideoImage;
      RelativeLayout rlItemSupplementVideoImage = rootView.findViewById(id);
      if (rlItemSupplementVideoImage == null) {
        break missingId;
      }

      id = R.id.rlMainItemSupplementVideoImage;
      RelativeLayout rlMainItemSupplementVideoImage = rootView.findViewById(id);
      if (rlMainItemSupplementVideoImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top view is a LinearLayout.
      return new AdapterSupplementDetailsBinding((LinearLayout) rootView, itemSupplementContent,
          itemSupplementImage, itemSupplementVideo, itemSupplementVideoImage, itemSupplementVoice,
          play, rlItemSupplementVideoImage, rlMainItemSupplementVideoImage);
    }
    // Converts the int id to its package:type/name string so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
