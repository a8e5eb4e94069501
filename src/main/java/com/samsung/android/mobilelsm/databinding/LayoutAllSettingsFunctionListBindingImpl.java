/*
 * Builds the all-settings function list binding from the inflated view tree and tracks one dirty
 * bit for vm plus one for a full refresh. setVm stores the view model, sets its bit and requests a
 * rebind. executeBindings takes and clears the bits without writing to any view.
 * hasPendingBindings therefore reports true only between a setter or invalidateAll and the next
 * pass.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

/**
 * The lists and headers are filled by AllSettingsFragment; vm is stored for the parent binding
 * but no view expression reads it.
 */
public class LayoutAllSettingsFunctionListBindingImpl extends LayoutAllSettingsFunctionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every child view is found by id. The slot numbers follow the layout's order, from the
        // sbox header at 1 to the feature list at 6.
        sViewsWithIds.put(R.id.expandableSboxSetting, 1);
        sViewsWithIds.put(R.id.listSboxSetting, 2);
        sViewsWithIds.put(R.id.expandableCabinetSetting, 3);
        sViewsWithIds.put(R.id.listCabinetSetting, 4);
        sViewsWithIds.put(R.id.expandableCalibration, 5);
        sViewsWithIds.put(R.id.listFeature, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutAllSettingsFunctionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root LinearLayout at 0 and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutAllSettingsFunctionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: the cabinet header from 3,
        // the calibration header from 5 and the sbox header from 1, then the lists from 4, 6 and
        // 2. Mixing these up still compiles because the casts match.
        super(bindingComponent, root, 0
            , (com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView) bindings[3]
            , (com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView) bindings[5]
            , (com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Clears the vm bit and sets only the refresh bit. Since the pass reads no flag,
                // this just makes hasPendingBindings true until the pass runs.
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
        // Id 59 is the one setVm reports through notifyPropertyChanged; any other id returns
        // false.
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.allsettings.AllSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.allsettings.AllSettingsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass, and it ends the period in which
            // hasPendingBindings returns true.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
