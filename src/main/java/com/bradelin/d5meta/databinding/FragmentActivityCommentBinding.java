/*
 * Declares the data-binding handle for the fragment_activity_comment layout, exposing a
 * MaterialButton, a RecyclerView and a SmartRefreshLayout. FragmentActivityCommentBindingImpl is
 * the concrete subclass: it resolves these views from the inflated tree and passes them to the
 * protected constructor. The static inflate and bind methods route through ViewDataBinding with
 * R.layout.fragment_activity_comment. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentActivityCommentBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton initiateActivityBtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    protected FragmentActivityCommentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton initiateActivityBtn, RecyclerView recyclerView,
            SmartRefreshLayout smartRefresh) {
        // Views are assigned only after the base constructor has run. The Impl passes 0 as
        // _localFieldCount and observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.initiateActivityBtn = initiateActivityBtn;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
    }

    @NonNull
    public static FragmentActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged, only filling in the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_activity_comment and returns the binding tied to its
        // root; the explicit type argument gives the return type without a cast.
        return ViewDataBinding.<FragmentActivityCommentBinding>inflateInternal(inflater, R.layout.fragment_activity_comment, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the returned binding's root has no parent.
        return ViewDataBinding.<FragmentActivityCommentBinding>inflateInternal(inflater, R.layout.fragment_activity_comment, null, false, component);
    }

    @NonNull
    public static FragmentActivityCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentActivityCommentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // bind finds or creates the binding for view using the fragment_activity_comment layout
        // id; the cast relies on view coming from that layout.
        return (FragmentActivityCommentBinding)bind(component, view, R.layout.fragment_activity_comment);
    }
}
