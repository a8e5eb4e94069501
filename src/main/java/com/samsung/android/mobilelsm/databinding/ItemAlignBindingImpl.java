/*
 * Binds an AlignItem to the item_align views. Each binding pass reads the item's name and status,
 * and from the status derives whether the status image is shown and whether the root layout is
 * dimmed. setAlignItem and invalidateAll mark bits in mDirtyFlags under a lock and request a
 * rebind; executeBindings consumes those bits and updates all four views together. Changes inside
 * the AlignItem are not observed, so showing a new state needs another setAlignItem call.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemAlignBindingImpl extends ItemAlignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full refresh; the constructor's invalidateAll leaves
     * the field at 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    static {
        // No views are looked up by id, so all four are found by their tags and fill slots 0 to 3.
        sViewsWithIds = null;
    }

    public ItemAlignBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemAlignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the align icon, slot 3 the status image and slot 2 the name. Slot 0, the
        // root RelativeLayout, is kept below because the base class has no field for it.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imgIconAlign.setTag(null);
        this.imgStatus.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtItemName.setTag(null);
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
        // Only variable id 2, the id that setAlignItem notifies, is accepted; any other id returns
        // false.
        if (2 == variableId) {
            setAlignItem((com.samsung.android.mobilelsm.data.model.editlayout.AlignItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlignItem(@Nullable com.samsung.android.mobilelsm.data.model.editlayout.AlignItem AlignItem) {
        this.mAlignItem = AlignItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Taking and clearing the flags together under the lock means a setAlignItem during
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String alignItemName = null;
        int alignItemStatus = 0;
        boolean alignItemVisible = false;
        boolean alignItemDimmed = false;
        com.samsung.android.mobilelsm.data.model.editlayout.AlignItem alignItem = mAlignItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the name null and the status 0, so the status image becomes
                // invisible and the row is not dimmed.
                if (alignItem != null) {
                    // read alignItem.name
                    alignItemName = alignItem.getName();
                    // read alignItem.status
                    alignItemStatus = alignItem.getStatus();
                }
            // read alignItem.status == 2
            alignItemDimmed = (alignItemStatus) == (2);
            // read alignItem.status == 1
            alignItemVisible = (alignItemStatus) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(alignItemVisible) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.setAlignImage(this.imgIconAlign, alignItem);
            this.imgStatus.setVisibility((alignItemVisible) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            // Dimming is applied to the root layout, while the name colour is chosen from the raw
            // status rather than from the derived flags.
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.mboundView0, alignItemDimmed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemName, alignItemName);
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.setTextColor(this.txtItemName, alignItemStatus);
        }
    }
    /* flag mapping
        flag 0 (0x1L): alignItem
        flag 1 (0x2L): null
        flag 2 (0x4L): alignItem.status == 1 ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): alignItem.status == 1 ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
