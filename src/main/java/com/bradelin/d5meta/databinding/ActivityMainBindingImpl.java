/*
 * Binds a root RelativeLayout and six TextViews to six MutableLiveData<String> fields of a
 * MianViewModel, and routes taps on those TextViews to a MainActivity.MianClickProxy. Setting vm
 * or click, or a LiveData change, ORs one bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the flags, re-reads and re-observes only the LiveData
 * whose bit (or the vm bit) is set, and writes their values into the matching TextViews. Six
 * listener objects each carry an id from 1 to 6 back into _internalCallbackOnClick, which calls
 * the matching proxy method if a proxy is set. Every read and write of mDirtyFlags happens inside
 * synchronized(this), because changes can arrive while a bind pass runs.
 */
package com.bradelin.d5meta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click Listener interface so that one method, _internalCallbackOnClick, serves all
 * six views, told apart by the id each listener was built with.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements com.bradelin.d5meta.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings is told this layout has no included layouts and no views to
     * find by id alone; only the seven views it collects by index are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each TextView shows one LiveData and fires one proxy method: 1 strFind/onFindClick, 2
     * strActivity/onActivityClick, 3 strD5group/onD5GroupClick, 4 strClolumn/onColumnClick, 5
     * strResourse/onResourceClick, 6 strMine/onMineClick.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    /**
     * The field number is not the click id: mCallback27 to mCallback32 carry ids 1 to 6, so
     * mCallback32 is id 6 and is set on mboundView6 even though it is declared third.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.strActivity
        flag 1 (0x2L): vm.strResourse
        flag 2 (0x4L): vm.strD5group
        flag 3 (0x8L): vm.strFind
        flag 4 (0x10L): vm.strMine
        flag 5 (0x20L): vm.strClolumn
        flag 6 (0x40L): vm
        flag 7 (0x80L): click
        flag 8 (0x100L): null
    flag mapping end*/

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the view array mapBindings fills, indices 0 to 6, which the private
        // constructor casts to the root and the six TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots this binding can observe, ids 0 to 5, the same ids
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once the view has been picked out of the array; setRootTag
        // then tags the root with this binding so that a later bind of the same root can find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.bradelin.d5meta.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.bradelin.d5meta.generated.callback.OnClickListener(this, 2);
        mCallback32 = new com.bradelin.d5meta.generated.callback.OnClickListener(this, 6);
        mCallback29 = new com.bradelin.d5meta.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.bradelin.d5meta.generated.callback.OnClickListener(this, 4);
        mCallback31 = new com.bradelin.d5meta.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns 0x100 rather than ORing it in. Flag 8 is part of every mask in
            // executeBindings, so the next pass sets the listeners and re-reads all six LiveData.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work. The bits are cleared only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is vm and id 1 is click. Any other id returns false, which tells the caller that
        // this layout has no such variable.
        if (2 == variableId) {
            setVm((com.bradelin.d5meta.activity.user.viewmodel.MianViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.bradelin.d5meta.activity.MainActivity.MianClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bradelin.d5meta.activity.user.viewmodel.MianViewModel Vm) {
        // Bit 0x40 is part of all six text masks, so a new vm, even a null one, makes every
        // LiveData be looked up again, re-observed and copied into its TextView.
        // notifyPropertyChanged(2) then tells observers of this binding that vm changed.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.bradelin.d5meta.activity.MainActivity.MianClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x80 is in none of the masks that executeBindings tests, so a new proxy changes
            // no view. The click handlers read mClick only when a tap happens, so the new proxy
            // takes effect from the next tap.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration, and slot n owns
        // bit 1<<n (slot 3 owns 0x8, strFind). An unknown slot returns false, so no rebind is
        // scheduled for it.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStrActivity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmStrResourse((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmStrD5group((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmStrFind((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmStrMine((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmStrClolumn((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStrActivity(androidx.lifecycle.MutableLiveData<java.lang.String> VmStrActivity, int fieldId) {
        // Only fieldId 0 marks the value dirty. Returning true tells the base class that something
        // changed, so it schedules a rebind; returning false leaves the binding as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStrResourse(androidx.lifecycle.MutableLiveData<java.lang.String> VmStrResourse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same pattern applies to each slot with its own bit: strResourse 0x2, strD5group 0x4,
     * strFind 0x8, strMine 0x10, strClolumn 0x20.
     */
    private boolean onChangeVmStrD5group(androidx.lifecycle.MutableLiveData<java.lang.String> VmStrD5group, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStrFind(androidx.lifecycle.MutableLiveData<java.lang.String> VmStrFind, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStrMine(androidx.lifecycle.MutableLiveData<java.lang.String> VmStrMine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStrClolumn(androidx.lifecycle.MutableLiveData<java.lang.String> VmStrClolumn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass, so it is not wiped out when the pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm and click are read once, so the whole pass uses the same objects even if a setter
        // runs at the same time.
        com.bradelin.d5meta.activity.user.viewmodel.MianViewModel vm = mVm;
        com.bradelin.d5meta.activity.MainActivity.MianClickProxy click = mClick;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStrActivity = null;
        java.lang.String vmStrActivityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStrResourse = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStrD5group = null;
        java.lang.String vmStrResourseGetValue = null;
        java.lang.String vmStrD5groupGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStrFind = null;
        java.lang.String vmStrFindGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStrMine = null;
        java.lang.String vmStrMineGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStrClolumn = null;
        java.lang.String vmStrClolumnGetValue = null;

        // 0x17f covers bits 0 to 6 and bit 8, meaning any LiveData, a new vm, or a full
        // invalidate. Bit 0x80 (click) alone skips every read.
        if ((dirtyFlags & 0x17fL) != 0) {

            // 0x141 is 0x100 | 0x40 | 0x1: a full invalidate, a new vm, or a change to strActivity
            // itself. For example, if only strFind changed, the flags are 0x8, and this test gives
            // 0x8 & 0x141 = 0, so strActivity is neither read nor re-observed.
            if ((dirtyFlags & 0x141L) != 0) {
                    if (vm != null) {
                        // read vm.strActivity
                        vmStrActivity = vm.strActivity;
                    }
                    // This runs even when the value is null, so slot 0 follows whatever the
                    // current vm supplies. A null value leaves the slot observing nothing, and the
                    // text then receives null.
                    updateLiveDataRegistration(0, vmStrActivity);
                    if (vmStrActivity != null) {
                        // read vm.strActivity.getValue()
                        vmStrActivityGetValue = vmStrActivity.getValue();
                    }
            }
            // Each block below repeats the same steps with its own mask (0x100 | 0x40 | the slot's
            // bit) and its own slot number.
            if ((dirtyFlags & 0x142L) != 0) {
                    if (vm != null) {
                        // read vm.strResourse
                        vmStrResourse = vm.strResourse;
                    }
                    updateLiveDataRegistration(1, vmStrResourse);
                    if (vmStrResourse != null) {
                        // read vm.strResourse.getValue()
                        vmStrResourseGetValue = vmStrResourse.getValue();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                    if (vm != null) {
                        // read vm.strD5group
                        vmStrD5group = vm.strD5group;
                    }
                    updateLiveDataRegistration(2, vmStrD5group);
                    if (vmStrD5group != null) {
                        // read vm.strD5group.getValue()
                        vmStrD5groupGetValue = vmStrD5group.getValue();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                    if (vm != null) {
                        // read vm.strFind
                        vmStrFind = vm.strFind;
                    }
                    updateLiveDataRegistration(3, vmStrFind);
                    if (vmStrFind != null) {
                        // read vm.strFind.getValue()
                        vmStrFindGetValue = vmStrFind.getValue();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                    if (vm != null) {
                        // read vm.strMine
                        vmStrMine = vm.strMine;
                    }
                    updateLiveDataRegistration(4, vmStrMine);
                    if (vmStrMine != null) {
                        // read vm.strMine.getValue()
                        vmStrMineGetValue = vmStrMine.getValue();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {
                    if (vm != null) {
                        // read vm.strClolumn
                        vmStrClolumn = vm.strClolumn;
                    }
                    updateLiveDataRegistration(5, vmStrClolumn);
                    if (vmStrClolumn != null) {
                        // read vm.strClolumn.getValue()
                        vmStrClolumnGetValue = vmStrClolumn.getValue();
                    }
            }
        }
        // The listeners are set only when bit 0x100 is set, which happens in the first pass and
        // after each invalidateAll. They never need updating because the listener fields are
        // final.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView1.setOnClickListener(mCallback27);
            this.mboundView2.setOnClickListener(mCallback28);
            this.mboundView3.setOnClickListener(mCallback29);
            this.mboundView4.setOnClickListener(mCallback30);
            this.mboundView5.setOnClickListener(mCallback31);
            this.mboundView6.setOnClickListener(mCallback32);
        }
        // Each setText is guarded by the same mask as the read that fills its value, so a view is
        // touched only when its own LiveData, the vm or everything is dirty. For example, with
        // flags 0x8 only mboundView1 is updated.
        if ((dirtyFlags & 0x148L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmStrFindGetValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmStrActivityGetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmStrD5groupGetValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmStrClolumnGetValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmStrResourseGetValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmStrMineGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener at construction, from 1 to 6. An id outside
        // that range does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.bradelin.d5meta.activity.MainActivity.MianClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // When no proxy has been set, or it was set to null, the tap is dropped without a
                // call. Each case below works the same way, with its own proxy method.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onFindClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.bradelin.d5meta.activity.MainActivity.MianClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onActivityClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.bradelin.d5meta.activity.MainActivity.MianClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onD5GroupClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.bradelin.d5meta.activity.MainActivity.MianClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onColumnClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.bradelin.d5meta.activity.MainActivity.MianClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onResourceClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.bradelin.d5meta.activity.MainActivity.MianClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onMineClick();
                }
                break;
            }
        }
    }
}
