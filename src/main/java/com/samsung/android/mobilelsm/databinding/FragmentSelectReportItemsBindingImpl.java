/*
 * Binds the report-item selection screen, driven by a CreateReportViewModel: five included
 * checkbox-row bindings inside llOptions, two guidelines and a device-count text view. Setting the
 * view model, or a change in either of its two LiveData values, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears those bits and pushes only the
 * affected values into the views and child bindings. A full invalidation, which the constructor
 * triggers through invalidateAll, also writes each row's label, position and initial checked
 * state. The five child bindings are invalidated, queried, given the lifecycle owner and executed
 * together with this one.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentSelectReportItemsBindingImpl extends FragmentSelectReportItemsBinding {

    /**
     * Says which layouts are included and which binding slots they fill when mapBindings walks the
     * view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 10 is the size of the bindings array, slots 0 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 2 (the llOptions container) holds five copies of item_checkbox_with_text, which
        // mapBindings places in slots 3 through 7 in that order.
        sIncludes.setIncludes(2, 
            new String[] {"item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {R.layout.item_checkbox_with_text, R.layout.item_checkbox_with_text, R.layout.item_checkbox_with_text, R.layout.item_checkbox_with_text, R.layout.item_checkbox_with_text});
        // Ids listed here have no binding expression but still need a slot, so glLeft lands in
        // slot 8 and glRight in slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 8);
        sViewsWithIds.put(R.id.glRight, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectReportItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 10-slot array: slot 0 is the root
        // ConstraintLayout, 1 a text view, 2 the options LinearLayout, 3 to 7 the included rows
        // and 8 to 9 the guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSelectReportItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, and it matches the localFieldId cases 0 to 6
        // handled in onFieldChange.
        super(bindingComponent, root, 7
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[3]
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[7]
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[4]
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[6]
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Marking each included row as contained routes the row's rebind requests through this
        // binding.
        setContainedBinding(this.chbAllItem);
        setContainedBinding(this.chbCalibrationItem);
        setContainedBinding(this.chbLayoutItem);
        setContainedBinding(this.chbSNItem);
        setContainedBinding(this.chbSettingItem);
        // Clears the tags on the bound views now that they are held in fields.
        this.llOptions.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDevicesNumber.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single bit 0x200 and
        // schedules the first pass, which writes the row labels and positions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are dropped; 0x200 alone passes
                // every mask that executeBindings tests (0x342, 0x302, 0x340 and 0x200), so every
                // value is recomputed.
                mDirtyFlags = 0x200L;
        }
        // The children are invalidated too, so each does its own full pass when executeBindingsOn
        // reaches it.
        chbAllItem.invalidateAll();
        chbLayoutItem.invalidateAll();
        chbSettingItem.invalidateAll();
        chbSNItem.invalidateAll();
        chbCalibrationItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads its own flags under the same lock the writers use, then asks each child
            // outside it; false comes back only when all six bindings are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chbAllItem.hasPendingBindings()) {
            return true;
        }
        if (chbLayoutItem.hasPendingBindings()) {
            return true;
        }
        if (chbSettingItem.hasPendingBindings()) {
            return true;
        }
        if (chbSNItem.hasPendingBindings()) {
            return true;
        }
        if (chbCalibrationItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 goes to setFragment and 59 to setVm, the id setVm also reports to
        // notifyPropertyChanged. Any other id returns false and leaves the argument unused, while
        // a wrongly typed argument for 20 or 59 throws ClassCastException at the cast.
        if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.createreport.fragment.SelectReportItemsFragment) variable);
        }
        else if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.createreport.viewmodel.CreateReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; unlike setVm it sets no flag and requests no rebind.
     */
    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.createreport.fragment.SelectReportItemsFragment Fragment) {
        this.mFragment = Fragment;
    }
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.createreport.viewmodel.CreateReportViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x100 passes all three vm masks, so the next pass re-reads both LiveData from
            // the new view model and re-registers on them. With a null vm the count is null and
            // the all-items row shows unchecked.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to all five rows, so their LiveData observation follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        chbAllItem.setLifecycleOwner(lifecycleOwner);
        chbLayoutItem.setLifecycleOwner(lifecycleOwner);
        chbSettingItem.setLifecycleOwner(lifecycleOwner);
        chbSNItem.setLifecycleOwner(lifecycleOwner);
        chbCalibrationItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the changed object was registered under; slots 1 and 6 are
        // registered in executeBindings. An unknown slot returns false, meaning nothing needs
        // rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeChbSettingItem((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 1 :
                return onChangeVmNumOfSbox((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeChbSNItem((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 3 :
                return onChangeChbCalibrationItem((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 4 :
                return onChangeChbAllItem((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 5 :
                return onChangeChbLayoutItem((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 6 :
                return onChangeVmEnableSelectAllOptions((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0 by ORing its bit and returning true, which asks
     * for a rebind; any other fieldId returns false.
     */
    private boolean onChangeChbSettingItem(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbSettingItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 passes 0x342 and 0x302 but not 0x340, so a count change rebuilds only the
     * device-count text.
     */
    private boolean onChangeVmNumOfSbox(androidx.lifecycle.LiveData<java.lang.Integer> VmNumOfSbox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The row bits 0x1, 0x4, 0x8, 0x10 and 0x20 fall in none of the masks executeBindings tests,
     * so they only keep hasPendingBindings true until the next pass clears them.
     */
    private boolean onChangeChbSNItem(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbSNItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbCalibrationItem(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbCalibrationItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbAllItem(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbAllItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbLayoutItem(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbLayoutItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 passes 0x342 and 0x340 only, so this change recomputes just the all-items checked
     * state.
     */
    private boolean onChangeVmEnableSelectAllOptions(androidx.lifecycle.LiveData<java.lang.Boolean> VmEnableSelectAllOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change that arrives mid-pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so both branches below work on the same object even if setVm runs
        // meanwhile.
        com.samsung.android.mobilelsm.ui.createreport.viewmodel.CreateReportViewModel vm = mVm;
        java.lang.String tvDevicesNumberVmNumOfSboxTvDevicesNumberAndroidStringLfdSidB2bmoCbaugSelectedDevicesVmNumOfSboxValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmEnableSelectAllOptions = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmNumOfSbox = null;
        java.lang.Integer vmNumOfSboxValue = null;
        java.lang.Boolean vmEnableSelectAllOptionsGetValue = null;
        boolean vmEnableSelectAllOptionsValue = false;

        // 0x342 is the union of the two inner masks. For example, flags 0x2 enter here and take
        // the 0x302 branch but skip the 0x340 one.
        if ((dirtyFlags & 0x342L) != 0) {
            if ((dirtyFlags & 0x302L) != 0) {

                if (vm != null) {
                    // read vm.numOfSbox
                    vmNumOfSbox = vm.getNumOfSbox();
                }
                // Re-registering on every pass keeps slot 1 observing the current vm's LiveData
                // and drops one left over from an earlier vm.
                updateLiveDataRegistration(1, vmNumOfSbox);


                // With a null vm or null LiveData, the value stays null and is passed to getString
                // unchanged as the format argument.
                if (vmNumOfSbox != null) {
                    // read vm.numOfSbox.getValue()
                    vmNumOfSboxValue = vmNumOfSbox.getValue();
                }

                // read tvDevicesNumber.getResources().getString(R.string.LFD_SID_B2BMO_CBAUG_SELECTED_DEVICES, vm.numOfSbox.getValue())
                tvDevicesNumberVmNumOfSboxTvDevicesNumberAndroidStringLfdSidB2bmoCbaugSelectedDevicesVmNumOfSboxValue = tvDevicesNumber.getResources().getString(R.string.LFD_SID_B2BMO_CBAUG_SELECTED_DEVICES, vmNumOfSboxValue);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                if (vm != null) {
                    // read vm.enableSelectAllOptions
                    vmEnableSelectAllOptions = vm.getEnableSelectAllOptions();
                }
                // Slot 6 is refreshed the same way as slot 1, so onFieldChange case 6 follows the
                // current vm.
                updateLiveDataRegistration(6, vmEnableSelectAllOptions);


                // The safeUnbox below turns a null Boolean into false, so the all-items row stays
                // unchecked until the view model supplies true.
                if (vmEnableSelectAllOptions != null) {
                    // read vm.enableSelectAllOptions.getValue()
                    vmEnableSelectAllOptionsGetValue = vmEnableSelectAllOptions.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableSelectAllOptions.getValue())
                vmEnableSelectAllOptionsValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableSelectAllOptionsGetValue);
            }
        }
        // Uses the same mask as the read branch, so the value is written only when it was just
        // recomputed.
        if ((dirtyFlags & 0x340L) != 0) {

            this.chbAllItem.setIsChecked(vmEnableSelectAllOptionsValue);
        }
        // Only a full invalidation reaches this block. It sets each row's label and position
        // (FIRST for the all-items row, LAST for calibration, MID for the rest) and re-checks the
        // four detail rows, overwriting any checked value they held.
        if ((dirtyFlags & 0x200L) != 0) {

            this.chbAllItem.setOption(this.getRoot().getResources().getString(R.string.COM_SID_ALL_ABBR_7));
            this.chbAllItem.setPosition(com.samsung.android.mobilelsm.ui.createreport.data.ItemPosition.FIRST);
            this.chbCalibrationItem.setIsChecked(true);
            this.chbCalibrationItem.setOption(this.getRoot().getResources().getString(R.string.LFD_SID_PCSW_CBMAR_COLOR_CALIBRATION_DATA));
            this.chbCalibrationItem.setPosition(com.samsung.android.mobilelsm.ui.createreport.data.ItemPosition.LAST);
            this.chbLayoutItem.setIsChecked(true);
            this.chbLayoutItem.setOption(this.getRoot().getResources().getString(R.string.LFD_SID_PCSW_CBMAR_LAYOUT_OF_THE_CABINET));
            this.chbLayoutItem.setPosition(com.samsung.android.mobilelsm.ui.createreport.data.ItemPosition.MID);
            this.chbSNItem.setIsChecked(true);
            this.chbSNItem.setOption(this.getRoot().getResources().getString(R.string.LFD_SID_PCSW_CBMAR_S_BOX_CABINET_S_N));
            this.chbSNItem.setPosition(com.samsung.android.mobilelsm.ui.createreport.data.ItemPosition.MID);
            this.chbSettingItem.setIsChecked(true);
            this.chbSettingItem.setOption(this.getRoot().getResources().getString(R.string.LFD_SID_PCSW_CBMAR_SETTING_VALUE_INFORMATION));
            this.chbSettingItem.setPosition(com.samsung.android.mobilelsm.ui.createreport.data.ItemPosition.MID);
        }
        // The text is written only when the count or the vm changed or on a full invalidation.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevicesNumber, tvDevicesNumberVmNumOfSboxTvDevicesNumberAndroidStringLfdSidB2bmoCbaugSelectedDevicesVmNumOfSboxValue);
        }
        // The children run last, so variables set on them above are applied in this same pass.
        executeBindingsOn(chbAllItem);
        executeBindingsOn(chbLayoutItem);
        executeBindingsOn(chbSettingItem);
        executeBindingsOn(chbSNItem);
        executeBindingsOn(chbCalibrationItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chbSettingItem._all
        flag 1 (0x2L): vm.numOfSbox
        flag 2 (0x4L): chbSNItem._all
        flag 3 (0x8L): chbCalibrationItem._all
        flag 4 (0x10L): chbAllItem._all
        flag 5 (0x20L): chbLayoutItem._all
        flag 6 (0x40L): vm.enableSelectAllOptions
        flag 8 (0x100L): vm
        flag 9 (0x200L): null
    flag mapping end*/
}
