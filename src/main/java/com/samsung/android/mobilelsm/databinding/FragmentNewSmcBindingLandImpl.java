/*
 * Binding for a second variant of fragment_new_smc. It has the same views as the other variant
 * except the scroll view: the root is at slot 0 and the views with ids are at slots 1 to 21. The
 * constructor passes null for scrollview, clears the root's tag and sets the single refresh bit.
 * That bit is later cleared by executeBindings, and no view is touched. There are no variables or
 * observed fields.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentNewSmcBindingLandImpl extends FragmentNewSmcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This variant includes no other bound layout.
        sIncludes = null;
        // This table has no scrollview entry, so from constraintLayout onward each slot is one
        // lower than in the other variant.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_left, 1);
        sViewsWithIds.put(R.id.gl_right, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_cabinet_select, 4);
        sViewsWithIds.put(R.id.rg_mode, 5);
        sViewsWithIds.put(R.id.rb_init_cc, 6);
        sViewsWithIds.put(R.id.rb_read_cc, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.checkbox_all, 9);
        sViewsWithIds.put(R.id.textview_all_cabinet, 10);
        sViewsWithIds.put(R.id.cheat_layout, 11);
        sViewsWithIds.put(R.id.zoom_layout, 12);
        sViewsWithIds.put(R.id.layout_cabinet, 13);
        sViewsWithIds.put(R.id.textview_guide_select_module, 14);
        sViewsWithIds.put(R.id.clListModulesSMC, 15);
        sViewsWithIds.put(R.id.textview_all, 16);
        sViewsWithIds.put(R.id.checkbox_all_modules_in_cabinet, 17);
        sViewsWithIds.put(R.id.zoomModules, 18);
        sViewsWithIds.put(R.id.recyclerview_module_smc, 19);
        sViewsWithIds.put(R.id.guide_message, 20);
        sViewsWithIds.put(R.id.bt_start, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewSmcBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus the ids at 1 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentNewSmcBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots. The scrollview argument is null because this variant maps no
        // scrollview id, so code reading scrollview through the base type gets null with this
        // binding.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (android.widget.FrameLayout) bindings[11]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[9]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.samsung.android.mobilelsm.ui.smcSelection.customView.LayoutCabinetViewSMC) bindings[13]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.core.widget.NestedScrollView) null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout) bindings[12]
            , (com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the refresh bit, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this binding's only dirty bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true only while the refresh bit is set.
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
            // The pass only clears the flag; every view keeps what the layout set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
