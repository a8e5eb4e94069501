/*
 * Keeps imgSelect's drawable in step with the view model's isSelectedStar LiveData. setVm stores
 * the model and sets dirty bit 0x2. A LiveData change reaches onFieldChange through observer slot
 * 0 and sets bit 0x1, and invalidateAll sets bit 0x4; each of these paths requests a rebind.
 * executeBindings then takes and clears the bits under the lock, re-registers slot 0 on the
 * model's current LiveData, and picks ic_favorite_on or ic_favorite_off from its value. The other
 * views, taken from an 11-slot array, are only handed to the superclass fields.
 */
package com.samsung.android.mobilelsm.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.multisboxcalibration.SelectionScopeCalibrationViewModel;

public class FragmentCalibrationScopeSelectionBindingImpl extends FragmentCalibrationScopeSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imgSelect fills slot 1 without an entry here, so mapBindings finds it by its binding
        // tag, and the constructor clears that tag afterwards.
        sViewsWithIds.put(R.id.glLeft, 2);
        sViewsWithIds.put(R.id.glRight, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.glLeftChild, 6);
        sViewsWithIds.put(R.id.glRightChild, 7);
        sViewsWithIds.put(R.id.bt_single_sbox, 8);
        sViewsWithIds.put(R.id.hor_line_2, 9);
        sViewsWithIds.put(R.id.bt_multiple_sbox, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means the isSelectedStar value changed, 0x2 a new view model and 0x4 a full
     * invalidation; the initial -1 counts as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentCalibrationScopeSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCalibrationScopeSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the isSelectedStar LiveData.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[10]
            , (TextView) bindings[8]
            , (Guideline) bindings[2]
            , (Guideline) bindings[6]
            , (Guideline) bindings[3]
            , (Guideline) bindings[7]
            , (View) bindings[9]
            , (AppCompatImageView) bindings[1]
            , (Toolbar) bindings[4]
            , (TextView) bindings[5]
            );
        this.imgSelect.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Only id 59, the same id that setVm notifies, is accepted; any other id returns false,
     * telling the caller the variable is not used here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (59 == variableId) {
            setVm((SelectionScopeCalibrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SelectionScopeCalibrationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsSelectedStar((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with field id 0; returning true makes the superclass schedule a
     * rebind.
     */
    private boolean onChangeVmIsSelectedStar(LiveData<Boolean> VmIsSelectedStar, int fieldId) {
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
        // Copying and zeroing the flags in one locked step means a change made while views are
        // being updated sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> vmIsSelectedStar = null;
        Drawable vmIsSelectedStarDrawable = null;
        SelectionScopeCalibrationViewModel vm = mVm;
        Boolean vmIsSelectedStarGetValue = null;
        boolean vmIsSelectedStarValue = false;

        // 0x7 covers all three change bits, so any one of them rereads the model.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.isSelectedStar()
                    vmIsSelectedStar = vm.isSelectedStar();
                }
                // This runs even when the LiveData is null, so the old observer is dropped when
                // the model is replaced or removed.
                updateLiveDataRegistration(0, vmIsSelectedStar);

                if (vmIsSelectedStar != null) {
                    // read vm.isSelectedStar().getValue()
                    vmIsSelectedStarGetValue = vmIsSelectedStar.getValue();
                }

                // A null model, LiveData or value unboxes to false; for example, setVm(null)
                // leaves the image at ic_favorite_off.
                vmIsSelectedStarValue = ViewDataBinding.safeUnbox(vmIsSelectedStarGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmIsSelectedStarValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                    vmIsSelectedStarDrawable = ((vmIsSelectedStarValue) ? (AppCompatResources.getDrawable(imgSelect.getContext(), R.drawable.ic_favorite_on)) : (AppCompatResources.getDrawable(imgSelect.getContext(), R.drawable.ic_favorite_off)));
        }
        // The drawable is set only when some bit was dirty, so a pass with no changes leaves the
        // image untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imgSelect, vmIsSelectedStarDrawable);
        }
    }
}
