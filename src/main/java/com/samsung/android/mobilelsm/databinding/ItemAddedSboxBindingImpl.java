/*
 * Implements the binding for item_added_sbox. It locates the layout's views, remembers the current
 * Sbox, and on each binding pass writes the item's ip, its model type and the item itself into
 * three text views through static ViewBinding adapters. setItem and invalidateAll set bits in
 * mDirtyFlags under a lock and request a rebind; executeBindings later takes and clears those
 * bits. Changes inside the Sbox object are not observed, so callers must call setItem again to
 * refresh the views.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemAddedSboxBindingImpl extends ItemAddedSboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full refresh. The field starts with all bits set, and
     * the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Maps view ids to slots 4 to 14 of the bindings array so mapBindings can place views
        // found by id. Slots 0 to 3 hold the root and the three bound text views, which are found
        // by their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 4);
        sViewsWithIds.put(R.id.glLeftForMain, 5);
        sViewsWithIds.put(R.id.glRight, 6);
        sViewsWithIds.put(R.id.glCenterRight, 7);
        sViewsWithIds.put(R.id.imvSbox, 8);
        sViewsWithIds.put(R.id.tvSboxName, 9);
        sViewsWithIds.put(R.id.tvLayout, 10);
        sViewsWithIds.put(R.id.added_layout_landscape, 11);
        sViewsWithIds.put(R.id.added_layout_cabinet_group_landscape, 12);
        sViewsWithIds.put(R.id.added_layout_portrait, 13);
        sViewsWithIds.put(R.id.added_layout_cabinet_group_portrait, 14);
    }

    public ItemAddedSboxBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 15 slots, one for each view of the layout that this binding references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemAddedSboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must match both the id map above and the parameter order of the base
        // constructor, or a view is cast to the wrong field. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView) bindings[12]
            , (com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.samsung.android.mobilelsm.utils.view.customview.ConstrainLayoutCustomView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tags that marked these four views during mapping, now that they are held in
        // fields.
        this.root.setTag(null);
        this.tvIp.setTag(null);
        this.tvModelType.setTag(null);
        this.tvNumOfCabinets.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending item bit is absorbed into the full refresh;
            // both bits pass the same 0x3 test.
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
        // Only variable id 32, the same id that setItem notifies, is accepted. Any other id
        // returns false so the caller knows nothing was set.
        if (32 == variableId) {
            setItem((com.samsung.android.mobilelsm.data.model.device.Sbox) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.samsung.android.mobilelsm.data.model.device.Sbox Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change inside a tracked object ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setItem that arrives during this
        // pass sets a fresh bit and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int item_modelType = 0;
        java.lang.String item_ip = null;
        com.samsung.android.mobilelsm.data.model.device.Sbox item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the adapters receive a null ip, model type 0 and a null item,
                // instead of the text views keeping their previous values.
                if (item != null) {
                    // read item.modelType
                    item_modelType = item.getModelType();
                    // read item.ip
                    item_ip = item.getIp();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.sboxIp(this.tvIp, item_ip);
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.modelType(this.tvModelType, item_modelType);
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.numOfCabinets(this.tvNumOfCabinets, item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
