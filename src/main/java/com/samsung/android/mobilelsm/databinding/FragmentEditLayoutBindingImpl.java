/*
 * Binds the views of an edit-layout screen to an EditLayoutViewModel held in mVm. The constructor
 * gathers the views into a 43-slot array, passes them to the superclass, clears their tags and
 * marks every binding dirty. The view model's six LiveData properties are observed through slots 0
 * to 5. Their change callbacks, setVm and invalidateAll each set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the same lock and refreshes only
 * the views whose bits are set. Each LiveData read there also re-registers its observer, so
 * observation follows the current view model.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.binding.ViewBinding;

/**
 * Its fields, such as btnOn, txtValueX and mVm, belong to FragmentEditLayoutBinding. They are
 * filled by the super call below and written by the methods here.
 */
public class FragmentEditLayoutBindingImpl extends FragmentEditLayoutBinding  {

    /**
     * Null because this layout maps no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to fixed indices 10 to 42 in the bindings array. Indices 0 to 9
        // hold the root and the nine other views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutInfoSetting, 10);
        sViewsWithIds.put(R.id.toolbarLayout, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.txtToolbar, 13);
        sViewsWithIds.put(R.id.gl21, 14);
        sViewsWithIds.put(R.id.btnRotate, 15);
        sViewsWithIds.put(R.id.btnMenu, 16);
        sViewsWithIds.put(R.id.layoutRoot, 17);
        sViewsWithIds.put(R.id.layoutTarget, 18);
        sViewsWithIds.put(R.id.imgLeft, 19);
        sViewsWithIds.put(R.id.imgSubLeft, 20);
        sViewsWithIds.put(R.id.imgExpand, 21);
        sViewsWithIds.put(R.id.divider1, 22);
        sViewsWithIds.put(R.id.txtShowID, 23);
        sViewsWithIds.put(R.id.divider2, 24);
        sViewsWithIds.put(R.id.btnAlign, 25);
        sViewsWithIds.put(R.id.imgAlign, 26);
        sViewsWithIds.put(R.id.dropdownAlign, 27);
        sViewsWithIds.put(R.id.btnAuto, 28);
        sViewsWithIds.put(R.id.imgAuto, 29);
        sViewsWithIds.put(R.id.dropdownAuto, 30);
        sViewsWithIds.put(R.id.divider3, 31);
        sViewsWithIds.put(R.id.txtX, 32);
        sViewsWithIds.put(R.id.txtY, 33);
        sViewsWithIds.put(R.id.layoutButton, 34);
        sViewsWithIds.put(R.id.txtSave, 35);
        sViewsWithIds.put(R.id.txtDone, 36);
        sViewsWithIds.put(R.id.layoutBoard, 37);
        sViewsWithIds.put(R.id.zoomLayout, 38);
        sViewsWithIds.put(R.id.layoutCabinetGroup, 39);
        sViewsWithIds.put(R.id.layoutProcessBar, 40);
        sViewsWithIds.put(R.id.circle_progress, 41);
        sViewsWithIds.put(R.id.status, 42);
    }

    public FragmentEditLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 43 covers indices 0 through 42, the highest index placed in sViewsWithIds.
        // mapBindings fills the array by walking the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable slots and matches LiveData ids 0 to 5 in
        // executeBindings and onFieldChange. Each argument casts one array entry to its view type,
        // and each null argument leaves that superclass field without a view.
        super(bindingComponent, root, 6
            , null, null, (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28], null, (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageButton) bindings[16], (androidx.appcompat.widget.AppCompatButton) bindings[4], (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.ImageButton) bindings[15], (android.widget.LinearLayout) bindings[8], (android.widget.ProgressBar) bindings[41]
            , null, (android.view.View) bindings[22], (android.view.View) bindings[24]
            , (android.view.View) bindings[31], (android.widget.ImageView) bindings[27], (android.widget.ImageView) bindings[30]
            , null, null, (androidx.constraintlayout.widget.Guideline) bindings[14]
            , null, (android.widget.ImageView) bindings[26], (android.widget.ImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21], (androidx.appcompat.widget.AppCompatImageView) bindings[19], (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , null, null, (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[34], (com.samsung.android.mobilelsm.utils.view.customview.ManualLayoutCustomView) bindings[39], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[40], (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , null, (androidx.constraintlayout.widget.ConstraintLayout) bindings[18], null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], null, null
            , (android.widget.TextView) bindings[42], (androidx.appcompat.widget.Toolbar) bindings[12], (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33], (com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout) bindings[38]
            );
        // Clears the tags of the ten expression-bound views at indices 0 to 9 once mapping has
        // located them.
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
        // Links the root view to this binding object.
        setRootTag(root);
        // Sets bit 0x80 so that the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 belongs to every section mask (0xc1, 0xc2,
                // 0xc4, 0xc8, 0xd0, 0xe0). For example, 0x80 & 0xc4 = 0x80, which is nonzero, so
                // the X text is recomputed along with everything else.
                mDirtyFlags = 0x80L;
        }
        // Asks the base class to run executeBindings later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whichever bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the BR.vm id is accepted; any other id changes nothing and returns false. A
        // non-null object of the wrong type makes the cast throw ClassCastException.
        if (com.samsung.android.mobilelsm.BR.vm == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.editlayout.EditLayoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.editlayout.EditLayoutViewModel Vm) {
        // mVm is written before the lock is taken, and executeBindings copies it only after
        // snapshotting the dirty bits.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 appears in all six section masks. A new view model, null included,
            // therefore makes every LiveData be read and re-registered.
            mDirtyFlags |= 0x40L;
        }
        // Reports the vm property to listeners of this binding before the rebind is scheduled.
        notifyPropertyChanged(com.samsung.android.mobilelsm.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot id equals the bit position its handler sets; for example, slot 4 sets 1 << 4 =
        // 0x10. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEnableSave((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmEnableShowID((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmPositionX((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmEnableXY((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmPositionY((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmCabinetGroup((androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.CabinetGroup>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEnableSave(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEnableSave, int fieldId) {
        // A LiveData change arrives with field id BR._all. Only that id sets the bit and returns
        // true to request a rebind; any other id returns false and leaves the flags unchanged.
        if (fieldId == com.samsung.android.mobilelsm.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableShowID(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEnableShowID, int fieldId) {
        if (fieldId == com.samsung.android.mobilelsm.BR._all) {
            synchronized(this) {
                    // Bit 0x2 is covered only by mask 0xc2, so this change recolors just the two
                    // toggle buttons.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPositionX(androidx.lifecycle.MutableLiveData<java.lang.String> VmPositionX, int fieldId) {
        if (fieldId == com.samsung.android.mobilelsm.BR._all) {
            synchronized(this) {
                    // Bit 0x4 is covered only by mask 0xc4, the txtValueX text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableXY(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEnableXY, int fieldId) {
        if (fieldId == com.samsung.android.mobilelsm.BR._all) {
            synchronized(this) {
                    // Bit 0x8 is covered only by mask 0xc8, the clickable and dim state of
                    // layoutPosition.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPositionY(androidx.lifecycle.MutableLiveData<java.lang.String> VmPositionY, int fieldId) {
        if (fieldId == com.samsung.android.mobilelsm.BR._all) {
            synchronized(this) {
                    // Bit 0x10 is covered only by mask 0xd0, the txtValueY text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCabinetGroup(androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.CabinetGroup> VmCabinetGroup, int fieldId) {
        if (fieldId == com.samsung.android.mobilelsm.BR._all) {
            synchronized(this) {
                    // Bit 0x20 is covered only by mask 0xe0, tvTitle and tvDescription.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The locals keep their defaults when a section is skipped. The matching write block below
        // tests the same mask, so those defaults never reach a view.
        long dirtyFlags = 0;
        boolean vmEnableSaveValue = false;
        boolean vmEnableSavealternative = false;
        int btnOnTextColor = 0;
        int btnOffTextColor = 0;
        int btnOnTint = 0;
        int btnOffTint = 0;
        java.lang.String vmPositionXValue = null;
        boolean vmPositionXValueDefault = false;
        boolean vmEnableXYValue = false;
        boolean vmEnableXYValuealternative = false;
        java.lang.String vmPositionYValue = null;
        boolean vmPositionYValueDefault = false;
        java.lang.String vmCabinetGroupGetValueName = null;
        java.lang.String vmCabinetGroupGetValueIp = null;
        java.lang.String vmPositionXValueDefaultTxtValueXAndroidStringPositionDefaultVmPositionXValue = null;
        java.lang.String vmPositionY1DefaultTxtValueYAndroidStringPositionDefaultVmPositionYValue = null;

        synchronized(this) {
            // The snapshot and clear happen under the lock, so a change that arrives while this
            // method runs sets fresh bits and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every section below reads this single copy of mVm.
        com.samsung.android.mobilelsm.ui.editlayout.EditLayoutViewModel vm = mVm;

        // Only bits 0 to 7 stand for inputs; when none of them is set, every read is skipped.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnableSave = null;
                if (vm != null) {
                    // read vm.enableSave
                    vmEnableSave = vm.getEnableSave();
                }
                // Slot 0 now observes the current enableSave object. When vm is null, null is
                // passed and the slot observes nothing.
                updateLiveDataRegistration(0, vmEnableSave);

                // safeUnbox turns a null Boolean into false, so a missing value leaves saving
                // disabled.
                if (vmEnableSave != null) {
                    // read vm.enableSave.getValue()
                    vmEnableSaveValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableSave.getValue());
                }

                // read !vm.enableSave.getValue()
                vmEnableSavealternative = !vmEnableSaveValue;
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnableShowID = null;
                boolean vmEnableShowIDValue = false;
                if (vm != null) {
                    // read vm.enableShowID
                    vmEnableShowID = vm.getEnableShowID();
                }
                // Slot 1 tracks the current enableShowID object, in the same way as slot 0.
                updateLiveDataRegistration(1, vmEnableShowID);

                if (vmEnableShowID != null) {
                    // read vm.enableShowID.getValue()
                    vmEnableShowIDValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableShowID.getValue());
                }
                // These bits go only into the local dirtyFlags copy and are never stored back to
                // mDirtyFlags. The two masks share no bits, one mask for each branch.
                if(vmEnableShowIDValue) {
                        dirtyFlags |= 0x8a800L;
                    }
                    else {
                        dirtyFlags |= 0x45400L;
                    }

                // the selected button gets the highlighted colors
                btnOnTextColor = vmEnableShowIDValue ? getColorFromResource(btnOn, R.color.white) : getColorFromResource(btnOn, R.color.black);
                // Worked case: if enableShowID is true, btnOn gets white text on the
                // selectedButton tint and btnOff gets black text on unselectedButton. If it is
                // false, the two buttons swap these colors.
                btnOffTextColor = vmEnableShowIDValue ? getColorFromResource(btnOff, R.color.black) : getColorFromResource(btnOff, R.color.white);
                btnOnTint = vmEnableShowIDValue ? getColorFromResource(btnOn, R.color.selectedButton) : getColorFromResource(btnOn, R.color.unselectedButton);
                btnOffTint = vmEnableShowIDValue ? getColorFromResource(btnOff, R.color.unselectedButton) : getColorFromResource(btnOff, R.color.selectedButton);
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmPositionX = null;
                if (vm != null) {
                    // read vm.positionX
                    vmPositionX = vm.getPositionX();
                }
                // Slot 2 follows positionX.
                updateLiveDataRegistration(2, vmPositionX);

                if (vmPositionX != null) {
                    // read vm.positionX.getValue()
                    vmPositionXValue = vmPositionX.getValue();
                }

                // A null value leaves vmPositionXValueDefault false, so the X text later becomes
                // null.
                if (vmPositionXValue != null) {
                    // read vm.positionX.getValue().equals("-1")
                    vmPositionXValueDefault = vmPositionXValue.equals("-1");
                }
                // Records the branch in the local copy only: 0x20000 when the value is "-1",
                // 0x10000 otherwise.
                if(vmPositionXValueDefault) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnableXY = null;
                if (vm != null) {
                    // read vm.enableXY
                    vmEnableXY = vm.getEnableXY();
                }
                // Slot 3 follows enableXY; a null value unboxes to false.
                updateLiveDataRegistration(3, vmEnableXY);

                if (vmEnableXY != null) {
                    // read vm.enableXY.getValue()
                    vmEnableXYValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableXY.getValue());
                }

                // read !vm.enableXY.getValue()
                vmEnableXYValuealternative = !vmEnableXYValue;
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmPositionY = null;
                if (vm != null) {
                    // read vm.positionY
                    vmPositionY = vm.getPositionY();
                }
                // Slot 4 follows positionY, with the same null handling as X.
                updateLiveDataRegistration(4, vmPositionY);

                if (vmPositionY != null) {
                    // read vm.positionY.getValue()
                    vmPositionYValue = vmPositionY.getValue();
                }

                if (vmPositionYValue != null) {
                    // read vm.positionY.getValue().equals("-1")
                    vmPositionYValueDefault = vmPositionYValue.equals("-1");
                }
                // Records the branch in the local copy only: 0x200 for "-1", 0x100 otherwise.
                if(vmPositionYValueDefault) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.CabinetGroup> vmCabinetGroup = null;
                com.samsung.android.mobilelsm.data.model.device.CabinetGroup vmCabinetGroupGetValue = null;
                if (vm != null) {
                    // read vm.cabinetGroup
                    vmCabinetGroup = vm.getCabinetGroup();
                }
                // Slot 5 follows cabinetGroup.
                updateLiveDataRegistration(5, vmCabinetGroup);

                if (vmCabinetGroup != null) {
                    // read vm.cabinetGroup.getValue()
                    vmCabinetGroupGetValue = vmCabinetGroup.getValue();
                }
                // Name and ip stay null when the view model, the LiveData or its value is null,
                // and that clears tvTitle and tvDescription.
                if (vmCabinetGroupGetValue != null) {
                    // read vm.cabinetGroup.getValue().getName()
                    vmCabinetGroupGetValueName = vmCabinetGroupGetValue.getName();
                    // read vm.cabinetGroup.getValue().getIp()
                    vmCabinetGroupGetValueIp = vmCabinetGroupGetValue.getIp();
                }
            }
        }

        // This sits outside the 0xff gate but uses the same 0xd0 mask, so it runs only after the
        // positionY section has filled its values. Example: "-1" shows the positionDefault string
        // from txtValueY's resources, "120" shows "120", and null shows null.
        if ((dirtyFlags & 0xd0L) != 0) {

                // read vm.positionY.getValue().equals("-1") ? @string/positionDefault : vm.positionY.getValue()
                vmPositionY1DefaultTxtValueYAndroidStringPositionDefaultVmPositionYValue = (vmPositionYValueDefault) ? txtValueY.getResources().getString(R.string.positionDefault) : vmPositionYValue;
        }
        // Same rule for X, using mask 0xc4 and the resources of txtValueX.
        if ((dirtyFlags & 0xc4L) != 0) {

                // read vm.positionX.getValue().equals("-1") ? @string/positionDefault : vm.positionX.getValue()
                vmPositionXValueDefaultTxtValueXAndroidStringPositionDefaultVmPositionXValue = (vmPositionXValueDefault) ? txtValueX.getResources().getString(R.string.positionDefault) : vmPositionXValue;
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Done and Save always share one state. If enableSave is true, both are clickable and
            // bindDim receives false; if it is false, neither is clickable and bindDim receives
            // true.
            this.btnDone.setClickable(vmEnableSaveValue);
            ViewBinding.bindDim(this.btnDone, vmEnableSavealternative);
            this.btnSave.setClickable(vmEnableSaveValue);
            ViewBinding.bindDim(this.btnSave, vmEnableSavealternative);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Text colors are applied at every SDK level.
            this.btnOff.setTextColor(btnOffTextColor);
            this.btnOn.setTextColor(btnOnTextColor);
            // setBackgroundTintList exists only from API 21, so on older levels the tints are not
            // applied and only the text colors change.
            if(getBuildSdkInt() >= 21) {

                this.btnOff.setBackgroundTintList(Converters.convertColorToColorStateList(btnOffTint));
                this.btnOn.setBackgroundTintList(Converters.convertColorToColorStateList(btnOnTint));
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // layoutPosition follows enableXY in the same way the save buttons follow enableSave.
            this.layoutPosition.setClickable(vmEnableXYValue);
            ViewBinding.bindDim(this.layoutPosition, vmEnableXYValuealternative);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // tvDescription shows the cabinet group's ip and tvTitle shows its name.
            TextViewBindingAdapter.setText(this.tvDescription, vmCabinetGroupGetValueIp);
            TextViewBindingAdapter.setText(this.tvTitle, vmCabinetGroupGetValueName);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Applies the text chosen in the 0xc4 block above, which is either the placeholder
            // string or the raw value.
            TextViewBindingAdapter.setText(this.txtValueX, vmPositionXValueDefaultTxtValueXAndroidStringPositionDefaultVmPositionXValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Applies the Y text from the 0xd0 block above, under the same placeholder rule as X.
            TextViewBindingAdapter.setText(this.txtValueY, vmPositionY1DefaultTxtValueYAndroidStringPositionDefaultVmPositionYValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.enableSave
        flag 1 (0x2L): vm.enableShowID
        flag 2 (0x4L): vm.positionX
        flag 3 (0x8L): vm.enableXY
        flag 4 (0x10L): vm.positionY
        flag 5 (0x20L): vm.cabinetGroup
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
