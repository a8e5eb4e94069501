/*
 * Turns an item_group_cabinet_for_8k view tree into this binding, which has no variables and no
 * watched fields. Construction fills an eight-slot array, clears the root's tag and queues one
 * pass through invalidateAll. Every pass only resets mDirtyFlags to zero.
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
 * Binds the views of item_group_cabinet_for_8k found by id; the layout has no variables, so a binding
 * pass only clears the flags.
 */
public class ItemGroupCabinetFor8kBindingImpl extends ItemGroupCabinetFor8kBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Seven views are found by id: each input layout comes
        // right before its edit text, then the three guidelines follow.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtIpAddressLayout, 1);
        sViewsWithIds.put(R.id.edtIpAddress, 2);
        sViewsWithIds.put(R.id.edtNumOfCabinetsLayout, 3);
        sViewsWithIds.put(R.id.edtNumOfCabinets, 4);
        sViewsWithIds.put(R.id.glCenter, 5);
        sViewsWithIds.put(R.id.glLeft, 6);
        sViewsWithIds.put(R.id.glRight, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGroupCabinetFor8kBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 the root, then 1 to 7 as mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemGroupCabinetFor8kBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order: the edit text
        // in slot 2 goes before its layout in slot 1, and slot 4 goes before slot 3. Swapping
        // same-typed pairs would compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only 0x1 and requests a rebind, so hasPendingBindings is true until the first pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Clearing under the lock makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
