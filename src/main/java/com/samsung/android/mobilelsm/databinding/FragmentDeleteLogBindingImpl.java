/*
 * Connects a delete-log screen to a DeleteLogViewModel, showing its from and to dates in two text
 * views and driving the visibility of a progress layout from isRunning. The constructor maps the
 * layout's views into the superclass fields, and setVm stores the model. LiveData callbacks arrive
 * through onFieldChange. Each of these paths sets bits in mDirtyFlags under synchronized(this),
 * and executeBindings later takes and clears those bits. The masks in executeBindings then decide
 * which LiveData are re-read, re-registered and written to views, so a change to one date
 * refreshes only its own text view.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.binding.ViewBinding;

public class FragmentDeleteLogBindingImpl extends FragmentDeleteLogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have ids but no expressions get the binding-array slots 4 to 19. Slots 0 to 3
        // hold the root ConstraintLayout, txtDataFrom (1), txtDataTo (2) and layoutProcess (3),
        // which are the only views whose tags the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.txtDuration, 5);
        sViewsWithIds.put(R.id.layoutDuration, 6);
        sViewsWithIds.put(R.id.layoutFrom, 7);
        sViewsWithIds.put(R.id.txtFrom, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.layoutTo, 10);
        sViewsWithIds.put(R.id.txtTo, 11);
        sViewsWithIds.put(R.id.divider2, 12);
        sViewsWithIds.put(R.id.layoutButton, 13);
        sViewsWithIds.put(R.id.btnCancel, 14);
        sViewsWithIds.put(R.id.txtCancel, 15);
        sViewsWithIds.put(R.id.btnDelete, 16);
        sViewsWithIds.put(R.id.txtDelete, 17);
        sViewsWithIds.put(R.id.circle_progress, 18);
        sViewsWithIds.put(R.id.status, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDeleteLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is the length of the bindings array, one entry for each slot from 0 to 19. It
        // must stay one more than the highest index in sViewsWithIds, or mapBindings has no slot
        // for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields. These are slots 0, 1 and 2, which
        // updateLiveDataRegistration and onFieldChange use for dateTo, dateFrom and isRunning. The
        // casts follow the superclass parameter order, not the slot order.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[18]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // The tags of the bound views are cleared after mapping, so only the root keeps a tag,
        // which setRootTag sets next.
        this.layoutProcess.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDataFrom.setTag(null);
        this.txtDataTo.setTag(null);
        setRootTag(root);
        // Runs the first full pass, because the invalidate bit is part of every refresh mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces any pending bits. That is enough, because 0x10 is
                // contained in each of the masks 0x19, 0x1a and 0x1c, so all three views refresh
                // on the next executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a LiveData change or invalidateAll, counts as a
            // pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 59 is the only one this binding accepts. Any other id leaves nothing changed
        // and returns false.
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.navigationdrawer.support.deletelog.DeleteLogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.navigationdrawer.support.deletelog.DeleteLogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all three masks. A new model, null included, therefore makes
            // executeBindings fetch all three LiveData again and move the observers to the new
            // instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot number given to updateLiveDataRegistration: 0 is dateTo, 1
        // is dateFrom and 2 is isRunning. An unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDateTo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDateFrom((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsRunning((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDateTo(androidx.lifecycle.MutableLiveData<java.lang.String> VmDateTo, int fieldId) {
        // Only fieldId 0 counts as a change here. It sets bit 0x1, so the next pass re-reads
        // dateTo and rewrites txtDataTo alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDateFrom(androidx.lifecycle.MutableLiveData<java.lang.String> VmDateFrom, int fieldId) {
        // Same pattern for dateFrom, setting bit 0x2, which is matched only by mask 0x1a and the
        // full mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRunning(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRunning, int fieldId) {
        // Same pattern for isRunning, setting bit 0x4, which only the 0x1c branch reacts to.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A change that arrives while the
            // views are being updated then sets fresh bits for a later pass instead of being wiped
            // out by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDateToGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDateTo = null;
        boolean vmIsRunningBoolean = false;
        java.lang.String vmDateFromGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRunning = null;
        java.lang.Boolean vmIsRunningGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDateFrom = null;
        com.samsung.android.mobilelsm.ui.navigationdrawer.support.deletelog.DeleteLogViewModel vm = mVm;

        // 0x1f covers all five bits. If any bit is set, the model-reading section runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is dateTo (0x1) plus vm (0x8) plus invalidate (0x10). For example, a
            // dateFrom-only change (0x2) skips this branch, because 0x2 & 0x19 is 0.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.dateTo
                        vmDateTo = vm.getDateTo();
                    }
                    // The registration runs even when vmDateTo is null, so slot 0 always follows
                    // what the current model returns.
                    updateLiveDataRegistration(0, vmDateTo);


                    if (vmDateTo != null) {
                        // read vm.dateTo.getValue()
                        vmDateToGetValue = vmDateTo.getValue();
                    }
            }
            // 0x1a is dateFrom (0x2) plus vm (0x8) plus invalidate (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.dateFrom
                        vmDateFrom = vm.getDateFrom();
                    }
                    updateLiveDataRegistration(1, vmDateFrom);


                    if (vmDateFrom != null) {
                        // read vm.dateFrom.getValue()
                        vmDateFromGetValue = vmDateFrom.getValue();
                    }
            }
            // 0x1c is isRunning (0x4) plus vm (0x8) plus invalidate (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.isRunning
                        vmIsRunning = vm.isRunning();
                    }
                    updateLiveDataRegistration(2, vmIsRunning);


                    // safeUnbox turns a null Boolean into false, and the result is then negated. A
                    // null or false isRunning therefore passes true to bindGone, and a true
                    // isRunning passes false.
                    if (vmIsRunning != null) {
                        // read vm.isRunning.getValue()
                        vmIsRunningGetValue = vmIsRunning.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isRunning.getValue())
                    vmIsRunningBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRunningGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isRunning.getValue())
                    vmIsRunningBoolean = !vmIsRunningBoolean;
            }
        }
        // The view writes use the same masks as the reads above. When vm or a LiveData is null,
        // the defaults are what get written: null text, or true for bindGone.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBinding.bindGone(this.layoutProcess, vmIsRunningBoolean);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDataFrom, vmDateFromGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDataTo, vmDateToGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.dateTo
        flag 1 (0x2L): vm.dateFrom
        flag 2 (0x4L): vm.isRunning
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
