/*
 * Declares the binding for the fragment_supplement layout, which exposes two RecyclerViews and a
 * SmartRefreshLayout, and sends every inflate and bind call to the data binding library with that
 * layout id. Each overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * defers to its deprecated twin. All inflation therefore goes through
 * ViewDataBinding.inflateInternal, and all binding goes through ViewDataBinding.bind. Instances
 * come from the library as a concrete subclass that passes the looked-up views to the protected
 * constructor.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradelin.d5meta.R;

public abstract class FragmentSupplementBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RecyclerView topRecyclerView;

  protected FragmentSupplementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefresh, RecyclerView topRecyclerView) {
    // The fields are final and set only here, so the view references stay fixed for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.topRecyclerView = topRecyclerView;
  }

  @NonNull
  public static FragmentSupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If a root is supplied, the inflater sizes the new view from the root's layout params whether
    // or not attachToRoot is true.
    return ViewDataBinding.<FragmentSupplementBinding>inflateInternal(inflater, R.layout.fragment_supplement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupplementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the layout root detached, and the caller is left to
    // add it.
    return ViewDataBinding.<FragmentSupplementBinding>inflateInternal(inflater, R.layout.fragment_supplement, null, false, component);
  }

  public static FragmentSupplementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupplementBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast assumes the view was inflated from
    // fragment_supplement.
    return (FragmentSupplementBinding)bind(component, view, R.layout.fragment_supplement);
  }
}
