/*
 * Binds the item_pinable_option layout. It finds the row's views and the included item_type_option
 * binding, holds the four variables canMove, canSelect, data and isHidden, and pushes them into
 * those views. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The nested layoutDetail binding receives data and isHidden and is then run in the same
 * pass; its invalidation, pending state and lifecycle owner follow this binding's.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPinableOptionBindingImpl extends ItemPinableOptionBinding {

    /**
     * Declares the single include: the layout placed inside the root (slot 0) whose binding lands
     * in slot 3 of the six-slot bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_type_option"},
            new int[] {3},
            new int[] {com.samsung.android.mobilelsm.R.layout.item_type_option});
        // Guidelines that have ids but no expressions get fixed slots 4 and 5 so mapBindings can
        // hand them to the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glLeft, 4);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glRight, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPinableOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a six-entry array: 0 root, 1
        // imgSelect, 2 imgHold, 3 the included binding, 4 and 5 the guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPinableOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the included layoutDetail binding is field
        // 0, which is how its changes reach onFieldChange. Each cast relies on the slot order
        // filled by mapBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.samsung.android.mobilelsm.databinding.ItemTypeOptionBinding) bindings[3]
            );
        // Tags left on bound views for lookup during mapBindings are cleared once the views have
        // been captured.
        this.imgHold.setTag(null);
        this.imgSelect.setTag(null);
        // Registers the included binding as a child, so rebind requests from it go through this
        // binding.
        setContainedBinding(this.layoutDetail);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Starts the first full bind; without it the views would show only layout defaults until
        // some setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the invalidate-all bit 0x20 is part of every mask
                // tested in executeBindings (0x22, 0x24, 0x28, 0x30), so this one bit forces every
                // branch to run.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        layoutDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a bit set by a setter, onChangeLayoutDetail or invalidateAll
            // has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it.
        if (layoutDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter; ids 10, 11, 12 and 28 match the ids the setters pass
        // to notifyPropertyChanged. A value of the wrong type throws ClassCastException in the
        // cast, and an unknown id returns false and changes nothing.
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
        // The field is written outside the lock and only the flag update is synchronized;
        // executeBindings reads the field again when it runs, so the last value set wins.
        this.mCanMove = CanMove;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setCanSelect(@Nullable java.lang.Boolean CanSelect) {
        this.mCanSelect = CanSelect;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Example: setData(p) leaves the flags at 0x8. In executeBindings 0x8 & 0x28 is nonzero, so
     * the favourite icon and layoutDetail.setParam are refreshed, while the 0x22, 0x24 and 0x30
     * branches are skipped.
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
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that LiveData in the included layout is observed under the same
        // lifecycle.
        layoutDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutDetail, the only observed field; any other id returns false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDetail((com.samsung.android.mobilelsm.databinding.ItemTypeOptionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDetail(com.samsung.android.mobilelsm.databinding.ItemTypeOptionBinding LayoutDetail, int fieldId) {
        // For fieldId 0 it marks bit 0x1 and returns true, which tells the base class a rebind is
        // needed; any other field id returns false.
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
        // Read and cleared under the lock, so a setter running meanwhile sets its bit in the fresh
        // value and is applied on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every branch in this pass sees the same values.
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



                // A null data leaves dIsSelectedData false, so the off icon is chosen and setParam
                // below receives null.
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
        // Each apply block tests the same mask as its compute block above, so a view gets a value
        // only when that value was computed in this pass.
        if ((dirtyFlags & 0x22L) != 0) {

                com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.imgHold, cMoveGetCanMoveJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgSelect, imgSelectAndroidxAppcompatContentResAppCompatResourcesGetDrawableImgSelectGetContextImgSelectDataIsSelectedRDrawableIcFavoriteOnRDrawableIcFavoriteOff);
                // The included layout gets the same Param object that chose the icon.
                this.layoutDetail.setParam(data);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.imgSelect, cSelectGetCanSelectJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                this.layoutDetail.setIsHidden(isHidden);
                // The root is enabled exactly when isHidden is not true. With isHidden null,
                // safeUnbox yields false and the negation gives true, so the row stays enabled.
                this.mboundView0.setEnabled(iIsHiddenJavaLangBooleanTrue);
        }
        // Runs the included binding last, after setParam and setIsHidden above, so it applies
        // those new values in this pass instead of waiting for another.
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
