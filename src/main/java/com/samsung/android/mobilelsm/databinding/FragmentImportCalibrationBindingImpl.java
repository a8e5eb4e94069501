/*
 * Binds a view model's Boolean LiveData values to five included checkbox rows and to an import
 * text view, and wires that text view's clicks to a fragment. Setting the fragment or view model,
 * or any observed LiveData firing, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and re-reads only the LiveData whose own bit,
 * the view-model bit or the full-invalidation bit is set. It writes checked, dimmed, enabled and
 * visibility state to the rows, and alpha and a click listener to the text view, before running
 * the included bindings. mDirtyFlags is read and written only under synchronized(this).
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.calibration.import_calibration.ImportCalibrationFragment;
import com.samsung.android.mobilelsm.ui.calibration.import_calibration.ImportCalibrationViewModel;
import com.samsung.android.mobilelsm.ui.createreport.data.ItemPosition;
import com.samsung.android.mobilelsm.ui.swupdate.cabinet.SWCabinetUtils;
import com.samsung.android.mobilelsm.utils.binding.ViewBinding;

/**
 * Holds the fragment and view model as binding variables. The five checkbox rows are contained
 * bindings whose invalidation, pending state, lifecycle owner and execution are all driven from
 * the matching methods here.
 */
public class FragmentImportCalibrationBindingImpl extends FragmentImportCalibrationBinding {

