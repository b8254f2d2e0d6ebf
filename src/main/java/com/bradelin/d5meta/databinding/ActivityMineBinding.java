/*
 * Declares the binding type for the activity_mine layout: five typed view references, plus a
 * MineViewModel and a MineActivity.MineClickProxy that code can set and read. The setters are
 * abstract and left to a subclass, while the getters return whatever was last stored, or null
 * before anything is set. The static factories either inflate R.layout.activity_mine or bind a
 * view that already exists. The variants without a component argument pass DataBindingUtil's
 * default component.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.lib.view.CircleImageView;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.user.MineActivity;
import com.bradelin.d5meta.activity.user.viewmodel.MineViewModel;

public abstract class ActivityMineBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftBackImg;
    @NonNull
    public final MaterialButton materialBtn;
    @NonNull
    public final CircleImageView mineHeadImg;
    @NonNull
    public final TextView mineName;
    @NonNull
    public final TextView shopTips;

    @Bindable
    protected MineViewModel mVm;
    @Bindable
    protected MineActivity.MineClickProxy mClick;

    /**
     * The subclass locates the views and passes them in here. _localFieldCount is the number of
     * observable slots forwarded to ViewDataBinding.
     */
    protected ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView leftBackImg, MaterialButton materialBtn, CircleImageView mineHeadImg,
            TextView mineName, TextView shopTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftBackImg = leftBackImg;
        this.materialBtn = materialBtn;
        this.mineHeadImg = mineHeadImg;
        this.mineName = mineName;
        this.shopTips = shopTips;
    }

    public abstract void setVm(@Nullable MineViewModel Vm);

    @Nullable
    public MineViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable MineActivity.MineClickProxy Click);

    @Nullable
    public MineActivity.MineClickProxy getClick() {
        return mClick;
    }

    /**
     * As with LayoutInflater, a non-null root with attachToRoot false only supplies layout params,
     * while true adds the inflated view to root.
     */
    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated view has no parent and gets no
        // layout params from any container.
        return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, null, false, component);
    }
    public static ActivityMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of an activity_mine layout. The layout id is
        // passed so the matching binding type is used.
        return (ActivityMineBinding)bind(component, view, R.layout.activity_mine);
    }
}
