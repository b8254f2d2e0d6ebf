/*
 * Gives typed access to the views of the activity_setting layout and to a click-proxy variable. A
 * concrete subclass passes the views to the protected constructor, which stores each in a final
 * field, and implements setClick. The static inflate and bind overloads all reach ViewDataBinding
 * with R.layout.activity_setting. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally never pick a component.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.lib.view.CircleImageView;
import com.common.lib.view.TitleBar;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.user.SettingActivity;

/**
 * Binding base for activity_setting (profile editing). The row clicks go to the click proxy;
 * the fields are filled and read by SettingActivity.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final EditText etMail;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etSelfIntroduction;
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final ImageView ivRightAddress;
    @NonNull
    public final MaterialButton mbtLogoutBtn;
    @NonNull
    public final MaterialButton mbtSaveBtn;
    @NonNull
    public final RelativeLayout rlAddress;
    @NonNull
    public final RelativeLayout rlHeadPortrait;
    @NonNull
    public final RelativeLayout rlUserNikeName;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAddressText;
    @NonNull
    public final TextView tvHeadText;
    @NonNull
    public final TextView tvHobbyText;
    @NonNull
    public final TextView tvMailText;
    @NonNull
    public final TextView tvNameText;
    @NonNull
    public final TextView tvPhoneText;

    /**
     * Only setClick in a subclass can fill this field; getClick hands it back as is and returns
     * null until then.
     */
    @Bindable
    protected SettingActivity.MineClickProxy mClick;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding. The views are stored by position, so a
     * subclass must pass them in parameter order. Several parameters share a type, such as the
     * four EditTexts, so a swapped pair would still compile but point the fields at the wrong
     * views.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etMail, EditText etName, EditText etPhone, EditText etSelfIntroduction,
            CircleImageView ivHead, ImageView ivRightAddress, MaterialButton mbtLogoutBtn,
            MaterialButton mbtSaveBtn, RelativeLayout rlAddress, RelativeLayout rlHeadPortrait,
            RelativeLayout rlUserNikeName, TitleBar titleBar, TextView tvAddress,
            TextView tvAddressText, TextView tvHeadText, TextView tvHobbyText, TextView tvMailText,
            TextView tvNameText, TextView tvPhoneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etMail = etMail;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etSelfIntroduction = etSelfIntroduction;
        this.ivHead = ivHead;
        this.ivRightAddress = ivRightAddress;
        this.mbtLogoutBtn = mbtLogoutBtn;
        this.mbtSaveBtn = mbtSaveBtn;
        this.rlAddress = rlAddress;
        this.rlHeadPortrait = rlHeadPortrait;
        this.rlUserNikeName = rlUserNikeName;
        this.titleBar = titleBar;
        this.tvAddress = tvAddress;
        this.tvAddressText = tvAddressText;
        this.tvHeadText = tvHeadText;
        this.tvHobbyText = tvHobbyText;
        this.tvMailText = tvMailText;
        this.tvNameText = tvNameText;
        this.tvPhoneText = tvPhoneText;
    }

    /**
     * getClick reads mClick, so it only sees what the implementation stores there.
     */
    public abstract void setClick(@Nullable SettingActivity.MineClickProxy Click);

    @Nullable
    public SettingActivity.MineClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_setting into root as LayoutInflater does,
        // attaching only when attachToRoot is true, and returns the binding for the new view tree.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and no attaching, the inflated tree has no parent. LayoutInflater then
        // ignores the root view's layout_ parameters until it is added somewhere.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_setting, so its binding is of this
        // type.
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
