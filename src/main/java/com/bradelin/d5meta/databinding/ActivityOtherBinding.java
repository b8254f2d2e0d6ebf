/*
 * Abstract data-binding class for the activity_other layout that holds the title bar view and a
 * bindable click proxy, and offers static factories to inflate or bind that layout. Each factory
 * without a component argument passes DataBindingUtil's default component to the overload that
 * takes one, which hands R.layout.activity_other to ViewDataBinding. A concrete subclass fills
 * titleBar through the protected constructor and implements setClick.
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

import com.common.lib.view.TitleBar;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.user.OtherActivity;

public abstract class ActivityOtherBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected OtherActivity.OtherClickProxy mClick;

  protected ActivityOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar) {
    // The superclass gets the component, root and observed local field count before the view
    // reference is kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  /**
   * The subclass stores the proxy and schedules a rebind; the proxy's methods are looked up only
   * when a view is tapped.
   */
  public abstract void setClick(@Nullable OtherActivity.OtherClickProxy Click);

  @Nullable
  public OtherActivity.OtherClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding built for it.
    return ViewDataBinding.<ActivityOtherBinding>inflateInternal(inflater, R.layout.activity_other, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a view that has no parent and is not attached anywhere.
    return ViewDataBinding.<ActivityOtherBinding>inflateInternal(inflater, R.layout.activity_other, null, false, component);
  }

  public static ActivityOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view; the cast holds as long
    // as that id maps to this class.
    return (ActivityOtherBinding)bind(component, view, R.layout.activity_other);
  }
}
