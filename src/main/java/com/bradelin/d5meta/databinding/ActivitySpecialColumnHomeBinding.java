/*
 * Declares the typed view fields and the bindable click handler for the special-column home
 * layout, and leaves the binding logic to a concrete subclass. Every inflate and bind overload
 * resolves to ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_special_column_home, passing the default component when the caller gives none.
 * The data binding library then supplies the concrete subclass for that layout.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.column.SpecialColumnHomeActivity;
import com.youth.banner.Banner;

public abstract class ActivitySpecialColumnHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Holds the click handler and stays null until setClick is called; the subclass reads it when a
   * click arrives.
   */
  @Bindable
  protected SpecialColumnHomeActivity.MineClickProxy mClick;

  protected ActivitySpecialColumnHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RecyclerView recyclerView, RecyclerView recyclerViewContent,
      SmartRefreshLayout smartRefresh, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.recyclerViewContent = recyclerViewContent;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
  }

  /**
   * Abstract so the implementation can record the change and request a rebind as well as store the
   * value.
   */
  public abstract void setClick(@Nullable SpecialColumnHomeActivity.MineClickProxy Click);

  @Nullable
  public SpecialColumnHomeActivity.MineClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySpecialColumnHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent(), so they behave
    // like the deprecated forms called with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialColumnHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialColumnHomeBinding>inflateInternal(inflater, R.layout.activity_special_column_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpecialColumnHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialColumnHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is not attached and its XML layout params are
    // not resolved against a container.
    return ViewDataBinding.<ActivitySpecialColumnHomeBinding>inflateInternal(inflater, R.layout.activity_special_column_home, null, false, component);
  }

  @NonNull
  public static ActivitySpecialColumnHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialColumnHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySpecialColumnHomeBinding)bind(component, view, R.layout.activity_special_column_home);
  }
}
