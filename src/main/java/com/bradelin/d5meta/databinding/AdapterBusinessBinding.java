/*
 * Holds direct references to the views of the adapter_business layout: a CardView root with four
 * TextViews and one UserHeadImage. Either inflate overload builds the view tree and hands it to
 * bind. Bind looks up each child by id and only then calls the private constructor, so every
 * public field is non-null once an instance exists. Callers may also pass an already inflated view
 * straight to bind.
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
import com.bradelin.d5meta.view.UserHeadImage;

public final class AdapterBusinessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView businessContent;

  @NonNull
  public final UserHeadImage businessHeadImage;

  @NonNull
  public final TextView businessTime;

  @NonNull
  public final TextView businessTitle;

  @NonNull
  public final TextView businessType;

  private AdapterBusinessBinding(@NonNull CardView rootView, @NonNull TextView businessContent,
      @NonNull UserHeadImage businessHeadImage, @NonNull TextView businessTime,
      @NonNull TextView businessTitle, @NonNull TextView businessType) {
    this.rootView = rootView;
    this.businessContent = businessContent;
    this.businessHeadImage = businessHeadImage;
    this.businessTime = businessTime;
    this.businessTitle = businessTitle;
    this.businessType = businessType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attachToRoot stays false. Attaching happens in the next step, so attachToParent true with a
    // null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBusinessBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. When the labeled block is left early, the
    // message below names the first missing view in this order: content, head image, time, title,
    // type.
    int id;
    missingId: {
      id = R.id.businessContent;
      TextView businessContent = rootView.findViewById(id);
      if (businessContent == null) {
        break missingId;
      }

      id = R.id.businessHeadImage;
      UserHeadImage businessHeadImage = rootView.findViewById(id);
      if (businessHeadImage == null) {
        break missingId;
      }

      id = R.id.businessTime;
      TextView businessTime = rootView.findViewById(id);
      if (businessTime == null) {
        break missingId;
      }

      id = R.id.businessTitle;
      TextView businessTitle = rootView.findViewById(id);
      if (businessTitle == null) {
        break missingId;
      }

      id = R.id.businessType;
      TextView businessType = rootView.findViewById(id);
      if (businessType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here.
      return new AdapterBusinessBinding((CardView) rootView, businessContent, businessHeadImage,
          businessTime, businessTitle, businessType);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, for example
    // ending in id/businessTime. The exception then reports which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
