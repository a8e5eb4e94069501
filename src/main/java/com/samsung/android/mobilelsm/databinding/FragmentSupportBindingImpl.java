/*
 * Binds the support screen layout to a SupportViewModel. The view model's keep-log flag drives
 * three things: the switch's checked state, whether the keep-log row is clickable, and the row's
 * dim state. Its day-limit value is formatted into the subtitle text. Setting the view model, or a
 * change in either observed LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits and refreshes only the views whose bits are
 * set.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentSupportBindingImpl extends FragmentSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 4 to 11 of the bindings array hold views reached only by id. Indices 0 to 3 are
        // the root and the three views with binding expressions. That is why mapBindings is given
        // an array size of 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.txtKeepLogTitle, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.divider2, 8);
        sViewsWithIds.put(R.id.txtLogBackup, 9);
        sViewsWithIds.put(R.id.divider3, 10);
        sViewsWithIds.put(R.id.txtDeleteLog, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Slot 0 is vm.limitDayLog and slot 1 is
        // vm.isKeepLog, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Once mapBindings has located these views, their tags are cleared, and setRootTag then
        // ties the root view to this binding.
        this.layoutKeepLog.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swicthButtonKeepLog.setTag(null);
        this.txtSubKeepLog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed. Bit 0x8 alone is enough because both update
        // masks, 0xd and 0xe, contain it, so the next pass refreshes every view.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 59 is the id that setVm itself announces through notifyPropertyChanged. Any other id
        // returns false, meaning the variable does not belong to this layout.
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.navigationdrawer.support.SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.navigationdrawer.support.SupportViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe. A new view model therefore re-reads both
            // LiveData fields and moves both observer slots to the new instance.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case numbers match the first argument of updateLiveDataRegistration in
                // executeBindings. Returning true makes the base class schedule a rebind.
                return onChangeVmLimitDayLog((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmIsKeepLog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLimitDayLog(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLimitDayLog, int fieldId) {
        // fieldId 0 means the observed LiveData changed its value. Any other field id returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsKeepLog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsKeepLog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmLimitDayLogGet = null;
        com.samsung.android.mobilelsm.ui.navigationdrawer.support.SupportViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsKeepLog = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLimitDayLog = null;
        java.lang.String txtSubKeepLogResourcesGetStringVmLimitDayLogGet = null;
        java.lang.Boolean vmIsKeepLogGet = null;
        boolean vmIsKeepLogGet_1 = false;
        boolean vmIsKeepLogInvVmIsKeepLogGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers limitDayLog, vm and full invalidation. With no view model,
            // vmLimitDayLog stays null, slot 0 is registered with null, and the string is
            // formatted with a null argument.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.limitDayLog
                        vmLimitDayLog = vm.getLimitDayLog();
                    }
                    updateLiveDataRegistration(0, vmLimitDayLog);

                if (vmLimitDayLog != null) {
                    // read vm.limitDayLog.getValue()
                    vmLimitDayLogGet = vmLimitDayLog.getValue();
                }
                txtSubKeepLogResourcesGetStringVmLimitDayLogGet = txtSubKeepLog.getResources().getString(R.string.LFD_SID_B2BMO_MIX_CBAUG_DAYS, vmLimitDayLogGet);
            }
            // Mask 0xe covers isKeepLog, vm and full invalidation. safeUnbox turns a null Boolean
            // into false. So with no view model or no value yet, the switch is unchecked, the row
            // is not clickable, and through the negation it is dimmed. A value of true gives
            // checked, clickable and not dimmed.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.isKeepLog()
                        vmIsKeepLog = vm.isKeepLog();
                    }
                    updateLiveDataRegistration(1, vmIsKeepLog);

                if (vmIsKeepLog != null) {
                    // read vm.isKeepLog.getValue()
                    vmIsKeepLogGet = vmIsKeepLog.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isKeepLog.getValue())
                vmIsKeepLogGet_1 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsKeepLogGet);
                // negated keep-log flag drives the dim state
                vmIsKeepLogInvVmIsKeepLogGet = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!vmIsKeepLogGet_1));
            }
        }
        // View writes come after all reads and use the same masks, so a change to the day limit
        // alone leaves the switch and row untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.layoutKeepLog, vmIsKeepLogInvVmIsKeepLogGet);
            this.layoutKeepLog.setClickable(vmIsKeepLogGet_1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swicthButtonKeepLog, vmIsKeepLogGet_1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubKeepLog, txtSubKeepLogResourcesGetStringVmLimitDayLogGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.limitDayLog
        flag 1 (0x2L): vm.isKeepLog
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
