/*
 * Binds the S-box group dashboard layout, where the only variable is shouldDim and it controls
 * dimming of the root LinearLayout. setShouldDim marks bit 0x1 and invalidateAll marks bit 0x2;
 * executeBindings takes a snapshot of the bits under the lock and calls bindDim when either bit is
 * set.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemGroupSboxDashboardBindingImpl extends ItemGroupSboxDashboardBinding {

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

    public ItemGroupSboxDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three-slot array covers indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGroupSboxDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate the root.
        this.layoutParent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first pass applies
        // dimming.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; mask 0x3 in executeBindings includes it.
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
        // Only variable id 47 is accepted; any other id returns false without changing state.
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
        // Stores the value, sets bit 0x1 under the lock, notifies observers for id 47, then
        // schedules executeBindings.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a concurrent setShouldDim from
            // losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean shouldDim = mShouldDim;
        boolean shouldDimJavaLangBooleanFalse = false;

        // Mask 0x3 matches a shouldDim change or invalidate. Example: null unboxes to false, so
        // bindDim gets false.
        if ((dirtyFlags & 0x3L) != 0) {
            // read safeUnbox(shouldDim)
            shouldDimJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(shouldDim);
        }
        // Both branches test the same mask, so the unboxed value is always computed before it is
        // used.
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
