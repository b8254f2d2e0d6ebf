/*
 * Holds typed references to the three views of the fragment_resourse layout and offers static
 * entry points that either inflate that layout or bind a view that is already inflated, both
 * through the data binding library. The overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated twins. Those twins hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The class is abstract, so the library
 * returns a concrete subclass that supplies the looked-up views through the protected constructor.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradelin.d5meta.R;

public abstract class FragmentResourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView recommendBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  protected FragmentResourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView recommendBtn, RecyclerView recyclerView, SmartRefreshLayout smartRefresh) {
    // The base constructor records the binding component and the root view; the local field count
    // tells it how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendBtn = recommendBtn;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static FragmentResourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, the inflater uses it to build the layout params even if attachToRoot is
    // false; the type argument only fixes the declared return type.
    return ViewDataBinding.<FragmentResourseBinding>inflateInternal(inflater, R.layout.fragment_resourse, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root view comes back unattached, and the
    // caller must add it somewhere.
    return ViewDataBinding.<FragmentResourseBinding>inflateInternal(inflater, R.layout.fragment_resourse, null, false, component);
  }

  public static FragmentResourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view; the cast assumes
    // that class is this type.
    return (FragmentResourseBinding)bind(component, view, R.layout.fragment_resourse);
  }
}
