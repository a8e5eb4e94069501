/*
 * Binds the quick control layout, where one observed LiveData, vm.cannotSave, drives the dim state
 * of btnSave through ViewBinding.bindDim. Dirty bits are 0x1 for cannotSave, 0x2 for vm and 0x4
 * for a full refresh. setVm and LiveData changes set these bits and request a rebind;
 * executeBindings takes them under the lock, re-reads cannotSave and applies it.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentQuickControlBindingImpl extends FragmentQuickControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 11 must match the constructor's casts; btnSave in slot 1 and the root in slot 0
     * are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutToolbar, 2);
        sViewsWithIds.put(R.id.glLeft, 3);
        sViewsWithIds.put(R.id.glRight, 4);
        sViewsWithIds.put(R.id.txtGuide, 5);
        sViewsWithIds.put(R.id.guideline1, 6);
        sViewsWithIds.put(R.id.movableList, 7);
        sViewsWithIds.put(R.id.tvAddQuickControl, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.listSboxSettingQC, 10);
        sViewsWithIds.put(R.id.llSave, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentQuickControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, one past the highest index 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentQuickControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observer slot, slot 0, used for cannotSave.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // btnSave is the only view that takes an expression, so only its tag and the root's are
        // cleared.
        this.btnSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x7, so the first pass reads cannotSave and calls bindDim.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 matches the id setVm passes to notifyPropertyChanged; other ids return false and
        // change nothing.
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.quickcontrol.QuickControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.quickcontrol.QuickControlViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch cannotSave from the new vm and move the slot 0
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCannotSave((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCannotSave(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCannotSave, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which requests a rebind.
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
        // Clearing under the lock lets changes made during the pass set new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.ui.quickcontrol.QuickControlViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCannotSave = null;
        boolean vmCannotSaveGetValue = false;

        // Any of the three bits causes a read. Example: setVm(null) sets 0x2, so vmCannotSave
        // stays null, slot 0's observer is dropped, safeUnbox gives false and bindDim receives
        // false.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read vm != null
                    if (vm != null) {
                        // read vm.getCannotSave()
                        vmCannotSave = vm.getCannotSave();
                    }
                    // Points slot 0's observer at the current LiveData, or removes it when vm is
                    // null.
                    updateLiveDataRegistration(0, vmCannotSave);
                    // read vm.cannotSave.getValue()
                    vmCannotSaveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCannotSave != null ? vmCannotSave.getValue() : null);
        }
        // Uses the same mask as the read, so bindDim only gets a value computed in this pass.
        if ((dirtyFlags & 0x7L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.btnSave, vmCannotSaveGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.cannotSave
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
