/*
 * Declares the data-binding handle for the fragmen_topic layout, holding an ImageView, a
 * RecyclerView and a SmartRefreshLayout as final fields. It is abstract, leaving ViewDataBinding's
 * rebinding methods to a subclass, and callers obtain instances through the static inflate and
 * bind methods. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated Object-typed counterpart. That
 * counterpart hands R.layout.fragmen_topic to ViewDataBinding's inflateInternal or bind.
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

public abstract class FragmenTopicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addBtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    protected FragmenTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView addBtn, RecyclerView recyclerView, SmartRefreshLayout smartRefresh) {
        // The base constructor receives the component, root view and local field count; the three
        // views arrive already resolved from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.addBtn = addBtn;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
    }

    @NonNull
    public static FragmenTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmenTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragmen_topic with the given root and attach flag and returns
        // the binding for it, typed by the explicit type argument.
        return ViewDataBinding.<FragmenTopicBinding>inflateInternal(inflater, R.layout.fragmen_topic, root, attachToRoot, component);
    }

    @NonNull
    public static FragmenTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmenTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with no root and no attachment, so the result is
        // detached.
        return ViewDataBinding.<FragmenTopicBinding>inflateInternal(inflater, R.layout.fragmen_topic, null, false, component);
    }

    @NonNull
    public static FragmenTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmenTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a fragmen_topic layout; bind resolves the binding
        // for that layout id.
        return (FragmenTopicBinding)bind(component, view, R.layout.fragmen_topic);
    }
}
