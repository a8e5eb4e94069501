/*
 * Binding for fragment_new_smc with no variables and no expressions. It places the root at slot 0
 * and the views with ids at slots 1 to 22, passes them to the base constructor and clears the
 * root's tag. The dirty-flag methods only track whether the single refresh bit is set:
 * invalidateAll sets it, executeBindings clears it, and nothing else changes a view.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentNewSmcBindingImpl extends FragmentNewSmcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other bound layout.
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 22, so with the root at 0 the array needs 23
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_left, 1);
        sViewsWithIds.put(R.id.gl_right, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_cabinet_select, 4);
        sViewsWithIds.put(R.id.rg_mode, 5);
        sViewsWithIds.put(R.id.rb_init_cc, 6);
        sViewsWithIds.put(R.id.rb_read_cc, 7);
        sViewsWithIds.put(R.id.scrollview, 8);
        sViewsWithIds.put(R.id.constraintLayout, 9);
        sViewsWithIds.put(R.id.checkbox_all, 10);
        sViewsWithIds.put(R.id.textview_all_cabinet, 11);
        sViewsWithIds.put(R.id.cheat_layout, 12);
        sViewsWithIds.put(R.id.zoom_layout, 13);
        sViewsWithIds.put(R.id.layout_cabinet, 14);
        sViewsWithIds.put(R.id.textview_guide_select_module, 15);
        sViewsWithIds.put(R.id.clListModulesSMC, 16);
        sViewsWithIds.put(R.id.textview_all, 17);
        sViewsWithIds.put(R.id.checkbox_all_modules_in_cabinet, 18);
        sViewsWithIds.put(R.id.zoomModules, 19);
        sViewsWithIds.put(R.id.recyclerview_module_smc, 20);
        sViewsWithIds.put(R.id.guide_message, 21);
        sViewsWithIds.put(R.id.bt_start, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewSmcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the highest slot, 22, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentNewSmcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots, since the layout binds no LiveData or observable.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[10]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.samsung.android.mobilelsm.ui.smcSelection.customView.LayoutCabinetViewSMC) bindings[14]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout) bindings[13]
            , (com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the refresh bit so that a first pass runs and hasPendingBindings stays true until
        // it does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
