/*
 * Concrete binding for the special-column home layout that routes clicks on one TextView to the
 * MineClickProxy set through setClick. Construction maps the view tree into seven slots, takes the
 * declared views from them, creates a click callback and marks the bindings dirty. The first
 * executeBindings then attaches that callback. Click dispatch reads mClick at click time, so the
 * handler can be set or replaced later without attaching a new listener.
 */
package com.bradelin.d5meta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradelin.d5meta.R;

public class ActivitySpecialColumnHomeBindingImpl extends ActivitySpecialColumnHomeBinding implements com.bradelin.d5meta.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to array slots 2 to 6, which feed the superclass fields. Slots 0 and 1,
        // the root LinearLayout and the clickable TextView, are not listed here.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.smartRefresh, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.recyclerViewContent, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // pending rebind flags
    private long mDirtyFlags = -1L;
    // OnClickListener Callbacks
    private final android.view.View.OnClickListener mCallback33;

    public ActivitySpecialColumnHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, covering indices 0 to 6 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySpecialColumnHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.common.lib.view.TitleBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.bradelin.d5meta.generated.callback.OnClickListener(this, 1);
        // Sets the 0x2 flag, so the first binding pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setClick is dropped. That loses
                // nothing, because executeBindings only acts on 0x2.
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
        // 1 is the only variable id accepted, for the click handler. Any other id returns false so
        // the caller can tell the variable was not applied.
        if (1 == variableId) {
            setClick((com.bradelin.d5meta.activity.column.SpecialColumnHomeActivity.MineClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.bradelin.d5meta.activity.column.SpecialColumnHomeActivity.MineClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts for the click handler.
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
        // Reads and clears the flags together under the lock, so a setClick that runs during this
        // pass leaves fresh flags for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bradelin.d5meta.activity.column.SpecialColumnHomeActivity.MineClickProxy click = mClick;
        // Only the 0x2 flag from invalidateAll does work. A setClick alone sets just 0x1 and needs
        // no rebind here, because the listener looks up mClick when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback33);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.bradelin.d5meta.activity.column.SpecialColumnHomeActivity.MineClickProxy click = mClick;
        boolean clickJavaLangObjectNull = false;

        // With a null handler the click is ignored instead of throwing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.openAuthors();
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
