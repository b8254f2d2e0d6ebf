/*
 * Typed holder for the activity_authors layout, exposing a RecyclerView, a SmartRefreshLayout and
 * a TitleBar. The class is abstract: every factory goes through ViewDataBinding, which inflates or
 * binds against R.layout.activity_authors and returns the concrete instance. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(), so they behave like the deprecated ones
 * given that default.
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

public abstract class ActivityAuthorsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  protected ActivityAuthorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefresh, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding in one step, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityAuthorsBinding>inflateInternal(inflater, R.layout.activity_authors, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, unlike the four-argument form, which honours
    // attachToRoot.
    return ViewDataBinding.<ActivityAuthorsBinding>inflateInternal(inflater, R.layout.activity_authors, null, false, component);
  }

  public static ActivityAuthorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthorsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the activity_authors layout id and casts it to this
    // type.
    return (ActivityAuthorsBinding)bind(component, view, R.layout.activity_authors);
  }
}
