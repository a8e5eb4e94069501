/*
 * Binds an AutoAlignItem to the item_auto_align layout. Each binding pass hands the item to the
 * icon adapter and dims the root layout when the item's status is 2. setAutoAlignItem and
 * invalidateAll set bits in mDirtyFlags under a lock and request a rebind, and executeBindings
 * consumes them. Changes inside the item itself are not watched.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemAutoAlignBindingImpl extends ItemAutoAlignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full refresh; after construction the field holds 0x2
     * until the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    static {
        sViewsWithIds = null;
    }

    public ItemAutoAlignBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has two slots: slot 0 is the root RelativeLayout and slot 1 the icon. Both are
        // found by their tags because no id map is used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemAutoAlignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.imgIconAlignAuto.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Only variable id 3, the id that setAutoAlignItem notifies, is accepted; any other id
        // returns false.
        if (3 == variableId) {
            setAutoAlignItem((com.samsung.android.mobilelsm.data.model.editlayout.AutoAlignItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAutoAlignItem(@Nullable com.samsung.android.mobilelsm.data.model.editlayout.AutoAlignItem AutoAlignItem) {
        this.mAutoAlignItem = AutoAlignItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // The flags are taken and cleared in one locked step, so an item set during the pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean autoAlignItemDimmed = false;
        int autoAlignItemStatus = 0;
        com.samsung.android.mobilelsm.data.model.editlayout.AutoAlignItem autoAlignItem = mAutoAlignItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // Worked case: status 2 dims the row. Status 1, any other value, or a null item
                // (read as status 0) leaves the row undimmed.
                if (autoAlignItem != null) {
                    // read autoAlignItem.status
                    autoAlignItemStatus = autoAlignItem.getStatus();
                }


                // read autoAlignItem.status == 2
                autoAlignItemDimmed = (autoAlignItemStatus) == (2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon adapter receives the whole item, which may be null here.
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.setAutoAlignImage(this.imgIconAlignAuto, autoAlignItem);
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.mboundView0, autoAlignItemDimmed);
        }
    }
    /* flag mapping
        flag 0 (0x1L): autoAlignItem
        flag 1 (0x2L): null
    flag mapping end*/
}
