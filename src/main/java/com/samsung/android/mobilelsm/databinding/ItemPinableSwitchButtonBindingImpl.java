/*
 * Binds the item_pinable_switch_button layout: an outer row holding a hold icon, a select icon and
 * an included item_switch_button layout. Values enter through setVariable or the four setters,
 * each of which records one dirty bit and schedules a rebind. executeBindings applies only the
 * groups whose bits are set, hands data and isHidden to layoutDetail, and then runs that child
 * binding in the same pass. Invalidation, pending checks and the lifecycle owner are all forwarded
 * to the child, so both bindings update together.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPinableSwitchButtonBindingImpl extends ItemPinableSwitchButtonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include lives under the root (slot 0) and its binding is stored in slot 3 of the
        // six-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_switch_button"},
            new int[] {3},
            new int[] {com.samsung.android.mobilelsm.R.layout.item_switch_button});
        // The two guidelines have ids but no expressions, so they get fixed slots 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glLeft, 4);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glRight, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPinableSwitchButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout after mapBindings: 0 root, 1 imgSelect, 2 imgHold, 3 the included
        // ItemSwitchButtonBinding, 4 glLeft, 5 glRight.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPinableSwitchButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included binding, registered as field 0; the casts depend
        // on the slot numbers above.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.samsung.android.mobilelsm.databinding.ItemSwitchButtonBinding) bindings[3]
            );
        // Tags used only to find these views during mapping are cleared once the views are held.
        this.imgHold.setTag(null);
        this.imgSelect.setTag(null);
        // Makes this binding the container of the child, so rebinds requested by the child go
        // through this binding.
        setContainedBinding(this.layoutDetail);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so later lookups on the same view return it.
        setRootTag(root);
        // Forces an initial full bind; otherwise the views would keep layout defaults until a
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x20, which is included in every mask
                // executeBindings tests, so the next pass refreshes every view.
                mDirtyFlags = 0x20L;
        }
        // The child binding has its own dirty flags and needs its own invalidation.
        layoutDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports the child's pending work, since this binding's executeBindings runs it.
        if (layoutDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10, 11, 12 and 28 are the same ids the setters notify with; an unknown id returns
        // false and the binding is unchanged, while a value of the wrong type throws in the cast.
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

    public void setCanMove(@Nullable java.lang.Boolean CanMove) {
        // Stored first, then flagged; executeBindings re-reads the field, so several calls before
        // a pass collapse into one update using the latest value.
        this.mCanMove = CanMove;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Example: setCanSelect(true) sets bit 0x4. In the next pass 0x4 & 0x24 is nonzero, so !true =
     * false is passed to bindGone for imgSelect; the other groups are left untouched.
     */
    public void setCanSelect(@Nullable java.lang.Boolean CanSelect) {
        this.mCanSelect = CanSelect;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * A null Param is accepted; executeBindings then treats it as not selected.
     */
    public void setData(@Nullable com.samsung.android.mobilelsm.data.model.features.Param Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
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
        // The child binding gets the same owner, so its LiveData observers follow this row's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (layoutDetail) is observed; any other id returns false and no rebind
        // is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDetail((com.samsung.android.mobilelsm.databinding.ItemSwitchButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDetail(com.samsung.android.mobilelsm.databinding.ItemSwitchButtonBinding LayoutDetail, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so the base class schedules a rebind; other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a concurrent setter's bit lands in
        // the new value and is applied by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals hold one consistent snapshot of the four fields for the whole pass.
        java.lang.Boolean canMove = mCanMove;
        java.lang.Boolean canSelect = mCanSelect;
        com.samsung.android.mobilelsm.data.model.features.Param data = mData;
        java.lang.Boolean isHidden = mIsHidden;
        boolean cMoveGetCanMoveJavaLangBooleanFalse = false;
        boolean cSelectGetCanSelectJavaLangBooleanFalse = false;
        boolean dIsSelectedData = false;
        android.graphics.drawable.Drawable imgSelectAndroidxAppcompatContentResAppCompatResourcesGetDrawableImgSelectGetContextImgSelectDataIsSelectedRDrawableIcFavoriteOnRDrawableIcFavoriteOff = null;
        boolean iIsHiddenJavaLangBooleanTrue = false;

        if ((dirtyFlags & 0x22L) != 0) {
                // read !canMove, a null value counts as false
                cMoveGetCanMoveJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(canMove)));
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // read !canSelect, a null value counts as false
                cSelectGetCanSelectJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(canSelect)));
        }
        if ((dirtyFlags & 0x28L) != 0) {



                // With data null, dIsSelectedData stays false, giving the off icon and passing
                // null to setParam.
                if (data != null) {
                    // read data.isSelected()
                    dIsSelectedData = data.isSelected();
                }
            if((dirtyFlags & 0x28L) != 0) {
                if(dIsSelectedData) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read dIsSelectedData ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imgSelect.getContext(), R.drawable.ic_favorite_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imgSelect.getContext(), R.drawable.ic_favorite_off)
                imgSelectAndroidxAppcompatContentResAppCompatResourcesGetDrawableImgSelectGetContextImgSelectDataIsSelectedRDrawableIcFavoriteOnRDrawableIcFavoriteOff = ((dIsSelectedData) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgSelect.getContext(), com.samsung.android.mobilelsm.R.drawable.ic_favorite_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgSelect.getContext(), com.samsung.android.mobilelsm.R.drawable.ic_favorite_off)));
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // read !isHidden, a null value counts as false
                iIsHiddenJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(isHidden)));
        }
        // Apply blocks reuse the compute masks, so each view is written only with a value computed
        // in this pass.
        if ((dirtyFlags & 0x22L) != 0) {

                com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.imgHold, cMoveGetCanMoveJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgSelect, imgSelectAndroidxAppcompatContentResAppCompatResourcesGetDrawableImgSelectGetContextImgSelectDataIsSelectedRDrawableIcFavoriteOnRDrawableIcFavoriteOff);
                // The child receives the same Param instance that decided the icon.
                this.layoutDetail.setParam(data);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.imgSelect, cSelectGetCanSelectJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                this.layoutDetail.setIsHidden(isHidden);
                // Enabled is the negation of isHidden with null read as false: isHidden true
                // disables the root, while false or null leaves it enabled.
                this.mboundView0.setEnabled(iIsHiddenJavaLangBooleanTrue);
        }
        // Runs last so the child applies the setParam and setIsHidden values from above in this
        // same pass.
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
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): data.isSelected() is false
        flag 7 (0x80L): data.isSelected() is true
    flag mapping end*/
}
