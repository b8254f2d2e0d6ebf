/*
 * Declares the typed binding for the activity_main layout. It holds two bindable variables, a
 * MianViewModel and a MainActivity.MianClickProxy, and provides static inflate and bind factories.
 * The two setters are abstract, so a concrete subclass decides how a new value reaches the views,
 * while the getters return the protected fields directly. Factories that take no component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated overloads.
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

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.MainActivity;
import com.bradelin.d5meta.activity.user.viewmodel.MianViewModel;

/**
 * Binding base for activity_main. The layout's views carry only expressions (tab texts from the
 * view model, clicks to the proxy), so no view is exposed as a field.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @Bindable
    protected MianViewModel mVm;
    @Bindable
    protected MainActivity.MianClickProxy mClick;

    /**
     * _localFieldCount is the number of observable fields the binding tracks, passed through
     * unchanged to ViewDataBinding.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable MianViewModel Vm);

    @Nullable
    public MianViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable MainActivity.MianClickProxy Click);

    @Nullable
    public MainActivity.MianClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_main and returns its binding; when
        // attachToRoot is false, the view is not added to root.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the inflated root has no parent and gets no layout
        // params from one.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_main layout for this cast to hold.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
