/*
 * Wires the settings screen's clickable rows and buttons to a click-proxy object through data
 * binding. The constructor maps the inflated view tree into 21 slots, hands most of them to the
 * parent binding, and keeps the root and one row itself. It then creates five numbered click
 * listeners and schedules a full rebind. On that rebind executeBindings attaches the listeners,
 * and each click routes through _internalCallbackOnClick to the matching method of whatever proxy
 * is set at that moment. Dirty bits in mDirtyFlags, guarded by the instance lock, record what
 * changed between setters and the binding pass.
 */
package com.bradelin.d5meta.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.lib.view.CircleImageView;
import com.common.lib.view.TitleBar;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.user.SettingActivity;
import com.bradelin.d5meta.generated.callback.OnClickListener;

/**
 * Implements the Listener callback so each of the five OnClickListener instances can call back
 * into this binding with its own source id.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indexes in the bindings array. Slots 0 to 5 are absent because
        // mapBindings fills them from views carrying binding tags, which is why the constructor
        // clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.tv_head_text, 7);
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.rl_user_nikeName, 9);
        sViewsWithIds.put(R.id.tv_name_text, 10);
        sViewsWithIds.put(R.id.et_name, 11);
        sViewsWithIds.put(R.id.tv_phone_text, 12);
        sViewsWithIds.put(R.id.et_phone, 13);
        sViewsWithIds.put(R.id.tv_mail_text, 14);
        sViewsWithIds.put(R.id.et_mail, 15);
        sViewsWithIds.put(R.id.tv_address_text, 16);
        sViewsWithIds.put(R.id.tv_address, 17);
        sViewsWithIds.put(R.id.iv_right_address, 18);
        sViewsWithIds.put(R.id.tv_hobby_text, 19);
        sViewsWithIds.put(R.id.et_self_introduction, 20);
    }
    /**
     * Bit 0x1 marks a changed click proxy and bit 0x2 a full invalidation. Starting at -1 sets
     * every bit, so hasPendingBindings reports true even before the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView3;
    // listeners
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest slot index, 20, used in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is bound, which matches onFieldChange
        // always returning false. The cast order must match the parent constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (EditText) bindings[15]
            , (EditText) bindings[11]
            , (EditText) bindings[13]
            , (EditText) bindings[20]
            , (CircleImageView) bindings[8]
            , (ImageView) bindings[18]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[4]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[9]
            , (TitleBar) bindings[6]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[19]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            );
        // Slot 0 is the root and slot 3 receives a click listener; neither is passed to the
        // parent, so this class keeps both. Clearing tags removes the binding tags that
        // mapBindings read.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mbtLogoutBtn.setTag(null);
        this.mbtSaveBtn.setTag(null);
        this.rlAddress.setTag(null);
        this.rlHeadPortrait.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Sets the 0x2 bit so the first binding pass attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any pending 0x1 bit is overwritten with 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((SettingActivity.MineClickProxy) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable SettingActivity.MineClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets bit 0x1, but executeBindings acts only on 0x2, so swapping the proxy does not
            // re-attach listeners; the existing listeners read mClick at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setter running during the pass marks fresh
        // dirty bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingActivity.MineClickProxy Click = mClick;
        // Listeners are attached only on full invalidation. For example, with only 0x1 set, 0x1 &
        // 0x2 = 0, so nothing is attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView3.setOnClickListener(mCallback3);
            this.mbtLogoutBtn.setOnClickListener(mCallback5);
            this.mbtSaveBtn.setOnClickListener(mCallback4);
            this.rlAddress.setOnClickListener(mCallback2);
            this.rlHeadPortrait.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        final SettingActivity.MineClickProxy Click = mClick;
        // Source ids map as follows: 1 is the head portrait row, 2 the address row, 3 the row in
        // slot 3, 4 the save button and 5 the logout button, matching the listener assignments in
        // executeBindings.
        switch(sourceId) {
            case 1: {
                // Click != null
                boolean Click_1 = false;

                Click_1 = (Click) != (null);
                if (Click_1) {
                    Click.clickHeadImage();
                }
                break;
            }
            case 2: {
                // Click != null
                boolean Click_2 = false;

                Click_2 = (Click) != (null);
                if (Click_2) {
                    Click.clicChoosekAddress();
                }
                break;
            }
            case 3: {
                // Click != null
                boolean Click_3 = false;

                Click_3 = (Click) != (null);
                if (Click_3) {
                    Click.clickTagSelectView();
                }
                break;
            }
            case 4: {
                // Click != null
                boolean Click_4 = false;

                Click_4 = (Click) != (null);
                if (Click_4) {
                    Click.clickSaveInfo();
                }
                break;
            }
            case 5: {
                // Click != null
                boolean Click_5 = false;

                Click_5 = (Click) != (null);
                if (Click_5) {
                    Click.clickLogOut();
                }
                break;
            }
        }
    }
}
