/*
 * Builds the item_range_id binding by locating its seven views in one pass over the inflated tree
 * and handing them to the parent constructor. With no variables and no observed fields, its rebind
 * cycle only sets and clears the single invalidate-all bit.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRangeIdBindingImpl extends ItemRangeIdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so there is no included-layout table.
        sIncludes = null;
        // Views with ids but no expressions get fixed slots 1 to 6; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glLeft, 1);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glCenter, 2);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.lblId, 3);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.editRangeId, 4);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.imbClose, 5);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.lineBoot, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRangeIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRangeIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange has nothing to route; the casts follow
        // the slot numbers set above.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x1 and schedules a pass; with nothing to bind, that pass only clears the flag.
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
            // Only the invalidate-all bit can be set, so pending means a requested pass has not
            // run yet.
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
        // With zero local fields no change is handled, and false tells the base class not to
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so executing only resets the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
