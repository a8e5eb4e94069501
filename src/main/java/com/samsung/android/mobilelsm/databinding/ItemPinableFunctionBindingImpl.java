/*
 * Binds a pinnable function row: four bindable values (can-move, can-select, a Param and
 * is-hidden) are stored by setters that each mark a bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and updates only the affected views. The drag
 * handle imgHold and the selection icon imgSelect are shown or gone from the two Boolean flags,
 * and imgSelect's drawable follows the Param's selected state. The Param and hidden flag are
 * passed on to the included item_function binding, which shares this binding's pending state and
 * lifecycle owner and is flushed at the end of each pass.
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

public class ItemPinableFunctionBindingImpl extends ItemPinableFunctionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots; the root in slot 0 includes item_function, whose binding lands in
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"item_function"},
                new int[]{3},
                new int[]{R.layout.item_function});
        // Views with ids but no expressions get fixed slots 4 to 6, so mapBindings can return them
        // for the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 4);
        sViewsWithIds.put(R.id.glRight, 5);
        sViewsWithIds.put(R.id.imgInfo, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout layoutRoot;

    /**
     * Bits: 0x1 included binding changed, 0x2 canMove, 0x4 canSelect, 0x8 data, 0x10 isHidden,
     * 0x20 full rebind. Starting at -1 keeps every bit set until the constructor's invalidateAll
     * replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemPinableFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemPinableFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from mapBindings: 0 root layout, 1 imgSelect, 2 imgHold, 3 included
        // layoutDetail, 4 and 5 the guidelines, 6 imgInfo; the 1 is the single observed local
        // field, the included binding.
        super(bindingComponent, root, 1
                , (Guideline) bindings[4]
                , (Guideline) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[1]
                , (ItemFunctionBinding) bindings[3]
        );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.imgHold.setTag(null);
        this.imgSelect.setTag(null);
        // Marks layoutDetail as contained in this binding, so its rebinds are driven from here.
        setContainedBinding(this.layoutDetail);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views show layout defaults until some
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x20 alone selects every group in executeBindings,
            // because each group mask includes 0x20.
            mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so the final executeBindingsOn in
        // executeBindings rebinds it fully.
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
        // Work queued in the included layout counts as pending here as well.
        if (layoutDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; any other id
        // returns false and leaves all state untouched.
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
        // All four setters follow the same pattern: store the value, mark its dirty bit under the
        // lock, notify listeners for that property id, then request a rebind that runs
        // executeBindings later.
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
        // The included layout gets the same owner, so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included layoutDetail, the only observed field (count 1 in the
        // constructor).
        switch (localFieldId) {
            case 0:
                return onChangeLayoutDetail((ItemFunctionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutDetail(ItemFunctionBinding layoutDetail, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to report the change; other field ids are
        // ignored.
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
        // Snapshot and clear under the lock, so setters running during this pass mark bits for the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean holdGone = false;
        boolean selectGone = false;
        android.graphics.drawable.Drawable imgSelectAndroidDrawableIcFavoriteOn = null;
        boolean imgSelectAndroidDrawableIcFavoriteOnItemSelected = false;
        boolean dataIsHidden = false;
        // Fields are read once into locals, so each group uses one consistent value.
        Boolean mCanMove = this.mCanMove;
        Boolean mCanSelect = this.mCanSelect;
        Param mData = this.mData;
        Boolean mIsHidden = this.mIsHidden;

        // Each group runs when its own bit or the full-rebind bit 0x20 is set; e.g. after only
        // setCanMove the flags are 0x2, which match 0x22 but not 0x24, 0x28 or 0x30.
        if ((dirtyFlags & 0x22L) != 0) {
            // safeUnbox turns null into false, so a null or false canMove hides the handle.
            holdGone = safeUnbox(mCanMove) ? false : true;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            selectGone = safeUnbox(mCanSelect) ? false : true;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Null data counts as not selected and gets ic_favorite_off.
            if (mData != null) {
                imgSelectAndroidDrawableIcFavoriteOnItemSelected = mData.isSelected();
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= imgSelectAndroidDrawableIcFavoriteOnItemSelected ? 0x80L : 0x40L;
            }
            imgSelectAndroidDrawableIcFavoriteOn = AppCompatResources.getDrawable(imgSelect.getContext(), imgSelectAndroidDrawableIcFavoriteOnItemSelected ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // dataIsHidden is the inverse of isHidden: the root is enabled only when isHidden is
            // false or null.
            dataIsHidden = safeUnbox(mIsHidden) ? false : true;
        }
        // Views are written only after all values are computed.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBinding.bindGone(this.imgHold, holdGone);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The drawable and the Param pushed to the included layout change together under the
            // data bit.
            ImageViewBindingAdapter.setImageDrawable(this.imgSelect, imgSelectAndroidDrawableIcFavoriteOn);
            this.layoutDetail.setParam(mData);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBinding.bindGone(this.imgSelect, selectGone);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // isHidden goes to the included layout as given and, inverted, to the root's enabled
            // state.
            this.layoutDetail.setIsHidden(mIsHidden);
            this.layoutRoot.setEnabled(dataIsHidden);
        }
        // Flushes the included layout's pending bindings after this pass has handed it the Param
        // and isHidden above.
        executeBindingsOn(layoutDetail);
    }

}
