/*
 * Second concrete binding for the calibration-complete layout, with the same id-to-slot table,
 * slot count and constructor argument order as FragmentCompleteCalibrationBindingImpl, so the
 * base-class fields are filled identically whichever one ViewDataBinding constructs. It only
 * resolves views: slot 0 is the root ConstraintLayout kept in mboundView0, and one dirty bit is
 * set by invalidateAll and cleared by executeBindings.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentCompleteCalibrationBindingLandImpl extends FragmentCompleteCalibrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so all eleven slots hold plain views.
        sIncludes = null;
        // Slot numbers here must stay equal to the indices the constructor reads, for example
        // completeRetryButton in slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.completeMessageLayout, 1);
        sViewsWithIds.put(R.id.tvCalibrationComplete, 2);
        sViewsWithIds.put(R.id.completeMessageTextview, 3);
        sViewsWithIds.put(R.id.btnCheck, 4);
        sViewsWithIds.put(R.id.tvCheckResult, 5);
        sViewsWithIds.put(R.id.llMainActions, 6);
        sViewsWithIds.put(R.id.completeRetryButton, 7);
        sViewsWithIds.put(R.id.completeManualCalibrationButton, 8);
        sViewsWithIds.put(R.id.completeRestoreButton, 9);
        sViewsWithIds.put(R.id.completeDoneButton, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCompleteCalibrationBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an eleven-entry array; slot 0 is the root
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCompleteCalibrationBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observed fields means onFieldChange below has no slots to serve; the casts
        // follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The root is held privately since the base class exposes no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removing the lookup tag stops the root from being matched again by a later tree walk.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a pass, which only clears that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists only from an invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Neither argument is examined; every call returns true.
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
            // No expressions exist, so the pass just clears the flag and hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
