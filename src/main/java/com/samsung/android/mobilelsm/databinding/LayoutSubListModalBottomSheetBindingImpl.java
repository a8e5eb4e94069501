/*
 * Concrete binding for the sub-list bottom sheet: it pulls views out of the inflated layout,
 * observes the view model's param LiveData and writes that param's name into txtFunctionName.
 * setVm and LiveData changes only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, re-reads vm.param and updates the text. Every access to
 * mDirtyFlags is guarded by the same monitor.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class LayoutSubListModalBottomSheetBindingImpl extends LayoutSubListModalBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSubList, 2);
        sViewsWithIds.put(R.id.gl1, 3);
        sViewsWithIds.put(R.id.gl4, 4);
        sViewsWithIds.put(R.id.gl5, 5);
        sViewsWithIds.put(R.id.gl6, 6);
        sViewsWithIds.put(R.id.recyclerViewOptions, 7);
    }
    // dirty flags: bit 0 = vm.param, bit 1 = vm, bit 2 = invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutSubListModalBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one entry for each index 0 through 7 read by the
        // next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutSubListModalBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, the vm.param LiveData that executeBindings registers as
        // slot 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutRoot.setTag(null);
        this.txtFunctionName.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the invalidate-all bit alone, so the first pass
        // still sets the text before any vm is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because bit 2 alone already forces a full refresh
                // under the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example after setVm or a param change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59: id of the "vm" binding variable
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.utils.view.bottomSheet.subList.SubListBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this layout has no variable with that id.
            return variableSet;
    }

    public void setVm(@Nullable com.samsung.android.mobilelsm.utils.view.bottomSheet.subList.SubListBottomSheetViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 1 marks the view model itself as replaced; notifyPropertyChanged also tells
            // observers of this binding's vm property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, matching updateLiveDataRegistration(0, ...); any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmParam((androidx.lifecycle.MutableLiveData<com.samsung.android.mobilelsm.data.model.features.Param>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmParam(androidx.lifecycle.MutableLiveData<com.samsung.android.mobilelsm.data.model.features.Param> VmParam, int fieldId) {
        // Field id 0 means the LiveData value changed; setting bit 0 and returning true lets the
        // base class schedule a rebind.
        switch (fieldId) {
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
        // Snapshots and clears the flags in one locked step, so a change that arrives while the
        // views are updating sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmParamName = null;
        com.samsung.android.mobilelsm.data.model.features.Param vmParamGetValue = null;
        com.samsung.android.mobilelsm.utils.view.bottomSheet.subList.SubListBottomSheetViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<com.samsung.android.mobilelsm.data.model.features.Param> vmParam = null;

        // Every flag bit leads to the same full recompute; for example, after setVm alone the
        // flags are 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.param
                    vmParam = vm.getParam();
                }
                // Called on every pass so that the observed LiveData follows the current vm; when
                // vm is null, null is passed.
                updateLiveDataRegistration(0, vmParam);


                if (vmParam != null) {
                    // read vm.param.getValue()
                    vmParamGetValue = vmParam.getValue();
                }


                // A null anywhere along vm, vm.param or its value leaves the name null, and that
                // null is what setText receives.
                if (vmParamGetValue != null) {
                    // read vm.param.getValue().getName()
                    vmParamName = vmParamGetValue.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFunctionName, vmParamName);
        }
    }
}
