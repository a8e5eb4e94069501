/*
 * Concrete binding for fragment_log_day with no variables and no observed fields, so its only work
 * is finding the views and clearing its single dirty flag. The constructor maps thirteen slots,
 * with the root sheet container at 0 and twelve id-mapped views at 1 to 12, then hands them to the
 * parent. It finishes with invalidateAll, whose scheduled executeBindings pass just zeroes the
 * flag.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentLogDayBindingImpl extends FragmentLogDayBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child view is located through this id table; only the root, slot 0, has no entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gl4, 1);
        sViewsWithIds.put(R.id.gl5, 2);
        sViewsWithIds.put(R.id.gl6, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.layoutSliderBar, 5);
        sViewsWithIds.put(R.id.sbDayLog, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.txtMin, 8);
        sViewsWithIds.put(R.id.txtMiddle, 9);
        sViewsWithIds.put(R.id.txtMax, 10);
        sViewsWithIds.put(R.id.txtCurrentValue, 11);
        sViewsWithIds.put(R.id.btnClose, 12);
    }

    public FragmentLogDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLogDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so nothing is ever registered that would lead to onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.SeekBar) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Only the root's tag is cleared, since every other view here is found by id.
        this.bottomSheetContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Any nonzero value makes hasPendingBindings return true
                // until executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every id as set while storing nothing; this class has no variable fields to
        // update.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flags, which turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
