/*
 * Connects a Step1ViewModel to the search-device views. Four LiveData values of the model (the
 * search state, the running flag, the set of found Sbox entries and the add-button flag) each
 * drive one or more views. A change is recorded as a bit in mDirtyFlags by setVm, by
 * invalidateAll, or by onFieldChange when an observed LiveData fires, and requestRebind later
 * leads to executeBindings. That method takes and clears the bits and re-reads only the LiveData
 * whose own bit or the vm bit is set. It then re-registers those sources in observer slots 0 to 3
 * and pushes the derived values into helper calls on the views.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.mobilelsm.R;

public class LayoutSearchDeviceBindingImpl extends LayoutSearchDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 7 to 27 are found by id. Slots 0
     * to 6 are not listed: these are the root and the six views that carry expressions.
     * mapBindings locates them without an id entry, and their tags are reset in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 7);
        sViewsWithIds.put(R.id.glRight, 8);
        sViewsWithIds.put(R.id.glLeftTitle, 9);
        sViewsWithIds.put(R.id.glRightTitle, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.rlSearch, 12);
        sViewsWithIds.put(R.id.txtTitleSearch, 13);
        sViewsWithIds.put(R.id.layoutSearchResult, 14);
        sViewsWithIds.put(R.id.glLeftForMain, 15);
        sViewsWithIds.put(R.id.glCenter, 16);
        sViewsWithIds.put(R.id.glCenter55, 17);
        sViewsWithIds.put(R.id.txtIPAddress, 18);
        sViewsWithIds.put(R.id.viewDivider, 19);
        sViewsWithIds.put(R.id.txtConnectionName, 20);
        sViewsWithIds.put(R.id.clEnterIp, 21);
        sViewsWithIds.put(R.id.glLeftForEnterIp, 22);
        sViewsWithIds.put(R.id.glRightForEnterIp, 23);
        sViewsWithIds.put(R.id.edtLayoutIp, 24);
        sViewsWithIds.put(R.id.chbIPv6, 25);
        sViewsWithIds.put(R.id.guideline, 26);
        sViewsWithIds.put(R.id.guideline1, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSearchDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array, one slot for each index from 0 to 27 used below
        // and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private LayoutSearchDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots observed in executeBindings. Each cast index must
        // match sViewsWithIds, or the slot of a view found without an id, in the parameter order
        // of LayoutSearchDeviceBinding. A mismatch gives a ClassCastException, or a field holding
        // the wrong view of the same type.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.CheckBox) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[19]
            );
        // Resets the tags of the views in slots 0 to 6 to null once mapBindings has located them.
        this.btnAdd.setTag(null);
        this.btnSearch.setTag(null);
        this.edtIp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerViewSbox.setTag(null);
        this.txtRequireSearch.setTag(null);
        // Attaches this binding to the root view, and invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so the initial all-ones value is discarded. Bit 0x20 alone
                // is enough because every LiveData mask tested in executeBindings includes it, so
                // this one bit forces all four reads plus the one-time keyboard setup.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one added by onFieldChange that
            // executeBindings has not yet handled.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and leave the binding unchanged.
        boolean variableSet = true;
        // 59 is the generated id of the "vm" variable
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.newdisplay.step1.Step1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.newdisplay.step1.Step1ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is part of all four LiveData masks, so a new model, or null, makes
            // executeBindings re-fetch and re-register every LiveData. notifyPropertyChanged(59)
            // then tells observers of this binding that vm changed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is state, 1 isRunning,
        // 2 foundList and 3 enableBtnAdd. Unknown slots return false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.ui.newdisplay.step1.data.SearchState>) object, fieldId);
            case 1 :
                return onChangeVmIsRunning((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmFoundList((androidx.lifecycle.LiveData<java.util.HashSet<com.samsung.android.mobilelsm.data.model.device.Sbox>>) object, fieldId);
            case 3 :
                return onChangeVmEnableBtnAdd((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.ui.newdisplay.step1.data.SearchState> VmState, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks bit 0x1. Returning true tells the
        // base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRunning(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsRunning, int fieldId) {
        // Same rule as onChangeVmState, with bit 0x2, which feeds the progress bar and both
        // visibility values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFoundList(androidx.lifecycle.LiveData<java.util.HashSet<com.samsung.android.mobilelsm.data.model.device.Sbox>> VmFoundList, int fieldId) {
        // Bit 0x4 falls only inside mask 0x36, so a new set refreshes the list and hint visibility
        // but not the progress bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableBtnAdd(androidx.lifecycle.LiveData<java.lang.Boolean> VmEnableBtnAdd, int fieldId) {
        // Bit 0x8 falls only inside mask 0x38, so it refreshes btnAdd alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock before any reads. A change that
            // arrives during this pass therefore sets fresh bits and is handled on the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmEnableBtnAddGetValue = false;
        boolean vmIsRunningInvBoolean = false;
        boolean recyclerViewSboxAndRecyclerViewSboxGoneVmFoundListBooleanTruValue = false;
        com.samsung.android.mobilelsm.ui.newdisplay.step1.data.SearchState vmStateGetValue = null;
        boolean vmIsRunningInv = false;
        java.util.HashSet<com.samsung.android.mobilelsm.data.model.device.Sbox> vmFoundListGetValue = null;
        boolean vmFoundListBoolean = false;
        boolean vmEnableBtnAddBoolean$true = false;
        boolean txtRequireSearchAndTxtRequireSearchGoneVmFoundListBooleanFalValue = false;
        com.samsung.android.mobilelsm.ui.newdisplay.step1.Step1ViewModel vm = mVm;
        androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.ui.newdisplay.step1.data.SearchState> vmState = null;
        java.lang.Boolean vmEnableBtnAddGetValueJavaLangObjectNull = null;
        java.lang.Boolean vmIsRunningGetValueJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsRunning = null;
        androidx.lifecycle.LiveData<java.util.HashSet<com.samsung.android.mobilelsm.data.model.device.Sbox>> vmFoundList = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmEnableBtnAdd = null;

        // 0x3f covers the six source bits 0 to 5.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 means state, vm or a full refresh. A null vm leaves vmState null, so the
            // registration below drops any earlier source and vmStateGetValue stays null for the
            // two state helpers.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read vm != null
                    boolean vmJavaLangObjectNull = false;
                    // read vm.getState()
                    vmState = null;
                    // read vm
                    vmJavaLangObjectNull = (vm) != (null);
                if(vmJavaLangObjectNull) {


                    {
                        vmState = vm.getState();
                    }
                }
                // Registering in slot 0 routes later changes of this LiveData to onFieldChange
                // case 0; registering null removes the previous observer.
                updateLiveDataRegistration(0, vmState);


                if (vmState != null) {
                    // read vm.getState().getValue()
                    vmStateGetValue = vmState.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                    // read vm != null
                    boolean vmJavaLangObjectNull = false;
                    // read vm.isRunning()
                    vmIsRunning = null;
                    // read vm
                    vmJavaLangObjectNull = (vm) != (null);
                if(vmJavaLangObjectNull) {


                    {
                        vmIsRunning = vm.isRunning();
                    }
                }
                // Example: isRunning holds TRUE, so safeUnbox gives true and vmIsRunningInv false,
                // the value later passed to bindGone for progressBar. A null LiveData or null
                // value unboxes to false and gives true.
                updateLiveDataRegistration(1, vmIsRunning);


                if (vmIsRunning != null) {
                    // read vm.isRunning().getValue()
                    vmIsRunningGetValueJavaLangObjectNull = vmIsRunning.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnboxvm.isRunning().getValue()
                vmIsRunningInvBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRunningGetValueJavaLangObjectNull);
                // read !androidx.databinding.ViewDataBinding.safeUnboxvm.isRunning().getValue()
                vmIsRunningInv = !vmIsRunningInvBoolean;
            }
            // Mask 0x36 includes the isRunning bit as well as the foundList bit, because both
            // visibility values below depend on it.
            if ((dirtyFlags & 0x36L) != 0) {



                    // read vm != null
                    boolean vmJavaLangObjectNull = false;
                    // read vm.getFoundList()
                    vmFoundList = null;
                    // read vm
                    vmJavaLangObjectNull = (vm) != (null);
                if(vmJavaLangObjectNull) {


                    {
                        vmFoundList = vm.getFoundList();
                    }
                }
                updateLiveDataRegistration(2, vmFoundList);


                if (vmFoundList != null) {
                    // read vm.getFoundList().getValue()
                    vmFoundListGetValue = vmFoundList.getValue();
                }


                // read vm.getFoundList().getValue() != null
                boolean vmFoundListGetValueJavaLangObjectNull = false;
                vmFoundListGetValueJavaLangObjectNull = (vmFoundListGetValue) != (null);
                // a missing list counts as empty
                vmFoundListBoolean = true;
                if (vmFoundListGetValueJavaLangObjectNull) {
                    // read vm.getFoundList().getValue().isEmpty()
                    vmFoundListBoolean = vmFoundListGetValue.isEmpty();
                }

                // Either branch sets one bit of mask 0x140 (0x40 when empty, 0x100 otherwise), so
                // the isRunning read below runs whenever the visibility values are recomputed.
                if((dirtyFlags & 0x36L) != 0) {
                    if(vmFoundListBoolean) {
                            dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x80L;
                    }
                }
            }
            // A null vm, LiveData or value all unbox to false, so btnAdd ends up unclickable and
            // bindDim receives true.
            if ((dirtyFlags & 0x38L) != 0) {



                    // read vm != null
                    boolean vmJavaLangObjectNull = false;
                    // read vm.getEnableBtnAdd()
                    vmEnableBtnAdd = null;
                    // read vm
                    vmJavaLangObjectNull = (vm) != (null);
                if(vmJavaLangObjectNull) {


                    {
                        vmEnableBtnAdd = vm.getEnableBtnAdd();
                    }
                }
                updateLiveDataRegistration(3, vmEnableBtnAdd);


                if (vmEnableBtnAdd != null) {
                    // read vm.getEnableBtnAdd().getValue()
                    vmEnableBtnAddGetValueJavaLangObjectNull = vmEnableBtnAdd.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnboxvm.getEnableBtnAdd().getValue()
                vmEnableBtnAddGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableBtnAddGetValueJavaLangObjectNull);
                // read !androidx.databinding.ViewDataBinding.safeUnboxvm.getEnableBtnAdd().getValue()
                vmEnableBtnAddBoolean$true = !vmEnableBtnAddGetValue;
            }
        }
        // Needed because a foundList change alone (bit 0x4) skips the 0x32 block, yet both
        // visibility values still need the current isRunning. Here vmIsRunningInvBoolean holds the
        // unboxed value itself, not its negation.
        if ((dirtyFlags & 0x140L) != 0) {



                // read vm != null
                boolean vmJavaLangObjectNull = false;
                // read vm.isRunning()
                vmIsRunning = null;
                // read vm
                vmJavaLangObjectNull = (vm) != (null);
            if(vmJavaLangObjectNull) {


                {
                    vmIsRunning = vm.isRunning();
                }
            }
            updateLiveDataRegistration(1, vmIsRunning);


            if (vmIsRunning != null) {
                // read vm.isRunning().getValue()
                vmIsRunningGetValueJavaLangObjectNull = vmIsRunning.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnboxvm.isRunning().getValue()
            vmIsRunningInvBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRunningGetValueJavaLangObjectNull);
        }

        // Example: three entries with no search running gives false for recyclerViewSbox and true
        // for txtRequireSearch. An empty or null set while a search runs gives true for both.
        if ((dirtyFlags & 0x36L) != 0) {
                // the list is hidden while it is empty or a search runs, the hint while the list has entries or a search runs
                recyclerViewSboxAndRecyclerViewSboxGoneVmFoundListBooleanTruValue = ((vmFoundListBoolean) ? (true) : (vmIsRunningInvBoolean));
                txtRequireSearchAndTxtRequireSearchGoneVmFoundListBooleanFalValue = ((vmFoundListBoolean) ? (vmIsRunningInvBoolean) : (true));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // bindDim receives the negation of enableBtnAdd while setClickable receives the value
            // itself, so both follow the same LiveData.
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.btnAdd, vmEnableBtnAddBoolean$true);
            this.btnAdd.setClickable(vmEnableBtnAddGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Both helpers receive the same SearchState, which is null when vm or its state is
            // null.
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindTextSearchButton(this.btnSearch, vmStateGetValue);
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindSearchResultString(this.txtRequireSearch, vmStateGetValue);
        }
        // Bit 0x20 is set only by invalidateAll, so this keyboard setup runs on the first pass and
        // on later full refreshes, never on setVm or LiveData changes.
        if ((dirtyFlags & 0x20L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.hideKeyboardOnInputDone(this.edtIp, true);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.progressBar, vmIsRunningInv);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.recyclerViewSbox, recyclerViewSboxAndRecyclerViewSboxGoneVmFoundListBooleanTruValue);
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.txtRequireSearch, txtRequireSearchAndTxtRequireSearchGoneVmFoundListBooleanFalValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.state
        flag 1 (0x2L): vm.isRunning
        flag 2 (0x4L): vm.foundList
        flag 3 (0x8L): vm.enableBtnAdd
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flags 6-9 (0x40L-0x200L): whether vm.foundList is empty
    flag mapping end*/
}
