/*
 * Binds the import-device screen to an ImportDeviceViewModel and an ImportDeviceFragment. Eleven
 * LiveData values from the view model drive nine included checkbox rows, an included Sbox status
 * block and the import text view. Setters and change callbacks record what changed as bits in one
 * shared dirty-flag long, under the instance lock, and then ask for a rebind. executeBindings
 * later takes and clears that long, re-reads only the affected values, pushes them into the views
 * and child bindings, and finally runs the children's own pending bindings. Bits 0x1 through
 * 0x100000 follow local field ids 0 to 20; 0x200000 marks the fragment, 0x400000 the view model,
 * and 0x800000 a full invalidation.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;
import com.samsung.android.mobilelsm.ui.homecontent.import_data.ImportDeviceFragment;
import com.samsung.android.mobilelsm.ui.homecontent.import_data.ImportDeviceViewModel;

public class FragmentImportDeviceBindingImpl extends FragmentImportDeviceBinding {

    /**
     * Describes which view slots host included layouts, so mapBindings can create a child binding
     * for each one instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array, so they
     * can still be exposed as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots, indices 0 to 13, matching the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Slot 0, the root RelativeLayout, hosts the Sbox status layout, which lands at index 3 of
        // the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"item_sbox_status_no_expand"},
            new int[] {3},
            new int[] {R.layout.item_sbox_status_no_expand});
        // Slot 1, the LinearLayout later stored as llContent, hosts nine copies of the
        // checkbox-with-text layout at indices 4 to 12. The order here fixes which index each row
        // gets, and that order must agree with the casts in the private constructor.
        sIncludes.setIncludes(1, 
            new String[] {"item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text", "item_checkbox_with_text"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.item_checkbox_with_text, R.layout.item_checkbox_with_text, R.layout.item_checkbox_with_text, R.layout.item_checkbox_with_text, R.layout.item_checkbox_with_text, R.layout.item_checkbox_with_text, R.layout.item_checkbox_with_text, R.layout.item_checkbox_with_text, R.layout.item_checkbox_with_text});
        // Only the toolbar is looked up by id; it lands at index 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    /**
     * Inflation path: mapBindings walks the root view and fills a 14-slot array using the include
     * and id tables above, then hands the array to the private constructor.
     */
    public FragmentImportDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentImportDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 21 passed here is the number of local observable field ids, 0 through 20, that
        // onFieldChange can receive. The array indices are not in field order: for example, index
        // 10 goes to the first checkbox parameter and index 4 to the second. The child binding at
        // each index must match the layout declared for it in sIncludes.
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
        // Registering each included binding as contained lets it report changes back to this
        // binding. Those reports arrive in onFieldChange under the child's local field id.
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
        // Clearing the tags on bound views drops the markers that mapBindings used to find them;
        // the root tag is then set separately.
        this.llContent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvImport.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills in every view, including
        // the fixed checkbox labels that are only set on a full invalidation.
        invalidateAll();
    }

    /**
     * Requests a full rebind of this binding and of every included binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the field's initial all-ones value, and
                // any pending bits, with the full-invalidation bit alone. This is enough because
                // every mask tested in executeBindings includes 0x800000.
                mDirtyFlags = 0x800000L;
        }
        // Each child is invalidated too, since the parent pass only sets child variables and then
        // runs executeBindingsOn; the children must recompute their own views.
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
        // Schedules executeBindings instead of running it now, so several changes made in a row
        // are merged into one pass.
        requestRebind();
    }

    /**
     * Reports work as pending if this binding has any dirty bit or any of the ten included
     * bindings still has pending work. The own-flag check is done under the lock, because setters
     * and callbacks write mDirtyFlags under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked one by one, stopping at the first that reports pending work.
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
     * Dispatches a variable by its binding id: 20 goes to setFragment and 59 to setVm. Any other
     * id leaves state unchanged and returns false, so callers can tell the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast throws ClassCastException if a non-null value of the wrong type is passed for
        // this id; a null is accepted and clears the variable.
        if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.homecontent.import_data.ImportDeviceFragment) variable);
        }
        else if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.homecontent.import_data.ImportDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment used as the import click target and marks bit 0x200000. That bit is part
     * of mask 0xe80000 only, so a new fragment re-reads enableImport and rebuilds the click
     * listener but leaves the checkboxes alone.
     */
    @Override
    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.homecontent.import_data.ImportDeviceFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        // Tells property observers of this binding that the fragment variable changed before the
        // rebind is scheduled.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.homecontent.import_data.ImportDeviceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * LiveData values are observed only while a lifecycle owner is set. Passing it to each
     * included binding lets the children observe their own LiveData with the same owner.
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
     * Routes a change callback to the handler for its local field id. Ids 0, 1, 2, 4, 5, 10, 13,
     * 15, 17 and 20 are included bindings; ids 3, 6, 7, 8, 9, 11, 12, 14, 16, 18 and 19 are view
     * model LiveData registered in executeBindings. Returning true tells the caller that a dirty
     * bit was set and a rebind is needed.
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
                return onChangeVmCabinetChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmBasicChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmConnectionInfoChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmPictureChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeChbSound((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 11 :
                return onChangeVmPictureOptionsChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmSystemChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeChbPicture((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 14 :
                return onChangeVmAdvancedSettingsChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeChbBasic((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 16 :
                return onChangeVmSbox((androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.Sbox>) object, fieldId);
            case 17 :
                return onChangeChbAllItem((com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding) object, fieldId);
            case 18 :
                return onChangeVmEnableSelectAllOptions((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeVmEnableImport((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeLayoutSbox((com.samsung.android.mobilelsm.databinding.ItemSboxStatusNoExpandBinding) object, fieldId);
        }
        // An unknown local field id sets no bit and asks for no rebind.
        return false;
    }
    /**
     * Each handler sets bit 1 shifted by its local field id, here 0x1 for id 0. It reacts only to
     * fieldId 0, the whole-object change signal; any other field id is ignored and returns false.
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
     * LiveData changes arrive with fieldId 0, so a new soundChecked value sets 0x8. That bit is
     * part of mask 0xc00008, which re-reads the value and updates only the sound row.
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
    private boolean onChangeVmCabinetChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmCabinetChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBasicChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmBasicChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConnectionInfoChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmConnectionInfoChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPictureChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmPictureChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbSound(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPictureOptionsChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmPictureOptionsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSystemChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmSystemChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbPicture(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbPicture, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAdvancedSettingsChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmAdvancedSettingsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbBasic(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbBasic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 triggers the Sbox block in executeBindings, which passes the current Sbox value,
     * possibly null, to the included status layout.
     */
    private boolean onChangeVmSbox(androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.Sbox> VmSbox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChbAllItem(com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding ChbAllItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableSelectAllOptions(androidx.lifecycle.LiveData<java.lang.Boolean> VmEnableSelectAllOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableImport(androidx.lifecycle.LiveData<java.lang.Boolean> VmEnableImport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Child binding bits such as this 0x100000 are not tested by any mask in executeBindings. They
     * keep hasPendingBindings true until the next pass, whose executeBindingsOn calls let the
     * child apply its own changes.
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
     * Applies all pending changes in one pass: snapshot the flags, read the affected view model
     * values, derive the import alpha and listener, push the values into views and children, and
     * then run the children's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while this pass
        // runs sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass working on one fragment and one view model, even if a
        // setter runs from another thread meanwhile.
        ImportDeviceFragment fragment = mFragment;
        ImportDeviceViewModel vm = mVm;
        LiveData<Boolean> vmSoundChecked = null;
        boolean safeUnboxVmSoundChecked = false;
        LiveData<Boolean> vmCabinetChecked = null;
        boolean safeUnboxVmCabinetChecked = false;
        LiveData<Boolean> vmBasicChecked = null;
        boolean safeUnboxVmBasicChecked = false;
        LiveData<Boolean> vmConnectionInfoChecked = null;
        boolean safeUnboxVmConnectionInfoChecked = false;
        LiveData<Boolean> vmPictureChecked = null;
        boolean safeUnboxVmPictureChecked = false;
        LiveData<Boolean> vmPictureOptionsChecked = null;
        boolean safeUnboxVmPictureOptionsChecked = false;
        LiveData<Boolean> vmSystemChecked = null;
        boolean safeUnboxVmSystemChecked = false;
        LiveData<Boolean> vmAdvancedSettingsChecked = null;
        boolean safeUnboxVmAdvancedSettingsChecked = false;
        LiveData<Sbox> vmSbox = null;
        Sbox vmSboxGetValue = null;
        LiveData<Boolean> vmEnableSelectAllOptions = null;
        boolean safeUnboxVmEnableSelectAllOptions = false;
        LiveData<Boolean> vmEnableImport = null;
        boolean safeUnboxVmEnableImport = false;
        float vmEnableImportAlpha = 0f;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl vmEnableImportFragmentOnClickAndroidViewViewOnClickListener = null;

        // Mask 0xed5bc8 collects every view model LiveData bit plus the fragment, view model and
        // full-invalidation bits. When none are set, for example when only a child binding
        // changed, all reads are skipped.
        if ((dirtyFlags & 0xed5bc8L) != 0) {


            // Each value is re-read when its own LiveData changed, the view model changed
            // (0x400000) or everything was invalidated (0x800000).
            if ((dirtyFlags & 0xc00008L) != 0) {

                    // With a null view model the LiveData stays null. The registration call then
                    // drops any observer on local field id 3, and safeUnbox turns the missing
                    // value into false, so the row shows unchecked.
                    if (vm != null) {
                        // read vm.soundChecked
                        vmSoundChecked = vm.getSoundChecked();
                    }
                    // Registers this binding as observer of the current LiveData under local field
                    // id 3, replacing the previous one. Later changes then come back through
                    // onFieldChange case 3.
                    updateLiveDataRegistration(3, vmSoundChecked);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.soundChecked.getValue())
                    safeUnboxVmSoundChecked = ViewDataBinding.safeUnbox(vmSoundChecked != null ? vmSoundChecked.getValue() : null);
            }
            if ((dirtyFlags & 0xc00040L) != 0) {

                    if (vm != null) {
                        // read vm.cabinetChecked
                        vmCabinetChecked = vm.getCabinetChecked();
                    }
                    updateLiveDataRegistration(6, vmCabinetChecked);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.cabinetChecked.getValue())
                    safeUnboxVmCabinetChecked = ViewDataBinding.safeUnbox(vmCabinetChecked != null ? vmCabinetChecked.getValue() : null);
            }
            if ((dirtyFlags & 0xc00080L) != 0) {

                    if (vm != null) {
                        // read vm.basicChecked
                        vmBasicChecked = vm.getBasicChecked();
                    }
                    updateLiveDataRegistration(7, vmBasicChecked);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.basicChecked.getValue())
                    safeUnboxVmBasicChecked = ViewDataBinding.safeUnbox(vmBasicChecked != null ? vmBasicChecked.getValue() : null);
            }
            if ((dirtyFlags & 0xc00100L) != 0) {

                    if (vm != null) {
                        // read vm.connectionInfoChecked
                        vmConnectionInfoChecked = vm.getConnectionInfoChecked();
                    }
                    updateLiveDataRegistration(8, vmConnectionInfoChecked);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.connectionInfoChecked.getValue())
                    safeUnboxVmConnectionInfoChecked = ViewDataBinding.safeUnbox(vmConnectionInfoChecked != null ? vmConnectionInfoChecked.getValue() : null);
            }
            if ((dirtyFlags & 0xc00200L) != 0) {

                    if (vm != null) {
                        // read vm.pictureChecked
                        vmPictureChecked = vm.getPictureChecked();
                    }
                    updateLiveDataRegistration(9, vmPictureChecked);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.pictureChecked.getValue())
                    safeUnboxVmPictureChecked = ViewDataBinding.safeUnbox(vmPictureChecked != null ? vmPictureChecked.getValue() : null);
            }
            if ((dirtyFlags & 0xc00800L) != 0) {

                    if (vm != null) {
                        // read vm.pictureOptionsChecked
                        vmPictureOptionsChecked = vm.getPictureOptionsChecked();
                    }
                    updateLiveDataRegistration(11, vmPictureOptionsChecked);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.pictureOptionsChecked.getValue())
                    safeUnboxVmPictureOptionsChecked = ViewDataBinding.safeUnbox(vmPictureOptionsChecked != null ? vmPictureOptionsChecked.getValue() : null);
            }
            if ((dirtyFlags & 0xc01000L) != 0) {

                    if (vm != null) {
                        // read vm.systemChecked
                        vmSystemChecked = vm.getSystemChecked();
                    }
                    updateLiveDataRegistration(12, vmSystemChecked);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.systemChecked.getValue())
                    safeUnboxVmSystemChecked = ViewDataBinding.safeUnbox(vmSystemChecked != null ? vmSystemChecked.getValue() : null);
            }
            if ((dirtyFlags & 0xc04000L) != 0) {

                    if (vm != null) {
                        // read vm.advancedSettingsChecked
                        vmAdvancedSettingsChecked = vm.getAdvancedSettingsChecked();
                    }
                    updateLiveDataRegistration(14, vmAdvancedSettingsChecked);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.advancedSettingsChecked.getValue())
                    safeUnboxVmAdvancedSettingsChecked = ViewDataBinding.safeUnbox(vmAdvancedSettingsChecked != null ? vmAdvancedSettingsChecked.getValue() : null);
            }
            // Mask 0xc10000 covers the Sbox LiveData, the view model and full invalidation.
            if ((dirtyFlags & 0xc10000L) != 0) {

                    if (vm != null) {
                        // read vm.sbox
                        vmSbox = vm.getSbox();
                    }
                    updateLiveDataRegistration(16, vmSbox);


                    // The Sbox value is used as it is, with no unboxing, so a null LiveData or
                    // null value reaches setSbox as null.
                    if (vmSbox != null) {
                        // read vm.sbox.getValue()
                        vmSboxGetValue = vmSbox.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40000L) != 0) {

                    if (vm != null) {
                        // read vm.enableSelectAllOptions
                        vmEnableSelectAllOptions = vm.getEnableSelectAllOptions();
                    }
                    updateLiveDataRegistration(18, vmEnableSelectAllOptions);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableSelectAllOptions.getValue())
                    safeUnboxVmEnableSelectAllOptions = ViewDataBinding.safeUnbox(vmEnableSelectAllOptions != null ? vmEnableSelectAllOptions.getValue() : null);
            }
            // Mask 0xe80000 adds the fragment bit, because the click listener chosen from
            // enableImport also depends on which fragment is bound.
            if ((dirtyFlags & 0xe80000L) != 0) {

                    if (vm != null) {
                        // read vm.enableImport
                        vmEnableImport = vm.getEnableImport();
                    }
                    updateLiveDataRegistration(19, vmEnableImport);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableImport.getValue())
                    safeUnboxVmEnableImport = ViewDataBinding.safeUnbox(vmEnableImport != null ? vmEnableImport.getValue() : null);
                // Mask 0xc80000 leaves out the fragment bit; these branch bits are set only when
                // enableImport itself, the view model or everything changed.
                if((dirtyFlags & 0xc80000L) != 0) {
                    if(safeUnboxVmEnableImport) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // Bit 0x8000000 is set when import is enabled, and the listener block below tests
                // it before building the fragment listener. With import disabled that bit stays
                // clear, so no listener is made for the fragment.
                if((dirtyFlags & 0xe80000L) != 0) {
                    if(safeUnboxVmEnableImport) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // Example: enableImport true gives alpha 1.0; false, or a null view model or
                // value, gives 0.4 through safeUnbox.
                if((dirtyFlags & 0xc80000L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableImport.getValue()) ? 1.0f : 0.4f
                        vmEnableImportAlpha = (safeUnboxVmEnableImport) ? (1.0f) : (0.4f);
                }
            }
        }
        // the fragment click listener is only needed while import is enabled
        if ((dirtyFlags & 0x8000000L) != 0) {

                // The OnClickListenerImpl instance is created once and then reused with a new
                // fragment. setValue returns null for a null fragment, so no listener points at a
                // missing fragment.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }

        // Example: import enabled with a fragment gives the wrapper; import disabled gives null,
        // which removes any click listener from the import view.
        if ((dirtyFlags & 0xe80000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableImport.getValue()) ? fragment::onClick : null
                vmEnableImportFragmentOnClickAndroidViewViewOnClickListener = ((safeUnboxVmEnableImport) ? (fragmentOnClickAndroidViewViewOnClickListener) : (null));
        }
        // Each setIsChecked call sets a child variable only; the child applies it to its own views
        // when executeBindingsOn runs at the end of this pass.
        if ((dirtyFlags & 0xc04000L) != 0) {
            this.chbAdvancedSetting.setIsChecked(safeUnboxVmAdvancedSettingsChecked);
        }
        // Labels come from string resources and are set only on a full invalidation. They do not
        // depend on the view model, so ordinary value changes never touch them.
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
        // The all-items row shows enableSelectAllOptions as its checked state, not a checked
        // LiveData of its own.
        if ((dirtyFlags & 0xc40000L) != 0) {
            this.chbAllItem.setIsChecked(safeUnboxVmEnableSelectAllOptions);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            this.chbBasic.setIsChecked(safeUnboxVmBasicChecked);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {
            this.chbCabinet.setIsChecked(safeUnboxVmCabinetChecked);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            this.chbConnectionInfo.setIsChecked(safeUnboxVmConnectionInfoChecked);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
            this.chbPicture.setIsChecked(safeUnboxVmPictureChecked);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {
            this.chbPictureOptions.setIsChecked(safeUnboxVmPictureOptionsChecked);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {
            this.chbSound.setIsChecked(safeUnboxVmSoundChecked);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {
            this.chbSystem.setIsChecked(safeUnboxVmSystemChecked);
        }
        // Passes the Sbox value, or null, into the included status layout.
        if ((dirtyFlags & 0xc10000L) != 0) {
            this.layoutSbox.setSbox(vmSboxGetValue);
        }
        // Alpha is applied only when enableImport, the view model or everything changed, matching
        // the mask used to compute vmEnableImportAlpha.
        if ((dirtyFlags & 0xc80000L) != 0) {
            // View.setAlpha exists only from API level 11, so older platforms keep the default
            // opacity.
            if(getBuildSdkInt() >= 11) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableImport.getValue()) ? 1.0f : 0.4f
                    this.tvImport.setAlpha(vmEnableImportAlpha);
            }
        }
        // The listener is applied under the wider mask, so binding a new fragment alone still
        // swaps the import click target.
        if ((dirtyFlags & 0xe80000L) != 0) {
            this.tvImport.setOnClickListener(vmEnableImportFragmentOnClickAndroidViewViewOnClickListener);
        }
        // Runs each included binding's pending work now, after its variables were set above, so
        // parent and child views update in the same frame.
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
         * Holds the fragment that clicks are forwarded to; a single reused instance per binding is
         * kept in mFragmentOnClickAndroidViewViewOnClickListener.
         */
        private com.samsung.android.mobilelsm.ui.homecontent.import_data.ImportDeviceFragment value;
        /**
         * Returns this for a non-null fragment and null otherwise, which lets the caller assign
         * the result straight to the view as its listener or as no listener.
         */
        public OnClickListenerImpl setValue(com.samsung.android.mobilelsm.ui.homecontent.import_data.ImportDeviceFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's onClick; value is set before the
            // listener is handed out, so it is not null here.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
