/*
 * Binds a constraint-layout screen to a ManualLayoutSelectGrViewModel so that the enabled state of
 * the tvNext view follows the view model's enableNext LiveData. Setting the view model or
 * receiving a LiveData change only sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits under the object lock and pushes the current value to the
 * view. The constructor maps the layout's views into a seven-slot array, hands them to the base
 * class, and then forces one initial bind.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentManualLayoutSelectGrBindingImpl extends FragmentManualLayoutSelectGrBinding  {

    /**
     * Null because the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 6 of the array that mapBindings fills; slots 0 and 1 have no id
     * here and are found by tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 2);
        sViewsWithIds.put(R.id.glLeft, 3);
        sViewsWithIds.put(R.id.glRight, 4);
        sViewsWithIds.put(R.id.tvSelectGrGuide, 5);
        sViewsWithIds.put(R.id.rcvCabinetGroups, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentManualLayoutSelectGrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, so every index used in the private constructor,
        // 0 through 6, must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentManualLayoutSelectGrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and only slot 0 (vm.enableNext) is used; the
        // casts must match the view types in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed to locate these views, so they are cleared once mapping is
        // done.
        this.mboundView0.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass, so tvNext gets a state even if no view model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value; any nonzero value
                // inside mask 0x7 causes a full rebind anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the only variable id this binding accepts; any other id returns false and leaves
        // the binding unchanged.
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.manuallayout.ManualLayoutSelectGrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.manuallayout.ManualLayoutSelectGrViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners of variable 59 are notified before the rebind is scheduled.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so changes reported for other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEnableNext((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEnableNext(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEnableNext, int fieldId) {
        // Only fieldId 0 marks the flag and returns true; any other id on this LiveData is
        // reported as unhandled.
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
        // Takes a copy of the flags and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.ui.manuallayout.ManualLayoutSelectGrViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnableNext = null;
        // Stays false when vm is null, when getEnableNext returns null, or when the LiveData holds
        // no value.
        java.lang.Boolean vmEnableNextGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.enableNext
                    vmEnableNext = vm.getEnableNext();
                }
                // Runs even when vmEnableNext is null, so slot 0 always points at whatever
                // LiveData the current vm supplies, or at none.
                updateLiveDataRegistration(0, vmEnableNext);


                if (vmEnableNext != null) {
                    // read vm.enableNext.getValue()
                    vmEnableNextGetValue = vmEnableNext.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing value disables tvNext
            // instead of throwing.
            this.tvNext.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(vmEnableNextGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.enableNext
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
