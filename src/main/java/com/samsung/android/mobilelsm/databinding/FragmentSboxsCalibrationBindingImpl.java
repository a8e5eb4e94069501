/*
 * Ties the calibration screen's views to the superclass fields and keeps its included progress
 * binding in step with this one. mapBindings fills nine slots and creates the
 * dialog_progress_scan_layout binding in slot 2. setContainedBinding then makes that child local
 * field 0, whose whole-object changes reach onChangePgView and set bit 0x1. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on pgView, so the child
 * is invalidated, checked, given an owner and rebound through this binding.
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
 * Binds the views of fragment_sboxs_calibration and its included dialog_progress_scan_layout; the layout has no variables of
 * its own, so a pass only runs the pending bindings of the include.
 */
public class FragmentSboxsCalibrationBindingImpl extends FragmentSboxsCalibrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Reads as: the view in slot 1 holds one include, named dialog_progress_scan_layout, whose
        // binding goes to slot 2 and whose layout is R.layout.dialog_progress_scan_layout.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_progress_scan_layout"},
            new int[] {2},
            new int[] {R.layout.dialog_progress_scan_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvGuide, 4);
        sViewsWithIds.put(R.id.sfCamera, 5);
        sViewsWithIds.put(R.id.ivResult, 6);
        sViewsWithIds.put(R.id.btStart, 7);
        sViewsWithIds.put(R.id.dimView, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSboxsCalibrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSboxsCalibrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: pgView is the only object this binding observes, at id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.samsung.android.mobilelsm.databinding.DialogProgressScanLayoutBinding) bindings[2]
            , (com.samsung.android.mobilelsm.ui.multisboxcalibration.view.GCameraView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Makes this binding the child's container, so a rebind the child asks for is routed here.
        // This step comes before invalidateAll, which invalidates the child too.
        setContainedBinding(this.pgView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pgContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-layout flag, and bit 0x1 is kept for pgView changes, per
                // the mapping below.
                mDirtyFlags = 0x2L;
        }
        pgView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pgView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the child observes with the same lifecycle as this binding.
        pgView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePgView((com.samsung.android.mobilelsm.databinding.DialogProgressScanLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePgView(com.samsung.android.mobilelsm.databinding.DialogProgressScanLayoutBinding PgView, int fieldId) {
        if (fieldId == com.samsung.android.mobilelsm.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags out under the lock, so a flag set while the pass runs survives into
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass rather than in a separate frame.
        executeBindingsOn(pgView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pgView
        flag 1 (0x2L): null
    flag mapping end*/
}
