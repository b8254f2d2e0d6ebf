/*
 * Declares the abstract data-binding base for the special column layout, exposing its recycler
 * view, smart refresh layout and title bar as final fields. Instances come from the static inflate
 * and bind methods, which hand the layout id to ViewDataBinding so the concrete binding for that
 * layout is created. The overloads without a component argument supply DataBindingUtil's default
 * component.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradelin.d5meta.R;

/**
 * Data binding for {@code activity_special_column.xml}
 */
public abstract class ActivitySpecialColumnBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Subclasses pass the three mapped views and the number of observable fields they track.
   */
  protected ActivitySpecialColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefresh, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySpecialColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the component-taking overload with the default binding component, as do the
    // other overloads without a component argument.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpecialColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding, attaching to parent only when
    // asked.
    return ViewDataBinding.<ActivitySpecialColumnBinding>inflateInternal(inflater, R.layout.activity_special_column, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ActivitySpecialColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpecialColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means no layout params are derived, and the view stays detached.
    return ViewDataBinding.<ActivitySpecialColumnBinding>inflateInternal(inflater, R.layout.activity_special_column, null, false, bindingComponent);
  }

  public static ActivitySpecialColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialColumnBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind creates the binding for this layout id on an already inflated view; the cast
    // holds because the layout id selects this type.
    return (ActivitySpecialColumnBinding)bind(bindingComponent, view, R.layout.activity_special_column);
  }
}
