/*
 * Keeps the views of the mine screen layout in step with a MineViewModel and sends their clicks to
 * a MineActivity.MineClickProxy. The constructor maps the inflated views, builds ten click
 * listeners numbered 1 to 10 and calls invalidateAll. Setters and LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, re-reads just the LiveData whose bits are set, and pushes their strings
 * into text views. Clicks come back through _internalCallbackOnClick, which reads the current
 * click proxy when the click happens.
 */
package com.bradelin.d5meta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each numbered OnClickListener built in the
 * constructor can call back into this binding with its own id.
 */
public class ActivityMineBindingImpl extends ActivityMineBinding implements com.bradelin.d5meta.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views are found by resource id rather than by binding tag, so mapBindings puts them at
     * slots 12, 13 and 14 of the bindings array; the constructor passes those slots to the
     * superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mineHeadImg, 12);
        sViewsWithIds.put(R.id.mineName, 13);
        sViewsWithIds.put(R.id.shop_tips, 14);
    }
    /**
     * Bit layout: 0x1 to 0x80 mark the eight LiveData slots 0 to 7, 0x100 a new view model, 0x200
     * a new click proxy, and 0x400 a full refresh. The all-ones start value is replaced by 0x400
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    /**
     * mboundView9 is the only mapped text view that gets text (strMineScore) but no click listener
     * in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;

    /**
     * The bindings array has 15 slots, indices 0 to 14, which covers the tagged views 0 to 11 and
     * the three id-mapped views 12 to 14.
     */
    public ActivityMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 8 is the number of observed fields; it matches the LiveData slots 0 to 7 that
        // onFieldChange and updateLiveDataRegistration use.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.common.lib.view.CircleImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that mapBindings used to find each view, once the view has been stored
        // in a field.
        this.leftBackImg.setTag(null);
        this.materialBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 10);
        // Each listener carries the id that _internalCallbackOnClick switches on. The field suffix
        // is that id plus 5; for example, mCallback13 carries 8, which leads to onIntegralClick.
        mCallback13 = new OnClickListener(this, 8);
        mCallback11 = new OnClickListener(this, 6);
        mCallback8 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 9);
        mCallback12 = new OnClickListener(this, 7);
        mCallback10 = new OnClickListener(this, 5);
        mCallback9 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 2);
        // Called only after every listener field is assigned, so the 0x400 pass that installs the
        // listeners always has them ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x400 alone. This still refreshes everything,
                // because each per-field mask in executeBindings includes 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, meaning a change has been recorded that
            // executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 2 (view model) and 1 (click proxy) belong to this layout. Any other id leaves
        // the binding unchanged and returns false, so the caller can tell the variable was not
        // accepted.
        if (2 == variableId) {
            setVm((com.bradelin.d5meta.activity.user.viewmodel.MineViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.bradelin.d5meta.activity.user.MineActivity.MineClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bradelin.d5meta.activity.user.viewmodel.MineViewModel Vm) {
        // Bit 0x100 is in all eight per-field masks. A new model therefore makes the next pass
        // re-read and re-register every LiveData. With a null model, each slot is registered with
        // null and each text view is given a null value.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.bradelin.d5meta.activity.user.MineActivity.MineClickProxy Click) {
        // Bit 0x200 is outside the 0x5ff mask, so executeBindings does no work for it. A new proxy
        // still takes effect, because _internalCallbackOnClick reads mClick at click time.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, and each slot n
        // marks bit 1<<n. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStrOhter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmStrMineCollection((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmStrPersonalInformationEdit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmStrMineAttention((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmStrHomepage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmStrMineMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmStrMineScore((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmStrMineQa((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStrOhter(androidx.lifecycle.MutableLiveData<java.lang.String> VmStrOhter, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true. Any other fieldId returns false
        // and leaves the flags untouched. The same rule holds in every onChangeVm method below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStrMineCollection(androidx.lifecycle.MutableLiveData<java.lang.String> VmStrMineCollection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStrPersonalInformationEdit(androidx.lifecycle.MutableLiveData<java.lang.String> VmStrPersonalInformationEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStrMineAttention(androidx.lifecycle.MutableLiveData<java.lang.String> VmStrMineAttention, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStrHomepage(androidx.lifecycle.MutableLiveData<java.lang.String> VmStrHomepage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStrMineMessage(androidx.lifecycle.MutableLiveData<java.lang.String> VmStrMineMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStrMineScore(androidx.lifecycle.MutableLiveData<java.lang.String> VmStrMineScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStrMineQa(androidx.lifecycle.MutableLiveData<java.lang.String> VmStrMineQa, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. A change that arrives while this pass
            // runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmStrMineQaGetValue = null;
        java.lang.String vmStrOhterGetValue = null;
        java.lang.String vmStrHomepageGetValue = null;
        com.bradelin.d5meta.activity.user.viewmodel.MineViewModel vm = mVm;
        java.lang.String vmStrMineMessageGetValue = null;
        java.lang.String vmStrMineScoreGetValue = null;
        java.lang.String vmStrMineCollectionGetValue = null;
        java.lang.String vmStrPersonalInformationEditGetValue = null;
        java.lang.String vmStrMineAttentionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStrMineQa = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStrHomepage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStrMineCollection = null;
        com.bradelin.d5meta.activity.user.MineActivity.MineClickProxy click = mClick;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStrMineMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStrMineScore = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStrOhter = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStrPersonalInformationEdit = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStrMineAttention = null;

        // 0x5ff covers the eight field bits, 0x100 and 0x400, but not 0x200. A pass caused only by
        // setClick skips all of the LiveData reads.
        if ((dirtyFlags & 0x5ffL) != 0) {


            // Each field block runs when its own bit, the model bit or the refresh bit is set. For
            // example, strHomepage changing sets 0x10; 0x10 & 0x510 is nonzero, so only that block
            // and the materialBtn text update run, while the other seven masks give 0.
            if ((dirtyFlags & 0x501L) != 0) {

                if (vm != null) {
                    // read vm.strOhter
                    vmStrOhter = vm.strOhter;
                }
                // Re-registers slot 0 on every entry, so the binding observes whichever LiveData
                // the current model holds. When vm is null the value here is null.
                updateLiveDataRegistration(0, vmStrOhter);


                if (vmStrOhter != null) {
                    // read vm.strOhter.getValue()
                    vmStrOhterGetValue = vmStrOhter.getValue();
                }
            }
            if ((dirtyFlags & 0x502L) != 0) {

                if (vm != null) {
                    // read vm.strMineCollection
                    vmStrMineCollection = vm.strMineCollection;
                }
                updateLiveDataRegistration(1, vmStrMineCollection);


                if (vmStrMineCollection != null) {
                    // read vm.strMineCollection.getValue()
                    vmStrMineCollectionGetValue = vmStrMineCollection.getValue();
                }
            }
            if ((dirtyFlags & 0x504L) != 0) {

                if (vm != null) {
                    // read vm.strPersonalInformationEdit
                    vmStrPersonalInformationEdit = vm.strPersonalInformationEdit;
                }
                updateLiveDataRegistration(2, vmStrPersonalInformationEdit);


                if (vmStrPersonalInformationEdit != null) {
                    // read vm.strPersonalInformationEdit.getValue()
                    vmStrPersonalInformationEditGetValue = vmStrPersonalInformationEdit.getValue();
                }
            }
            if ((dirtyFlags & 0x508L) != 0) {

                if (vm != null) {
                    // read vm.strMineAttention
                    vmStrMineAttention = vm.strMineAttention;
                }
                updateLiveDataRegistration(3, vmStrMineAttention);


                if (vmStrMineAttention != null) {
                    // read vm.strMineAttention.getValue()
                    vmStrMineAttentionGetValue = vmStrMineAttention.getValue();
                }
            }
            if ((dirtyFlags & 0x510L) != 0) {

                if (vm != null) {
                    // read vm.strHomepage
                    vmStrHomepage = vm.strHomepage;
                }
                updateLiveDataRegistration(4, vmStrHomepage);


                if (vmStrHomepage != null) {
                    // read vm.strHomepage.getValue()
                    vmStrHomepageGetValue = vmStrHomepage.getValue();
                }
            }
            if ((dirtyFlags & 0x520L) != 0) {

                if (vm != null) {
                    // read vm.strMineMessage
                    vmStrMineMessage = vm.strMineMessage;
                }
                updateLiveDataRegistration(5, vmStrMineMessage);


                if (vmStrMineMessage != null) {
                    // read vm.strMineMessage.getValue()
                    vmStrMineMessageGetValue = vmStrMineMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {

                if (vm != null) {
                    // read vm.strMineScore
                    vmStrMineScore = vm.strMineScore;
                }
                updateLiveDataRegistration(6, vmStrMineScore);


                if (vmStrMineScore != null) {
                    // read vm.strMineScore.getValue()
                    vmStrMineScoreGetValue = vmStrMineScore.getValue();
                }
            }
            if ((dirtyFlags & 0x580L) != 0) {

                if (vm != null) {
                    // read vm.strMineQa
                    vmStrMineQa = vm.strMineQa;
                }
                updateLiveDataRegistration(7, vmStrMineQa);


                if (vmStrMineQa != null) {
                    // read vm.strMineQa.getValue()
                    vmStrMineQaGetValue = vmStrMineQa.getValue();
                }
            }
        }
        // Only a full refresh (0x400) installs the listeners. Since the listener objects never
        // change, one install is enough, and setVm and setClick do not redo it.
        if ((dirtyFlags & 0x400L) != 0) {

            this.leftBackImg.setOnClickListener(mCallback6);
            this.materialBtn.setOnClickListener(mCallback8);
            this.mboundView10.setOnClickListener(mCallback14);
            this.mboundView11.setOnClickListener(mCallback15);
            this.mboundView2.setOnClickListener(mCallback7);
            this.mboundView4.setOnClickListener(mCallback9);
            this.mboundView5.setOnClickListener(mCallback10);
            this.mboundView6.setOnClickListener(mCallback11);
            this.mboundView7.setOnClickListener(mCallback12);
            this.mboundView8.setOnClickListener(mCallback13);
        }
        // Each setText call uses the same mask as the block that read its value, so a view is
        // written only when its source was re-read in this pass.
        if ((dirtyFlags & 0x510L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.materialBtn, vmStrHomepageGetValue);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmStrPersonalInformationEditGetValue);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmStrOhterGetValue);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmStrMineMessageGetValue);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmStrMineAttentionGetValue);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmStrMineQaGetValue);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmStrMineCollectionGetValue);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmStrMineScoreGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids are the ones given to the OnClickListener instances in the constructor. An id
        // outside 1 to 10 matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.bradelin.d5meta.activity.user.MineActivity.MineClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = (click != null);
                if (clickJavaLangObjectNull) {
                    // With no proxy set, the click does nothing.
                    click.back();
                }
                break;
            }
            case 2: {
                com.bradelin.d5meta.activity.user.MineActivity.MineClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = (click != null);
                if (clickJavaLangObjectNull) {
                    click.onPersonalClick();
                }
                break;
            }
            // Id 3 comes from materialBtn and id 2 from mboundView2, so both views lead to the
            // same onPersonalClick handler.
            case 3: {
                com.bradelin.d5meta.activity.user.MineActivity.MineClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = (click != null);
                if (clickJavaLangObjectNull) {
                    click.onPersonalClick();
                }
                break;
            }
            case 4: {
                com.bradelin.d5meta.activity.user.MineActivity.MineClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = (click != null);
                if (clickJavaLangObjectNull) {
                    click.onPrivateLetterClick();
                }
                break;
            }
            case 5: {
                com.bradelin.d5meta.activity.user.MineActivity.MineClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = (click != null);
                if (clickJavaLangObjectNull) {
                    click.onMineFocusClick();
                }
                break;
            }
            case 6: {
                com.bradelin.d5meta.activity.user.MineActivity.MineClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = (click != null);
                if (clickJavaLangObjectNull) {
                    click.onMinePublishlClick();
                }
                break;
            }
            case 7: {
                com.bradelin.d5meta.activity.user.MineActivity.MineClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = (click != null);
                if (clickJavaLangObjectNull) {
                    click.onMineColletClick();
                }
                break;
            }
            case 8: {
                com.bradelin.d5meta.activity.user.MineActivity.MineClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = (click != null);
                if (clickJavaLangObjectNull) {
                    click.onIntegralClick();
                }
                break;
            }
            case 9: {
                com.bradelin.d5meta.activity.user.MineActivity.MineClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = (click != null);
                if (clickJavaLangObjectNull) {
                    click.onSettingClick();
                }
                break;
            }
            // Id 10 is the listener on mboundView11, the view whose text comes from strOhter.
            case 10: {
                com.bradelin.d5meta.activity.user.MineActivity.MineClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = (click != null);
                if (clickJavaLangObjectNull) {
                    click.onOtherClick();
                }
                break;
            }
        }
    }
}
