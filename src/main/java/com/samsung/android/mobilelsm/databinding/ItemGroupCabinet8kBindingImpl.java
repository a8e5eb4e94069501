/*
 * Implements the two-include layout under a LinearLayout root. It declares no variables, so its
 * dirty bits only track its children. Its executeBindings clears them and runs each child's
 * pending work. invalidateAll, hasPendingBindings and setLifecycleOwner are passed on to both
 * children, so the three bindings stay in step.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemGroupCabinet8kBindingImpl extends ItemGroupCabinet8kBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the three binding slots. The entry at index 0 says the root view in slot 0
        // holds both includes, placed in slots 1 and 2 with their respective layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_group_cabinet", "item_group_cabinet_for_8k"},
            new int[] {1, 2},
            new int[] {com.samsung.android.mobilelsm.R.layout.item_group_cabinet,
                com.samsung.android.mobilelsm.R.layout.item_group_cabinet_for_8k});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGroupCabinet8kBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout and the two child bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGroupCabinet8kBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observed fields 0 and 1. setContainedBinding registers
        // the children in that order, which is the order onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.samsung.android.mobilelsm.databinding.ItemGroupCabinetBinding) bindings[1]
            , (com.samsung.android.mobilelsm.databinding.ItemGroupCabinetFor8kBinding) bindings[2]
            );
        setContainedBinding(this.layoutCabinetGroup1);
        setContainedBinding(this.layoutCabinetGroup2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The children keep their own dirty flags, so each is invalidated explicitly.
                // Otherwise they would only rebind their own pending changes.
                mDirtyFlags = 0x4L;
        }
        layoutCabinetGroup1.invalidateAll();
        layoutCabinetGroup2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or either child has any. The checks stop at the first
        // true.
        if (layoutCabinetGroup1.hasPendingBindings()) {
            return true;
        }
        if (layoutCabinetGroup2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children so they follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutCabinetGroup1.setLifecycleOwner(lifecycleOwner);
        layoutCabinetGroup2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is layoutCabinetGroup1 and field 1 is layoutCabinetGroup2, matching the order of
        // the setContainedBinding calls.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCabinetGroup1((com.samsung.android.mobilelsm.databinding.ItemGroupCabinetBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCabinetGroup2((com.samsung.android.mobilelsm.databinding.ItemGroupCabinetFor8kBinding) object, fieldId);
        }
        return false;
    }
    // field id 0: any property of the included binding changed
    private boolean onChangeLayoutCabinetGroup1(com.samsung.android.mobilelsm.databinding.ItemGroupCabinetBinding LayoutCabinetGroup1, int fieldId) {
        // Returning true makes the base class schedule a rebind. Any other field id is ignored and
        // causes none.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCabinetGroup2(com.samsung.android.mobilelsm.databinding.ItemGroupCabinetFor8kBinding LayoutCabinetGroup2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit, including the child bits, because this binding writes no views of
            // its own. The only work is handing control to each child, and a child without pending
            // work has nothing to redo.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCabinetGroup1);
        executeBindingsOn(layoutCabinetGroup2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCabinetGroup1
        flag 1 (0x2L): layoutCabinetGroup2
        flag 2 (0x4L): null
    flag mapping end*/
}
