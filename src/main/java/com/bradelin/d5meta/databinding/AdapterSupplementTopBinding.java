/*
 * Holds typed references to a CardView root and four views found beneath it by id. inflate builds
 * the view tree and hands its root to bind, and bind can also be called on a tree built elsewhere.
 * bind looks the views up in a fixed order and throws a NullPointerException naming the first id
 * it cannot find, so a returned instance never holds a null field.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;

/**
 * From layout adapter_supplement_top.xml
 */
public final class AdapterSupplementTopBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView supplementTitle;

  @NonNull
  public final View supplementTopBg;

  private AdapterSupplementTopBinding(@NonNull CardView rootView, @NonNull ImageView ivFire,
      @NonNull ImageView ivImg, @NonNull TextView supplementTitle, @NonNull View supplementTopBg) {
    this.rootView = rootView;
    this.ivFire = ivFire;
    this.ivImg = ivImg;
    this.supplementTitle = supplementTitle;
    this.supplementTopBg = supplementTopBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSupplementTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSupplementTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because passing true would make LayoutInflater return the
    // parent instead of the inflated root that bind needs. The parent is still passed so the
    // root's layout_ attributes are resolved against it. When attachToParent is true, parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.adapter_supplement_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSupplementTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivFire;
      ImageView ivFire = rootView.findViewById(id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.supplementTitle;
      TextView supplementTitle = rootView.findViewById(id);
      if (supplementTitle == null) {
        break missingId;
      }

      id = R.id.supplementTopBg;
      View supplementTopBg = rootView.findViewById(id);
      if (supplementTopBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here.
      return new AdapterSupplementTopBinding((CardView) rootView, ivFire, ivImg, supplementTitle,
          supplementTopBg);
    }
    // id keeps the value set just before the break, so if ivFire is found but iv_img is not, the
    // message names iv_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
