/*
 * Connects the fragment_led_frame_rate_001 layout to its binding without any data. Each view is
 * located once by id and passed to the parent constructor. The dirty-flag handling is minimal:
 * executeBindings only clears the single flag that invalidateAll sets and writes nothing to the
 * views.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.mobilelsm.R;

public class FragmentLedFrameRate001BindingImpl extends FragmentLedFrameRate001Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; sViewsWithIds gives each view with an id a slot from 1 to
        // 12, and slot 0 is the root LinearLayout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 1);
        sViewsWithIds.put(R.id.glRight, 2);
        sViewsWithIds.put(R.id.tvMultiplier, 3);
        sViewsWithIds.put(R.id.tvMultiplierValue, 4);
        sViewsWithIds.put(R.id.imvInfo, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.tvPhaseOffset, 7);
        sViewsWithIds.put(R.id.tvPhaseOffsetValue, 8);
        sViewsWithIds.put(R.id.divider2, 9);
        sViewsWithIds.put(R.id.tvVphdr, 10);
        sViewsWithIds.put(R.id.btn1, 11);
        sViewsWithIds.put(R.id.btn2, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLedFrameRate001BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots hold the root plus the 12 ids above; for example, btn1 lands in slot 11 and is
        // the first view passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLedFrameRate001BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because no LiveData or observable is registered.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is used; once executeBindings clears it, hasPendingBindings returns
                // false.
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
            // The layout has no variables, so nothing is stored and every id is reported as
            // handled.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push into the views; clearing the flags ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
