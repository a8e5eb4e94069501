/*
 * Binds the views of this layout to a ManualSetLayoutViewModel. It finds the views once, watches
 * six LiveData values of the view model and copies their current values onto buttons, texts and
 * the position panel. Setting the view model or a change in a LiveData ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the view groups whose mask meets them. Each LiveData is fetched again and its
 * observer registered again during that pass, so swapping the view model moves every observer onto
 * the new instance's data.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.mobilelsm.BR;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.binding.ViewBinding;

public class FragmentManualSetLayoutBindingImpl extends FragmentManualSetLayoutBinding  {

    /**
     * The layout has no included layouts, so mapBindings gets null for that table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 11 through 37 of the bindings array, so mapBindings can place
        // views that are reached by id. The lower slots 0 to 10 are found through view tags, which
        // the private constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 11);
        sViewsWithIds.put(R.id.layoutRoot, 12);
        sViewsWithIds.put(R.id.layoutTarget, 13);
        sViewsWithIds.put(R.id.imgLeft, 14);
        sViewsWithIds.put(R.id.imgSubLeft, 15);
        sViewsWithIds.put(R.id.imgExpand, 16);
        sViewsWithIds.put(R.id.divider1, 17);
        sViewsWithIds.put(R.id.txtShowID, 18);
        sViewsWithIds.put(R.id.divider2, 19);
        sViewsWithIds.put(R.id.btnAlign, 20);
        sViewsWithIds.put(R.id.imgAlign, 21);
        sViewsWithIds.put(R.id.dropdownAlign, 22);
        sViewsWithIds.put(R.id.btnAuto, 23);
        sViewsWithIds.put(R.id.imgAuto, 24);
        sViewsWithIds.put(R.id.dropdownAuto, 25);
        sViewsWithIds.put(R.id.divider3, 26);
        sViewsWithIds.put(R.id.txtX, 27);
        sViewsWithIds.put(R.id.txtY, 28);
        sViewsWithIds.put(R.id.layoutButton, 29);
        sViewsWithIds.put(R.id.txtSave, 30);
        sViewsWithIds.put(R.id.txtDone, 31);
        sViewsWithIds.put(R.id.layoutBoard, 32);
        sViewsWithIds.put(R.id.zoomLayout, 33);
        sViewsWithIds.put(R.id.layoutCabinetGroup, 34);
        sViewsWithIds.put(R.id.layoutProcessBar, 35);
        sViewsWithIds.put(R.id.circle_progress, 36);
        sViewsWithIds.put(R.id.status, 37);
    }

    /**
     * Scans root into an array of 38 slots (indices 0 through 37) and hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public FragmentManualSetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentManualSetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching ids 0 to 5 in
        // updateLiveDataRegistration and onFieldChange. Null is passed for base-class view fields
        // that have no slot here. Each cast assumes its slot holds that view type, so moving a
        // view in the layout means keeping these indices in step.
        super(bindingComponent, root, 6
            , null, null, (android.widget.LinearLayout) bindings[20], (android.widget.LinearLayout) bindings[23]
            , null, (android.widget.LinearLayout) bindings[10], null, (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4], (android.widget.LinearLayout) bindings[9], (android.widget.ProgressBar) bindings[36], null
            , (android.view.View) bindings[17], (android.view.View) bindings[19], (android.view.View) bindings[26], (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25], null, null, null
            , (android.widget.ImageView) bindings[21], (android.widget.ImageView) bindings[24], (androidx.appcompat.widget.AppCompatImageView) bindings[16], (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15], null, null, (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[29], (com.samsung.android.mobilelsm.utils.view.customview.ManualLayoutCustomView) bindings[34], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[35], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], null, (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[11], null, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], null
            , null, (android.widget.TextView) bindings[37], null, null
            , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28], (com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout) bindings[33]
            );
        // These eleven views are the ones found by tag during mapping. Their tags are cleared so
        // the lookup markers don't stay on the views.
        this.btnDone.setTag(null);
        this.btnOff.setTag(null);
        this.btnOn.setTag(null);
        this.btnSave.setTag(null);
        this.layoutInfoSetting.setTag(null);
        this.layoutPosition.setTag(null);
        this.root.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        this.txtValueX.setTag(null);
        this.txtValueY.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, which every mask in executeBindings contains, so this one bit
                // forces all six view groups to refresh. Assigning rather than ORing is enough
                // because a full refresh covers any bits already pending.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set, meaning a view model swap, a LiveData change or a
            // full invalidation is not yet applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 59 is handled, the same id that setVm notifies. Any other id returns
        // false so the caller can tell the variable is not part of this layout. A wrong object
        // type fails the cast with ClassCastException.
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
        // The new view model only reaches the views on the next pass. Flag 6 (0x40) is in every
        // field mask, so all six LiveData are read again and their observers moved. A null view
        // model unregisters them and leaves flags false and texts null.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Lets listeners on this binding know that variable 59 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the LiveData observers registered in executeBindings. localFieldId is the slot
        // given to updateLiveDataRegistration and picks the flag bit to set. Returning true asks
        // for a rebind, and an unknown id returns false.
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
    /**
     * Each handler marks its own bit only for BR._all, the field id a LiveData value change
     * arrives with, and ignores other ids. The bits are enableSave 0x1, cabinetGroup 0x2,
     * enableShowID 0x4, positionX 0x8, enableXY 0x10 and positionY 0x20.
     */
    private boolean onChangeVmEnableSave(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEnableSave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCabinetGroup(androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.CabinetGroup> VmCabinetGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableShowID(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEnableShowID, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPositionX(androidx.lifecycle.MutableLiveData<java.lang.String> VmPositionX, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableXY(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEnableXY, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPositionY(androidx.lifecycle.MutableLiveData<java.lang.String> VmPositionY, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a change that lands during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when vm or a LiveData value is null: false for
        // booleans, 0 for colours and null for texts.
        boolean vmEnableSaveGetValue = false;
        boolean vmEnableSaveInvertBoolean = false;
        boolean vmEnableXYGetValue = false;
        boolean vmEnableXYInvertBoolean = false;
        int vmEnableShowIDBtnOnAndroidColorWhite = 0;
        int vmEnableShowIDBtnOnBackgroundTintBtnOffAndroidColorSelectedButtonAndroidColorUnselectedButton = 0;
        int vmEnableShowIDBtnOffBackgroundTintBtnOffAndroidColorUnselectedButtonAndroidColorSelectedButton = 0;
        java.lang.String strPositionDefaultVmPositionXEquals = null;
        boolean vmPositionYEqualsNegative1 = false;
        int vmEnableShowIDBtnOffAndroidColorBlack = 0;
        java.lang.String strPositionDefaultVmPositionYEquals = null;
        boolean vmPositionXEqualsNegative1 = false;
        java.lang.String vmCabinetGroupIp = null;
        java.lang.String vmCabinetGroupName = null;
        java.lang.String vmPositionYEquals = null;
        java.lang.String vmPositionXEquals = null;
        com.samsung.android.mobilelsm.ui.manuallayout.ManualSetLayoutViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnableSave = null;
        androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.CabinetGroup> vmCabinetGroup = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnableShowID = null;
        boolean vmEnableShowIDGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPositionX = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnableXY = null;
        com.samsung.android.mobilelsm.data.model.device.CabinetGroup vmCabinetGroupValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPositionY = null;

        // 0xff covers flags 0 to 7. Each inner mask is one LiveData bit plus 0x40 (view model) and
        // 0x80 (everything). For example, a positionX change sets only 0x8, so only the 0xc8 block
        // runs, while a new view model (0x40) runs all six.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.enableSave
                        vmEnableSave = vm.getEnableSave();
                    }
                    // Called even when vmEnableSave is null, so an observer left on a previous
                    // view model's LiveData is dropped. A non-null value gets an observer that
                    // reports as local field 0.
                    updateLiveDataRegistration(0, vmEnableSave);


                    // safeUnbox turns a null Boolean into false, so an unset enableSave leaves
                    // Save and Done dimmed and not clickable.
                    if (vmEnableSave != null) {
                        // read vm.enableSave.getValue()
                        vmEnableSaveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableSave.getValue());
                    }


                    // read !vm.enableSave.getValue()
                    vmEnableSaveInvertBoolean = !vmEnableSaveGetValue;
            }
            // Fires for a cabinetGroup change, a new view model or a full invalidation.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.cabinetGroup
                        vmCabinetGroup = vm.getCabinetGroup();
                    }
                    // Registers the observer that reports as local field 1.
                    updateLiveDataRegistration(1, vmCabinetGroup);


                    if (vmCabinetGroup != null) {
                        // read vm.cabinetGroup.getValue()
                        vmCabinetGroupValue = vmCabinetGroup.getValue();
                    }


                    // If the LiveData or its value is null, ip and name stay null and both title
                    // and description texts are cleared.
                    if (vmCabinetGroupValue != null) {
                        // read vm.cabinetGroup.getValue().ip
                        vmCabinetGroupIp = vmCabinetGroupValue.getIp();
                        // read vm.cabinetGroup.getValue().name
                        vmCabinetGroupName = vmCabinetGroupValue.getName();
                    }
            }
            // A true enableShowID gives btnOn white text on a selectedButton tint and btnOff black
            // text on an unselectedButton tint. False swaps both pairs, so only one of the two
            // buttons looks selected.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.enableShowID
                        vmEnableShowID = vm.getEnableShowID();
                    }
                    updateLiveDataRegistration(2, vmEnableShowID);


                    // A null value unboxes to false, which shows the Off button as the selected
                    // one.
                    if (vmEnableShowID != null) {
                        // read vm.enableShowID.getValue()
                        vmEnableShowIDGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableShowID.getValue());
                    }
                // These bits record in the local copy which side of each colour choice is taken.
                // They lie above 0xff and are never written back to mDirtyFlags.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(vmEnableShowIDGetValue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read vm.enableShowID.getValue() ? @color/white : @color/black
                    vmEnableShowIDBtnOnAndroidColorWhite = ((vmEnableShowIDGetValue) ? (getColorFromResource(btnOn, R.color.white)) : (getColorFromResource(btnOn, R.color.black)));
                    // read vm.enableShowID.getValue() ? @color/black : @color/white
                    vmEnableShowIDBtnOffAndroidColorBlack = ((vmEnableShowIDGetValue) ? (getColorFromResource(btnOff, R.color.black)) : (getColorFromResource(btnOff, R.color.white)));
                    // read vm.enableShowID.getValue() ? @color/selectedButton : @color/unselectedButton
                    vmEnableShowIDBtnOnBackgroundTintBtnOffAndroidColorSelectedButtonAndroidColorUnselectedButton = ((vmEnableShowIDGetValue) ? (getColorFromResource(btnOn, R.color.selectedButton)) : (getColorFromResource(btnOn, R.color.unselectedButton)));
                    // read vm.enableShowID.getValue() ? @color/unselectedButton : @color/selectedButton
                    vmEnableShowIDBtnOffBackgroundTintBtnOffAndroidColorUnselectedButtonAndroidColorSelectedButton = ((vmEnableShowIDGetValue) ? (getColorFromResource(btnOff, R.color.unselectedButton)) : (getColorFromResource(btnOff, R.color.selectedButton)));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.positionX
                        vmPositionX = vm.getPositionX();
                    }
                    // Registers the observer that reports as local field 3.
                    updateLiveDataRegistration(3, vmPositionX);


                    if (vmPositionX != null) {
                        // read vm.positionX.getValue()
                        vmPositionXEquals = vmPositionX.getValue();
                    }


                    // The null check keeps equals from being called on a missing value. A null
                    // positionX leaves the flag false and the text null.
                    if (vmPositionXEquals != null) {
                        // read vm.positionX.getValue().equals("-1")
                        vmPositionXEqualsNegative1 = vmPositionXEquals.equals("-1");
                    }
                // "-1" is shown as the positionDefault string and any other value is shown as is.
                // For example, "-1" shows that string, while "35" shows "35".
                if((dirtyFlags & 0xc8L) != 0) {
                    if(vmPositionXEqualsNegative1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read vm.positionX.getValue().equals("-1") ? @string/positionDefault : vm.positionX.getValue()
                    strPositionDefaultVmPositionXEquals = ((vmPositionXEqualsNegative1) ? (txtValueX.getResources().getString(R.string.positionDefault)) : (vmPositionXEquals));
            }
            // A null or false enableXY makes the position panel not clickable and dimmed. True
            // enables it and removes the dim.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.enableXY
                        vmEnableXY = vm.getEnableXY();
                    }
                    // Registers the observer that reports as local field 4.
                    updateLiveDataRegistration(4, vmEnableXY);


                    if (vmEnableXY != null) {
                        // read vm.enableXY.getValue()
                        vmEnableXYGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableXY.getValue());
                    }


                    // read !vm.enableXY.getValue()
                    vmEnableXYInvertBoolean = !vmEnableXYGetValue;
            }
            // Mirrors the positionX block for positionY and txtValueY, observed as local field 5.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.positionY
                        vmPositionY = vm.getPositionY();
                    }
                    updateLiveDataRegistration(5, vmPositionY);


                    if (vmPositionY != null) {
                        // read vm.positionY.getValue()
                        vmPositionYEquals = vmPositionY.getValue();
                    }


                    // As for X, a null value skips equals and leaves the Y text null.
                    if (vmPositionYEquals != null) {
                        // read vm.positionY.getValue().equals("-1")
                        vmPositionYEqualsNegative1 = vmPositionYEquals.equals("-1");
                    }
                // "-1" becomes the positionDefault string. For example, "0" is shown as "0".
                if((dirtyFlags & 0xe0L) != 0) {
                    if(vmPositionYEqualsNegative1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vm.positionY.getValue().equals("-1") ? @string/positionDefault : vm.positionY.getValue()
                    strPositionDefaultVmPositionYEquals = ((vmPositionYEqualsNegative1) ? (txtValueY.getResources().getString(R.string.positionDefault)) : (vmPositionYEquals));
            }
        }

        // Save and Done share one state: clickable when enableSave is true, and dimmed through
        // bindDim when it is false.
        if ((dirtyFlags & 0xc1L) != 0) {

            ViewBinding.bindDim(this.btnDone, vmEnableSaveInvertBoolean);
            this.btnDone.setClickable(vmEnableSaveGetValue);
            ViewBinding.bindDim(this.btnSave, vmEnableSaveInvertBoolean);
            this.btnSave.setClickable(vmEnableSaveGetValue);
        }
        // Text colours are always applied when this group is dirty, whatever the platform level.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.btnOff.setTextColor(vmEnableShowIDBtnOffAndroidColorBlack);
            this.btnOn.setTextColor(vmEnableShowIDBtnOnAndroidColorWhite);
            // setBackgroundTintList exists only from API 21. On older builds only the text colours
            // change, so selection shows by text colour alone.
            if(getBuildSdkInt() >= 21) {

                // The single resolved colour is wrapped in a ColorStateList that applies to every
                // view state.
                this.btnOff.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(vmEnableShowIDBtnOffBackgroundTintBtnOffAndroidColorUnselectedButtonAndroidColorSelectedButton));
                this.btnOn.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(vmEnableShowIDBtnOnBackgroundTintBtnOffAndroidColorSelectedButtonAndroidColorUnselectedButton));
            }
        }
        // The clickable state and the dim are both set from the same enableXY value, so they
        // always agree.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.layoutPosition.setClickable(vmEnableXYGetValue);
            ViewBinding.bindDim(this.layoutPosition, vmEnableXYInvertBoolean);
        }
        // setText leaves a view untouched when the new text matches its current text, so repeated
        // passes don't disturb unchanged titles.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, vmCabinetGroupIp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmCabinetGroupName);
        }
        // Writes the X text computed above, which is either the positionDefault string, the raw
        // value or null.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtValueX, strPositionDefaultVmPositionXEquals);
        }
        // Writes the Y text in the same way as X, only when the Y group is dirty.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtValueY, strPositionDefaultVmPositionYEquals);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.enableSave
        flag 1 (0x2L): vm.cabinetGroup
        flag 2 (0x4L): vm.enableShowID
        flag 3 (0x8L): vm.positionX
        flag 4 (0x10L): vm.enableXY
        flag 5 (0x20L): vm.positionY
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
