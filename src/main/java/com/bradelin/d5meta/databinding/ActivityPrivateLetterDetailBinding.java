/*
 * Abstract data-binding class for activity_private_letter_detail that holds the recycler view,
 * reply button, refresh layout and title bar, with no bindable variables. Overloads without a
 * component argument forward DataBindingUtil's default component to the ones that take it, and
 * those pass R.layout.activity_private_letter_detail to ViewDataBinding for inflating or binding.
 * The four views arrive through the protected constructor from a concrete subclass.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.view.TitleBar;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradelin.d5meta.R;

public abstract class ActivityPrivateLetterDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton replybtn;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  protected ActivityPrivateLetterDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, MaterialButton replybtn,
      SmartRefreshLayout smartRefresh, TitleBar titleBar) {
    // The superclass is set up with the component, root view and observed local field count before
    // the four views are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.replybtn = replybtn;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityPrivateLetterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivateLetterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the matching binding.
    return ViewDataBinding.<ActivityPrivateLetterDetailBinding>inflateInternal(inflater, R.layout.activity_private_letter_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivateLetterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivateLetterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false the inflated view is left detached and gets no parent layout
    // params.
    return ViewDataBinding.<ActivityPrivateLetterDetailBinding>inflateInternal(inflater, R.layout.activity_private_letter_detail, null, false, component);
  }

  public static ActivityPrivateLetterDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivateLetterDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for an existing view; the cast
    // holds as long as that id maps to this class.
    return (ActivityPrivateLetterDetailBinding)bind(component, view, R.layout.activity_private_letter_detail);
  }
}
