/*
 * Abstract data-binding class for the activity_private_letter layout, holding its recycler view,
 * refresh layout and title bar, with no bindable variables. Each inflate or bind overload without
 * a component passes DataBindingUtil's default component to the overload that takes one, which
 * gives R.layout.activity_private_letter to ViewDataBinding to build the binding. A concrete
 * subclass supplies the three views through the protected constructor.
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

public abstract class ActivityPrivateLetterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  protected ActivityPrivateLetterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefresh,
      TitleBar titleBar) {
    // The superclass receives the component, root view and number of observed local fields before
    // the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityPrivateLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivateLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding for it.
    return ViewDataBinding.<ActivityPrivateLetterBinding>inflateInternal(inflater, R.layout.activity_private_letter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivateLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivateLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false yield a detached view with no parent.
    return ViewDataBinding.<ActivityPrivateLetterBinding>inflateInternal(inflater, R.layout.activity_private_letter, null, false, component);
  }

  public static ActivityPrivateLetterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivateLetterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding build the binding for an already inflated view; the cast
    // holds as long as that id maps to this class.
    return (ActivityPrivateLetterBinding)bind(component, view, R.layout.activity_private_letter);
  }
}
