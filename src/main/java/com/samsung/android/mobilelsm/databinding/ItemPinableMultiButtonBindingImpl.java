/*
 * Drives the pinnable multi-button row: setters for can-move, can-select, Param and is-hidden
 * store their value, set one bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits to refresh only the matching views. Can-move and can-select show or hide
 * imgHold and imgSelect, and the Param's selected state chooses imgSelect's favorite drawable. The
 * Param and hidden flag are forwarded to the included item_multiple_button binding, which shares
 * this one's pending state and lifecycle owner and is flushed at the end of every pass.
 */
package com.samsung.android.mobilelsm.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.features.Param;
import com.samsung.android.mobilelsm.utils.binding.ViewBinding;

public class ItemPinableMultiButtonBindingImpl extends ItemPinableMultiButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots; slot 0, the root, includes item_multiple_button into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"item_multiple_button"},
                new int[]{3},
                new int[]{R.layout.item_multiple_button});
        // The guidelines have ids but no expressions, so they get fixed slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 4);
        sViewsWithIds.put(R.id.glRight, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout layoutRoot;

    /**
     * Dirty bits: 0x1 included layout changed, 0x2 canMove, 0x4 canSelect, 0x8 data, 0x10
     * isHidden, 0x20 everything. All bits stay set from -1 until invalidateAll in the constructor
     * sets just 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemPinableMultiButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemPinableMultiButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots from mapBindings: 0 root, 1 imgSelect, 2 imgHold, 3 layoutDetail, 4 and 5
        // guidelines; 1 observed local field, the include.
        super(bindingComponent, root, 1
                , (Guideline) bindings[4]
                , (Guideline) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (ItemMultipleButtonBinding) bindings[3]
        );
        // Tags set for binding lookup are cleared once the views are mapped.
        this.imgHold.setTag(null);
        this.imgSelect.setTag(null);
        setContainedBinding(this.layoutDetail);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Without this first full invalidation the row shows layout defaults until some setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, because 0x20 is part of every group mask in executeBindings and
            // so covers all of them on its own.
            mDirtyFlags = 0x20L;
        }
        // Makes the trailing executeBindingsOn in executeBindings rebind the include fully as
        // well.
        layoutDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts.
        if (layoutDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids are the same as those each setter notifies; unknown ids return false without
        // touching state.
        if (10 == variableId) {
            setCanMove((Boolean) variable);
        } else if (11 == variableId) {
            setCanSelect((Boolean) variable);
        } else if (12 == variableId) {
            setData((Param) variable);
        } else if (28 == variableId) {
            setIsHidden((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCanMove(@Nullable Boolean CanMove) {
        // Each setter stores its value before marking its bit under the lock, so a pass that reads
        // the bit sees the new value; then it notifies observers and schedules a rebind.
        this.mCanMove = CanMove;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setCanSelect(@Nullable Boolean CanSelect) {
        this.mCanSelect = CanSelect;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable Param Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setIsHidden(@Nullable Boolean IsHidden) {
        this.mIsHidden = IsHidden;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both follow one lifecycle.
        layoutDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, layoutDetail, is observed.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutDetail((ItemMultipleButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutDetail(ItemMultipleButtonBinding layoutDetail, int fieldId) {
        // Field id 0 sets bit 0x1 and reports true; other ids report false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and zeroed under the lock; a setter racing with this pass marks a bit that
        // triggers the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean holdGone = false;
        boolean selectGone = false;
        boolean dataIsHidden = false;
        Drawable imgSelectAndroidDrawableIcFavoriteOn = null;
        boolean imgSelectAndroidDrawableIcFavoriteOnItemSelected = false;
        Boolean mCanMove = this.mCanMove;
        Boolean mCanSelect = this.mCanSelect;
        Param mData = this.mData;
        Boolean mIsHidden = this.mIsHidden;

        // Each group fires on its own bit or 0x20; e.g. setData alone gives flags 0x8, which
        // matches 0x28 only, so just the drawable and the Param are rebound.
        if ((dirtyFlags & 0x22L) != 0) {
            // safeUnbox maps null to false, so the handle shows only when canMove is true.
            holdGone = safeUnbox(mCanMove) ? false : true;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            selectGone = safeUnbox(mCanSelect) ? false : true;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Inverted: the root stays enabled when isHidden is false or null.
            dataIsHidden = safeUnbox(mIsHidden) ? false : true;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Without data the icon falls back to ic_favorite_off.
            if (mData != null) {
                imgSelectAndroidDrawableIcFavoriteOnItemSelected = mData.isSelected();
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= imgSelectAndroidDrawableIcFavoriteOnItemSelected ? 0x80L : 0x40L;
            }
            imgSelectAndroidDrawableIcFavoriteOn = AppCompatResources.getDrawable(imgSelect.getContext(), imgSelectAndroidDrawableIcFavoriteOnItemSelected ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
        }
        // All values are computed before any view is touched.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBinding.bindGone(this.imgHold, holdGone);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBinding.bindGone(this.imgSelect, selectGone);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imgSelect, imgSelectAndroidDrawableIcFavoriteOn);
            this.layoutDetail.setParam(mData);
        }
        // The include gets isHidden as given; the root gets its inverse as its enabled state.
        if ((dirtyFlags & 0x30L) != 0) {
            this.layoutDetail.setIsHidden(mIsHidden);
            this.layoutRoot.setEnabled(dataIsHidden);
        }
        // Runs the include's own pending bindings after it has received this pass's Param and
        // isHidden.
        executeBindingsOn(layoutDetail);
    }

}
