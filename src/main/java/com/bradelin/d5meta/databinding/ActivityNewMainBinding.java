/*
 * Binds the views of the activity_new_main layout for data binding. It exposes nine of them as
 * final fields, plus one bindable click-proxy variable. The static inflate and bind methods never
 * build the object themselves: they hand the layout id to ViewDataBinding, which creates the
 * concrete subclass, and that subclass's constructor fills these fields. The click proxy is stored
 * in mClick by the subclass's setClick and read back through getClick, so callers see whatever
 * proxy was last set, including null.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.NewMainActivity;
import com.bradelin.d5meta.view.StarGroupView;

public abstract class ActivityNewMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMainBg;

  @NonNull
  public final LinearLayout lyD5Circle;

  @NonNull
  public final LinearLayout lyExclusiveTab;

  @NonNull
  public final LinearLayout lyFindPeopleTab;

  @NonNull
  public final LinearLayout lyMineTab;

  @NonNull
  public final LinearLayout lyResourcesTab;

  @NonNull
  public final StarGroupView sgvMain;

  @NonNull
  public final TextView shopTips;

  @NonNull
  public final TextView unreadMsg;

  /**
   * Current click proxy. It stays null until setClick is called, and while it is null the
   * subclass's click handlers skip the call.
   */
  @Bindable
  protected NewMainActivity.MianClickProxy mClick;

  /**
   * The views arrive already resolved, so every field is assigned exactly once here and never
   * changes. _localFieldCount is only forwarded to ViewDataBinding.
   */
  protected ActivityNewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMainBg, LinearLayout lyD5Circle, LinearLayout lyExclusiveTab,
      LinearLayout lyFindPeopleTab, LinearLayout lyMineTab, LinearLayout lyResourcesTab,
      StarGroupView sgvMain, TextView shopTips, TextView unreadMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainBg = ivMainBg;
    this.lyD5Circle = lyD5Circle;
    this.lyExclusiveTab = lyExclusiveTab;
    this.lyFindPeopleTab = lyFindPeopleTab;
    this.lyMineTab = lyMineTab;
    this.lyResourcesTab = lyResourcesTab;
    this.sgvMain = sgvMain;
    this.shopTips = shopTips;
    this.unreadMsg = unreadMsg;
  }

  /**
   * The implementation must store the value in mClick so that getClick and the click handlers see
   * it.
   */
  public abstract void setClick(@Nullable NewMainActivity.MianClickProxy click);

  @Nullable
  public NewMainActivity.MianClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, using whatever default component DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewMainBinding>inflateInternal(inflater, R.layout.activity_new_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewMainBinding>inflateInternal(inflater, R.layout.activity_new_main, null, false, component);
  }

  /**
   * The view must already be the root of an inflated activity_new_main tree, because the layout id
   * passed below is fixed.
   */
  public static ActivityNewMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id, so the result is cast to this
    // type.
    return (ActivityNewMainBinding)bind(component, view, R.layout.activity_new_main);
  }
}
