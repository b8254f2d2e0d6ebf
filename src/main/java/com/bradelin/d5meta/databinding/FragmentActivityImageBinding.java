/*
 * Declares the data-binding handle for the fragment_activity_image layout, with a MaterialButton,
 * a RecyclerView and a SmartRefreshLayout as public final fields. The class is abstract, and
 * instances come from the static inflate and bind methods, which pass
 * R.layout.fragment_activity_image to ViewDataBinding. Each overload lacking a component argument
 * supplies DataBindingUtil.getDefaultComponent() and calls its deprecated Object-typed twin. All
 * paths therefore share one inflation route and one binding route.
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

public abstract class FragmentActivityImageBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton initiateActivityBtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    protected FragmentActivityImageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton initiateActivityBtn, RecyclerView recyclerView,
            SmartRefreshLayout smartRefresh) {
        // The three views are assigned after the base constructor stores the component and root,
        // and are never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.initiateActivityBtn = initiateActivityBtn;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
    }

    @NonNull
    public static FragmentActivityImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps root and attachToRoot as given; only the binding component is filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentActivityImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike the single-argument inflate, this form honours root, so the layout's params come
        // from the container.
        return ViewDataBinding.<FragmentActivityImageBinding>inflateInternal(inflater, R.layout.fragment_activity_image, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentActivityImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root means no layout params are inherited and the tree stays detached.
        return ViewDataBinding.<FragmentActivityImageBinding>inflateInternal(inflater, R.layout.fragment_activity_image, null, false, component);
    }

    @NonNull
    public static FragmentActivityImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentActivityImageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when view is the root of fragment_activity_image.
        return (FragmentActivityImageBinding)bind(component, view, R.layout.fragment_activity_image);
    }
}
