/*
 * Binds the landscape variant of the sbox layout display screen, which has no zoomModules view.
 * Twenty views take slots 1 to 20 and the root takes slot 0, so mapBindings fills 21 slots. The
 * constructor passes null for zoomModules, which leaves that base-class field null in this
 * variant. Without includes, watched fields or variables, invalidateAll only sets a flag and asks
 * for a rebind, and executeBindings only clears it.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSboxLayoutDisplayBindingLandImpl extends FragmentSboxLayoutDisplayBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout nests no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glLeft, 1);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glRight, 2);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.toolbar, 3);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.tvTitleSub1, 4);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.rgMode, 5);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.rbInitCC, 6);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.rbReadCC, 7);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.constraintLayout, 8);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.checkbox_all, 9);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.textview_all_cabinet, 10);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.cheat_layout, 11);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.zoomLayout, 12);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.layoutCabinetGroupZoom, 13);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.textview_guide_select_module, 14);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.clListModulesSMC, 15);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.textview_all, 16);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.checkbox_all_modules_in_cabinet, 17);
        // Without zoomModules, the RecyclerView, guide message and start button sit at 18, 19 and
        // 20, one slot lower than in the portrait table.
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.recyclerview_module_smc, 18);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.guide_message, 19);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.bt_start, 20);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSboxLayoutDisplayBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 21, one less than portrait, because the highest slot here is 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSboxLayoutDisplayBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched fields; the argument order follows the base constructor, so every cast must
        // use this file's slot numbers, not the portrait ones.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (android.widget.FrameLayout) bindings[11]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[9]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.samsung.android.mobilelsm.ui.multisboxcalibration.view.MultiSboxView) bindings[13]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout) bindings[12]
            , null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was used to find the root during mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x1 and schedules a rebind that will
                // clear it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
