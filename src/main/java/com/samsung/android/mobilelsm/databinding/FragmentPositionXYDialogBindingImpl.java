/*
 * Connects a dialog layout's two number pickers to a view model that exposes current X, current Y,
 * min Y, max X and max Y as LiveData. setVm and invalidateAll set dirty bits and request a rebind.
 * A change in an observed LiveData reaches onFieldChange, which sets one bit for that field.
 * executeBindings takes the bits and clears them under the lock, re-reads and re-observes only the
 * LiveData whose bit (or the vm or full-refresh bit) is set, and then pushes the values into the
 * pickers. mDirtyFlags is the shared state, guarded by synchronizing on this.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentPositionXYDialogBindingImpl extends FragmentPositionXYDialogBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; the slots here (3 to 9) must match the
     * indices the private constructor casts, e.g. txtX goes to slot 8, which becomes a TextView
     * argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_bottom_component, 3);
        sViewsWithIds.put(R.id.glLeft, 4);
        sViewsWithIds.put(R.id.glRight, 5);
        sViewsWithIds.put(R.id.glCenter, 6);
        sViewsWithIds.put(R.id.txtFunctionName, 7);
        sViewsWithIds.put(R.id.txtX, 8);
        sViewsWithIds.put(R.id.txtY, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills an array of 10 view references: slot 0 is the root ConstraintLayout, slots
     * 1 and 2 are the pickers, and slots 3 to 9 come from sViewsWithIds, so the size must exceed
     * the largest index.
     */
    public FragmentPositionXYDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPositionXYDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observer slots (0 to 4) used by updateLiveDataRegistration
        // and onFieldChange; the views follow the parent constructor's parameter order, not slot
        // order.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[3]
            , (com.samsung.android.mobilelsm.utils.view.customview.LsmNumberPicker) bindings[1]
            , (com.samsung.android.mobilelsm.utils.view.customview.LsmNumberPicker) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and the two pickers are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.pickerX.setTag(null);
        this.pickerY.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first full bind, since no value has reached the pickers yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; 0x40 is inside
                // every mask tested in executeBindings, so all five values are read and every
                // picker setter runs.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even one not yet processed, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the same id setVm sends through notifyPropertyChanged; any other id leaves the
        // binding untouched and returns false.
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.utils.view.bottomSheet.positionXY.PositionXYViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.samsung.android.mobilelsm.utils.view.bottomSheet.positionXY.PositionXYViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is part of every read mask, so a new vm, or null, makes executeBindings
            // fetch all five LiveData again and move the observers to the new instances.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding learn that vm changed before the rebind is requested.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 currentY, 1 currentX, 2
        // minY, 3 maxY, 4 maxX; any other slot returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrentY((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmCurrentX((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmMinY((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmMaxY((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmMaxX((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrentY(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentY, int fieldId) {
        // Only fieldId 0 sets the bit; returning true lets the base class request a rebind, while
        // false causes none.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentX(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentX, int fieldId) {
        // Sets bit 0x2, which only the 0x62 read and setter blocks test besides the vm and refresh
        // bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMinY(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMinY, int fieldId) {
        // Sets bit 0x4, matched by the 0x64 masks that set both pickers' minimum.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxY(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMaxY, int fieldId) {
        // Sets bit 0x8, matched by the 0x68 masks for pickerY's maximum.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxX(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMaxX, int fieldId) {
        // Sets bit 0x10, matched by the 0x70 masks for pickerX's maximum.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this
        // method sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.utils.view.bottomSheet.positionXY.PositionXYViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentY = null;
        // These defaults are used only if vm or its LiveData is null, because each setter runs
        // under the same mask as the read that fills its value.
        int coordinatesY = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMaxX = null;
        int vmMaxXGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMinY = null;
        int vmMinYGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMaxY = null;
        int vmMaxYGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentX = null;
        int coordinatesX = 0;

        // 0x7f covers bits 0 to 6; with none set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is the currentY bit plus the vm and refresh bits. Example: only currentX
            // changed, so dirtyFlags is 0x2; 0x2 & 0x61 is 0 and this block is skipped, while 0x2
            // & 0x62 is 0x2 and only currentX is read again.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read vm != null
                    if (vm != null) {
                        // read vm.getCurrentY()
                        vmCurrentY = vm.getCurrentY();
                    }
                    // Moves slot 0's observer to the current LiveData, or drops it when vm is
                    // null; safeUnbox turns a null value into 0.
                    updateLiveDataRegistration(0, vmCurrentY);
                    // read vm.currentY.getValue()
                    coordinatesY = androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentY != null ? vmCurrentY.getValue() : null);
            }
            // Same pattern for currentX on slot 1, driven by bit 0x2.
            if ((dirtyFlags & 0x62L) != 0) {
                    // read vm != null
                    if (vm != null) {
                        // read vm.getCurrentX()
                        vmCurrentX = vm.getCurrentX();
                    }
                    updateLiveDataRegistration(1, vmCurrentX);
                    // read vm.currentX.getValue()
                    coordinatesX = androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentX != null ? vmCurrentX.getValue() : null);
            }
            // 0x70 is the maxX bit 0x10 plus the vm and refresh bits; slot 4 observes maxX.
            if ((dirtyFlags & 0x70L) != 0) {
                    // read vm != null
                    if (vm != null) {
                        // read vm.getMaxX()
                        vmMaxX = vm.getMaxX();
                    }
                    updateLiveDataRegistration(4, vmMaxX);
                    // read vm.maxX.getValue()
                    vmMaxXGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMaxX != null ? vmMaxX.getValue() : null);
            }
            // 0x64 selects the minY bit; slot 2 observes minY.
            if ((dirtyFlags & 0x64L) != 0) {
                    // read vm != null
                    if (vm != null) {
                        // read vm.getMinY()
                        vmMinY = vm.getMinY();
                    }
                    updateLiveDataRegistration(2, vmMinY);
                    // read vm.minY.getValue()
                    vmMinYGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMinY != null ? vmMinY.getValue() : null);
            }
            // 0x68 selects the maxY bit; slot 3 observes maxY.
            if ((dirtyFlags & 0x68L) != 0) {
                    // read vm != null
                    if (vm != null) {
                        // read vm.getMaxY()
                        vmMaxY = vm.getMaxY();
                    }
                    updateLiveDataRegistration(3, vmMaxY);
                    // read vm.maxY.getValue()
                    vmMaxYGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMaxY != null ? vmMaxY.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                this.pickerX.setMaxValue(vmMaxXGetValue);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                this.pickerX.setMinValue(vmMinYGetValue);
                this.pickerY.setMinValue(vmMinYGetValue);
            }
        }
        // NumberPicker clamps a value to its current range, so the range blocks run before the
        // value blocks; e.g. with old max 10, new max 50 and new value 30, the reverse order would
        // leave the picker at 10.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.pickerX, coordinatesX);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                this.pickerY.setMaxValue(vmMaxYGetValue);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // pickerY gets its value only after its maximum was set in the 0x68 block above.
            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.pickerY, coordinatesY);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.currentY
        flag 1 (0x2L): vm.currentX
        flag 2 (0x4L): vm.minY
        flag 3 (0x8L): vm.maxY
        flag 4 (0x10L): vm.maxX
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
