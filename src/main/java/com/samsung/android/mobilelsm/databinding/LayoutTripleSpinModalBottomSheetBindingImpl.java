/*
 * Keeps three number pickers and a title text view in step with a TripleSpinBottomSheetViewModel.
 * Ten LiveData values of the view model are observed under local field ids 0 to 9, and each change
 * sets that id's bit in mDirtyFlags; setVm sets 0x400 and invalidateAll sets 0x800.
 * executeBindings then takes and clears the flags and re-reads only the groups whose own, vm or
 * full-rebind bit is set. It re-registers their observers and writes X data to pickerStart, Y data
 * to pickerCenter, Z data to pickerEnd and the param name to txtFunctionName.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.BR;
import com.samsung.android.mobilelsm.R;

public class LayoutTripleSpinModalBottomSheetBindingImpl extends LayoutTripleSpinModalBottomSheetBinding {

    /**
     * There are no included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by a binding
     * tag; slots 5 to 8 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 4 hold the root and the four bound views, so the id-only views start at 5.
        sViewsWithIds.put(R.id.layout_bottom_component, 5);
        sViewsWithIds.put(R.id.glLeft, 6);
        sViewsWithIds.put(R.id.glRight, 7);
        sViewsWithIds.put(R.id.tvCenter, 8);
    }
    /**
     * Root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTripleSpinModalBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 9 slots, indices 0 to
        // 8, which the private constructor then unpacks; the size must cover the highest slot
        // used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutTripleSpinModalBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observed fields, one for each LiveData id 0 to 9 used by
        // updateLiveDataRegistration and onFieldChange. Each view argument is cast from the slot
        // mapBindings filled for it, for example pickerStart from slot 2 and txtFunctionName from
        // slot 1.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (View) bindings[5]
            , (com.samsung.android.mobilelsm.utils.view.customview.LsmNumberPicker) bindings[3]
            , (com.samsung.android.mobilelsm.utils.view.customview.LsmNumberPicker) bindings[4]
            , (com.samsung.android.mobilelsm.utils.view.customview.LsmNumberPicker) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views are already located, so the tags that marked them in the layout are cleared
        // from the root and the four bound views.
        this.mboundView0.setTag(null);
        this.pickerCenter.setTag(null);
        this.pickerEnd.setTag(null);
        this.pickerStart.setTag(null);
        this.txtFunctionName.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass. If setVm has not been called yet,
        // vm is still null and every value falls back to null or 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not ORed: 0x800 alone is enough, because every mask tested
                // in executeBindings includes it, so all ten groups are re-read on the next pass.
                mDirtyFlags = 0x800L;
        }
        // Schedules a pass of executeBindings rather than binding here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a LiveData change not yet bound, means a pass is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the variable id handled here; it is also the id reported by notifyPropertyChanged
        // in setVm.
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.utils.view.bottomSheet.tripleSpin.TripleSpinBottomSheetViewModel) variable);
        }
        else {
            // This layout uses no other id; returning false tells the caller nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.utils.view.bottomSheet.tripleSpin.TripleSpinBottomSheetViewModel Vm) {
        // The field is written before the flag, so the pass requested below reads the new view
        // model. Bit 0x400 is part of every mask in executeBindings, so a new or null vm makes
        // every group re-read and re-register its LiveData.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Reports to observers of this binding that the vm variable, id 59, changed.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration for the
        // LiveData that changed. Each case sets bit 1 << id; for example, id 6 (currentX) sets
        // 0x40. Ids outside 0 to 9 return false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmListDataZ((androidx.lifecycle.MutableLiveData<java.lang.String[]>) object, fieldId);
            case 1 :
                return onChangeVmListDataY((androidx.lifecycle.MutableLiveData<java.lang.String[]>) object, fieldId);
            case 2 :
                return onChangeVmListDataX((androidx.lifecycle.MutableLiveData<String[]>) object, fieldId);
            case 3 :
                return onChangeVmCurrentY((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmCurrentZ((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmX((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 6 :
                return onChangeVmCurrentX((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmY((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 8 :
                return onChangeVmZ((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 9 :
                return onChangeVmParam((androidx.lifecycle.MutableLiveData<com.samsung.android.mobilelsm.data.model.features.Param>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmListDataZ(androidx.lifecycle.MutableLiveData<java.lang.String[]> VmListDataZ, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; returning true asks the base
        // class for a rebind, and any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListDataY(androidx.lifecycle.MutableLiveData<java.lang.String[]> VmListDataY, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListDataX(androidx.lifecycle.MutableLiveData<java.lang.String[]> VmListDataX, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentY(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentY, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentZ(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentZ, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Pair holds the range for pickerStart; bit 0x20 makes executeBindings re-read both ends.
     */
    private boolean onChangeVmX(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>> VmX, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentX(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentX, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmY(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>> VmY, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmZ(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>> VmZ, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives only the title text.
     */
    private boolean onChangeVmParam(androidx.lifecycle.MutableLiveData<com.samsung.android.mobilelsm.data.model.features.Param> VmParam, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the same lock the setters use. A change that arrives
        // during this pass sets a fresh bit and is bound in a later pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0; these defaults are what reach the views when vm, a
        // LiveData or its value is null.
        java.lang.String[] vmListDataZGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String[]> vmListDataZ = null;
        int vmCurrentYGetValueJavaLangIntegerNPE = 0;
        int vmCurrentZGetValueJavaLangIntegerNPE = 0;
        int vmXGetValueFirstVal = 0;
        int vmXGetValueSecondVal = 0;
        int vmCurrentXGetValueJavaLangIntegerNPE = 0;
        int vmYGetValueFirstVal = 0;
        int vmYGetValueSecondVal = 0;
        int vmZGetValueFirstVal = 0;
        int vmZGetValueSecondVal = 0;
        java.lang.String[] vmListDataYGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String[]> vmListDataY = null;
        java.lang.String[] vmListDataXGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String[]> vmListDataX = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentY = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentZ = null;
        androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>> vmX = null;
        kotlin.Pair<java.lang.Integer, java.lang.Integer> vmXGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentX = null;
        androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>> vmY = null;
        kotlin.Pair<java.lang.Integer, java.lang.Integer> vmYGetValue = null;
        androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>> vmZ = null;
        kotlin.Pair<java.lang.Integer, java.lang.Integer> vmZGetValue = null;
        androidx.lifecycle.MutableLiveData<com.samsung.android.mobilelsm.data.model.features.Param> vmParam = null;
        com.samsung.android.mobilelsm.data.model.features.Param vmParamGetValue = null;
        java.lang.Integer vmXGetValueFirst = null;
        java.lang.Integer vmYGetValueFirst = null;
        java.lang.Integer vmXGetValueSecond = null;
        java.lang.String vmParamGetValueName = null;
        java.lang.Integer vmZGetValueFirst = null;
        java.lang.Integer vmYGetValueSecond = null;
        java.lang.Integer vmZGetValueSecond = null;
        com.samsung.android.mobilelsm.utils.view.bottomSheet.tripleSpin.TripleSpinBottomSheetViewModel vm = mVm;

        // 0xc01 is bit 0 (listDataZ) plus 0x400 (vm) and 0x800 (full rebind). Each group below
        // follows the same pattern with its own bit, for example 0xd00 for z and 0xe00 for param.
        if ((dirtyFlags & 0xc01L) != 0) {


                if (vm != null) {
                    // read vm.listDataZ
                    vmListDataZ = vm.getListDataZ();
                }
                // Runs even when vm is null, so the observer on id 0 moves to the current LiveData
                // or is dropped when there is none; skipping it would leave the previous view
                // model's LiveData observed.
                updateLiveDataRegistration(0, vmListDataZ);


                if (vmListDataZ != null) {
                    // read vm.listDataZ.getValue()
                    vmListDataZGetValue = vmListDataZ.getValue();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {

                if (vm != null) {
                    // read vm.listDataY
                    vmListDataY = vm.getListDataY();
                }
                updateLiveDataRegistration(1, vmListDataY);


                if (vmListDataY != null) {
                    // read vm.listDataY.getValue()
                    vmListDataYGetValue = vmListDataY.getValue();
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {

                if (vm != null) {
                    // read vm.listDataX
                    vmListDataX = vm.getListDataX();
                }
                updateLiveDataRegistration(2, vmListDataX);


                if (vmListDataX != null) {
                    // read vm.listDataX.getValue()
                    vmListDataXGetValue = vmListDataX.getValue();
                }
        }
        if ((dirtyFlags & 0xc08L) != 0) {

                if (vm != null) {
                    // read vm.currentY
                    vmCurrentY = vm.getCurrentY();
                }
                updateLiveDataRegistration(3, vmCurrentY);


                if (vmCurrentY != null) {
                    // read vm.currentY.getValue()
                    vmCurrentYGetValueJavaLangIntegerNPE = androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentY.getValue());
                }
        }
        if ((dirtyFlags & 0xc10L) != 0) {

                if (vm != null) {
                    // read vm.currentZ
                    vmCurrentZ = vm.getCurrentZ();
                }
                updateLiveDataRegistration(4, vmCurrentZ);


                if (vmCurrentZ != null) {
                    // read vm.currentZ.getValue()
                    vmCurrentZGetValueJavaLangIntegerNPE = androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentZ.getValue());
                }
        }
        if ((dirtyFlags & 0xc20L) != 0) {

                if (vm != null) {
                    // read vm.x
                    vmX = vm.getX();
                }
                updateLiveDataRegistration(5, vmX);


                if (vmX != null) {
                    // read vm.x.getValue()
                    vmXGetValue = vmX.getValue();
                }
                // With no Pair, both ends stay null and unbox to 0, giving pickerStart the range 0
                // to 0.
                if (vmXGetValue!= null) {
                    // read vm.x.getValue().getFirst()
                    vmXGetValueFirst = vmXGetValue.getFirst();
                    // read vm.x.getValue().getSecond()
                    vmXGetValueSecond = vmXGetValue.getSecond();
                }

                // For example, a Pair (1, 12) gives min 1 and max 12.
                vmXGetValueFirstVal = androidx.databinding.ViewDataBinding.safeUnbox(vmXGetValueFirst);
                vmXGetValueSecondVal = androidx.databinding.ViewDataBinding.safeUnbox(vmXGetValueSecond);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

                if (vm != null) {
                    // read vm.currentX
                    vmCurrentX = vm.getCurrentX();
                }
                updateLiveDataRegistration(6, vmCurrentX);


                if (vmCurrentX != null) {
                    // read vm.currentX.getValue()
                    vmCurrentXGetValueJavaLangIntegerNPE = androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentX.getValue());
                }
        }
        if ((dirtyFlags & 0xc80L) != 0) {

                if (vm != null) {
                    // read vm.y
                    vmY = vm.getY();
                }
                updateLiveDataRegistration(7, vmY);


                if (vmY != null) {
                    // read vm.y.getValue()
                    vmYGetValue = vmY.getValue();
                }
                if (vmYGetValue!= null) {
                    // read vm.y.getValue().getFirst()
                    vmYGetValueFirst = vmYGetValue.getFirst();
                    // read vm.y.getValue().getSecond()
                    vmYGetValueSecond = vmYGetValue.getSecond();
                }

                vmYGetValueFirstVal = androidx.databinding.ViewDataBinding.safeUnbox(vmYGetValueFirst);
                vmYGetValueSecondVal = androidx.databinding.ViewDataBinding.safeUnbox(vmYGetValueSecond);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

                if (vm != null) {
                    // read vm.z
                    vmZ = vm.getZ();
                }
                updateLiveDataRegistration(8, vmZ);


                if (vmZ != null) {
                    // read vm.z.getValue()
                    vmZGetValue = vmZ.getValue();
                }
                if (vmZGetValue!= null) {
                    // read vm.z.getValue().getFirst()
                    vmZGetValueFirst = vmZGetValue.getFirst();
                    // read vm.z.getValue().getSecond()
                    vmZGetValueSecond = vmZGetValue.getSecond();
                }

                vmZGetValueFirstVal = androidx.databinding.ViewDataBinding.safeUnbox(vmZGetValueFirst);
                vmZGetValueSecondVal = androidx.databinding.ViewDataBinding.safeUnbox(vmZGetValueSecond);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

                if (vm != null) {
                    // read vm.param
                    vmParam = vm.getParam();
                }
                updateLiveDataRegistration(9, vmParam);


                if (vmParam != null) {
                    // read vm.param.getValue()
                    vmParamGetValue = vmParam.getValue();
                }


                // The name stays null when param or its value is null, and that null is what
                // txtFunctionName receives.
                if (vmParamGetValue != null) {
                    // read vm.param.getValue().getName()
                    vmParamGetValueName = vmParamGetValue.getName();
                }
        }
        // All view writes come after all reads and are grouped per picker: within a pass, each
        // picker gets its displayed labels, then its range, then its value.
        if ((dirtyFlags & 0xc02L) != 0) {

            // setDisplayedValues, setMaxValue and setMinValue are called only when the build SDK
            // level is at least 11.
            if (getBuildSdkInt() >= 11) {
                this.pickerCenter.setDisplayedValues(vmListDataYGetValue);
            }
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            if (getBuildSdkInt() >= 11) {
                // Pair.second is the maximum and Pair.first the minimum; the maximum is applied
                // first.
                this.pickerCenter.setMaxValue(vmYGetValueSecondVal);
                this.pickerCenter.setMinValue(vmYGetValueFirstVal);
            }
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The current value is written after the range in the same pass, so when both changed
            // it is applied against the new bounds.
            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.pickerCenter, (int) vmCurrentYGetValueJavaLangIntegerNPE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.pickerEnd.setDisplayedValues(vmListDataZGetValue);
            }
        }
        // The same range rule applies to pickerEnd, driven by z (bit 0x100).
        if ((dirtyFlags & 0xd00L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.pickerEnd.setMaxValue(vmZGetValueSecondVal);
                this.pickerEnd.setMinValue(vmZGetValueFirstVal);
            }
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.pickerEnd, (int) vmCurrentZGetValueJavaLangIntegerNPE);
        }
        // pickerStart takes the X data: labels from listDataX, range from x and value from
        // currentX.
        if ((dirtyFlags & 0xc04L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.pickerStart.setDisplayedValues(vmListDataXGetValue);
            }
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.pickerStart.setMaxValue(vmXGetValueSecondVal);
                this.pickerStart.setMinValue(vmXGetValueFirstVal);
            }
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.pickerStart, (int) vmCurrentXGetValueJavaLangIntegerNPE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // txtFunctionName shows the param name, recomputed only when the param, vm or
            // full-rebind bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFunctionName, vmParamGetValueName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.listDataZ
        flag 1 (0x2L): vm.listDataY
        flag 2 (0x4L): vm.listDataX
        flag 3 (0x8L): vm.currentY
        flag 4 (0x10L): vm.currentZ
        flag 5 (0x20L): vm.x
        flag 6 (0x40L): vm.currentX
        flag 7 (0x80L): vm.y
        flag 8 (0x100L): vm.z
        flag 9 (0x200L): vm.param
        flag 10 (0x400L): vm
        flag 11 (0x800L): null
    flag mapping end*/
}
