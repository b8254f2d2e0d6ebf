/*
 * Concrete binding for fragment_supplement. It finds the views by id through mapBindings and
 * tracks whether a rebind is pending with a single dirty flag. The layout declares no variables
 * and no observed fields, so setVariable, onFieldChange and executeBindings do no view work.
 * executeBindings only clears the flag that invalidateAll sets, and hasPendingBindings reports
 * whether that flag is nonzero.
 */
package com.bradelin.d5meta.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradelin.d5meta.R;

public class FragmentSupplementBindingImpl extends FragmentSupplementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The values are slots in the bindings array. Slot 0 holds the root, so topRecyclerView goes
    // to 1 and recyclerView to 2, which is why mapBindings is asked for 3 slots.
    sViewsWithIds.put(R.id.topRecyclerView, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  public FragmentSupplementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentSupplementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order matters here: slot 2 goes to recyclerView, slot 0 (the root, cast to the refresh
    // layout) goes to smartRefresh, and slot 1 goes to topRecyclerView; the local field count is 0
    // because nothing is observed.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // The tag carried over from the layout is cleared, and setRootTag then records this binding on
    // the root view.
    this.smartRefresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only dirty bit; setting it keeps hasPendingBindings true until
        // executeBindings runs.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared under the same lock that invalidateAll uses, so reads and writes stay
    // consistent across threads; there are no views to update.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
