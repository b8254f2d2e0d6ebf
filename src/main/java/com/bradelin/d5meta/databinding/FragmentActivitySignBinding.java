/*
 * Declares the typed view holder for fragment_activity_sign and the static entry points that
 * create it. Each inflate or bind overload passes the layout id to the ViewDataBinding runtime.
 * The overloads without a component argument substitute DataBindingUtil's default component. The
 * runtime builds the concrete subclass, which hands the three located views to the protected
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

import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradelin.d5meta.R;

public abstract class FragmentActivitySignBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton initiateActivityBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * _localFieldCount is the number of observable fields the runtime must track; the subclass shown
   * passes 0.
   */
  protected FragmentActivitySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton initiateActivityBtn, RecyclerView recyclerView, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initiateActivityBtn = initiateActivityBtn;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static FragmentActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivitySignBinding>inflateInternal(inflater, R.layout.fragment_activity_sign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach gives a detached view whose layout params are not resolved
    // against any parent.
    return ViewDataBinding.<FragmentActivitySignBinding>inflateInternal(inflater, R.layout.fragment_activity_sign, null, false, component);
  }

  public static FragmentActivitySignBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivitySignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_activity_sign; the layout id tells the
    // runtime which binding class to build.
    return (FragmentActivitySignBinding)bind(component, view, R.layout.fragment_activity_sign);
  }
}
