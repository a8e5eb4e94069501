/*
 * Wires the item_pinable_edit_text layout to its four inputs. Construction maps six views: the two
 * guidelines are found only by id, and the included item_edit_text is kept as a nested binding.
 * Each setter ORs its own dirty bit and schedules a rebind. executeBindings then tests masks that
 * combine that bit with 0x20, the full-refresh bit set by invalidateAll, so only views whose
 * inputs changed are recomputed. canMove and canSelect hide the two icons, data sets the favourite
 * icon and the nested param, and isHidden sets the nested flag and the root's enabled state. The
 * nested binding is invalidated, counted as pending, given the same lifecycle owner and executed
 * together with this one.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemPinableEditTextBindingImpl extends ItemPinableEditTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots; setIncludes(0, ...) records that the view in slot 0 contains the
        // include of item_edit_text, whose binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_edit_text"},
            new int[] {3},
            new int[] {R.layout.item_edit_text});
        sViewsWithIds = new android.util.SparseIntArray();
        // The guidelines have ids but no bindings, so they are given slots 4 and 5 in order to be
        // reachable from the array.
        sViewsWithIds.put(R.id.glLeft, 4);
        sViewsWithIds.put(R.id.glRight, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPinableEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPinableEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for watching layoutDetail. In the array, slot
        // 2 is imgHold and slot 1 is imgSelect.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.samsung.android.mobilelsm.databinding.ItemEditTextBinding) bindings[3]
            );
        this.imgHold.setTag(null);
        this.imgSelect.setTag(null);
        // Registering the nested binding routes its changes to onFieldChange as local field 0.
        setContainedBinding(this.layoutDetail);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x20 and also invalidating layoutDetail makes both bindings do a full
                // pass on the next rebind.
                mDirtyFlags = 0x20L;
        }
        layoutDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding also counts as pending when only the nested binding has work left.
        if (layoutDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 10, 11, 12 and 28 match the ids passed to notifyPropertyChanged by setCanMove,
        // setCanSelect, setData and setIsHidden in that order; any other id returns false.
        if (10 == variableId) {
            setCanMove((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setCanSelect((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setData((com.samsung.android.mobilelsm.data.model.features.Param) variable);
        }
        else if (28 == variableId) {
            setIsHidden((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCanMove(@Nullable java.lang.Boolean CanMove) {
        // The bits are canMove 0x2, canSelect 0x4, data 0x8 and isHidden 0x10, and each is paired
        // with 0x20 in executeBindings.
        this.mCanMove = CanMove;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setCanSelect(@Nullable java.lang.Boolean CanSelect) {
        this.mCanSelect = CanSelect;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.samsung.android.mobilelsm.data.model.features.Param Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setIsHidden(@Nullable java.lang.Boolean IsHidden) {
        this.mIsHidden = IsHidden;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner gives the nested binding the same lifecycle owner as this one.
        layoutDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, which is layoutDetail, is watched, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDetail((com.samsung.android.mobilelsm.databinding.ItemEditTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDetail(com.samsung.android.mobilelsm.databinding.ItemEditTextBinding LayoutDetail, int fieldId) {
        switch (fieldId) {
            // Bit 0x1 is recorded here, but no branch in executeBindings tests it; the nested
            // binding is still refreshed by the executeBindingsOn call at the end of every pass.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean canMove = mCanMove;
        java.lang.Boolean canSelect = mCanSelect;
        com.samsung.android.mobilelsm.data.model.features.Param data = mData;
        java.lang.Boolean isHidden = mIsHidden;
        boolean imgHoldGone = false;
        boolean imgSelectGone = false;
        android.graphics.drawable.Drawable imgSelectDrawable = null;
        boolean mboundView0Enabled = false;

        // Example: a null or false canMove unboxes to false, so imgHoldGone is true and the hold
        // icon is passed to bindGone as gone.
        if ((dirtyFlags & 0x22L) != 0) {
            // read !canMove
            imgHoldGone = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(canMove));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // read !canSelect
            imgSelectGone = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(canSelect));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // read data != null ? data.isSelected() : false
            boolean dataSelected = false;

            // A null data counts as unselected, so the icon falls back to ic_favorite_off.
            dataSelected = (data != null) ? data.isSelected() : false;
            if ((dirtyFlags & 0x28L) != 0) {
                if(dataSelected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read AppCompatResources.getDrawable(imgSelect.getContext(), dataSelected ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off)
            imgSelectDrawable = AppCompatResources.getDrawable(imgSelect.getContext(), dataSelected ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // read !isHidden
            mboundView0Enabled = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(isHidden));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.imgHold, imgHoldGone);
        }
        // data drives both the favourite icon and the nested row, so both are updated under the
        // same mask.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgSelect, imgSelectDrawable);
            this.layoutDetail.setParam(data);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.imgSelect, imgSelectGone);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The nested binding receives the raw Boolean, including null, rather than the unboxed
            // value.
            this.layoutDetail.setIsHidden(isHidden);
            this.mboundView0.setEnabled(mboundView0Enabled);
        }
        // This runs after the outer values are set, so the param and isHidden just passed to
        // layoutDetail are applied in the same pass.
        executeBindingsOn(layoutDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDetail
        flag 1 (0x2L): canMove
        flag 2 (0x4L): canSelect
        flag 3 (0x8L): data
        flag 4 (0x10L): isHidden
        flag 5 (0x20L): null
        flag 6 (0x40L): data.isSelected() is false
        flag 7 (0x80L): data.isSelected() is true
    flag mapping end*/
}
