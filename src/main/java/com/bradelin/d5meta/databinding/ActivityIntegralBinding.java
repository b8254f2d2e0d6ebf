/*
 * Binds the activity_integral layout. inflate builds the view tree under an optional parent and
 * hands it to bind, which searches it for a button, a list, a refresh layout, a title bar and a
 * text view and stores each in a final field. If every lookup succeeds, the binding holds them
 * from then on. Otherwise bind throws a NullPointerException naming the first ID it could not
 * find.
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

import com.common.lib.view.TitleBar;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradelin.d5meta.R;

public final class ActivityIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbUseIntegral;

  @NonNull
  public final RecyclerView rvIntegralList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvIntegral;

  private ActivityIntegralBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton mbUseIntegral, @NonNull RecyclerView rvIntegralList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TitleBar titleBar,
      @NonNull TextView tvIntegral) {
    this.rootView = rootView;
    this.mbUseIntegral = mbUseIntegral;
    this.rvIntegralList = rvIntegralList;
    this.srlRefresh = srlRefresh;
    this.titleBar = titleBar;
    this.tvIntegral = tvIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared: mb_use_integral, rv_integral_list,
    // srl_refresh, title_bar, tv_integral. If both srl_refresh and tv_integral were missing, the
    // error would name srl_refresh, since the block exits at the first null.
    missingId: {
      id = R.id.mb_use_integral;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth under the root.
      MaterialButton mbUseIntegral = rootView.findViewById(R.id.mb_use_integral);
      if (mbUseIntegral == null) {
        break missingId;
      }

      id = R.id.rv_integral_list;
      RecyclerView rvIntegralList = rootView.findViewById(R.id.rv_integral_list);
      if (rvIntegralList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(R.id.srl_refresh);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(R.id.tv_integral);
      if (tvIntegral == null) {
        break missingId;
      }

      return new ActivityIntegralBinding((LinearLayout) rootView, mbUseIntegral, rvIntegralList,
          srlRefresh, titleBar, tvIntegral);
    }
    // getResourceName turns the int ID into its package:type/entry name, one ending in
    // id/tv_integral for instance, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
