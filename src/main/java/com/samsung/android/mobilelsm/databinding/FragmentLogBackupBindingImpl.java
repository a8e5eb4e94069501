/*
 * Keeps the log backup screen's views in step with a LogBackupViewModel held in mVm. It drives two
 * date texts, three selectable rows that each pair a checkbox with a highlighted or transparent
 * background, an export button passed to bindDim, and a process layout passed to bindGone. Seven
 * LiveData from the view model are observed in slots 0 to 6. A LiveData change, setVm and
 * invalidateAll only record bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the lock, re-reads the affected LiveData, re-registers their
 * observers and writes only the matching views.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

/**
 * The parent constructor receives the typed views from slots 1 to 26. This subclass adds the root
 * ConstraintLayout and the logic that copies view-model state into the views.
 */
public class FragmentLogBackupBindingImpl extends FragmentLogBackupBinding   {

    /**
     * mapBindings gets no included-layout table, so every slot is filled from this layout alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views this class never writes to onto slots 11 to 26 of the bindings array.
     * Slots 0 to 10 hold the root and the views that executeBindings updates.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.txtDuration, 12);
        sViewsWithIds.put(R.id.layoutDuration, 13);
        sViewsWithIds.put(R.id.layoutFrom, 14);
        sViewsWithIds.put(R.id.txtFrom, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.layoutTo, 17);
        sViewsWithIds.put(R.id.txtTo, 18);
        sViewsWithIds.put(R.id.divider2, 19);
        sViewsWithIds.put(R.id.txtData, 20);
        sViewsWithIds.put(R.id.layoutData, 21);
        sViewsWithIds.put(R.id.txtCommunications, 22);
        sViewsWithIds.put(R.id.txtMdcCommand, 23);
        sViewsWithIds.put(R.id.txtMdcCrash, 24);
        sViewsWithIds.put(R.id.circle_progress, 25);
        sViewsWithIds.put(R.id.status, 26);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLogBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 is the size of the bindings array: the root at slot 0 plus slots 1 to 26, the highest
        // index the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentLogBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots. It matches slots 0 to 6 used by
        // updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[6]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[8]
            , (android.widget.ProgressBar) bindings[25]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            );
        // Slots 0 to 10 are the views not listed in sViewsWithIds. Each has its tag set to null
        // once its reference is held.
        this.btnExport.setTag(null);
        this.cbCommunication.setTag(null);
        this.cbMdcCommand.setTag(null);
        this.cbMdcCrash.setTag(null);
        this.layoutCommunications.setTag(null);
        this.layoutMdcCommand.setTag(null);
        this.layoutMdcCrash.setTag(null);
        this.layoutProcess.setTag(null);
        // The root is kept only in this class, because the parent constructor takes no argument
        // for slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDataFrom.setTag(null);
        this.txtDataTo.setTag(null);
        // setRootTag ties this binding to the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the pass it schedules writes all
        // bound views. It also replaces the all-ones value that mDirtyFlags starts with.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns exactly bit 8 (0x100) instead of OR-ing, which discards other pending
                // bits. That is enough because 0x100 is inside every mask in executeBindings, so
                // every LiveData is re-read and every bound view rewritten.
                mDirtyFlags = 0x100L;
        }
        // Called after the flag is written, so the scheduled pass sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from a LiveData change, setVm or invalidateAll, means a
            // pass is still owed. The flag is read under the same lock its writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 59 is the only variable id accepted here; setVm announces the same id through
        // notifyPropertyChanged.
        if (59 == variableId) {
            // The cast throws ClassCastException if the object is not a LogBackupViewModel.
            setVm((com.samsung.android.mobilelsm.ui.navigationdrawer.support.logbackup.LogBackupViewModel) variable);
        }
        else {
            // Any other id leaves the binding untouched and reports false, so the caller knows the
            // variable was not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.navigationdrawer.support.logbackup.LogBackupViewModel Vm) {
        // The new model is stored before bit 7 (0x80) is raised, so the pass started by
        // requestRebind reads it. 0x80 is in every block mask, so all seven LiveData are fetched
        // again from the new model and their observers moved over. With null, the dates become
        // null text, the selection backgrounds become transparent, and bindDim and bindGone both
        // receive true.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings. Slots 0 to
        // 6 are dateTo, dateFrom, isRunning, isSelectedCommunication, isEnableExport,
        // isSelectedMdcCrash and isSelectedMdcCommand, and each sets bit 1 << slot. For example,
        // slot 4 sets 0x10. A true result asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDateTo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDateFrom((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsRunning((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsSelectedCommunication((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmIsEnableExport((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsSelectedMdcCrash((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmIsSelectedMdcCommand((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot sets no bit and asks for no rebind.
        return false;
    }
    private boolean onChangeVmDateTo(androidx.lifecycle.MutableLiveData<java.lang.String> VmDateTo, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks bit 0x1. Any other
        // field id is ignored and returns false. The six handlers below follow the same rule with
        // their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDateFrom(androidx.lifecycle.MutableLiveData<java.lang.String> VmDateFrom, int fieldId) {
        // Slot 1, bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRunning(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRunning, int fieldId) {
        // Slot 2, bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSelectedCommunication(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsSelectedCommunication, int fieldId) {
        // Slot 3, bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnableExport(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsEnableExport, int fieldId) {
        // Slot 4, bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSelectedMdcCrash(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsSelectedMdcCrash, int fieldId) {
        // Slot 5, bit 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSelectedMdcCommand(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsSelectedMdcCommand, int fieldId) {
        // Slot 6, bit 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: each dirty source is re-read and its observer re-registered, then only
     * views whose masks match are written. Every mask is 0x180 plus one source bit, so a new vm or
     * a full refresh reaches all views, while a single LiveData change reaches only its own. For
     * example, isSelectedMdcCrash changing sets 0x20; 0x20 & 0x1a0 is nonzero and 0x20 & 0x1c0 is
     * 0, so only cbMdcCrash and layoutMdcCrash change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. Bits that observers set while this pass
        // runs land in mDirtyFlags and start the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once into a local, so the whole pass uses one object even if setVm runs
        // meanwhile.
        com.samsung.android.mobilelsm.ui.navigationdrawer.support.logbackup.LogBackupViewModel vm = mVm;
        // The defaults below are what the views get when vm or a LiveData is null: null text and
        // false booleans. The color ints are always reassigned in the same block whose mask later
        // applies them.
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDateTo = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRunning = null;
        boolean vmIsRunningGetValue = false;
        int vmIsSelectedCommunicationViewBackgroundColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsEnableExport = null;
        java.lang.String vmDateFrom = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsSelectedCommunication = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsSelectedMdcCommand = null;
        boolean vmIsEnableExportGetValueInvVmIsEnableExportGetValueField = false;
        int vmIsSelectedMdcCrashViewBackgroundColor = 0;
        boolean vmIsSelectedMdcCrashGetValue = false;
        boolean vmIsEnableExportGetValue = false;
        boolean vmIsSelectedCommunicationGetValue = false;
        int vmIsSelectedMdcCommandViewBackgroundColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDateFrom1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsSelectedMdcCrash = null;
        java.lang.String vmDateToGetValue = null;
        boolean vmIsSelectedMdcCommandGetValue = false;

        // 0x1ff covers bits 0 to 8, every bit that onFieldChange, setVm or invalidateAll can set,
        // so a pass with no flags skips all reads.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 combines dateTo (0x1), vm (0x80) and full refresh (0x100).
            if ((dirtyFlags & 0x181L) != 0) {
                    // read vm.dateTo
                    vmDateTo = vm != null ? vm.getDateTo() : null;
                    // Registers an observer for this LiveData under slot 0, replacing any earlier
                    // one, so its changes reach onFieldChange as localFieldId 0. A null LiveData
                    // just drops the registration.
                    updateLiveDataRegistration(0, vmDateTo);


                    // getValue may still return null, and txtDataTo then gets null text.
                    if (vmDateTo != null) {
                        // read vm.dateTo.getValue()
                        vmDateToGetValue = vmDateTo.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    // read vm.dateFrom
                    vmDateFrom1 = vm != null ? vm.getDateFrom() : null;
                    // Slot 1. The String value is kept in vmDateFrom and the LiveData itself in
                    // vmDateFrom1.
                    updateLiveDataRegistration(1, vmDateFrom1);


                    if (vmDateFrom1 != null) {
                        // read vm.dateFrom.getValue()
                        vmDateFrom = vmDateFrom1.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    // read vm.isRunning
                    vmIsRunning = vm != null ? vm.isRunning() : null;
                    updateLiveDataRegistration(2, vmIsRunning);


                    // safeUnbox turns a null Boolean into false, so an unset isRunning counts as
                    // false.
                    if (vmIsRunning != null) {
                        // read vm.isRunning.getValue()
                        vmIsRunningGetValue = ViewDataBinding.safeUnbox(vmIsRunning.getValue());
                    }

                // The value is inverted before use, so layoutProcess is given true whenever
                // isRunning is false, unset, or vm is null.
                if ((dirtyFlags & 0x184L) != 0) {

                        // read !vm.isRunning.getValue()
                        vmIsRunningGetValue = !vmIsRunningGetValue;
                }
            }
            // Mask 0x188 is isSelectedCommunication. One boolean drives both the checkbox and the
            // row color, picking select_background_sbox or transparent, resolved through
            // layoutCommunications.
            if ((dirtyFlags & 0x188L) != 0) {
                    // read vm.isSelectedCommunication
                    vmIsSelectedCommunication = vm != null ? vm.isSelectedCommunication() : null;
                    updateLiveDataRegistration(3, vmIsSelectedCommunication);


                    if (vmIsSelectedCommunication != null) {
                        // read vm.isSelectedCommunication.getValue()
                        vmIsSelectedCommunicationGetValue = ViewDataBinding.safeUnbox(vmIsSelectedCommunication.getValue());
                    }


                    if((dirtyFlags & 0x188L) != 0) {
                        if(vmIsSelectedCommunicationGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }



                    // read vm.isSelectedCommunication.getValue() ? @color/select_background_sbox : @color/transparent
                    vmIsSelectedCommunicationViewBackgroundColor = vmIsSelectedCommunicationGetValue ? getColorFromResource(layoutCommunications, R.color.select_background_sbox) : getColorFromResource(layoutCommunications, R.color.transparent);
            }
            // Mask 0x190 is isEnableExport, registered in slot 4.
            if ((dirtyFlags & 0x190L) != 0) {
                    // read vm.isEnableExport
                    vmIsEnableExport = vm != null ? vm.isEnableExport() : null;
                    updateLiveDataRegistration(4, vmIsEnableExport);


                    if (vmIsEnableExport != null) {
                        // read vm.isEnableExport.getValue()
                        vmIsEnableExportGetValue = ViewDataBinding.safeUnbox(vmIsEnableExport.getValue());
                    }

                // Inverted as well: bindDim receives true for btnExport when export is false or
                // unset.
                if ((dirtyFlags & 0x190L) != 0) {

                        // read !vm.isEnableExport.getValue()
                        vmIsEnableExportGetValueInvVmIsEnableExportGetValueField = !vmIsEnableExportGetValue;
                }
            }
            // Mask 0x1a0 is isSelectedMdcCrash, slot 5. It sets cbMdcCrash and picks
            // layoutMdcCrash's color the same way as the communication row.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read vm.isSelectedMdcCrash
                    vmIsSelectedMdcCrash = vm != null ? vm.isSelectedMdcCrash() : null;
                    updateLiveDataRegistration(5, vmIsSelectedMdcCrash);


                    if (vmIsSelectedMdcCrash != null) {
                        // read vm.isSelectedMdcCrash.getValue()
                        vmIsSelectedMdcCrashGetValue = ViewDataBinding.safeUnbox(vmIsSelectedMdcCrash.getValue());
                    }


                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(vmIsSelectedMdcCrashGetValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }



                    // read vm.isSelectedMdcCrash.getValue() ? @color/select_background_sbox : @color/transparent
                    vmIsSelectedMdcCrashViewBackgroundColor = vmIsSelectedMdcCrashGetValue ? getColorFromResource(layoutMdcCrash, R.color.select_background_sbox) : getColorFromResource(layoutMdcCrash, R.color.transparent);
            }
            // Mask 0x1c0 is isSelectedMdcCommand, slot 6. It drives cbMdcCommand and
            // layoutMdcCommand's background.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read vm.isSelectedMdcCommand
                    vmIsSelectedMdcCommand = vm != null ? vm.isSelectedMdcCommand() : null;
                    updateLiveDataRegistration(6, vmIsSelectedMdcCommand);


                    if (vmIsSelectedMdcCommand != null) {
                        // read vm.isSelectedMdcCommand.getValue()
                        vmIsSelectedMdcCommandGetValue = ViewDataBinding.safeUnbox(vmIsSelectedMdcCommand.getValue());
                    }


                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(vmIsSelectedMdcCommandGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }



                    // read vm.isSelectedMdcCommand.getValue() ? @color/select_background_sbox : @color/transparent
                    vmIsSelectedMdcCommandViewBackgroundColor = vmIsSelectedMdcCommandGetValue ? getColorFromResource(layoutMdcCommand, R.color.select_background_sbox) : getColorFromResource(layoutMdcCommand, R.color.transparent);
            }
        }

        // Each test here repeats a mask from the read phase, so a view is written only in a pass
        // where its value was just computed.
        if ((dirtyFlags & 0x190L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.btnExport, vmIsEnableExportGetValueInvVmIsEnableExportGetValueField);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCommunication, vmIsSelectedCommunicationGetValue);
            // The resolved color int is turned into a ColorDrawable by convertColorToDrawable
            // before it becomes the row background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutCommunications, androidx.databinding.adapters.Converters.convertColorToDrawable(vmIsSelectedCommunicationViewBackgroundColor));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbMdcCommand, vmIsSelectedMdcCommandGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutMdcCommand, androidx.databinding.adapters.Converters.convertColorToDrawable(vmIsSelectedMdcCommandViewBackgroundColor));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbMdcCrash, vmIsSelectedMdcCrashGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutMdcCrash, androidx.databinding.adapters.Converters.convertColorToDrawable(vmIsSelectedMdcCrashViewBackgroundColor));
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Receives the inverted isRunning value computed in the read phase.
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.layoutProcess, vmIsRunningGetValue);
        }
        // The two dates use separate masks, 0x182 and 0x181, so a change to one date leaves the
        // other TextView alone.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDataFrom, vmDateFrom);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDataTo, vmDateToGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.dateTo
        flag 1 (0x2L): vm.dateFrom
        flag 2 (0x4L): vm.isRunning
        flag 3 (0x8L): vm.isSelectedCommunication
        flag 4 (0x10L): vm.isEnableExport
        flag 5 (0x20L): vm.isSelectedMdcCrash
        flag 6 (0x40L): vm.isSelectedMdcCommand
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.isSelectedMdcCrash.getValue() ? @color/select_background_sbox : @color/transparent
        flag 10 (0x400L): vm.isSelectedMdcCrash.getValue() ? @color/select_background_sbox : @color/transparent
        flag 11 (0x800L): vm.isSelectedMdcCommand.getValue() ? @color/select_background_sbox : @color/transparent
        flag 12 (0x1000L): vm.isSelectedMdcCommand.getValue() ? @color/select_background_sbox : @color/transparent
        flag 13 (0x2000L): vm.isSelectedCommunication.getValue() ? @color/select_background_sbox : @color/transparent
        flag 14 (0x4000L): vm.isSelectedCommunication.getValue() ? @color/select_background_sbox : @color/transparent
    flag mapping end*/
}
