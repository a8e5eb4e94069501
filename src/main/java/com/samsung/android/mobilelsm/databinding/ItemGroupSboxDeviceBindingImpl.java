/*
 * Binds the S-box group device layout, where only shouldDim is bound and it controls dimming of
 * the root LinearLayout. setShouldDim sets bit 0x1 and invalidateAll sets bit 0x2; executeBindings
 * takes both bits under the lock and calls bindDim when either one is set.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemGroupSboxDeviceBindingImpl extends ItemGroupSboxDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expandCollapseView, 1);
        sViewsWithIds.put(R.id.recyclerViewSbox, 2);
    }

    public ItemGroupSboxDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indexes 0 to 2 used by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGroupSboxDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the root's binding tag once mapBindings has located it.
        this.layoutParent.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first pass applies dimming.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate all, and it is included in the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Accepts only variable id 47; other ids return false and change nothing.
        boolean variableSet = true;
        if (47 == variableId) {
            setShouldDim((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShouldDim(@Nullable java.lang.Boolean ShouldDim) {
        // Stores the value, sets bit 0x1 under the lock, notifies id 47 observers, then schedules
        // a rebind.
        this.mShouldDim = ShouldDim;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during the pass leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean shouldDim = mShouldDim;
        boolean shouldDimJavaLangBooleanFalse = false;

        // Mask 0x3 matches a shouldDim change or invalidate; safeUnbox maps null to false.
        if ((dirtyFlags & 0x3L) != 0) {
            // read safeUnbox(shouldDim)
            shouldDimJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(shouldDim);
        }
        // Uses the value unboxed above, under the same mask, so bindDim never receives an
        // uncomputed value.
        if ((dirtyFlags & 0x3L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.layoutParent, shouldDimJavaLangBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shouldDim
        flag 1 (0x2L): null
    flag mapping end*/
}
