/*
 * Binds the landscape edit-layout screen to an EditLayoutViewModel. The constructor maps the
 * inflated view tree into the fields of FragmentEditLayoutBinding. executeBindings then copies
 * seven LiveData values into buttons and text views: save and done enablement, the show-ID toggle,
 * X and Y position, XY enablement and the cabinet group. A LiveData change, setVm or invalidateAll
 * sets bits in the shared mDirtyFlags under a lock and requests a rebind. The next executeBindings
 * pass snapshots and clears those bits and refreshes only the views whose bits are set: 0x1 to
 * 0x40 for the seven LiveData fields, 0x80 for the view model and 0x100 for a full invalidation.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup;
import com.samsung.android.mobilelsm.ui.editlayout.EditLayoutViewModel;
import com.samsung.android.mobilelsm.utils.binding.ViewBinding;
import com.samsung.android.mobilelsm.utils.view.customview.ManualLayoutCustomView;
import com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout;

public class FragmentEditLayoutBindingLandImpl extends FragmentEditLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id without a binding expression to its slot in the bindings array,
        // using slots 10 to 48. Slots 0 to 9 hold the tagged views that executeBindings writes to,
        // with slot 0 the root.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.btnRotate, 29);
        sViewsWithIds.put(R.id.btnMenu, 30);
        sViewsWithIds.put(R.id.layoutAlignList, 31);
        sViewsWithIds.put(R.id.alignList, 32);
        sViewsWithIds.put(R.id.shadow, 33);
        sViewsWithIds.put(R.id.divider3, 34);
        sViewsWithIds.put(R.id.layoutAutoAlignList, 35);
        sViewsWithIds.put(R.id.autoAlignList, 36);
        sViewsWithIds.put(R.id.shadow1, 37);
        sViewsWithIds.put(R.id.layoutBoard, 38);
        sViewsWithIds.put(R.id.zoomLayout, 39);
        sViewsWithIds.put(R.id.layoutCabinetGroup, 40);
        sViewsWithIds.put(R.id.layoutButton, 41);
        sViewsWithIds.put(R.id.layoutTarget, 42);
        sViewsWithIds.put(R.id.guideline1, 43);
        sViewsWithIds.put(R.id.imgLeft, 44);
        sViewsWithIds.put(R.id.imgSubLeft, 45);
        sViewsWithIds.put(R.id.imgExpand, 46);
        sViewsWithIds.put(R.id.txtSave, 47);
        sViewsWithIds.put(R.id.txtDone, 48);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x100. Every
     * read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentEditLayoutBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the total number of binding slots, matching indices 0 to 48 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private FragmentEditLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, one per LiveData registered in
        // executeBindings under slots 0 to 6. Each null fills a base-class field for which this
        // layout supplies no view.
        super(bindingComponent, root, 7
            , (RecyclerView) bindings[32]
            , (RecyclerView) bindings[36]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[23]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[9]
            , (ImageButton) bindings[30]
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[1]
            , (ImageButton) bindings[29]
            , (LinearLayout) bindings[8]
            , null
            , (View) bindings[19]
            , null
            , (View) bindings[26]
            , (View) bindings[34]
            , (ImageView) bindings[22]
            , (ImageView) bindings[25]
            , (Guideline) bindings[14]
            , (Guideline) bindings[15]
            , null
            , (Guideline) bindings[43]
            , (ImageView) bindings[21]
            , (ImageView) bindings[24]
            , (AppCompatImageView) bindings[46]
            , (AppCompatImageView) bindings[44]
            , (AppCompatImageView) bindings[45]
            , (ConstraintLayout) bindings[31]
            , (ConstraintLayout) bindings[35]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[41]
            , (ManualLayoutCustomView) bindings[40]
            , (ConstraintLayout) bindings[10]
            , (LinearLayout) bindings[3]
            , null
            , (ConstraintLayout) bindings[16]
            , null
            , (ConstraintLayout) bindings[42]
            , (LinearLayout) bindings[18]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[33]
            , (View) bindings[37]
            , null
            , (Toolbar) bindings[12]
            , (AppBarLayout) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[48]
            , (TextView) bindings[47]
            , (TextView) bindings[17]
            , null
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (ZoomLayout) bindings[39]
            );
        // Clears the tags the layout placed on the ten bound views for mapping, so the tags are
        // not left on them once the binding holds direct references.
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
        setRootTag(root);
        // Schedules the first full binding; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so the next pass
                // refreshes all views and re-registers all observers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the variable id this binding accepts for the view model, the same id setVm
        // announces through notifyPropertyChanged. Any other id is ignored and reported as false.
        if (59 == variableId) {
            setVm((EditLayoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable EditLayoutViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x80 is also in every per-view mask, so a new view model rebinds all views and moves
            // the observers to its LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true marks the
        // change as needing a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEnableSave((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmEnableShowID((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmPositionX((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmEnableSaveDone((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeVmEnableXY((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeVmPositionY((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeVmCabinetGroup((LiveData<CabinetGroup>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEnableSave(MutableLiveData<Boolean> VmEnableSave, int fieldId) {
        // Only fieldId 0, the id a LiveData observer reports, counts as a change. The six handlers
        // below repeat this check, each setting its own bit from 0x2 to 0x40.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeVmEnableShowID(MutableLiveData<Boolean> VmEnableShowID, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeVmPositionX(MutableLiveData<String> VmPositionX, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeVmEnableSaveDone(MutableLiveData<Boolean> VmEnableSaveDone, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeVmEnableXY(MutableLiveData<Boolean> VmEnableXY, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeVmPositionY(MutableLiveData<String> VmPositionY, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeVmCabinetGroup(LiveData<CabinetGroup> VmCabinetGroup, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
                mDirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change arriving while views are being
            // updated therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditLayoutViewModel vm = mVm;
        boolean enableSaveValue = false;
        boolean notEnableSave = false;
        int btnOnTextColor = 0;
        int btnOffTextColor = 0;
        int btnOnTint = 0;
        int btnOffTint = 0;
        String positionXValue = null;
        boolean positionXIsDefault = false;
        boolean enableSaveDoneValue = false;
        boolean enableXYValue = false;
        boolean notEnableXY = false;
        String positionYValue = null;
        boolean positionYIsDefault = false;
        String cabinetGroupIp = null;
        String cabinetGroupName = null;

        // 0x1ff covers every input bit. Each branch below reads one LiveData only when its own
        // bit, the view-model bit 0x80 or the invalidate bit 0x100 is set.
        if ((dirtyFlags & 0x1ffL) != 0) {
                if ((dirtyFlags & 0x181L) != 0) {
                        MutableLiveData<Boolean> vmEnableSave = null;
                        if (vm != null) {
                            vmEnableSave = vm.getEnableSave();
                        }
                        // Registers slot 0 against the current view model's LiveData, so replacing
                        // the view model moves the observer. A null LiveData leaves the slot
                        // without a source.
                        updateLiveDataRegistration(0, vmEnableSave);
                        // safeUnbox turns a null Boolean into false, so a missing view model or
                        // unset value leaves Save unclickable and passes true to bindDim.
                        enableSaveValue = ViewDataBinding.safeUnbox(vmEnableSave != null ? vmEnableSave.getValue() : null);
                        notEnableSave = ViewDataBinding.safeUnbox(Boolean.valueOf(!enableSaveValue));
                }
                long showIdFlags = dirtyFlags & 0x182L;
                if (showIdFlags != 0) {
                        MutableLiveData<Boolean> vmEnableShowID = null;
                        if (vm != null) {
                            vmEnableShowID = vm.getEnableShowID();
                        }
                        updateLiveDataRegistration(1, vmEnableShowID);
                        boolean enableShowIDValue = ViewDataBinding.safeUnbox(vmEnableShowID != null ? vmEnableShowID.getValue() : null);

                        if (showIdFlags != 0) {
                            dirtyFlags |= enableShowIDValue ? 0x115000L : 0x8a800L;
                        }

                        // The selected toggle button gets white text on the selected tint, the other black on the unselected tint
                        btnOnTextColor = enableShowIDValue ? getColorFromResource(btnOn, R.color.white) : getColorFromResource(btnOn, R.color.black);
                        btnOffTextColor = enableShowIDValue ? getColorFromResource(btnOff, R.color.black) : getColorFromResource(btnOff, R.color.white);
                        btnOnTint = enableShowIDValue ? getColorFromResource(btnOn, R.color.selectedButton) : getColorFromResource(btnOn, R.color.unselectedButton);
                        btnOffTint = enableShowIDValue ? getColorFromResource(btnOff, R.color.unselectedButton) : getColorFromResource(btnOff, R.color.selectedButton);
                }
                long positionXFlags = dirtyFlags & 0x184L;
                if (positionXFlags != 0) {
                        MutableLiveData<String> vmPositionX = null;
                        if (vm != null) {
                            vmPositionX = vm.getPositionX();
                        }
                        updateLiveDataRegistration(2, vmPositionX);
                        if (vmPositionX != null) {
                            positionXValue = vmPositionX.getValue();
                        }
                        // A null value does not count as the default, so positionXValue stays null
                        // and the text view is cleared rather than given the default string.
                        positionXIsDefault = positionXValue != null ? positionXValue.equals("-1") : false;

                        if (positionXFlags != 0) {
                            dirtyFlags |= positionXIsDefault ? 0x40000L : 0x20000L;
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        MutableLiveData<Boolean> vmEnableSaveDone = null;
                        if (vm != null) {
                            vmEnableSaveDone = vm.getEnableSaveDone();
                        }
                        updateLiveDataRegistration(3, vmEnableSaveDone);
                        enableSaveDoneValue = ViewDataBinding.safeUnbox(vmEnableSaveDone != null ? vmEnableSaveDone.getValue() : null);
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        MutableLiveData<Boolean> vmEnableXY = null;
                        if (vm != null) {
                            vmEnableXY = vm.getEnableXY();
                        }
                        updateLiveDataRegistration(4, vmEnableXY);
                        enableXYValue = ViewDataBinding.safeUnbox(vmEnableXY != null ? vmEnableXY.getValue() : null);
                        notEnableXY = ViewDataBinding.safeUnbox(Boolean.valueOf(!enableXYValue));
                }
                long positionYFlags = dirtyFlags & 0x1a0L;
                if (positionYFlags != 0) {
                        MutableLiveData<String> vmPositionY = null;
                        if (vm != null) {
                            vmPositionY = vm.getPositionY();
                        }
                        updateLiveDataRegistration(5, vmPositionY);
                        if (vmPositionY != null) {
                            positionYValue = vmPositionY.getValue();
                        }
                        // Same rule as X: only the exact string "-1" selects the default text.
                        positionYIsDefault = positionYValue != null ? positionYValue.equals("-1") : false;

                        if (positionYFlags != 0) {
                            dirtyFlags |= positionYIsDefault ? 0x400L : 0x200L;
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                        LiveData<CabinetGroup> vmCabinetGroup = null;
                        if (vm != null) {
                            vmCabinetGroup = vm.getCabinetGroup();
                        }
                        updateLiveDataRegistration(6, vmCabinetGroup);
                        CabinetGroup cabinetGroupValue = null;
                        if (vmCabinetGroup != null) {
                            cabinetGroupValue = vmCabinetGroup.getValue();
                        }
                        // With no cabinet group value, name and IP stay null and both title and
                        // description are set to null text.
                        if (cabinetGroupValue != null) {
                            cabinetGroupName = cabinetGroupValue.getName();
                            cabinetGroupIp = cabinetGroupValue.getIp();
                        }
                }
        }
        // "-1" means no position is set, so the default text is shown instead
        long positionYFlags = dirtyFlags & 0x1a0L;
        String positionYText = positionYFlags != 0 ? (positionYIsDefault ? txtValueY.getResources().getString(R.string.positionDefault) : positionYValue) : null;
        // The inner positionXFlags is out of scope here, so the same mask is taken again. A zero
        // result leaves the text null and skips the setText below.
        long positionXFlags = dirtyFlags & 0x184L;
        String positionXText = positionXFlags != 0 ? (positionXIsDefault ? txtValueX.getResources().getString(R.string.positionDefault) : positionXValue) : null;

        if ((dirtyFlags & 0x181L) != 0) {
                    // Done and Save are both dimmed from enableSave, but only Save's clickability
                    // follows enableSave; Done's clickability follows enableSaveDone in the next
                    // block.
                    ViewBinding.bindDim(btnDone, notEnableSave);
                    ViewBinding.bindDim(btnSave, notEnableSave);
                    btnSave.setClickable(enableSaveValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
                    btnDone.setClickable(enableSaveDoneValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                    btnOff.setTextColor(btnOffTextColor);
                    btnOn.setTextColor(btnOnTextColor);

            // setBackgroundTintList exists only from API 21, so on older builds the toggle buttons
            // keep their default tint and only their text colours change.
            if(getBuildSdkInt() >= 21) {
                    btnOff.setBackgroundTintList(Converters.convertColorToColorStateList(btnOffTint));
                    btnOn.setBackgroundTintList(Converters.convertColorToColorStateList(btnOnTint));
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {
                    // The position controls are dimmed and made unclickable together whenever
                    // enableXY is false or null.
                    ViewBinding.bindDim(layoutPosition, notEnableXY);
                    layoutPosition.setClickable(enableXYValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                    // The group IP goes to the description and the group name to the title.
                    TextViewBindingAdapter.setText(tvDescription, cabinetGroupIp);
                    TextViewBindingAdapter.setText(tvTitle, cabinetGroupName);
        }
        // For example, positionX "-1" shows R.string.positionDefault, while "12" is shown as is.
        if (positionXFlags != 0) {
                    TextViewBindingAdapter.setText(txtValueX, positionXText);
        }
        if (positionYFlags != 0) {
                    TextViewBindingAdapter.setText(txtValueY, positionYText);
        }
    }
}
