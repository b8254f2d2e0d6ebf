/*
 * Binds the activity_business_details layout: a RelativeLayout root holding a MaterialButton, a
 * RecyclerView, a TitleBar and six TextViews for business content, share, time, title, type and
 * other contact details. inflate produces the view tree and passes it to bind, which finds every
 * child by id in a fixed order and either returns a binding with all nine fields set or throws for
 * the first view it cannot find.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.TitleBar;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;

public final class ActivityBusinessDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton mbScreen;

  @NonNull
  public final TextView otherContactDetails;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBuinessContent;

  @NonNull
  public final TextView tvBuinessShare;

  @NonNull
  public final TextView tvBuinessTime;

  @NonNull
  public final TextView tvBuinessTitle;

  @NonNull
  public final TextView tvBuinessType;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityBusinessDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton mbScreen, @NonNull TextView otherContactDetails,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
      @NonNull TextView tvBuinessContent, @NonNull TextView tvBuinessShare,
      @NonNull TextView tvBuinessTime, @NonNull TextView tvBuinessTitle,
      @NonNull TextView tvBuinessType) {
    this.rootView = rootView;
    this.mbScreen = mbScreen;
    this.otherContactDetails = otherContactDetails;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvBuinessContent = tvBuinessContent;
    this.tvBuinessShare = tvBuinessShare;
    this.tvBuinessTime = tvBuinessTime;
    this.tvBuinessTitle = tvBuinessTitle;
    this.tvBuinessType = tvBuinessType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to the constructor, the outermost view of the layout.
    return rootView;
  }

  @NonNull
  public static ActivityBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind receives;
    // attachment then happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before every lookup, so leaving this block by break means id holds the view
    // that was not found; lookups stop at the first miss.
    missingId: {
      // For instance, if mb_screen is absent the first check breaks at once and the exception
      // names mb_screen without trying the others.
      id = R.id.mb_screen;
      MaterialButton mbScreen = rootView.findViewById(R.id.mb_screen);
      if (mbScreen == null) {
        break missingId;
      }

      id = R.id.otherContactDetails;
      TextView otherContactDetails = rootView.findViewById(R.id.otherContactDetails);
      if (otherContactDetails == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBuinessContent;
      TextView tvBuinessContent = rootView.findViewById(R.id.tvBuinessContent);
      if (tvBuinessContent == null) {
        break missingId;
      }

      id = R.id.tvBuinessShare;
      TextView tvBuinessShare = rootView.findViewById(R.id.tvBuinessShare);
      if (tvBuinessShare == null) {
        break missingId;
      }

      id = R.id.tvBuinessTime;
      TextView tvBuinessTime = rootView.findViewById(R.id.tvBuinessTime);
      if (tvBuinessTime == null) {
        break missingId;
      }

      id = R.id.tvBuinessTitle;
      TextView tvBuinessTitle = rootView.findViewById(R.id.tvBuinessTitle);
      if (tvBuinessTitle == null) {
        break missingId;
      }

      id = R.id.tvBuinessType;
      TextView tvBuinessType = rootView.findViewById(R.id.tvBuinessType);
      if (tvBuinessType == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityBusinessDetailsBinding((RelativeLayout) rootView, mbScreen,
          otherContactDetails, recyclerView, titleBar, tvBuinessContent, tvBuinessShare,
          tvBuinessTime, tvBuinessTitle, tvBuinessType);
    }
    // getResourceName yields the full name, ending in :id/tvBuinessType when that view is missing,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
