/*
 * Binds the landscape variant of the detection screen's layout, which nests an included
 * progress-scan layout. Two static tables give every view a slot: 0 for the root, 1 for the
 * include's container, 2 for the included binding and 3 to 21 for views found by id. The
 * constructor gets those 22 slots from mapBindings and passes them in parent order to the
 * superclass. The included binding pgView is the only watched field, and its changes set dirty
 * flags. executeBindings has no expressions of its own, so a rebind clears the flags and passes
 * the work on to pgView.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSboxLayoutDetectionBindingLandImpl extends FragmentSboxLayoutDetectionBinding {

    /**
     * Describes the nested layout: slot 1 is the container holding the include, and the included
     * binding lands in slot 2 of the same 22-entry array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its fixed slot in the bindings array; the ids take slots 3 to 21
     * because slots 0 to 2 are used by the root and the include.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 22 must equal the count passed to mapBindings, since slots run from 0 to 21.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Container index 1 gets one include, whose tag name, target slot 2 and layout resource
        // are given as parallel arrays of length one.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_progress_scan_layout"},
            new int[] {2},
            new int[] {com.samsung.android.mobilelsm.R.layout.dialog_progress_scan_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glLeft, 3);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glRight, 4);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glTop, 5);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glBottom, 6);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glCenter60, 7);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glLeft2, 8);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glRight8, 9);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.toolbar, 10);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.fl_camera, 11);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.sf_camera, 12);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.iv_result, 13);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.tv_title, 14);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.tv_guide, 15);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.layout, 16);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.tv_already_layout, 17);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.tv_import_layout, 18);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.bt_show_hide_image, 19);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.bt_start, 20);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.dim_view, 21);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view tree once and returns the 22-slot array that the private
     * constructor reads by index.
     */
    public FragmentSboxLayoutDetectionBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because pgView is watched as field 0. Each cast must match
     * the view at that slot, and two Guideline slots swapped here would compile and run but assign
     * the wrong guides.
     */
    private FragmentSboxLayoutDetectionBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.samsung.android.mobilelsm.databinding.DialogProgressScanLayoutBinding) bindings[2]
            , (com.samsung.android.mobilelsm.ui.multisboxcalibration.view.GCameraView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate these views during mapping, for the root and
        // for the include's container.
        this.mboundView0.setTag(null);
        this.pgContainer.setTag(null);
        // Registers pgView as a child of this binding, so executeBindingsOn can drive its rebinds.
        setContainedBinding(this.pgView);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Runs only after every field is assigned, because the rebind it requests touches pgView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // fieldId 0 means the whole object changed, so bit 0x1 is set and true is returned to
        // schedule a rebind; any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock before any binding runs, so a change arriving during the
        // rebind sets fresh bits instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(pgView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is accepted and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pgView
        flag 1 (0x2L): null
    flag mapping end*/
}
