/*
 * Binds a RelativeLayout root and five views under it into final fields: a RecyclerView, a
 * UserHeadImage, a TextView, an ImageView and a VoiceImage. inflate builds
 * R.layout.adapyer_private_letter_detail and hands its root to bind. bind resolves the five ids in
 * a fixed order and throws a NullPointerException naming the first one it cannot find, so callers
 * can use every field without null checks.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.view.UserHeadImage;
import com.bradelin.d5meta.view.VoiceImage;

/**
 * From adapyer_private_letter_detail.xml
 */
public final class AdapyerPrivateLetterDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView childImageRv;

  @NonNull
  public final UserHeadImage headImage;

  @NonNull
  public final TextView tvPrivateLetterContent;

  /**
   * Declared as ImageView because that is the type bind assigns from findViewById, so a view of
   * another class under this id throws ClassCastException during bind.
   */
  @NonNull
  public final ImageView tvPrivateLetterPperate;

  @NonNull
  public final VoiceImage voiceImage;

  private AdapyerPrivateLetterDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView childImageRv, @NonNull UserHeadImage headImage,
      @NonNull TextView tvPrivateLetterContent, @NonNull ImageView tvPrivateLetterPperate,
      @NonNull VoiceImage voiceImage) {
    this.rootView = rootView;
    this.childImageRv = childImageRv;
    this.headImage = headImage;
    this.tvPrivateLetterContent = tvPrivateLetterContent;
    this.tvPrivateLetterPperate = tvPrivateLetterPperate;
    this.voiceImage = voiceImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapyerPrivateLetterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapyerPrivateLetterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root view rather than parent. The
    // addView below attaches it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapyer_private_letter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapyerPrivateLetterDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.childImageRv;
      RecyclerView childImageRv = rootView.findViewById(id);
      if (childImageRv == null) {
        break missingId;
      }

      id = R.id.headImage;
      UserHeadImage headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tvPrivateLetterContent;
      TextView tvPrivateLetterContent = rootView.findViewById(id);
      if (tvPrivateLetterContent == null) {
        break missingId;
      }

      id = R.id.tvPrivateLetterPperate;
      ImageView tvPrivateLetterPperate = rootView.findViewById(id);
      if (tvPrivateLetterPperate == null) {
        break missingId;
      }

      id = R.id.voiceImage;
      VoiceImage voiceImage = rootView.findViewById(id);
      if (voiceImage == null) {
        break missingId;
      }

      // Every lookup above succeeded, so all five references passed to the private constructor are
      // non-null.
      return new AdapyerPrivateLetterDetailBinding((RelativeLayout) rootView, childImageRv,
          headImage, tvPrivateLetterContent, tvPrivateLetterPperate, voiceImage);
    }
    // Example: if childImageRv and voiceImage are both absent, the break happens at the first
    // check, so id holds childImageRv and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
