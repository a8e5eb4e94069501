/*
 * Binds the export-device screen's views to an ExportDeviceViewModel and an ExportDeviceFragment.
 * Nine included checkbox rows and an included sbox status row are fed from the view model's
 * LiveData, and the export text view takes its opacity and click handler from the view model's
 * enableExport value. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind; executeBindings later reads and clears those bits and pushes only the affected values
 * into the views. invalidateAll, setLifecycleOwner and hasPendingBindings are also forwarded to
 * all ten child bindings, and the constructor must end with invalidateAll so the first pass treats
 * every input as changed.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentExportDeviceBindingImpl extends FragmentExportDeviceBinding {

    /**
     * Says which layouts are included into which container and which binding slot each included
     * binding takes; the 14 passed in matches the 14-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Slot 0 is the root layout, which includes the sbox status row into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"item_sbox_status_no_expand"},
            new int[] {3},
            new int[] {R.layout.item_sbox_status_no_expand});
        // Slot 1 is the content LinearLayout, which includes nine checkbox rows into slots 4
        // through 12; the three arrays are parallel, so their lengths and orders must stay matched
        // entry for entry.
        sIncludes.setIncludes(1, 
            new String[] {"item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.item_checkbox_with_text, R.layout.item_checkbox_with_text,
                R.layout.item_checkbox_with_text, R.layout.item_checkbox_with_text,
                R.layout.item_checkbox_with_text, R.layout.item_checkbox_with_text,
                R.layout.item_checkbox_with_text, R.layout.item_checkbox_with_text,
                R.layout.item_checkbox_with_text});
        // Views located by id rather than by binding tag; the toolbar lands in slot 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl fragmentOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns the slot array that the private
     * constructor unpacks by index.
     */
    public FragmentExportDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentExportDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 21 is the number of local observable ids this binding uses, 0 through 20, matching
        // the cases of onFieldChange; the casts take slots out of order (slot 10 is passed first),
        // so a parameter's position is not its slot number.
        super(bindingComponent, root, 21
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[10]
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[4]
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[6]
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[12]
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[5]
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[7]
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[9]
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[8]
            , (com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) bindings[11]
            , (com.samsung.android.mobilelsm.databinding.ItemSboxStatusNoExpandBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Registering each included binding as contained lets its changes reach this binding
        // through onFieldChange, under the local ids handled in that switch.
        setContainedBinding(this.chbAdvancedSetting);
        setContainedBinding(this.chbAllItem);
        setContainedBinding(this.chbBasic);
        setContainedBinding(this.chbCabinet);
        setContainedBinding(this.chbConnectionInfo);
        setContainedBinding(this.chbPicture);
        setContainedBinding(this.chbPictureOptions);
        setContainedBinding(this.chbSound);
        setContainedBinding(this.chbSystem);
        setContainedBinding(this.layoutSbox);
        // These tags only served mapBindings to find the views during mapping; they are cleared
        // once the views are held in fields.
        this.llContent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvExport.setTag(null);
        // Tagging the root with this binding lets the root view be mapped back to it later.
        setRootTag(root);
        // Runs last because the pass it schedules reads every child binding field assigned above.
        invalidateAll();
    }

    /**
     * Replaces the flags with exactly 0x800000, the full-refresh bit, dropping the initial -1L and
     * any pending bits; every view update in executeBindings tests a mask that includes this bit,
     * so the next pass rewrites all of them. The children are invalidated as well because each
     * keeps its own dirty flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        layoutSbox.invalidateAll();
        chbAllItem.invalidateAll();
        chbConnectionInfo.invalidateAll();
        chbBasic.invalidateAll();
        chbPicture.invalidateAll();
        chbSound.invalidateAll();
        chbPictureOptions.invalidateAll();
        chbAdvancedSetting.invalidateAll();
        chbSystem.invalidateAll();
        chbCabinet.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own dirty bit is set, including bits set only by child changes,
     * or if any of the ten child bindings has pending work; it returns at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSbox.hasPendingBindings()) {
            return true;
        }
        if (chbAllItem.hasPendingBindings()) {
            return true;
        }
        if (chbConnectionInfo.hasPendingBindings()) {
            return true;
        }
        if (chbBasic.hasPendingBindings()) {
            return true;
        }
        if (chbPicture.hasPendingBindings()) {
            return true;
        }
        if (chbSound.hasPendingBindings()) {
            return true;
        }
        if (chbPictureOptions.hasPendingBindings()) {
            return true;
        }
        if (chbAdvancedSetting.hasPendingBindings()) {
            return true;
        }
        if (chbSystem.hasPendingBindings()) {
            return true;
        }
        if (chbCabinet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 20 and 59 route to setFragment and setVm, the same ids those setters pass to
     * notifyPropertyChanged; any other id is ignored and reported as false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.homecontent.export.ExportDeviceFragment) variable);
        }
        else if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.homecontent.export.ExportDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200000 appears only in the overall read gate and in the listener mask 0xe00040, so a
     * new fragment re-evaluates the export click handler but does not reread checkbox states or
     * the alpha.
     */
    @Override
    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.homecontent.export.ExportDeviceFragment Fragment) {
        this.mFragment = Fragment;
        // The lock guards mDirtyFlags against the snapshot-and-clear in executeBindings; the field
        // assignment above it is not under the lock.
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x400000 is in every mask that reads the view model, so replacing it refetches all
     * eleven LiveData objects and re-registers each under its local id.
     */
    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.homecontent.export.ExportDeviceViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * The same owner is handed to each of the ten child bindings so their LiveData are observed
     * under it too.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutSbox.setLifecycleOwner(lifecycleOwner);
        chbAllItem.setLifecycleOwner(lifecycleOwner);
        chbConnectionInfo.setLifecycleOwner(lifecycleOwner);
        chbBasic.setLifecycleOwner(lifecycleOwner);
        chbPicture.setLifecycleOwner(lifecycleOwner);
        chbSound.setLifecycleOwner(lifecycleOwner);
        chbPictureOptions.setLifecycleOwner(lifecycleOwner);
        chbAdvancedSetting.setLifecycleOwner(lifecycleOwner);
        chbSystem.setLifecycleOwner(lifecycleOwner);
        chbCabinet.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The LiveData ids here equal those passed to updateLiveDataRegistration in executeBindings (3
     * for soundChecked, 6 for enableExport, and so on); the other ids belong to the contained
     * child bindings. Unknown ids fall through to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChbAdvancedSetting((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 1 :
                return onChangeChbSystem((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 2 :
                return onChangeChbCabinet((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 3 :
                return onChangeVmSoundChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeChbConnectionInfo((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 5 :
                return onChangeChbPictureOptions((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 6 :
                return onChangeVmEnableExport((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmCabinetChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmBasicChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmConnectionInfoChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmPictureChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeChbSound((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 12 :
                return onChangeVmPictureOptionsChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeVmSystemChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeChbPicture((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 15 :
                return onChangeVmAdvancedSettingsChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeChbBasic((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 17 :
                return onChangeVmSbox((androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.Sbox>) object, fieldId);
            case 18 :
                return onChangeChbAllItem((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 19 :
                return onChangeVmEnableSelectAllOptions((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeLayoutSbox((com.samsung.android.mobilelsm.databinding.ItemSboxStatusNoExpandBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern: only fieldId 0 counts as a change, setting the
     * single bit that belongs to its source (here 0x1) under the lock and returning true so a
     * rebind is scheduled; other field ids return false and leave the flags alone. Child-binding
     * bits such as this one appear in no mask in executeBindings, so their only effect is to make
     * hasPendingBindings true until the next pass.
     */
    private boolean onChangeChbAdvancedSetting(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbAdvancedSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbSystem(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbSystem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbCabinet(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbCabinet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is covered by mask 0xc00008, so a new soundChecked value rereads that LiveData and
     * updates only the sound checkbox.
     */
    private boolean onChangeVmSoundChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmSoundChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbConnectionInfo(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbConnectionInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbPictureOptions(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbPictureOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in both the alpha mask 0xc00040 and the listener mask 0xe00040, so one
     * enableExport change updates the export view's opacity and its click handler together.
     */
    private boolean onChangeVmEnableExport(androidx.lifecycle.LiveData<java.lang.Boolean> VmEnableExport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCabinetChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmCabinetChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBasicChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmBasicChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConnectionInfoChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmConnectionInfoChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPictureChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmPictureChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbSound(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPictureOptionsChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmPictureOptionsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSystemChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmSystemChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbPicture(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbPicture, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAdvancedSettingsChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmAdvancedSettingsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbBasic(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbBasic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 selects the sbox branch under mask 0xc20000, which passes the current Sbox
     * value, possibly null, to the included status row.
     */
    private boolean onChangeVmSbox(androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.Sbox> VmSbox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbAllItem(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbAllItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 drives the all-items checkbox through mask 0xc80000; that box shows
     * enableSelectAllOptions, not a checked flag of its own.
     */
    private boolean onChangeVmEnableSelectAllOptions(androidx.lifecycle.LiveData<java.lang.Boolean> VmEnableSelectAllOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100000 is the highest per-source bit; bits from 0x200000 upward are taken by the two
     * variables, the full refresh and the four enableExport branch bits, so adding a source means
     * rechecking every mask.
     */
    private boolean onChangeLayoutSbox(com.samsung.android.mobilelsm.databinding.ItemSboxStatusNoExpandBinding LayoutSbox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so a change arriving during this pass
     * sets fresh bits for the next pass instead of being lost; everything below works on the local
     * copy only.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmAdvancedSettingsCheckedGetValue = false;
        boolean vmEnableSelectAllOptionsGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmSoundChecked = null;
        boolean vmCabinetCheckedGetValue = false;
        boolean vmBasicCheckedGetValue = false;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmEnableExportFragmentOnClickAndroidViewViewOnClickListenerNull = null;
        boolean vmConnectionInfoCheckedGetValue = false;
        boolean vmPictureCheckedGetValue = false;
        androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.Sbox> vmSbox = null;
        boolean vmSoundCheckedGetValue = false;
        boolean vmPictureOptionsCheckedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmCabinetChecked = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmBasicChecked = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmConnectionInfoChecked = null;
        boolean vmEnableExportGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmPictureOptionsChecked = null;
        com.samsung.android.mobilelsm.data.model.device.Sbox vmSboxGetValue = null;
        boolean vmSystemCheckedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmSystemChecked = null;
        // Starts at 0 but is only applied under mask 0xc00040, the same mask under which it is
        // assigned 1.0 or 0.4, so the 0 never reaches the view.
        float vmExportViewAlpha = 0f;
        com.samsung.android.mobilelsm.ui.homecontent.export.ExportDeviceFragment fragment = mFragment;
        com.samsung.android.mobilelsm.ui.homecontent.export.ExportDeviceViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmEnableExport = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmAdvancedSettingsChecked = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmPictureChecked = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmEnableSelectAllOptions = null;

        // Gate for all view-model reads: 0xeab7c8 is the union of the full-refresh, vm, fragment
        // and eleven LiveData bits and leaves out all child-binding bits.
        if ((dirtyFlags & 0xeab7c8L) != 0) {


                // Each block refetches its LiveData from vm and re-registers it even when only the
                // value changed; with vm null the LiveData stays null and safeUnbox turns the
                // missing value into false, so the box shows unchecked.
                if ((dirtyFlags & 0xc00008L) != 0) {
                    if (vm != null) {
                        // read vm.soundChecked
                        vmSoundChecked = vm.getSoundChecked();
                    }
                    // Registering under id 3 is what routes later soundChecked changes to case 3
                    // of onFieldChange.
                    updateLiveDataRegistration(3, vmSoundChecked);
                    // read vm.soundChecked.getValue()
                    vmSoundCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox((vmSoundChecked != null) ? vmSoundChecked.getValue() : null);
                }
                if ((dirtyFlags & 0xe00040L) != 0) {
                    if (vm != null) {
                        // read vm.enableExport
                        vmEnableExport = vm.getEnableExport();
                    }
                    updateLiveDataRegistration(6, vmEnableExport);
                    // read vm.enableExport.getValue()
                    vmEnableExportGetValue = androidx.databinding.ViewDataBinding.safeUnbox((vmEnableExport != null) ? vmEnableExport.getValue() : null);
                    // Branch bits record which side of the enableExport conditional applies:
                    // 0x2000000 or 0x1000000 for the alpha, tested only when vm, refresh or
                    // enableExport changed, and 0x8000000 or 0x4000000 for the listener, which
                    // also reacts to a fragment change. Example: setFragment alone gives 0x200000;
                    // 0xc00040 misses so the alpha stays as is, while 0xe00040 hits and, with
                    // enableExport true, sets 0x8000000 so the listener is rebuilt.
                    if((dirtyFlags & 0xc00040L) != 0) {
                        if(vmEnableExportGetValue) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    if((dirtyFlags & 0xe00040L) != 0) {
                        if(vmEnableExportGetValue) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }

                    if ((dirtyFlags & 0xc00040L) != 0) {
                        // read vm.enableExport.getValue() ? 1.0f : 0.4f
                        vmExportViewAlpha = ((vmEnableExportGetValue) ? (1.0f) : (0.4f));
                    }
                }
                if ((dirtyFlags & 0xc00080L) != 0) {
                    if (vm != null) {
                        // read vm.cabinetChecked
                        vmCabinetChecked = vm.getCabinetChecked();
                    }
                    updateLiveDataRegistration(7, vmCabinetChecked);
                    // read vm.cabinetChecked.getValue()
                    vmCabinetCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox((vmCabinetChecked != null) ? vmCabinetChecked.getValue() : null);
                }
                if ((dirtyFlags & 0xc00100L) != 0) {
                    if (vm != null) {
                        // read vm.basicChecked
                        vmBasicChecked = vm.getBasicChecked();
                    }
                    updateLiveDataRegistration(8, vmBasicChecked);
                    // read vm.basicChecked.getValue()
                    vmBasicCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox((vmBasicChecked != null) ? vmBasicChecked.getValue() : null);
                }
                if ((dirtyFlags & 0xc00200L) != 0) {
                    if (vm != null) {
                        // read vm.connectionInfoChecked
                        vmConnectionInfoChecked = vm.getConnectionInfoChecked();
                    }
                    updateLiveDataRegistration(9, vmConnectionInfoChecked);
                    // read vm.connectionInfoChecked.getValue()
                    vmConnectionInfoCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox((vmConnectionInfoChecked != null) ? vmConnectionInfoChecked.getValue() : null);
                }
                if ((dirtyFlags & 0xc00400L) != 0) {
                    if (vm != null) {
                        // read vm.pictureChecked
                        vmPictureChecked = vm.getPictureChecked();
                    }
                    updateLiveDataRegistration(10, vmPictureChecked);
                    // read vm.pictureChecked.getValue()
                    vmPictureCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox((vmPictureChecked != null) ? vmPictureChecked.getValue() : null);
                }
                if ((dirtyFlags & 0xc01000L) != 0) {
                    if (vm != null) {
                        // read vm.pictureOptionsChecked
                        vmPictureOptionsChecked = vm.getPictureOptionsChecked();
                    }
                    updateLiveDataRegistration(12, vmPictureOptionsChecked);
                    // read vm.pictureOptionsChecked.getValue()
                    vmPictureOptionsCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox((vmPictureOptionsChecked != null) ? vmPictureOptionsChecked.getValue() : null);
                }
                if ((dirtyFlags & 0xc02000L) != 0) {
                    if (vm != null) {
                        // read vm.systemChecked
                        vmSystemChecked = vm.getSystemChecked();
                    }
                    updateLiveDataRegistration(13, vmSystemChecked);
                    // read vm.systemChecked.getValue()
                    vmSystemCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox((vmSystemChecked != null) ? vmSystemChecked.getValue() : null);
                }
                if ((dirtyFlags & 0xc08000L) != 0) {
                    if (vm != null) {
                        // read vm.advancedSettingsChecked
                        vmAdvancedSettingsChecked = vm.getAdvancedSettingsChecked();
                    }
                    updateLiveDataRegistration(15, vmAdvancedSettingsChecked);
                    // read vm.advancedSettingsChecked.getValue()
                    vmAdvancedSettingsCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox((vmAdvancedSettingsChecked != null) ? vmAdvancedSettingsChecked.getValue() : null);
                }
                // Unlike the Boolean reads, the Sbox value is not unboxed, so a null value stays
                // null and is passed on as is.
                if ((dirtyFlags & 0xc20000L) != 0) {
                    if (vm != null) {
                        // read vm.sbox
                        vmSbox = vm.getSbox();
                    }
                    updateLiveDataRegistration(17, vmSbox);
                    // read vm.sbox.getValue()
                    vmSboxGetValue = (vmSbox != null) ? vmSbox.getValue() : null;
                }
                if ((dirtyFlags & 0xc80000L) != 0) {
                    if (vm != null) {
                        // read vm.enableSelectAllOptions
                        vmEnableSelectAllOptions = vm.getEnableSelectAllOptions();
                    }
                    updateLiveDataRegistration(19, vmEnableSelectAllOptions);
                    // read vm.enableSelectAllOptions.getValue()
                    vmEnableSelectAllOptionsGetValue = androidx.databinding.ViewDataBinding.safeUnbox((vmEnableSelectAllOptions != null) ? vmEnableSelectAllOptions.getValue() : null);
                }
        }
        // Bit 0x8000000 is set only when enableExport is true, so the listener is created and
        // pointed at the fragment only then; one OnClickListenerImpl is kept in
        // fragmentOnClickListener and reused on later passes.
        if ((dirtyFlags & 0x8000000L) != 0 && fragment != null) {
            // read fragment::onClick
            if (fragmentOnClickListener == null) {
                fragmentOnClickListener = new OnClickListenerImpl();
            }
            fragmentOnClickAndroidViewViewOnClickListener = fragmentOnClickListener.setValue(fragment);
        }
        // read vm.enableExport.getValue() ? fragment::onClick : null
        if ((dirtyFlags & 0xe00040L) != 0 && vmEnableExportGetValue) {
            vmEnableExportFragmentOnClickAndroidViewViewOnClickListenerNull = fragmentOnClickAndroidViewViewOnClickListener;
        }
        // Each setIsChecked only updates the child binding's variable; the child's own views are
        // refreshed when executeBindingsOn runs on it at the end of this method.
        if ((dirtyFlags & 0xc08000L) != 0) {
            this.chbAdvancedSetting.setIsChecked(vmAdvancedSettingsCheckedGetValue);
        }
        // The labels are fixed resource strings, so they are set only on a full refresh (bit
        // 0x800000), which happens after construction and on any later invalidateAll.
        if ((dirtyFlags & 0x800000L) != 0) {
            this.chbAdvancedSetting.setOption(getRoot().getResources().getString(R.string.LFD_SID_B2BMO_CBAUG_ADVANCED_SETTINGS));
            this.chbAllItem.setOption(getRoot().getResources().getString(R.string.COM_SID_ALL_ABBR_7));
            this.chbBasic.setOption(getRoot().getResources().getString(R.string.COM_TV_BASIC_MALEID));
            this.chbCabinet.setOption(getRoot().getResources().getString(R.string.COM_SID_SIGNAGE_CABINET));
            this.chbConnectionInfo.setOption(getRoot().getResources().getString(R.string.LFD_SID_B2BMO_CBAUG_CONNECTION_INFORMATION));
            this.chbPicture.setOption(getRoot().getResources().getString(R.string.COM_IDS_TXT_PICTURE_ABBR_6));
            this.chbPictureOptions.setOption(getRoot().getResources().getString(R.string.COM_SID_PICTURE_OPTIONS));
            this.chbSound.setOption(getRoot().getResources().getString(R.string.COM_SID_SOUND_OPTIONS));
            this.chbSystem.setOption(getRoot().getResources().getString(R.string.COM_SID_SYSTEM));
        }
        if ((dirtyFlags & 0xc80000L) != 0) {
            this.chbAllItem.setIsChecked(vmEnableSelectAllOptionsGetValue);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            this.chbBasic.setIsChecked(vmBasicCheckedGetValue);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            this.chbCabinet.setIsChecked(vmCabinetCheckedGetValue);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
            this.chbConnectionInfo.setIsChecked(vmConnectionInfoCheckedGetValue);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {
            this.chbPicture.setIsChecked(vmPictureCheckedGetValue);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {
            this.chbPictureOptions.setIsChecked(vmPictureOptionsCheckedGetValue);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {
            this.chbSound.setIsChecked(vmSoundCheckedGetValue);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {
            this.chbSystem.setIsChecked(vmSystemCheckedGetValue);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {
            this.layoutSbox.setSbox(vmSboxGetValue);
        }
        // Applied only when the alpha mask matched, so a fragment-only change leaves the current
        // opacity untouched.
        if ((dirtyFlags & 0xc00040L) != 0) {
            // View.setAlpha needs API 11
            if(getBuildSdkInt() >= 11) {
                this.tvExport.setAlpha(vmExportViewAlpha);
            }
        }
        // Runs under the wider mask 0xe00040, so a fragment change alone also reinstalls the
        // handler; passing null removes any previous handler.
        if ((dirtyFlags & 0xe00040L) != 0) {
            this.tvExport.setOnClickListener(vmEnableExportFragmentOnClickAndroidViewViewOnClickListenerNull);
        }
        // Children are run after their variables were set above, so each included row renders the
        // values computed in this pass.
        executeBindingsOn(layoutSbox);
        executeBindingsOn(chbAllItem);
        executeBindingsOn(chbConnectionInfo);
        executeBindingsOn(chbBasic);
        executeBindingsOn(chbPicture);
        executeBindingsOn(chbSound);
        executeBindingsOn(chbPictureOptions);
        executeBindingsOn(chbAdvancedSetting);
        executeBindingsOn(chbSystem);
        executeBindingsOn(chbCabinet);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to; being a static class, the listener holds only
         * this fragment and no reference to the binding.
         */
        private com.samsung.android.mobilelsm.ui.homecontent.export.ExportDeviceFragment value;
        /**
         * Returns null for a null fragment so the caller gets no listener at all, and this
         * otherwise, letting executeBindings use the result directly as the listener.
         */
        public OnClickListenerImpl setValue(com.samsung.android.mobilelsm.ui.homecontent.export.ExportDeviceFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's onClick; value has been set through
            // setValue before this listener is ever installed.
            this.value.onClick(arg0); 
        }
    }
}
