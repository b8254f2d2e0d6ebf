/*
 * Binds the views of the fragment_activity_image layout through the data-binding runtime. The
 * public constructor has the runtime collect three views into an array, and the private one hands
 * them to the superclass and queues a first pass. No variables or observable fields are bound, so
 * the dirty flag only records whether that pass is still pending, and executeBindings just clears
 * it.
 */
package com.bradelin.d5meta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradelin.d5meta.R;

public class FragmentActivityImageBindingImpl extends FragmentActivityImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id go into slots 1 and 2 of the binding array; slot 0 holds the tagged
        // view that is cast to SmartRefreshLayout below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.initiate_activity_btn, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentActivityImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentActivityImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Drops the layout tag that mapBindings used to find this view.
        this.smartRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since nothing else can change; setting it marks one pass
                // as pending.
                mDirtyFlags = 0x1L;
        }
        // The pass runs later through executeBindings, which resets the flag to zero.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Stores nothing and reports every variable id as handled.
            return true;
    }

        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
