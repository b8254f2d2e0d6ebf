/*
 * Binds the dialog_fragment_address_picker layout. Its LinearLayout root holds three RecyclerViews
 * (rvArea, rvCity and rvProvince) and two TextViews (tvCancel and tvSure). bind looks them up in
 * the order area, city, province, cancel, sure, and stops at the first missing one with a
 * NullPointerException naming it. The binding sets no adapter, layout manager or listener; it only
 * holds references.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;

public final class DialogFragmentAddressPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogFragmentAddressPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvArea, @NonNull RecyclerView rvCity, @NonNull RecyclerView rvProvince,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.rvArea = rvArea;
    this.rvCity = rvCity;
    this.rvProvince = rvProvince;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only. The second argument to the inflater is always false,
    // and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_address_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddressPickerBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID, so the error path reports, for example, rv_city when rv_area
    // was found but rv_city was not.
    int id;
    // Each null result leaves this labeled block early, skipping the constructor and falling
    // through to the throw.
    missingId: {
      id = R.id.rv_area;
      RecyclerView rvArea = rootView.findViewById(id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = rootView.findViewById(id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rv_province;
      RecyclerView rvProvince = rootView.findViewById(id);
      if (rvProvince == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // All five lookups succeeded here; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogFragmentAddressPickerBinding((LinearLayout) rootView, rvArea, rvCity,
          rvProvince, tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
