/*
 * Connects a DoubleSpinBottomSheetViewModel to a bottom sheet with two number pickers and a
 * function-name text. pickerStart shows listDataX, x and currentX, pickerEnd shows listDataY, y
 * and currentY, and txtFunctionName shows the name from param. Each of the model's seven LiveData
 * is registered as a local field 0 to 6, and a change to one sets the matching bit 0x1 to 0x40 in
 * mDirtyFlags through onFieldChange; setVm sets 0x80 and invalidateAll sets 0x100. executeBindings
 * snapshots and clears the bits, re-reads only the sources whose masks match, refreshes their
 * observer registrations and then writes the affected views.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class LayoutDoubleSpinModalBottomSheetBindingImpl extends LayoutDoubleSpinModalBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views with no binding expressions are found by ID into slots 4 to 7; slots 0 to 3
        // are the root and the three bound views found through their layout tags.
        sViewsWithIds.put(R.id.layout_bottom_component, 4);
        sViewsWithIds.put(R.id.glLeft, 5);
        sViewsWithIds.put(R.id.glRight, 6);
        sViewsWithIds.put(R.id.tvCenter, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutDoubleSpinModalBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root, txtFunctionName, pickerStart and pickerEnd at 0 to 3, plus the four
        // ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutDoubleSpinModalBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one per LiveData registered in executeBindings under IDs 0 to 6.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.view.View) bindings[4]
            , (com.samsung.android.mobilelsm.utils.view.customview.LsmNumberPicker) bindings[3]
            , (com.samsung.android.mobilelsm.utils.view.customview.LsmNumberPicker) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // The root ConstraintLayout has no field in the parent class, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to locate the bound views before tagging the root with this
        // binding.
        this.mboundView0.setTag(null);
        this.pickerEnd.setTag(null);
        this.pickerStart.setTag(null);
        this.txtFunctionName.setTag(null);
        setRootTag(root);
        // Sets only bit 0x100, which every section mask in executeBindings contains, so the first
        // pass reads all seven sources.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, e.g. right after construction or after a LiveData change
            // that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the only variable ID this layout accepts; any other returns false and leaves the
        // binding unchanged.
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.utils.view.bottomSheet.doubleSpin.DoubleSpinBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.utils.view.bottomSheet.doubleSpin.DoubleSpinBottomSheetViewModel Vm) {
        // Bit 0x80 is part of every section mask, so a new model, or null, makes executeBindings
        // re-read and re-register all seven LiveData of that model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ID is the one passed to updateLiveDataRegistration, and each cast relies
        // on that pairing, e.g. ID 3 is always the Pair LiveData from vm.getX(). Returning true
        // tells the base class the binding is dirty so it requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmListDataY((androidx.lifecycle.MutableLiveData<java.lang.String[]>) object, fieldId);
            case 1 :
                return onChangeVmListDataX((androidx.lifecycle.MutableLiveData<java.lang.String[]>) object, fieldId);
            case 2 :
                return onChangeVmCurrentY((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmX((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 4 :
                return onChangeVmCurrentX((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmY((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 6 :
                return onChangeVmParam((androidx.lifecycle.MutableLiveData<com.samsung.android.mobilelsm.data.model.features.Param>) object, fieldId);
        }
        return false;
    }
    /**
     * Field ID 0 means the LiveData value itself changed; any other ID is ignored and returns
     * false. The six handlers below follow this shape with bits 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40
     * for local fields 1 to 6.
     */
    private boolean onChangeVmListDataY(androidx.lifecycle.MutableLiveData<java.lang.String[]> VmListDataY, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListDataX(androidx.lifecycle.MutableLiveData<java.lang.String[]> VmListDataX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentY(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentY, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmX(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>> VmX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentX(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmY(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>> VmY, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmParam(androidx.lifecycle.MutableLiveData<com.samsung.android.mobilelsm.data.model.features.Param> VmParam, int fieldId) {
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
            // Snapshot and clear under the lock so changes arriving during the pass set fresh bits
            // and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>> vmX = null;
        int vmXGetFirst = 0;
        com.samsung.android.mobilelsm.data.model.features.Param vmParamValue = null;
        java.lang.String[] vmListDataYLiveDataValue = null;
        java.lang.String vmParamValueValue = null;
        int vmCurrentYLiveDataValueUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String[]> vmListDataYLiveData1 = null;

        // vm is read once, and every source below comes from this snapshot; a setVm during the
        // pass sets 0x80 again for the next one.
        com.samsung.android.mobilelsm.utils.view.bottomSheet.doubleSpin.DoubleSpinBottomSheetViewModel vm = mVm;
        java.lang.String[] vmListDataXLiveDataValue = null;
        int vmCurrentXLiveDataValueUnboxed = 0;
        java.lang.Integer vmYLiveDataValueGetFirst = null;
        java.lang.Integer vmYLiveDataValueGetSecond = null;
        androidx.lifecycle.MutableLiveData<java.lang.String[]> vmListDataXLiveData = null;
        int vmXLiveDataValueGetSecondUnboxed = 0;
        java.lang.Integer vmXLiveDataValueGetSecond = null;
        androidx.lifecycle.MutableLiveData<com.samsung.android.mobilelsm.data.model.features.Param> vmParam = null;
        kotlin.Pair<java.lang.Integer, java.lang.Integer> vmXLiveDataValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentYLiveData = null;
        java.lang.Integer vmXLiveDataValueGetFirst = null;
        androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>> vmY1 = null;
        kotlin.Pair<java.lang.Integer, java.lang.Integer> vmYLiveDataValue = null;
        int vmYGetFirst = 0;
        int vmYLiveDataValueGetSecondUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentX1 = null;
        java.lang.Integer vmCurrentYLiveDataValue = null;
        java.lang.Integer vmCurrentXLiveDataValue = null;

        // 0x1ff covers all nine bits; with no bit set nothing is read, and the view writes below
        // skip too, since their masks fall in this range.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each section mask is its own bit plus 0x80 and 0x100, e.g. 0x181 for listDataY; a
            // change to currentY alone (0x4) fails this test and passes only the 0x184 test, so
            // only pickerEnd's value is rewritten.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.listDataY
                        vmListDataYLiveData1 = vm.getListDataY();
                    }
                    // Registration runs even when the LiveData is null, so switching to a null
                    // model drops the observer on the old LiveData; passing the same instance as
                    // before leaves its observer in place.
                    updateLiveDataRegistration(0, vmListDataYLiveData1);


                    if (vmListDataYLiveData1 != null) {
                        // read vm.listDataY.getValue()
                        vmListDataYLiveDataValue = vmListDataYLiveData1.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vm != null) {
                        // read vm.listDataX
                        vmListDataXLiveData = vm.getListDataX();
                    }
                    updateLiveDataRegistration(1, vmListDataXLiveData);


                    if (vmListDataXLiveData != null) {
                        // read vm.listDataX.getValue()
                        vmListDataXLiveDataValue = vmListDataXLiveData.getValue();
                    }
            }
            // safeUnbox turns a null LiveData or null value into 0, so a missing currentY sets
            // pickerEnd to 0.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vm != null) {
                        // read vm.currentY
                        vmCurrentYLiveData = vm.getCurrentY();
                    }
                    updateLiveDataRegistration(2, vmCurrentYLiveData);


                    if (vmCurrentYLiveData != null) {
                        // read vm.currentY.getValue()
                        vmCurrentYLiveDataValue = vmCurrentYLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.currentY.getValue())
                    vmCurrentYLiveDataValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentYLiveDataValue);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vm != null) {
                        // read vm.x
                        vmX = vm.getX();
                    }
                    updateLiveDataRegistration(3, vmX);


                    if (vmX != null) {
                        // read vm.x.getValue()
                        vmXLiveDataValue = vmX.getValue();
                    }


                    // When x holds no Pair, both bounds stay null and unbox to 0, giving
                    // pickerStart a range of 0 to 0; e.g. Pair(1, 12) gives min 1 and max 12.
                    if (vmXLiveDataValue != null) {
                        // read vm.x.getValue().getFirst()
                        vmXLiveDataValueGetFirst = vmXLiveDataValue.getFirst();
                        // read vm.x.getValue().getSecond()
                        vmXLiveDataValueGetSecond = vmXLiveDataValue.getSecond();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.x.getValue().getFirst())
                    vmXGetFirst = androidx.databinding.ViewDataBinding.safeUnbox(vmXLiveDataValueGetFirst);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.x.getValue().getSecond())
                    vmXLiveDataValueGetSecondUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmXLiveDataValueGetSecond);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read vm.currentX
                        vmCurrentX1 = vm.getCurrentX();
                    }
                    updateLiveDataRegistration(4, vmCurrentX1);


                    if (vmCurrentX1 != null) {
                        // read vm.currentX.getValue()
                        vmCurrentXLiveDataValue = vmCurrentX1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.currentX.getValue())
                    vmCurrentXLiveDataValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentXLiveDataValue);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read vm.y
                        vmY1 = vm.getY();
                    }
                    updateLiveDataRegistration(5, vmY1);


                    if (vmY1 != null) {
                        // read vm.y.getValue()
                        vmYLiveDataValue = vmY1.getValue();
                    }


                    if (vmYLiveDataValue != null) {
                        // read vm.y.getValue().getFirst()
                        vmYLiveDataValueGetFirst = vmYLiveDataValue.getFirst();
                        // read vm.y.getValue().getSecond()
                        vmYLiveDataValueGetSecond = vmYLiveDataValue.getSecond();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.y.getValue().getFirst())
                    vmYGetFirst = androidx.databinding.ViewDataBinding.safeUnbox(vmYLiveDataValueGetFirst);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.y.getValue().getSecond())
                    vmYLiveDataValueGetSecondUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmYLiveDataValueGetSecond);
            }
            // A null param or null value leaves the name null, which is still passed to setText.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (vm != null) {
                        // read vm.param
                        vmParam = vm.getParam();
                    }
                    updateLiveDataRegistration(6, vmParam);


                    if (vmParam != null) {
                        // read vm.param.getValue()
                        vmParamValue = vmParam.getValue();
                    }


                    if (vmParamValue != null) {
                        // read vm.param.getValue().getName()
                        vmParamValueValue = vmParamValue.getName();
                    }
            }
        }
        // When several bits are set, each picker gets its displayed values first, then max and
        // min, then its current value, so the value is applied against the range set in the same
        // pass.
        if ((dirtyFlags & 0x181L) != 0) {

            // On builds below API level 11 these NumberPicker calls are skipped.
            if (getBuildSdkInt() >= 11) {
                this.pickerEnd.setDisplayedValues(vmListDataYLiveDataValue);
            }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            if (getBuildSdkInt() >= 11) {
                // Max is set before min; e.g. y = Pair(0, 23) sets max 23 and then min 0 on
                // pickerEnd.
                this.pickerEnd.setMaxValue(vmYLiveDataValueGetSecondUnboxed);
                this.pickerEnd.setMinValue(vmYGetFirst);
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.pickerEnd, vmCurrentYLiveDataValueUnboxed);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.pickerStart.setDisplayedValues(vmListDataXLiveDataValue);
            }
        }
        // Same order for pickerStart, using the first and second of x as min and max.
        if ((dirtyFlags & 0x188L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.pickerStart.setMaxValue(vmXLiveDataValueGetSecondUnboxed);
                this.pickerStart.setMinValue(vmXGetFirst);
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.pickerStart, vmCurrentXLiveDataValueUnboxed);
        }
        // txtFunctionName shows param's name, or null when param or its value is missing.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFunctionName, vmParamValueValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.listDataY
        flag 1 (0x2L): vm.listDataX
        flag 2 (0x4L): vm.currentY
        flag 3 (0x8L): vm.x
        flag 4 (0x10L): vm.currentX
        flag 5 (0x20L): vm.y
        flag 6 (0x40L): vm.param
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
    flag mapping end*/
}
