/*
 * Binds a `ManualSetLayoutViewModel` to the views of a manual layout-setting screen and keeps them
 * in step with six of its `LiveData` values. The constructor maps the inflated view tree into a
 * 48-slot array, hands the views to the base binding, and requests a first full bind. Changes from
 * `setVm` or from an observed `LiveData` are recorded as bits in `mDirtyFlags` under the object
 * lock. `executeBindings` then takes and clears those bits, re-reads only the values whose bits
 * are set, and pushes the results into the views. Bits 0x1 to 0x20 stand for the six `LiveData`
 * slots, 0x40 for the view model, and 0x80 for a full refresh.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.mobilelsm.R;

public class FragmentManualSetLayoutBindingLandImpl extends FragmentManualSetLayoutBinding {

    /**
     * No included layouts are mapped, so `mapBindings` gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 to 9 are not listed here
        // and are filled from the views' binding tags. Slots 10 to 47 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutInfoSetting, 10);
        sViewsWithIds.put(R.id.toolbarLayout, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.btnBack, 13);
        sViewsWithIds.put(R.id.gl1, 14);
        sViewsWithIds.put(R.id.gl2, 15);
        sViewsWithIds.put(R.id.layoutRoot, 16);
        sViewsWithIds.put(R.id.txtShowID, 17);
        sViewsWithIds.put(R.id.linear, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.btnAlign, 20);
        sViewsWithIds.put(R.id.imgAlign, 21);
        sViewsWithIds.put(R.id.dropdownAlign, 22);
        sViewsWithIds.put(R.id.btnAuto, 23);
        sViewsWithIds.put(R.id.imgAuto, 24);
        sViewsWithIds.put(R.id.dropdownAuto, 25);
        sViewsWithIds.put(R.id.divider2, 26);
        sViewsWithIds.put(R.id.txtX, 27);
        sViewsWithIds.put(R.id.txtY, 28);
        sViewsWithIds.put(R.id.btnMenu, 29);
        sViewsWithIds.put(R.id.layoutAlignList, 30);
        sViewsWithIds.put(R.id.alignList, 31);
        sViewsWithIds.put(R.id.shadow, 32);
        sViewsWithIds.put(R.id.divider3, 33);
        sViewsWithIds.put(R.id.layoutAutoAlignList, 34);
        sViewsWithIds.put(R.id.autoAlignList, 35);
        sViewsWithIds.put(R.id.shadow1, 36);
        sViewsWithIds.put(R.id.layoutBoard, 37);
        sViewsWithIds.put(R.id.zoomLayout, 38);
        sViewsWithIds.put(R.id.layoutCabinetGroup, 39);
        sViewsWithIds.put(R.id.layoutButton, 40);
        sViewsWithIds.put(R.id.layoutTarget, 41);
        sViewsWithIds.put(R.id.guideline1, 42);
        sViewsWithIds.put(R.id.imgLeft, 43);
        sViewsWithIds.put(R.id.imgSubLeft, 44);
        sViewsWithIds.put(R.id.imgExpand, 45);
        sViewsWithIds.put(R.id.txtSave, 46);
        sViewsWithIds.put(R.id.txtDone, 47);
    }

    public FragmentManualSetLayoutBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the root and returns an array of 48 slots, one per index from 0 to
        // 47, for the private constructor to cast into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentManualSetLayoutBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed `LiveData` slots; it matches cases 0 to 5 in
        // `onFieldChange` and the indices given to `updateLiveDataRegistration`. Each
        // `bindings[n]` is cast to the view type the base class expects, and the null arguments
        // pass no view for those positions.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageButton) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , null
            , (android.view.View) bindings[19]
            , null
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[33]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[40]
            , (com.samsung.android.mobilelsm.utils.view.customview.ManualLayoutCustomView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , null
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[36]
            , null
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout) bindings[38]
            );
        // Clears the tags on the views that take binding expressions, since the tags were only
        // needed to place them in the bindings array.
        this.btnDone.setTag(null);
        this.btnOff.setTag(null);
        this.btnOn.setTag(null);
        this.btnSave.setTag(null);
        this.layoutPosition.setTag(null);
        this.root.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        this.txtValueX.setTag(null);
        this.txtValueY.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding for that view
        // find this instance.
        setRootTag(root);
        // Schedules the first bind; without it the views would show layout defaults until a
        // variable or `LiveData` changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value. 0x80 is
                // part of every block mask in `executeBindings`, so the next pass rebuilds every
                // view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a `LiveData` change not yet applied, counts as a
            // pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 59, the same id `setVm` reports through `notifyPropertyChanged`.
     * Any other id is rejected with false, so the caller can tell the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.manuallayout.ManualSetLayoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.manuallayout.ManualSetLayoutViewModel Vm) {
        // The field is written outside the lock. `executeBindings` reads it once into a local, so
        // one pass works with a single view model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 appears in every block mask, so a new view model re-reads all six
            // `LiveData` values and re-registers observers on the new instances.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the slot passed to `updateLiveDataRegistration` in `executeBindings`:
        // 0 enableSave, 1 cabinetGroup, 2 enableShowID, 3 positionX, 4 enableXY, 5 positionY.
        // Unknown slots return false, which marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEnableSave((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCabinetGroup((androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.CabinetGroup>) object, fieldId);
            case 2 :
                return onChangeVmEnableShowID((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmPositionX((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmEnableXY((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmPositionY((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEnableSave(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEnableSave, int fieldId) {
        // Only `fieldId` 0, a change of the whole value, marks bit 0x1. Returning true tells the
        // base binding that a rebind is needed. For example, when positionX changes, slot 3 sets
        // 0x8, and the next `executeBindings` runs only the blocks whose masks include 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCabinetGroup(androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.CabinetGroup> VmCabinetGroup, int fieldId) {
        // Sets bit 0x2, which drives the title and description texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableShowID(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEnableShowID, int fieldId) {
        // Sets bit 0x4, which drives the text and tint colours of the On and Off buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPositionX(androidx.lifecycle.MutableLiveData<java.lang.String> VmPositionX, int fieldId) {
        // Sets bit 0x8, which drives the X position text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableXY(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEnableXY, int fieldId) {
        // Sets bit 0x10, which drives the dimming and clickability of the position layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPositionY(androidx.lifecycle.MutableLiveData<java.lang.String> VmPositionY, int fieldId) {
        // Sets bit 0x20, which drives the Y position text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each local below keeps its default (null, false or 0) when its block is skipped. The
        // view updates at the end use the same masks, so a default is never written to a view for
        // a block that did not run.
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them in one locked step. A change that arrives
        // during this pass sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.ui.manuallayout.ManualSetLayoutViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnableSave = null;
        boolean vmEnableSaveBoolean = false;
        boolean vmEnableSaveBooleanInverse = false;
        androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.CabinetGroup> vmCabinetGroup = null;
        com.samsung.android.mobilelsm.data.model.device.CabinetGroup vmCabinetGroupGetValue = null;
        java.lang.String vmCabinetGroupIp = null;
        java.lang.String vmCabinetGroupName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnableShowID = null;
        boolean vmEnableShowIDBoolean = false;
        int btnOnTextColor = 0;
        int btnOffTextColor = 0;
        int btnOnTintColor = 0;
        int btnOffTintColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPositionX = null;
        java.lang.String vmPositionXGetValue = null;
        boolean vmPositionXIsDefault = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnableXY = null;
        boolean vmEnableXYBoolean = false;
        boolean vmEnableXYBooleanInverse = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPositionY = null;
        java.lang.String vmPositionYGetValue = null;
        boolean vmPositionYIsDefault = false;
        java.lang.String vmPositionXText = null;
        java.lang.String vmPositionYText = null;

        // 0xff covers all eight change bits. Each inner mask is 0xc0 (view model or full refresh)
        // plus the bit of one `LiveData`.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                    // With a null view model the `LiveData` stays null and the values fall back to
                    // false, so Done and Save are dimmed and not clickable.
                    if (vm != null) {
                        // read vm.enableSave
                        vmEnableSave = vm.getEnableSave();
                    }
                    // Moves the observer in slot 0 to the current `LiveData`, or drops it when
                    // that is null, so later changes come back through `onFieldChange` case 0.
                    updateLiveDataRegistration(0, vmEnableSave);

                    // read vm.enableSave.getValue()
                    vmEnableSaveBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableSave != null ? vmEnableSave.getValue() : null);
                    // read !vm.enableSave.getValue()
                    vmEnableSaveBooleanInverse = !vmEnableSaveBoolean;
            }

            if ((dirtyFlags & 0xc2L) != 0) {

                    // A null view model, a null `LiveData` or a null `CabinetGroup` leaves both
                    // the ip and the name null, and the title and description are then set to null
                    // text.
                    if (vm != null) {
                        // read vm.cabinetGroup
                        vmCabinetGroup = vm.getCabinetGroup();
                    }
                    updateLiveDataRegistration(1, vmCabinetGroup);

                    if (vmCabinetGroup != null) {
                        // read vm.cabinetGroup.getValue()
                        vmCabinetGroupGetValue = vmCabinetGroup.getValue();
                    }

                    if (vmCabinetGroupGetValue != null) {
                        // read vm.cabinetGroup.getValue().getIp()
                        vmCabinetGroupIp = vmCabinetGroupGetValue.getIp();
                        // read vm.cabinetGroup.getValue().getName()
                        vmCabinetGroupName = vmCabinetGroupGetValue.getName();
                    }
            }

            // With a null or empty value, `safeUnbox` yields false, which selects the Off styling.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.enableShowID
                        vmEnableShowID = vm.getEnableShowID();
                    }
                    updateLiveDataRegistration(2, vmEnableShowID);

                    // read vm.enableShowID.getValue()
                    vmEnableShowIDBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableShowID != null ? vmEnableShowID.getValue() : null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(vmEnableShowIDBoolean) {
                            dirtyFlags |= 0x8a800L;
                    }
                    else {
                            dirtyFlags |= 0x45400L;
                    }
                }
                // When true, On gets white text on the `selectedButton` tint and Off gets black
                // text on the `unselectedButton` tint. When false, the two are swapped, so exactly
                // one button always looks selected.
                btnOnTextColor = ((vmEnableShowIDBoolean) ? (getColorFromResource(btnOn, R.color.white)) : (getColorFromResource(btnOn, R.color.black)));
                btnOffTextColor = ((vmEnableShowIDBoolean) ? (getColorFromResource(btnOff, R.color.black)) : (getColorFromResource(btnOff, R.color.white)));
                btnOnTintColor = ((vmEnableShowIDBoolean) ? (getColorFromResource(btnOn, R.color.selectedButton)) : (getColorFromResource(btnOn, R.color.unselectedButton)));
                btnOffTintColor = ((vmEnableShowIDBoolean) ? (getColorFromResource(btnOff, R.color.unselectedButton)) : (getColorFromResource(btnOff, R.color.selectedButton)));
            }

            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.positionX
                        vmPositionX = vm.getPositionX();
                    }
                    updateLiveDataRegistration(3, vmPositionX);

                    // A null `LiveData` or a null value leaves `vmPositionXIsDefault` false, so
                    // the raw null is shown as empty text rather than the default string.
                    if (vmPositionX != null) {
                        // read vm.positionX.getValue()
                        vmPositionXGetValue = vmPositionX.getValue();
                    }

                    // "-1" shows the default position text
                    if (vmPositionXGetValue != null) {
                        // For example, a value of "-1" is replaced by the `positionDefault`
                        // string, while "120" is shown as is.
                        vmPositionXIsDefault = vmPositionXGetValue.equals("-1");
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(vmPositionXIsDefault) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }

            if ((dirtyFlags & 0xd0L) != 0) {

                    // A null view model or value makes `enableXY` false, so the position layout is
                    // dimmed and not clickable.
                    if (vm != null) {
                        // read vm.enableXY
                        vmEnableXY = vm.getEnableXY();
                    }
                    updateLiveDataRegistration(4, vmEnableXY);

                    // read vm.enableXY.getValue()
                    vmEnableXYBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableXY != null ? vmEnableXY.getValue() : null);
                    // read !vm.enableXY.getValue()
                    vmEnableXYBooleanInverse = !vmEnableXYBoolean;
            }

            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.positionY
                        vmPositionY = vm.getPositionY();
                    }
                    updateLiveDataRegistration(5, vmPositionY);

                    // Follows the same rule as positionX: "-1" selects the `positionDefault`
                    // string, and null or any other value is passed through.
                    if (vmPositionY != null) {
                        // read vm.positionY.getValue()
                        vmPositionYGetValue = vmPositionY.getValue();
                    }

                    // "-1" shows the default position text
                    if (vmPositionYGetValue != null) {
                        vmPositionYIsDefault = vmPositionYGetValue.equals("-1");
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(vmPositionYIsDefault) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }

            // These texts are worked out after the change blocks, using the same masks, because
            // the default string needs the view's resources. When a mask is clear the result is
            // null, and it is not applied.
            vmPositionYText = ((dirtyFlags & 0xe0L) != 0) ? ((vmPositionYIsDefault) ? (txtValueY.getResources().getString(R.string.positionDefault)) : (vmPositionYGetValue)) : null;
            vmPositionXText = ((dirtyFlags & 0xc8L) != 0) ? ((vmPositionXIsDefault) ? (txtValueX.getResources().getString(R.string.positionDefault)) : (vmPositionXGetValue)) : null;
        // Done and Save share one state. The inverse flag dims both, and the plain flag sets
        // whether they can be clicked, so a disabled save both looks and acts disabled.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.btnDone, vmEnableSaveBooleanInverse);
            this.btnDone.setClickable(vmEnableSaveBoolean);
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.btnSave, vmEnableSaveBooleanInverse);
            this.btnSave.setClickable(vmEnableSaveBoolean);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.btnOff.setTextColor(btnOffTextColor);
            this.btnOn.setTextColor(btnOnTextColor);
            // `setBackgroundTintList` exists only from API level 21. On older builds, only the
            // text colours change.
            if(getBuildSdkInt() >= 21) {

                // Each packed colour int is wrapped as a single-colour `ColorStateList`, so the
                // tint is the same in every state.
                this.btnOff.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(btnOffTintColor));
                this.btnOn.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(btnOnTintColor));
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.layoutPosition, vmEnableXYBooleanInverse);
            this.layoutPosition.setClickable(vmEnableXYBoolean);
        }
        // `tvTitle` shows the group name and `tvDescription` shows its ip, both taken in the same
        // block so they always come from one `CabinetGroup` value.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, vmCabinetGroupIp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmCabinetGroupName);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtValueX, vmPositionXText);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtValueY, vmPositionYText);
        }
    }
    /**
     * The all-ones start value is replaced with 0x80 by `invalidateAll` in the constructor, before
     * any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
