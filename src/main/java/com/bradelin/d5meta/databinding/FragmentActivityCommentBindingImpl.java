/*
 * Concrete binding for the fragment_activity_comment layout. The public constructor maps the view
 * tree into a three-slot array: slot 0 holds the SmartRefreshLayout root, and slots 1 and 2 hold
 * the ids listed in sViewsWithIds. It then hands the typed views to
 * FragmentActivityCommentBinding. One dirty-flag field, read and written inside synchronized
 * blocks, tracks whether a rebind is pending; executeBindings only clears it, as the class sets no
 * view values.
 */
package com.bradelin.d5meta.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradelin.d5meta.R;

public class FragmentActivityCommentBindingImpl extends FragmentActivityCommentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.initiate_activity_btn, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentActivityCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the array length mapBindings fills: the root in slot 0 plus the two
        // mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentActivityCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[0]
            );
        // Clearing the root's tag and then calling setRootTag lets this binding be found later
        // from the root view.
        this.smartRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 marks a rebind as pending; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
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
        // Every id is accepted and nothing is stored; the method reports true regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
