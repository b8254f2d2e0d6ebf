/*
 * Binds the adapter_resource_address layout: a RelativeLayout root containing a UserHeadImage, a
 * LinearLayout and five text views, each kept in a public final field. inflate creates the tree
 * and calls bind, which performs seven lookups in declaration order and only then constructs the
 * binding. Each field is therefore non-null for the instance's lifetime.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.view.UserHeadImage;

public final class AdapterResourceAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserHeadImage addressHeadImg;

  /**
   * Typed as LinearLayout because bind assigns the lookup result to that type; a view with this id
   * of another type would fail there with ClassCastException.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvAwesome;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvStepOn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matches the lookup order in bind; being private, it is reachable only through
   * inflate or bind.
   */
  private AdapterResourceAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull UserHeadImage addressHeadImg, @NonNull LinearLayout layout,
      @NonNull TextView tvAwesome, @NonNull TextView tvCopy, @NonNull TextView tvOpen,
      @NonNull TextView tvStepOn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addressHeadImg = addressHeadImg;
    this.layout = layout;
    this.tvAwesome = tvAwesome;
    this.tvCopy = tvCopy;
    this.tvOpen = tvOpen;
    this.tvStepOn = tvStepOn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterResourceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given layout params by a container
    // nor added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterResourceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false here so inflate returns the item root for bind; the manual addView below
    // attaches it afterwards.
    View root = inflater.inflate(R.layout.adapter_resource_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterResourceAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.addressHeadImg;
      UserHeadImage addressHeadImg = rootView.findViewById(id);
      if (addressHeadImg == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_awesome;
      TextView tvAwesome = rootView.findViewById(id);
      if (tvAwesome == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_step_on;
      TextView tvStepOn = rootView.findViewById(id);
      if (tvStepOn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast needs the given root to be a
      // RelativeLayout.
      return new AdapterResourceAddressBinding((RelativeLayout) rootView, addressHeadImg, layout,
          tvAwesome, tvCopy, tvOpen, tvStepOn, tvTitle);
    }
    // E.g. with tv_copy absent the message names tv_copy, even if tv_open and later ids are absent
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