    /**
     * Describes which binding slots are filled by included layouts rather than plain views, for
     * mapBindings to inflate or resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are found by id rather than by tag; only the
     * toolbar is found this way.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the nine binding slots, 0 to 8, that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // All five includes sit inside slot 1, the LinearLayout, and occupy slots 3 to 7, one
        // checkbox-with-text layout each.
        sIncludes.setIncludes(1, 
            new String[] {"item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {com.samsung.android.mobilelsm.R.layout.item_checkbox_with_text, com.samsung.android.mobilelsm.R.layout.item_checkbox_with_text, com.samsung.android.mobilelsm.R.layout.item_checkbox_with_text,
                com.samsung.android.mobilelsm.R.layout.item_checkbox_with_text, com.samsung.android.mobilelsm.R.layout.item_checkbox_with_text});
        // The toolbar gets slot 8, the last of the nine, so it does not collide with the include
        // slots 3 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // listeners
    private FragmentImportCalibrationBindingImpl.OnClickListenerImpl fragmentOnClickListener;

    /**
     * Public entry point: resolves the nine slots from the inflated root, then delegates to the
     * private constructor with the resulting array.
     */
    public FragmentImportCalibrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 9 here must match the IncludedLayouts size and the highest slot index plus one; a
        // mismatch would leave slots unfilled or out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the resolved slot array and hands each slot to the parent constructor with its
     * concrete type. The cast for each index must agree with the layout placed in that slot.
     */
    private FragmentImportCalibrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of local field ids this binding observes, matching ids 0 to 15
        // handled in onFieldChange. Slots 3, 4, 6, 7 and 5 go to the parent in that order,
        // followed by slot 1 (LinearLayout), slot 0 (root RelativeLayout), slot 8 (toolbar) and
        // slot 2 (text view).
        super(bindingComponent, root, 16
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[3]
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[4]
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[6]
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[7]
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[5]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (Toolbar) bindings[8]
            , (AppCompatTextView) bindings[2]
            );
        // Registers each included row as contained, so it is tied to this binding's lifecycle and
        // rebind scheduling.
        setContainedBinding(this.chbAllItem);
        setContainedBinding(this.chbCabinet);
        setContainedBinding(this.chbEdge);
        setContainedBinding(this.chbGradation);
        setContainedBinding(this.chbModule);
        // Clears the tags the views carried for slot lookup now that the views are held in fields.
        this.llContent.setTag(null);
        this.rootLayout.setTag(null);
        this.tvImport.setTag(null);
        // Associates this binding with the root view so it can later be found from that view.
        setRootTag(root);
        // Forces a first full pass: it sets the all bit, so every block in executeBindings runs,
        // including the static labels.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with only bit 18 (0x40000). Every mask tested in executeBindings
     * includes that bit, so a full rebind follows. The five rows are invalidated too, so their own
     * views are refreshed in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 18 alone already implies every other bit.
                mDirtyFlags = 0x40000L;
        }
        chbAllItem.invalidateAll();
        chbCabinet.invalidateAll();
        chbModule.invalidateAll();
        chbEdge.invalidateAll();
        chbGradation.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the five rows does. Returns
     * on the first hit, so later rows are checked only when earlier ones are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chbAllItem.hasPendingBindings()) {
            return true;
        }
        if (chbCabinet.hasPendingBindings()) {
            return true;
        }
        if (chbModule.hasPendingBindings()) {
            return true;
        }
        if (chbEdge.hasPendingBindings()) {
            return true;
        }
        if (chbGradation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches the generic variable setter by id: 20 is the fragment and 59 the view model. Any
     * other id returns false and changes nothing. A value of the wrong type for id 20 or 59 fails
     * with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setFragment((ImportCalibrationFragment) variable);
        }
        else if (59 == variableId) {
            setVm((ImportCalibrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // True tells the caller that this binding recognised the id, whether or not the value
            // is null.
            return variableSet;
    }

    /**
     * Stores the fragment and marks bit 16 (0x10000). In executeBindings that bit appears only in
     * the 0x7caf7 and 0x78000 masks. A new fragment therefore re-reads enableImport and rewires
     * the import click listener, but touches neither the checkboxes nor the alpha.
     */
    @Override
    public void setFragment(ImportCalibrationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Announces the change under the same id 20 that setVariable uses, so observers of this
        // binding see it.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Stores the view model and marks bit 17 (0x20000). Every LiveData block mask (0x600xx and
     * 0x6x000) includes that bit, so all eleven LiveData are re-fetched from the new view model
     * and their observers re-registered on the next pass.
     */
    @Override
    public void setVm(ImportCalibrationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the five rows so their LiveData observation follows the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chbAllItem.setLifecycleOwner(lifecycleOwner);
        chbCabinet.setLifecycleOwner(lifecycleOwner);
        chbModule.setLifecycleOwner(lifecycleOwner);
        chbEdge.setLifecycleOwner(lifecycleOwner);
        chbGradation.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change. localFieldId is the id used at
     * registration: 0, 1, 2, 4 to 7, 9, 11, 14 and 15 are the view-model LiveData registered in
     * executeBindings; 3, 8, 10, 12 and 13 are the included rows. Returning true means a bit was
     * set and a rebind is wanted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCabinetDimmed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmModuleDimmed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmEdgeDimmed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeChbCabinet((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 4 :
                return onChangeVmModuleChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmCabinetChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmEdgeChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmIsGradationSupport((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeChbEdge((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 9 :
                return onChangeVmGradationDimmed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeChbGradation((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 11 :
                return onChangeVmGradationChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeChbModule((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 13 :
                return onChangeChbAllItem((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 14 :
                return onChangeVmEnableSelectAllOptions((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeVmEnableImport((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // An id outside 0 to 15 is ignored and reported as no change.
        return false;
    }
    /**
     * Only fieldId 0, a change to the object as a whole, marks bit 0. Any other fieldId returns
     * false and leaves the flags as they were. Every handler below follows this same rule with its
     * own bit.
     */
    private boolean onChangeVmCabinetDimmed(androidx.lifecycle.LiveData<java.lang.Boolean> VmCabinetDimmed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True here makes the caller request a rebind; the cabinet row's dim and enable state
            // are recomputed from the bit set above.
            return true;
        }
        return false;
    }
    private boolean onChangeVmModuleDimmed(androidx.lifecycle.LiveData<java.lang.Boolean> VmModuleDimmed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEdgeDimmed(androidx.lifecycle.LiveData<java.lang.Boolean> VmEdgeDimmed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reacts to the included cabinet row reporting a change by marking bit 3; the ids and bits for
     * the other four rows follow the flag mapping at the bottom.
     */
    private boolean onChangeChbCabinet(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbCabinet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmModuleChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmModuleChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCabinetChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmCabinetChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEdgeChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmEdgeChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 drives the gradation row's visibility in executeBindings, unlike the checked and
     * dimmed bits, which drive check and enable state.
     */
    private boolean onChangeVmIsGradationSupport(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsGradationSupport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbEdge(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbEdge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGradationDimmed(androidx.lifecycle.LiveData<java.lang.Boolean> VmGradationDimmed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbGradation(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbGradation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGradationChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmGradationChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbModule(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbModule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbAllItem(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbAllItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 controls only the all-items row's checked state.
     */
    private boolean onChangeVmEnableSelectAllOptions(androidx.lifecycle.LiveData<java.lang.Boolean> VmEnableSelectAllOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 drives the import text view's alpha and its click listener; the derived bits 19 to 22
     * are computed from it during executeBindings.
     */
    private boolean onChangeVmEnableImport(androidx.lifecycle.LiveData<java.lang.Boolean> VmEnableImport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, then works only from the local copy. A change
     * that arrives mid-pass sets fresh bits and triggers another pass instead of being lost. Each
     * block reads its LiveData only when that LiveData's bit, the view-model bit (0x20000) or the
     * all bit (0x40000) is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> vmCabinetDimmed = null;
        java.lang.Boolean vmCabinetDimmedGetValue = null;
        boolean vmCabinetDimmedSafeUnboxVmCabinetDimmedGetValue = false;
        boolean vmCabinetDimmedEnable = false;
        boolean vmCabinetDimmedEnableGetValue1 = false;
        LiveData<java.lang.Boolean> vmModuleDimmed = null;
        java.lang.Boolean vmModuleDimmedGetValue = null;
        boolean vmModuleDimmedGetValue1 = false;
        boolean vmModuleDimmedEnable = false;
        boolean vmModuleDimmedSafeUnboxVmModuleDimmedGetValue = false;
        LiveData<java.lang.Boolean> vmEdgeDimmed = null;
        java.lang.Boolean vmEdgeDimmedGetValue = null;
        boolean vmEdgeDimmedSafeUnboxVmEdgeDimmedGetValue = false;
        boolean vmEdgeDimmedEnable = false;
        boolean vmEdgeDimmedEnableGetValue = false;
        LiveData<java.lang.Boolean> vmModuleChecked = null;
        java.lang.Boolean vmModuleCheckedGetValue = null;
        boolean vmModuleCheckedSafeUnboxVmModuleCheckedGetValue = false;
        LiveData<java.lang.Boolean> vmCabinetChecked = null;
        java.lang.Boolean vmCabinetCheckedGetValue = null;
        boolean vmCabinetCheckedSafeUnboxVmCabinetCheckedGetValue = false;
        LiveData<java.lang.Boolean> vmEdgeChecked = null;
        java.lang.Boolean vmEdgeCheckedGetValue = null;
        boolean vmEdgeCheckedSafeUnboxVmEdgeCheckedGetValue = false;
        LiveData<java.lang.Boolean> vmIsGradationSupport = null;
        java.lang.Boolean vmIsGradationSupportGetValue = null;
        boolean vmIsGradationSupportSafeUnboxVmIsGradationSupportGetValue = false;
        boolean vmIsGradationNotSupported = false;
        LiveData<java.lang.Boolean> vmGradationDimmed = null;
        java.lang.Boolean vmGradationDimmedGetValue = null;
        boolean vmGradationDimmedGetValue1 = false;
        boolean vmGradationDimmedEnable = false;
        boolean vmGradationDimmedEnableGetValue = false;
        LiveData<java.lang.Boolean> vmGradationChecked = null;
        java.lang.Boolean vmGradationCheckedGetValue = null;
        boolean vmGradationCheckedSafeUnboxVmGradationCheckedGetValue = false;
        boolean vmGradationCheckedGetValue1 = false;
        LiveData<java.lang.Boolean> vmEnableSelectAllOptions = null;
        java.lang.Boolean vmEnableSelectAllOptionsGetValue = null;
        boolean vmEnableSelectAllOptionsSafeUnboxVmEnableSelectAllOptionsGetValue1 = false;
        LiveData<java.lang.Boolean> vmEnableImport = null;
        java.lang.Boolean vmEnableImportGetValue = null;
        boolean vmEnableImportSafeUnboxVmEnableImportGetValue = false;
        float vmEnableImportViewAlphaFloat1f0f4f = 0f;
        android.view.View.OnClickListener fragmentOnClickListener = null;
        android.view.View.OnClickListener vmEnableImportFragmentOnClickListener = null;

        // 0x7caf7 is the union of every LiveData bit that is read below plus bits 16 to 18. A pass
        // triggered only by an included row's bit (3, 8, 10, 12 or 13) skips all the reads here.
        if ((dirtyFlags & 0x7caf7L) != 0) {
                // Mask 0x60001 is cabinetDimmed, vm and all. A null view model leaves the LiveData
                // null, and its value unboxes to false.
                if ((dirtyFlags & 0x60001L) != 0) {
                        if (mVm != null) {
                            // read vm.cabinetDimmed
                            vmCabinetDimmed = mVm.getCabinetDimmed();
                        }
                        // Points observer slot 0 at whatever LiveData the view model currently
                        // returns, so a swapped view model is tracked from now on. This must
                        // happen before the value is read so later changes reach onFieldChange id
                        // 0.
                        updateLiveDataRegistration(0, vmCabinetDimmed);


                        if (vmCabinetDimmed != null) {
                            // read vm.cabinetDimmed.getValue()
                            vmCabinetDimmedGetValue = vmCabinetDimmed.getValue();
                        }
                    // read safeUnbox(vm.cabinetDimmed.getValue())
                    vmCabinetDimmedSafeUnboxVmCabinetDimmedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCabinetDimmedGetValue);
                    // read !safeUnbox(vm.cabinetDimmed.getValue())
                    vmCabinetDimmedEnable = !vmCabinetDimmedSafeUnboxVmCabinetDimmedGetValue;
                    // read safeUnbox(!safeUnbox(vm.cabinetDimmed.getValue()))
                    vmCabinetDimmedEnableGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(vmCabinetDimmedEnable);
                }
                // Same pattern for the module row on slot 1. Here the unboxed dimmed value is in
                // vmModuleDimmedGetValue1 and the enable value in
                // vmModuleDimmedSafeUnboxVmModuleDimmedGetValue, the reverse of the cabinet
                // naming.
                if ((dirtyFlags & 0x60002L) != 0) {
                        if (mVm != null) {
                            // read vm.moduleDimmed
                            vmModuleDimmed = mVm.getModuleDimmed();
                        }
                        updateLiveDataRegistration(1, vmModuleDimmed);


                        if (vmModuleDimmed != null) {
                            // read vm.moduleDimmed.getValue()
                            vmModuleDimmedGetValue = vmModuleDimmed.getValue();
                        }
                    // read safeUnbox(vm.moduleDimmed.getValue())
                    vmModuleDimmedGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(vmModuleDimmedGetValue);
                    // read !safeUnbox(vm.moduleDimmed.getValue())
                    vmModuleDimmedEnable = !vmModuleDimmedGetValue1;
                    // read safeUnbox(!safeUnbox(vm.moduleDimmed.getValue()))
                    vmModuleDimmedSafeUnboxVmModuleDimmedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmModuleDimmedEnable);
                }
                // Edge row dim and enable on slot 2, with the same null-to-false and inversion
                // rule.
                if ((dirtyFlags & 0x60004L) != 0) {
                        if (mVm != null) {
                            // read vm.edgeDimmed
                            vmEdgeDimmed = mVm.getEdgeDimmed();
                        }
                        updateLiveDataRegistration(2, vmEdgeDimmed);


                        if (vmEdgeDimmed != null) {
                            // read vm.edgeDimmed.getValue()
                            vmEdgeDimmedGetValue = vmEdgeDimmed.getValue();
                        }
                    // read safeUnbox(vm.edgeDimmed.getValue())
                    vmEdgeDimmedSafeUnboxVmEdgeDimmedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEdgeDimmedGetValue);
                    // read !safeUnbox(vm.edgeDimmed.getValue())
                    vmEdgeDimmedEnable = !vmEdgeDimmedSafeUnboxVmEdgeDimmedGetValue;
                    // read safeUnbox(!safeUnbox(vm.edgeDimmed.getValue()))
                    vmEdgeDimmedEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEdgeDimmedEnable);
                }
                // Module checked state on slot 4; a null value leaves the row unchecked.
                if ((dirtyFlags & 0x60010L) != 0) {
                        if (mVm != null) {
                            // read vm.moduleChecked
                            vmModuleChecked = mVm.getModuleChecked();
                        }
                        updateLiveDataRegistration(4, vmModuleChecked);


                        if (vmModuleChecked != null) {
                            // read vm.moduleChecked.getValue()
                            vmModuleCheckedGetValue = vmModuleChecked.getValue();
                        }
                    // read safeUnbox(vm.moduleChecked.getValue())
                    vmModuleCheckedSafeUnboxVmModuleCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmModuleCheckedGetValue);
                }
                if ((dirtyFlags & 0x60020L) != 0) {
                        if (mVm != null) {
                            // read vm.cabinetChecked
                            vmCabinetChecked = mVm.getCabinetChecked();
                        }
                        updateLiveDataRegistration(5, vmCabinetChecked);


                        if (vmCabinetChecked != null) {
                            // read vm.cabinetChecked.getValue()
                            vmCabinetCheckedGetValue = vmCabinetChecked.getValue();
                        }
                    // read safeUnbox(vm.cabinetChecked.getValue())
                    vmCabinetCheckedSafeUnboxVmCabinetCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCabinetCheckedGetValue);
                }
                if ((dirtyFlags & 0x60040L) != 0) {
                        if (mVm != null) {
                            // read vm.edgeChecked
                            vmEdgeChecked = mVm.getEdgeChecked();
                        }
                        updateLiveDataRegistration(6, vmEdgeChecked);


                        if (vmEdgeChecked != null) {
                            // read vm.edgeChecked.getValue()
                            vmEdgeCheckedGetValue = vmEdgeChecked.getValue();
                        }
                    // read safeUnbox(vm.edgeChecked.getValue())
                    vmEdgeCheckedSafeUnboxVmEdgeCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEdgeCheckedGetValue);
                }
                // Slot 7. The supported flag is inverted before use. Example: a null or false
                // support value gives vmIsGradationNotSupported true, and true gives false.
                if ((dirtyFlags & 0x60080L) != 0) {
                        if (mVm != null) {
                            // read vm.isGradationSupport
                            vmIsGradationSupport = mVm.isGradationSupport();
                        }
                        updateLiveDataRegistration(7, vmIsGradationSupport);


                        if (vmIsGradationSupport != null) {
                            // read vm.isGradationSupport.getValue()
                            vmIsGradationSupportGetValue = vmIsGradationSupport.getValue();
                        }
                    // read safeUnbox(vm.isGradationSupport.getValue())
                    vmIsGradationSupportSafeUnboxVmIsGradationSupportGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsGradationSupportGetValue);
                    // read safeUnbox(!safeUnbox(vm.isGradationSupport.getValue()))
                    vmIsGradationNotSupported = androidx.databinding.ViewDataBinding.safeUnbox(!vmIsGradationSupportSafeUnboxVmIsGradationSupportGetValue);
                }
                // Gradation row dim and enable on slot 9. As with the module row, the dimmed value
                // is in ...GetValue1 and the enable value in ...EnableGetValue.
                if ((dirtyFlags & 0x60200L) != 0) {
                        if (mVm != null) {
                            // read vm.gradationDimmed
                            vmGradationDimmed = mVm.getGradationDimmed();
                        }
                        updateLiveDataRegistration(9, vmGradationDimmed);


                        if (vmGradationDimmed != null) {
                            // read vm.gradationDimmed.getValue()
                            vmGradationDimmedGetValue = vmGradationDimmed.getValue();
                        }
                    // read safeUnbox(vm.gradationDimmed.getValue())
                    vmGradationDimmedGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(vmGradationDimmedGetValue);
                    // read !safeUnbox(vm.gradationDimmed.getValue())
                    vmGradationDimmedEnable = !vmGradationDimmedGetValue1;
                    // read safeUnbox(!safeUnbox(vm.gradationDimmed.getValue()))
                    vmGradationDimmedEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmGradationDimmedEnable);
                }
                // Gradation checked state on slot 11; the value is copied into
                // vmGradationCheckedGetValue1, which is what the view update below reads.
                if ((dirtyFlags & 0x60800L) != 0) {
                        if (mVm != null) {
                            // read vm.gradationChecked
                            vmGradationChecked = mVm.getGradationChecked();
                        }
                        updateLiveDataRegistration(11, vmGradationChecked);


                        if (vmGradationChecked != null) {
                            // read vm.gradationChecked.getValue()
                            vmGradationCheckedGetValue = vmGradationChecked.getValue();
                        }
                    // read safeUnbox(vm.gradationChecked.getValue())
                    vmGradationCheckedSafeUnboxVmGradationCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmGradationCheckedGetValue);
                    vmGradationCheckedGetValue1 = vmGradationCheckedSafeUnboxVmGradationCheckedGetValue;
                }
                // Mask 0x64000 covers enableSelectAllOptions, vm and all. The unboxed value
                // becomes the all-items row's checked state.
                if ((dirtyFlags & 0x64000L) != 0) {
                        if (mVm != null) {
                            // read vm.enableSelectAllOptions
                            vmEnableSelectAllOptions = mVm.getEnableSelectAllOptions();
                        }
                        updateLiveDataRegistration(14, vmEnableSelectAllOptions);


                        if (vmEnableSelectAllOptions != null) {
                            // read vm.enableSelectAllOptions.getValue()
                            vmEnableSelectAllOptionsGetValue = vmEnableSelectAllOptions.getValue();
                        }
                    // read safeUnbox(vm.enableSelectAllOptions.getValue())
                    vmEnableSelectAllOptionsSafeUnboxVmEnableSelectAllOptionsGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableSelectAllOptionsGetValue);
                }
                // Mask 0x78000 adds the fragment bit to the enableImport, vm and all bits. The
                // import value is needed both for the alpha and for the listener choice, and the
                // listener also depends on the fragment.
                if ((dirtyFlags & 0x78000L) != 0) {
                        if (mVm != null) {
                            // read vm.enableImport
                            vmEnableImport = mVm.getEnableImport();
                        }
                        updateLiveDataRegistration(15, vmEnableImport);


                        if (vmEnableImport != null) {
                            // read vm.enableImport.getValue()
                            vmEnableImportGetValue = vmEnableImport.getValue();
                        }
                    // read safeUnbox(vm.enableImport.getValue())
                    vmEnableImportSafeUnboxVmEnableImportGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableImportGetValue);
                // On 0x68000, the mask without the fragment bit, one of bits 19 or 20 is recorded
                // depending on whether import is enabled.
                if((dirtyFlags & 0x68000L) != 0) {
                    if(vmEnableImportSafeUnboxVmEnableImportGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // On any 0x78000 change, bit 22 is set when import is enabled and bit 21 when it
                // is not. Only bit 22 is tested later, so it gates building the fragment's click
                // listener.
                if((dirtyFlags & 0x78000L) != 0) {
                    if(vmEnableImportSafeUnboxVmEnableImportGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // Alpha is recomputed only when the value, the view model or everything
                    // changed. Example: enabled gives 1.0f, disabled or null gives 0.4f.
                    if ((dirtyFlags & 0x68000L) != 0) {
                        // read safeUnbox(vm.enableImport.getValue()) ? 1.0f : 0.4f
                        vmEnableImportViewAlphaFloat1f0f4f = vmEnableImportSafeUnboxVmEnableImportGetValue ? 1.0f : 0.4f;
                    }
                }
        }
        // Runs only when import is enabled in this pass. The single OnClickListenerImpl is created
        // once and then reused with the current fragment. With no fragment set, the local listener
        // stays null.
        if ((dirtyFlags & 0x400000L) != 0) {
                if (mFragment != null) {
                        // read fragment::onClick
                        fragmentOnClickListener = (((this.fragmentOnClickListener == null) ? (this.fragmentOnClickListener = new OnClickListenerImpl()) : this.fragmentOnClickListener).setValue(mFragment));
                }
        }
        // The text view gets the fragment listener only when import is enabled; otherwise it gets
        // null. Example: enableImport false means no click handler is set, even with a fragment
        // present.
        if ((dirtyFlags & 0x78000L) != 0) {

                    // read safeUnbox(vm.enableImport.getValue()) ? fragment::onClick : null
                    vmEnableImportFragmentOnClickListener = (vmEnableImportSafeUnboxVmEnableImportGetValue) ? fragmentOnClickListener : null;
        }
        // Runs only on a full invalidation, never on a single LiveData change. The all-items row
        // is marked FIRST and the other four MID, and each row's label text is loaded from string
        // resources of the root view.
        if ((dirtyFlags & 0x40000L) != 0) {
                this.chbAllItem.setPosition(ItemPosition.FIRST);
                this.chbAllItem.setOption(getRoot().getResources().getString(com.samsung.android.mobilelsm.R.string.COM_SID_ALL_ABBR_7));
                this.chbCabinet.setPosition(ItemPosition.MID);
                this.chbCabinet.setOption(getRoot().getResources().getString(com.samsung.android.mobilelsm.R.string.LFD_SID_CABINET_CALIBRATION));
                this.chbEdge.setPosition(ItemPosition.MID);
                this.chbEdge.setOption(getRoot().getResources().getString(com.samsung.android.mobilelsm.R.string.LFD_SID_EDGE_CORRECTION_ABBR_15));
                this.chbGradation.setPosition(ItemPosition.MID);
                this.chbGradation.setOption(getRoot().getResources().getString(com.samsung.android.mobilelsm.R.string.import_calibration_gradation));
                this.chbModule.setPosition(ItemPosition.MID);
                this.chbModule.setOption(getRoot().getResources().getString(com.samsung.android.mobilelsm.R.string.import_calibration_module));
        }
        // The all-items row is checked exactly when enableSelectAllOptions holds true; null counts
        // as false.
        if ((dirtyFlags & 0x64000L) != 0) {
                this.chbAllItem.setIsChecked(vmEnableSelectAllOptionsSafeUnboxVmEnableSelectAllOptionsGetValue1);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
                this.chbCabinet.setIsChecked(vmCabinetCheckedSafeUnboxVmCabinetCheckedGetValue);
        }
        // The dimmed value and its inverse go to two separate helpers for the same row root, so a
        // dimmed row is also reported as not enabled.
        if ((dirtyFlags & 0x60001L) != 0) {
                ViewBinding.bindDim(this.chbCabinet.getRoot(), vmCabinetDimmedSafeUnboxVmCabinetDimmedGetValue);
                ViewBinding.bindEnabledCheckbox(this.chbCabinet.getRoot(), vmCabinetDimmedEnableGetValue1);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
                this.chbEdge.setIsChecked(vmEdgeCheckedSafeUnboxVmEdgeCheckedGetValue);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
                ViewBinding.bindDim(this.chbEdge.getRoot(), vmEdgeDimmedSafeUnboxVmEdgeDimmedGetValue);
                ViewBinding.bindEnabledCheckbox(this.chbEdge.getRoot(), vmEdgeDimmedEnableGetValue);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
                this.chbGradation.setIsChecked(vmGradationCheckedGetValue1);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
                ViewBinding.bindDim(this.chbGradation.getRoot(), vmGradationDimmedGetValue1);
                ViewBinding.bindEnabledCheckbox(this.chbGradation.getRoot(), vmGradationDimmedEnableGetValue);
        }
        // Passes the inverted support flag to the visibility helper for the gradation row root.
        // Example: support true passes false.
        if ((dirtyFlags & 0x60080L) != 0) {
                SWCabinetUtils.bindingViewVisible(this.chbGradation.getRoot(), vmIsGradationNotSupported);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
                this.chbModule.setIsChecked(vmModuleCheckedSafeUnboxVmModuleCheckedGetValue);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
                ViewBinding.bindDim(this.chbModule.getRoot(), vmModuleDimmedGetValue1);
                ViewBinding.bindEnabledCheckbox(this.chbModule.getRoot(), vmModuleDimmedSafeUnboxVmModuleDimmedGetValue);
        }
        // setAlpha only exists from API 11 onward, so on older builds the alpha stays unchanged
        // while the listener is still updated.
        if ((dirtyFlags & 0x68000L) != 0) {
                if (getBuildSdkInt() >= 11) {
                        tvImport.setAlpha(vmEnableImportViewAlphaFloat1f0f4f);
                }
        }
        // Applied on the wider 0x78000 mask, so a fragment change alone also re-sets the listener.
        if ((dirtyFlags & 0x78000L) != 0) {
            this.tvImport.setOnClickListener(vmEnableImportFragmentOnClickListener);
        }
        // Runs the rows' pending bindings after their variables have been set above, so labels,
        // positions and checked state reach their views in this same pass.
        executeBindingsOn(chbAllItem);
        executeBindingsOn(chbCabinet);
        executeBindingsOn(chbModule);
        executeBindingsOn(chbEdge);
        executeBindingsOn(chbGradation);
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives clicks; it is replaced on each setValue, so one listener
         * instance follows the latest fragment.
         */
        private ImportCalibrationFragment value;
        /**
         * Returns null when given null, so the caller never attaches a listener with nothing to
         * forward to. Otherwise returns this for chained use.
         */
        public OnClickListenerImpl setValue(ImportCalibrationFragment value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment. It depends on setValue having been given
            // a non-null fragment, which the binding checks before use.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.cabinetDimmed
        flag 1 (0x2L): vm.moduleDimmed
        flag 2 (0x4L): vm.edgeDimmed
        flag 3 (0x8L): chbCabinet
        flag 4 (0x10L): vm.moduleChecked
        flag 5 (0x20L): vm.cabinetChecked
        flag 6 (0x40L): vm.edgeChecked
        flag 7 (0x80L): vm.isGradationSupport
        flag 8 (0x100L): chbEdge
        flag 9 (0x200L): vm.gradationDimmed
        flag 10 (0x400L): chbGradation
        flag 11 (0x800L): vm.gradationChecked
        flag 12 (0x1000L): chbModule
        flag 13 (0x2000L): chbAllItem
        flag 14 (0x4000L): vm.enableSelectAllOptions
        flag 15 (0x8000L): vm.enableImport
        flag 16 (0x10000L): fragment
        flag 17 (0x20000L): vm
        flag 18 (0x40000L): null
        flag 19 (0x80000L): androidx.databinding.ViewDataBinding.safeUnbox(vm.enableImport.getValue()) ? 1.0f : 0.4f
        flag 20 (0x100000L): androidx.databinding.ViewDataBinding.safeUnbox(vm.enableImport.getValue()) ? 1.0f : 0.4f
        flag 21 (0x200000L): androidx.databinding.ViewDataBinding.safeUnbox(vm.enableImport.getValue()) ? fragment::onClick : null
        flag 22 (0x400000L): androidx.databinding.ViewDataBinding.safeUnbox(vm.enableImport.getValue()) ? fragment::onClick : null
    flag mapping end*/
}
