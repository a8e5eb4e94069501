/*
 * Drives the module RGB colour-correction screen: three included colour-control layouts, a set of
 * click targets and a module list. The fragment and the two view models each arrive through a
 * setter that stores the value, sets its own bit in mDirtyFlags and requests a rebind. LiveData
 * values registered during a pass report back through onFieldChange, which sets a bit for that
 * source. executeBindings copies and clears the bits under the lock, re-reads only the sources
 * whose bits are set, writes the results into the views and included bindings, and then runs the
 * included bindings' own pending work.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.CabinetCalibrationViewModel;
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem;
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.module.ModuleRgbCcFragment;
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.module.ModuleRgbCcViewModel;

public class FragmentModuleRgbCcBindingImpl extends FragmentModuleRgbCcBinding  {

    /**
     * Describes the includes: 14 binding slots in all, and the view in slot 2 hosts three copies
     * of layout_color_control, placed in slots 5, 6 and 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"layout_color_control", "layout_color_control", "layout_color_control"},
            new int[] {5, 6, 7},
            new int[] {R.layout.layout_color_control,
                R.layout.layout_color_control,
                R.layout.layout_color_control});
        // Maps the resource IDs of views that need a reference but have no expression to slots 8
        // to 13, so mapBindings can put them into the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftForRcv, 8);
        sViewsWithIds.put(R.id.rightForRcv, 9);
        sViewsWithIds.put(R.id.bottomForRcv, 10);
        sViewsWithIds.put(R.id.centerVertical, 11);
        sViewsWithIds.put(R.id.zoomModules, 12);
        sViewsWithIds.put(R.id.rcvModules, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container view in slot 2 that holds the three included colour controls.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and fills a 14-entry array, indexed by the slot numbers used
     * in the static tables and in the private constructor.
     */
    public FragmentModuleRgbCcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentModuleRgbCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable slots, and it matches cases 0 to 6 in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.samsung.android.mobilelsm.databinding.LayoutColorControlBinding) bindings[7]
            , (com.samsung.android.mobilelsm.databinding.LayoutColorControlBinding) bindings[6]
            , (com.samsung.android.mobilelsm.databinding.LayoutColorControlBinding) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout) bindings[12]
            );
        // Clears the tags the layout used to mark bound views, which leaves each view's tag free
        // once the views have been found.
        this.imvCombine.setTag(null);
        // Registers each included colour-control binding as a child of this one.
        setContainedBinding(this.layoutBlueControl);
        setContainedBinding(this.layoutGreenControl);
        setContainedBinding(this.layoutRedControl);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvReset.setTag(null);
        this.tvResetAll.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Sets only bit 0x400, but every mask tested in executeBindings (0x480, 0x520, 0x60b, 0x601,
     * 0x602 and 0x608) contains that bit, so the next pass recomputes every block; the included
     * bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        layoutRedControl.invalidateAll();
        layoutGreenControl.invalidateAll();
        layoutBlueControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutRedControl.hasPendingBindings()) {
            return true;
        }
        if (layoutGreenControl.hasPendingBindings()) {
            return true;
        }
        if (layoutBlueControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its id (20 for the fragment, 4 for the cabinet view model, 36 for the
     * module view model) and returns false for any other id. A value of the wrong type fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setFragment((ModuleRgbCcFragment) variable);
        }
        else if (4 == variableId) {
            setCabinetCalibrationVM((CabinetCalibrationViewModel) variable);
        }
        else if (36 == variableId) {
            setModuleVM((ModuleRgbCcViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ModuleRgbCcFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setCabinetCalibrationVM(@Nullable CabinetCalibrationViewModel CabinetCalibrationVM) {
        this.mCabinetCalibrationVM = CabinetCalibrationVM;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setModuleVM(@Nullable ModuleRgbCcViewModel ModuleVM) {
        this.mModuleVM = ModuleVM;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutRedControl.setLifecycleOwner(lifecycleOwner);
        this.layoutGreenControl.setLifecycleOwner(lifecycleOwner);
        this.layoutBlueControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModuleVMGreenValue((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeModuleVMBlueValue((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeLayoutBlueControl((com.samsung.android.mobilelsm.databinding.LayoutColorControlBinding) object, fieldId);
            case 3 :
                return onChangeModuleVMRedValue((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeLayoutRedControl((com.samsung.android.mobilelsm.databinding.LayoutColorControlBinding) object, fieldId);
            case 5 :
                return onChangeCabinetCalibrationVMModuleItem((androidx.lifecycle.LiveData<ModuleItem>) object, fieldId);
            case 6 :
                return onChangeLayoutGreenControl((com.samsung.android.mobilelsm.databinding.LayoutColorControlBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is inside 0x601, so a green emission re-reads only the green value.
     */
    private boolean onChangeModuleVMGreenValue(androidx.lifecycle.LiveData<Integer> ModuleVMGreenValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModuleVMBlueValue(androidx.lifecycle.LiveData<Integer> ModuleVMBlueValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x4, 0x10 and 0x40 for the included layouts are in none of the masks in
     * executeBindings. They only make hasPendingBindings true, and the next pass then just runs
     * executeBindingsOn.
     */
    private boolean onChangeLayoutBlueControl(com.samsung.android.mobilelsm.databinding.LayoutColorControlBinding LayoutBlueControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModuleVMRedValue(androidx.lifecycle.LiveData<Integer> ModuleVMRedValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRedControl(com.samsung.android.mobilelsm.databinding.LayoutColorControlBinding LayoutRedControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is inside 0x520, so a moduleItem emission refreshes all three progress values.
     */
    private boolean onChangeCabinetCalibrationVMModuleItem(androidx.lifecycle.LiveData<ModuleItem> CabinetCalibrationVMModuleItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGreenControl(com.samsung.android.mobilelsm.databinding.LayoutColorControlBinding LayoutGreenControl, int fieldId) {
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
            // The bits are copied and cleared in one locked step. A setter that runs during the
            // pass therefore sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer moduleVMGreenValueGetValue = null;
        int cabinetCalibrationVMModuleItemBlue = 0;
        androidx.lifecycle.LiveData<ModuleItem> cabinetCalibrationVMModuleItem = null;
        com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.module.ModuleRgbCcFragment fragment = mFragment;
        java.lang.Integer moduleVMBlueValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> moduleVMRedValue = null;
        int cabinetCalibrationVMModuleItemRed = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> moduleVMGreenValue = null;
        ModuleItem cabinetCalibrationVMModuleItemGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> moduleVMBlueValue = null;
        java.lang.Integer moduleVMRedValueGetValue = null;
        com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.CabinetCalibrationViewModel cabinetCalibrationVM = mCabinetCalibrationVM;
        com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.module.ModuleRgbCcViewModel moduleVM = mModuleVM;
        int cabinetCalibrationVMModuleItemGreen = 0;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        // Runs when the fragment changed (0x80) or on full invalidation (0x400).
        if ((dirtyFlags & 0x480L) != 0) {



                // The listener stays null when there is no fragment, so the three click targets
                // get a null listener further down.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // Runs when moduleItem emitted (0x20), the cabinet view model changed (0x100) or on full
        // invalidation.
        if ((dirtyFlags & 0x520L) != 0) {



                // read cabinetCalibrationVM.moduleItem
                cabinetCalibrationVMModuleItem = ((cabinetCalibrationVM != null) ? cabinetCalibrationVM.getModuleItem() : null);
                // Moves the slot-5 observer to the current LiveData, or drops it when the value is
                // null, so that later emissions arrive as onFieldChange case 5.
                updateLiveDataRegistration(5, cabinetCalibrationVMModuleItem);
                // read cabinetCalibrationVM.moduleItem.getValue()
                cabinetCalibrationVMModuleItemGetValue = ((cabinetCalibrationVMModuleItem != null) ? cabinetCalibrationVMModuleItem.getValue() : null);


                // If the view model, its LiveData or the item is null, the three channel ints stay
                // at 0, and every control's progress is set to 0.
                if (cabinetCalibrationVMModuleItemGetValue != null) {
                    // read cabinetCalibrationVM.moduleItem.getValue().blue
                    cabinetCalibrationVMModuleItemBlue = cabinetCalibrationVMModuleItemGetValue.getBlue();
                    // read cabinetCalibrationVM.moduleItem.getValue().green
                    cabinetCalibrationVMModuleItemGreen = cabinetCalibrationVMModuleItemGetValue.getGreen();
                    // read cabinetCalibrationVM.moduleItem.getValue().red
                    cabinetCalibrationVMModuleItemRed = cabinetCalibrationVMModuleItemGetValue.getRed();
                }
        }
        // 0x60b is the green (0x1), blue (0x2) and red (0x8) bits together with 0x200 and 0x400.
        // Each inner mask then narrows to one channel. For example, dirty = 0x2 passes 0x602 but
        // fails 0x601 and 0x608, so only blue is re-read.
        if ((dirtyFlags & 0x60bL) != 0) {


                if ((dirtyFlags & 0x601L) != 0) {
                    if(moduleVM != null) {
                        // read moduleVM.greenValue
                        moduleVMGreenValue = moduleVM.getGreenValue();
                    }
                    // Registration still runs when the LiveData is null, so an observer from an
                    // earlier view model is dropped.
                    updateLiveDataRegistration(0, moduleVMGreenValue);


                    if (moduleVMGreenValue != null) {
                        // read moduleVM.greenValue.getValue()
                        moduleVMGreenValueGetValue = moduleVMGreenValue.getValue();
                    }
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    if(moduleVM != null) {
                        // read moduleVM.blueValue
                        moduleVMBlueValue = moduleVM.getBlueValue();
                    }
                    // Blue uses observable slot 1, which leads back to onFieldChange case 1 and
                    // bit 0x2.
                    updateLiveDataRegistration(1, moduleVMBlueValue);


                    if (moduleVMBlueValue != null) {
                        // read moduleVM.blueValue.getValue()
                        moduleVMBlueValueGetValue = moduleVMBlueValue.getValue();
                    }
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    if(moduleVM != null) {
                        // read moduleVM.redValue
                        moduleVMRedValue = moduleVM.getRedValue();
                    }
                    // Red uses slot 3, not 2, because slot 2 belongs to the blue included layout.
                    updateLiveDataRegistration(3, moduleVMRedValue);


                    if (moduleVMRedValue != null) {
                        // read moduleVM.redValue.getValue()
                        moduleVMRedValueGetValue = moduleVMRedValue.getValue();
                    }
                }
        }
        // The same listener goes on all three views, and each click reaches the fragment's single
        // onClick with the clicked view.
        if ((dirtyFlags & 0x480L) != 0) {

            this.imvCombine.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvReset.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvResetAll.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        // Each channel of the module item goes to its own control's progress variable.
        if ((dirtyFlags & 0x520L) != 0) {

            this.layoutBlueControl.setProgress(cabinetCalibrationVMModuleItemBlue);
            this.layoutGreenControl.setProgress(cabinetCalibrationVMModuleItemGreen);
            this.layoutRedControl.setProgress(cabinetCalibrationVMModuleItemRed);
        }
        // The value can be null when the view model or its LiveData is missing, and the included
        // binding receives that null.
        if ((dirtyFlags & 0x602L) != 0) {

            this.layoutBlueControl.setValue(moduleVMBlueValueGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.layoutGreenControl.setValue(moduleVMGreenValueGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.layoutRedControl.setValue(moduleVMRedValueGetValue);
        }
        // Runs the included bindings after their variables have been set, so the new progress and
        // value reach their views in this same pass.
        executeBindingsOn(layoutRedControl);
        executeBindingsOn(layoutGreenControl);
        executeBindingsOn(layoutBlueControl);
    }
    /**
     * Forwards clicks to the fragment it holds. setValue returns null for a null fragment, so a
     * caller receives no listener instead of one with no target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ModuleRgbCcFragment value;
        public OnClickListenerImpl setValue(ModuleRgbCcFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the fragment with no null check. In this class the listener is attached only
            // after setValue was given a non-null fragment.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moduleVM.greenValue
        flag 1 (0x2L): moduleVM.blueValue
        flag 2 (0x4L): layoutBlueControl
        flag 3 (0x8L): moduleVM.redValue
        flag 4 (0x10L): layoutRedControl
        flag 5 (0x20L): cabinetCalibrationVM.moduleItem
        flag 6 (0x40L): layoutGreenControl
        flag 7 (0x80L): fragment
        flag 8 (0x100L): cabinetCalibrationVM
        flag 9 (0x200L): moduleVM
        flag 10 (0x400L): null
    flag mapping end*/
}
