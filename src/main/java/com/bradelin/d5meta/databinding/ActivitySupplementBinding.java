/*
 * Holds typed references to the add button, list, refresh container and title bar of the
 * supplement layout, and offers static inflate and bind entry points. Each overload forwards to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_supplement, substituting
 * DataBindingUtil's default component when the caller gives none. The class declares no bindable
 * variables, so instances only expose views.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradelin.d5meta.R;

public abstract class ActivitySupplementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Protected, so only subclasses construct instances; this class just stores the views it is
   * given.
   */
  protected ActivitySupplementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addBtn, RecyclerView recyclerView, SmartRefreshLayout smartRefresh,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySupplementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passing a null root with attachToRoot true would have nothing to attach to, which is why
    // this overload marks root as non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySupplementBinding>inflateInternal(inflater, R.layout.activity_supplement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupplementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the layout is neither attached nor given a container's layout
    // params; the caller adds getRoot where needed.
    return ViewDataBinding.<ActivitySupplementBinding>inflateInternal(inflater, R.layout.activity_supplement, null, false, component);
  }

  @NonNull
  public static ActivitySupplementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupplementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySupplementBinding)bind(component, view, R.layout.activity_supplement);
  }
}
