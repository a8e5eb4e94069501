/*
 * Builds the portrait binding for the calibration-complete v2 screen by finding its 17 id'd views
 * plus the root. The static table gives each view id a slot from 1 to 17. mapBindings fills an
 * 18-slot array, and the private constructor casts each slot into the base class's fields. The
 * layout declares no variables or observable fields, so invalidateAll sets one dirty bit,
 * executeBindings clears it and hasPendingBindings reports it, each under the instance lock.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

/**
 * Portrait binding of fragment_calibration_complete_v2; its views are found by id and the layout
 * has no variables, so a binding pass only clears the flags.
 */
public class FragmentCalibrationCompleteV2BindingImpl extends FragmentCalibrationCompleteV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers come from this table, and slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.anchor, 3);
        sViewsWithIds.put(R.id.bt_check, 4);
        sViewsWithIds.put(R.id.bt_done, 5);
        sViewsWithIds.put(R.id.bt_export_cc, 6);
        sViewsWithIds.put(R.id.bt_restore, 7);
        sViewsWithIds.put(R.id.bt_retry, 8);
        sViewsWithIds.put(R.id.glLeft, 9);
        sViewsWithIds.put(R.id.glRight, 10);
        sViewsWithIds.put(R.id.glTop, 11);
        sViewsWithIds.put(R.id.iv_check, 12);
        sViewsWithIds.put(R.id.line_middle, 13);
        sViewsWithIds.put(R.id.llBottom, 14);
        sViewsWithIds.put(R.id.tv_check, 15);
        sViewsWithIds.put(R.id.tv_check_description, 16);
        sViewsWithIds.put(R.id.tv_export_cc_description, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCalibrationCompleteV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root in slot 0 plus the 17 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCalibrationCompleteV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slots are taken out of sequence:
        // anchor is slot 3, while toolbar (slot 1) and tvTitle (slot 2) come near the end. Any
        // table change must be matched here, or a cast fails or a field gets the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's tag to null after mapping.
        this.mboundView0.setTag(null);
        // Records the binding on the root view for later lookups.
        setRootTag(root);
        // Leaves the binding dirty so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it replaces the all-ones starting value and
                // keeps hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so only this flag decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, yet every id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes data, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
