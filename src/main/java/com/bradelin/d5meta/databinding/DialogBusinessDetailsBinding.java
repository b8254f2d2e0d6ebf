/*
 * Binds the dialog_business_details layout to typed view references. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up eleven required views by ID: canelBtn,
 * line, and three numbered sets of RelativeLayout, TextView and MaterialButton. It then wraps them
 * in an immutable holder under a RelativeLayout root. Lookups run in a fixed order and stop at the
 * first missing view, so a layout edit that drops or renames an ID fails when binding, not later
 * when the field is used.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;

public final class DialogBusinessDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the ViewBinding access point for the
   * whole inflated tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView canelBtn;

  @NonNull
  public final View line;

  @NonNull
  public final MaterialButton linkDetailBtn1;

  @NonNull
  public final MaterialButton linkDetailBtn2;

  @NonNull
  public final MaterialButton linkDetailBtn3;

  @NonNull
  public final TextView linkDetailType1;

  @NonNull
  public final TextView linkDetailType2;

  @NonNull
  public final TextView linkDetailType3;

  @NonNull
  public final RelativeLayout linkLayout1;

  @NonNull
  public final RelativeLayout linkLayout2;

  @NonNull
  public final RelativeLayout linkLayout3;

  /**
   * Private, so instances come only from bind, after each reference has been checked as non-null;
   * the fields are final, so a binding never changes which views it points to.
   */
  private DialogBusinessDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView canelBtn,
      @NonNull View line, @NonNull MaterialButton linkDetailBtn1,
      @NonNull MaterialButton linkDetailBtn2, @NonNull MaterialButton linkDetailBtn3,
      @NonNull TextView linkDetailType1, @NonNull TextView linkDetailType2,
      @NonNull TextView linkDetailType3, @NonNull RelativeLayout linkLayout1,
      @NonNull RelativeLayout linkLayout2, @NonNull RelativeLayout linkLayout3) {
    this.rootView = rootView;
    this.canelBtn = canelBtn;
    this.line = line;
    this.linkDetailBtn1 = linkDetailBtn1;
    this.linkDetailBtn2 = linkDetailBtn2;
    this.linkDetailBtn3 = linkDetailBtn3;
    this.linkDetailType1 = linkDetailType1;
    this.linkDetailType2 = linkDetailType2;
    this.linkDetailType3 = linkDetailType3;
    this.linkLayout1 = linkLayout1;
    this.linkLayout2 = linkLayout2;
    this.linkLayout3 = linkLayout3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes in the XML have no container to build
   * LayoutParams from, and the view stays detached.
   */
  @NonNull
  public static DialogBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from its XML
    // attributes. Attaching is forced off here and done by hand below, so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.dialog_business_details, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root; any other type makes the cast in the
   * return statement throw ClassCastException.
   */
  @NonNull
  public static DialogBusinessDetailsBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the ID of the first view that was not
    // found.
    int id;
    // A failed findViewById breaks out of this labeled block to the shared error path below,
    // skipping the constructor; reaching the return means all eleven lookups returned a view.
    missingId: {
      id = R.id.canel_btn;
      ImageView canelBtn = rootView.findViewById(id);
      if (canelBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linkDetailBtn1;
      MaterialButton linkDetailBtn1 = rootView.findViewById(id);
      if (linkDetailBtn1 == null) {
        break missingId;
      }

      id = R.id.linkDetailBtn2;
      MaterialButton linkDetailBtn2 = rootView.findViewById(id);
      if (linkDetailBtn2 == null) {
        break missingId;
      }

      id = R.id.linkDetailBtn3;
      MaterialButton linkDetailBtn3 = rootView.findViewById(id);
      if (linkDetailBtn3 == null) {
        break missingId;
      }

      id = R.id.linkDetailType1;
      TextView linkDetailType1 = rootView.findViewById(id);
      if (linkDetailType1 == null) {
        break missingId;
      }

      id = R.id.linkDetailType2;
      TextView linkDetailType2 = rootView.findViewById(id);
      if (linkDetailType2 == null) {
        break missingId;
      }

      id = R.id.linkDetailType3;
      TextView linkDetailType3 = rootView.findViewById(id);
      if (linkDetailType3 == null) {
        break missingId;
      }

      id = R.id.linkLayout1;
      RelativeLayout linkLayout1 = rootView.findViewById(id);
      if (linkLayout1 == null) {
        break missingId;
      }

      id = R.id.linkLayout2;
      RelativeLayout linkLayout2 = rootView.findViewById(id);
      if (linkLayout2 == null) {
        break missingId;
      }

      id = R.id.linkLayout3;
      RelativeLayout linkLayout3 = rootView.findViewById(id);
      if (linkLayout3 == null) {
        break missingId;
      }

      return new DialogBusinessDetailsBinding((RelativeLayout) rootView, canelBtn, line,
          linkDetailBtn1, linkDetailBtn2, linkDetailBtn3, linkDetailType1, linkDetailType2,
          linkDetailType3, linkLayout1, linkLayout2, linkLayout3);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form. For example, if
    // canel_btn is present but line is absent, id holds R.id.line, and the message ends with that
    // ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
