/*
 * Concrete binding for activity_other that routes taps on five text views to the click proxy. The
 * constructor maps the layout's views into seven slots, with the title bar found by id in slot 6
 * and the root and text views in slots 0 to 5, creates one listener per callback id 1 to 5 and
 * calls invalidateAll. invalidateAll sets dirty bit 0x2 and requests a rebind, after which
 * executeBindings attaches the listeners. A tap goes through _internalCallbackOnClick, which reads
 * mClick at that moment and calls the matching proxy method only when it is non-null. mDirtyFlags
 * is read and written only while synchronized on this.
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

public class ActivityOtherBindingImpl extends ActivityOtherBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the title bar is located by id, landing in slot 6 of the bindings array; the
        // remaining views are matched by their binding tags into slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback22;

    public ActivityOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 7 views, indexes 0 to 5 from tags and
        // index 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because the layout observes no observable objects; the
        // title bar from slot 6 goes to the base class.
        super(bindingComponent, root, 0
            , (com.common.lib.view.TitleBar) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // setRootTag records this binding on the root view so it can be found again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 4);
        // Source ids: mCallback22 is 1, mCallback23 is 2, mCallback24 is 3, mCallback25 is 4 and
        // mCallback26 is 5; the id chooses the case in _internalCallbackOnClick.
        mCallback26 = new OnClickListener(this, 5);
        mCallback23 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 3);
        mCallback22 = new OnClickListener(this, 1);
        // Setting bit 0x2 here makes the first executeBindings attach all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so the field's all-ones start value or a pending click bit
            // is replaced by 0x2, the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setClick or invalidateAll, counts as pending until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled and routed to setClick; any other id leaves the binding
        // unchanged and returns false so the caller knows it was not accepted.
        if (1 == variableId) {
            setClick((com.bradelin.d5meta.activity.user.OtherActivity.OtherClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.bradelin.d5meta.activity.user.OtherActivity.OtherClickProxy Click) {
        // The field is written before the dirty bit, so the next rebind or tap sees the new proxy.
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 marks click as changed; executeBindings never acts on it, because listeners
            // read mClick when tapped.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id setVariable accepts, so observers of this binding learn
        // that click changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a setClick that runs during binding
            // sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bradelin.d5meta.activity.user.OtherActivity.OtherClickProxy click = mClick;

        // Listeners are attached only on a full rebind; after a plain setClick the flags are 0x1,
        // this block is skipped and the existing listeners pick up the new proxy by themselves.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback22);
            this.mboundView2.setOnClickListener(mCallback23);
            this.mboundView3.setOnClickListener(mCallback24);
            this.mboundView4.setOnClickListener(mCallback25);
            this.mboundView5.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on mboundView3 fires mCallback24, whose source id 3 selects the case that
        // calls onMinePublishlClick; with mClick still null the tap does nothing.
        switch(sourceId) {
            // Each case copies mClick into a local first, so the null check and the call use the
            // same reference even if setClick runs between them.
            case 4: {
                com.bradelin.d5meta.activity.user.OtherActivity.OtherClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onMineColletClick();
                }
                break;
            }
            case 5: {
                com.bradelin.d5meta.activity.user.OtherActivity.OtherClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onIntegralClick();
                }
                break;
            }
            case 2: {
                com.bradelin.d5meta.activity.user.OtherActivity.OtherClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onMineFocusClick();
                }
                break;
            }
            case 3: {
                com.bradelin.d5meta.activity.user.OtherActivity.OtherClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onMinePublishlClick();
                }
                break;
            }
            case 1: {
                com.bradelin.d5meta.activity.user.OtherActivity.OtherClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onPrivateLetterClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
