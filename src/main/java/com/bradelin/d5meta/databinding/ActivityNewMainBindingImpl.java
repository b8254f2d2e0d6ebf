/*
 * Concrete binding for activity_new_main that wires six clickable containers to the click proxy
 * held in mClick. The constructor maps the inflated tree into an 11-slot array and passes slots 2
 * to 10 to the base fields. It then creates one click listener per source id 1 to 6 and calls
 * invalidateAll to schedule the first bind. executeBindings attaches those listeners, and each
 * click comes back through _internalCallbackOnClick, which reads mClick at that moment.
 * mDirtyFlags is the state shared between setters and the bind pass, guarded by synchronizing on
 * this.
 */
package com.bradelin.d5meta.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.generated.callback.OnClickListener;

public class ActivityNewMainBindingImpl extends ActivityNewMainBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by id, each with the array slot it lands in. The constructor reads slots 0 to 6
   * for the views whose tags it resets.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_main_bg, 7);
    sViewsWithIds.put(R.id.sgv_main, 8);
    sViewsWithIds.put(R.id.shop_tips, 9);
    sViewsWithIds.put(R.id.unreadMsg, 10);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  @NonNull
  private final android.widget.LinearLayout mboundView1;

  @Nullable
  private final android.view.View.OnClickListener mCallback16;

  @Nullable
  private final android.view.View.OnClickListener mCallback17;

  @Nullable
  private final android.view.View.OnClickListener mCallback21;

  @Nullable
  private final android.view.View.OnClickListener mCallback18;

  @Nullable
  private final android.view.View.OnClickListener mCallback19;

  @Nullable
  private final android.view.View.OnClickListener mCallback20;

  /**
   * Bit 0x1 marks a changed click variable and bit 0x2 a full rebind. Starting with all bits set
   * keeps hasPendingBindings true until the first bind pass.
   */
  private long mDirtyFlags = -1L;

  public ActivityNewMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityNewMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (com.bradelin.d5meta.view.StarGroupView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    // Resets these mapped views' tags to null. mboundView1 below instead gets the string center as
    // its tag, so code reading that view's tag sees center.
    this.lyD5Circle.setTag(null);
    this.lyExclusiveTab.setTag(null);
    this.lyFindPeopleTab.setTag(null);
    this.lyMineTab.setTag(null);
    this.lyResourcesTab.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag("center");
    setRootTag(root);
    // listeners
    this.mCallback16 = new OnClickListener(this, 1);
    this.mCallback17 = new OnClickListener(this, 2);
    this.mCallback21 = new OnClickListener(this, 6);
    this.mCallback18 = new OnClickListener(this, 3);
    this.mCallback19 = new OnClickListener(this, 4);
    this.mCallback20 = new OnClickListener(this, 5);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // This assigns rather than ORs, which drops any pending 0x1 bit. That bit has no effect
          // in executeBindings, so nothing is skipped.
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
    // Id 1 is the same id setClick passes to notifyPropertyChanged. Any other id changes nothing
    // and returns false, and a value of the wrong type throws ClassCastException.
    if (1 == variableId) {
      setClick((com.bradelin.d5meta.activity.NewMainActivity.MianClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable com.bradelin.d5meta.activity.NewMainActivity.MianClickProxy Click) {
    this.mClick = Click;
    synchronized(this) {
      // The 0x1 bit only requests a rebind. Listeners need no update, because handlers read mClick
      // at click time.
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
    synchronized(this) {
      // The flags are copied and cleared under the lock. A setter that runs during the bind pass
      // then sets fresh bits and schedules another pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.bradelin.d5meta.activity.NewMainActivity.MianClickProxy click = mClick;
    // Example: after setClick alone, dirtyFlags is 0x1, this test is false, and the listeners from
    // the first pass stay in place.
    if ((dirtyFlags & 0x2L) != 0) {
      this.lyD5Circle.setOnClickListener(mCallback21);
      this.lyExclusiveTab.setOnClickListener(mCallback20);
      this.lyFindPeopleTab.setOnClickListener(mCallback17);
      this.lyMineTab.setOnClickListener(mCallback19);
      this.lyResourcesTab.setOnClickListener(mCallback18);
      this.mboundView1.setOnClickListener(mCallback16);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.bradelin.d5meta.activity.NewMainActivity.MianClickProxy clickClick = mClick;
        boolean clickJavaLangObjectNull = false;
        // click != null
        clickJavaLangObjectNull = (clickClick) != (null);
        if (clickJavaLangObjectNull) {
          clickClick.onActivityClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.bradelin.d5meta.activity.NewMainActivity.MianClickProxy clickClick = mClick;
        boolean clickJavaLangObjectNull = false;
        // click != null
        clickJavaLangObjectNull = (clickClick) != (null);
        if (clickJavaLangObjectNull) {
          clickClick.onFindClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        com.bradelin.d5meta.activity.NewMainActivity.MianClickProxy clickClick = mClick;
        boolean clickJavaLangObjectNull = false;
        // click != null
        clickJavaLangObjectNull = (clickClick) != (null);
        if (clickJavaLangObjectNull) {
          clickClick.onResourceClick();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        com.bradelin.d5meta.activity.NewMainActivity.MianClickProxy clickClick = mClick;
        boolean clickJavaLangObjectNull = false;
        // click != null
        clickJavaLangObjectNull = (clickClick) != (null);
        if (clickJavaLangObjectNull) {
          clickClick.onMineClick();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        com.bradelin.d5meta.activity.NewMainActivity.MianClickProxy clickClick = mClick;
        boolean clickJavaLangObjectNull = false;
        // click != null
        clickJavaLangObjectNull = (clickClick) != (null);
        if (clickJavaLangObjectNull) {
          // Source id 5 comes from lyExclusiveTab, so the exclusive tab calls onColumnClick.
          clickClick.onColumnClick();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        com.bradelin.d5meta.activity.NewMainActivity.MianClickProxy clickClick = mClick;
        boolean clickJavaLangObjectNull = false;
        // click != null
        clickJavaLangObjectNull = (clickClick) != (null);
        if (clickJavaLangObjectNull) {
          clickClick.onD5GroupClick();
        }
        break;
      }
    }
  }
}
