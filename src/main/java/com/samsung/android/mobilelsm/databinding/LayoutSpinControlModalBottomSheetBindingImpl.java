/*
 * Binds a SpinControlBottomSheetViewModel to the spin-control sheet, a parameter-name text and an
 * LsmNumberPicker whose labels, range and value come from four LiveData objects. onFieldChange and
 * setSpinControlVM set bits in mDirtyFlags under this object's lock and ask for a rebind.
 * executeBindings takes and clears those bits and updates only the views they cover. Bits 0x1 to
 * 0x8 stand for LiveData slots 0 to 3, 0x10 for the view-model variable and 0x20 for a full
 * invalidation.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.NumberPickerBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.features.Param;
import com.samsung.android.mobilelsm.utils.view.bottomSheet.spinControl.SpinControlBottomSheetViewModel;
import com.samsung.android.mobilelsm.utils.view.customview.LsmNumberPicker;

import kotlin.Pair;

public class LayoutSpinControlModalBottomSheetBindingImpl extends LayoutSpinControlModalBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 3 to 7 of an 8-slot array. Slots 0 to 2 (root, picker and name
        // text) are found through their binding tags.
        sViewsWithIds.put(R.id.layout_bottom_component, 3);
        sViewsWithIds.put(R.id.glLeft, 4);
        sViewsWithIds.put(R.id.glRight, 5);
        sViewsWithIds.put(R.id.glCenter, 6);
        sViewsWithIds.put(R.id.tvCenter, 7);
    }
    /**
     * The root ConstraintLayout is kept here because the superclass has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutSpinControlModalBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutSpinControlModalBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each LiveData slot handled in onFieldChange.
        super(bindingComponent, root, 4
            , (Guideline) bindings[6]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (View) bindings[3]
            , (LsmNumberPicker) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags were needed only to locate these views, so they are cleared.
        this.mboundView0.setTag(null);
        this.pickerStart.setTag(null);
        this.txtFunctionName.setTag(null);
        setRootTag(root);
        // Sets 0x20 so the first pass runs every branch. With no view model, the picker gets range
        // 0 to 0 and value 0, and the name text stays empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask in executeBindings, so the other bits are not
                // needed.
                mDirtyFlags = 0x20L;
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
        // Only variable id 49 is accepted. Any other id returns false with nothing changed.
        if (49 == variableId) {
            setSpinControlVM((SpinControlBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpinControlVM(@Nullable SpinControlBottomSheetViewModel spinControlVM) {
        // Bit 0x10 is in all four slot masks, so a new view model makes the next pass re-read
        // every LiveData and move each observer onto it.
        this.mSpinControlVM = spinControlVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings.
        // For example, slot 2 is the min/max pair and maps to bit 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeSpinControlVMParam((androidx.lifecycle.MutableLiveData<com.samsung.android.mobilelsm.data.model.features.Param>) object, fieldId);
            case 1 :
                return onChangeSpinControlVMCurrentPhaseOffset((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSpinControlVMPhaseOffsetValue((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 3 :
                return onChangeSpinControlVMListPhaseOffsetValue((androidx.lifecycle.MutableLiveData<java.lang.String[]>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpinControlVMParam(androidx.lifecycle.MutableLiveData<com.samsung.android.mobilelsm.data.model.features.Param> SpinControlVMParam, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the slot and returns true to cause a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpinControlVMCurrentPhaseOffset(androidx.lifecycle.MutableLiveData<java.lang.Integer> SpinControlVMCurrentPhaseOffset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A single bit covers both ends of the range because they arrive together in one Pair.
     */
    private boolean onChangeSpinControlVMPhaseOffsetValue(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>> SpinControlVMPhaseOffsetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpinControlVMListPhaseOffsetValue(androidx.lifecycle.MutableLiveData<java.lang.String[]> SpinControlVMListPhaseOffsetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives mid-pass
            // sets its bit again and is handled in a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every branch in this pass uses the same view model.
        SpinControlBottomSheetViewModel spinControlVM = mSpinControlVM;
        java.lang.String vmParamName = null;
        int spinControlVMCurrentPhaseOffsetInt = 0;
        int phaseOffsetMaxInt = 0;
        int phaseOffsetMinInt = 0;
        java.lang.String[] spinControlVMListPhaseOffsetValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a new current offset sets only 0x2. Only the 0x32 branch reads anything,
            // and only the picker value is set.
            if ((dirtyFlags & 0x31L) != 0) {
                MutableLiveData<Param> spinControlVMParam = null;
                if (spinControlVM != null) {
                    spinControlVMParam = spinControlVM.getParam();
                }
                // Registering null drops the observer that slot held before.
                updateLiveDataRegistration(0, spinControlVMParam);
                Param vmParamValue = spinControlVMParam != null ? spinControlVMParam.getValue() : null;
                if (vmParamValue != null) {
                    vmParamName = vmParamValue.getName();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                MutableLiveData<Integer> spinControlVMCurrentPhaseOffset = null;
                if (spinControlVM != null) {
                    spinControlVMCurrentPhaseOffset = spinControlVM.getCurrentPhaseOffset();
                }
                updateLiveDataRegistration(1, spinControlVMCurrentPhaseOffset);
                // A null offset unboxes to 0.
                spinControlVMCurrentPhaseOffsetInt = ViewDataBinding.safeUnbox(spinControlVMCurrentPhaseOffset != null ? spinControlVMCurrentPhaseOffset.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                MutableLiveData<Pair<Integer, Integer>> spinControlVMPhaseOffsetValue = null;
                if (spinControlVM != null) {
                    spinControlVMPhaseOffsetValue = spinControlVM.getPhaseOffsetValue();
                }
                updateLiveDataRegistration(2, spinControlVMPhaseOffsetValue);
                // Both ends of the range come from one LiveData. A null Pair leaves both
                // components null.
                Pair<Integer, Integer> valuePair = spinControlVMPhaseOffsetValue != null ? spinControlVMPhaseOffsetValue.getValue() : null;
                // the pair holds (min, max)
                Integer valuePairComponent1 = null;
                Integer valuePairComponent2 = null;
                if (valuePair != null) {
                    valuePairComponent2 = valuePair.component2();
                    valuePairComponent1 = valuePair.component1();
                }
                // safeUnbox maps a null component to 0, so a missing Pair gives the range 0 to 0.
                phaseOffsetMaxInt = ViewDataBinding.safeUnbox(valuePairComponent2);
                phaseOffsetMinInt = ViewDataBinding.safeUnbox(valuePairComponent1);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                MutableLiveData<String[]> spinControlVMListPhaseOffsetLiveData = null;
                if (spinControlVM != null) {
                    spinControlVMListPhaseOffsetLiveData = spinControlVM.getListPhaseOffsetValue();
                }
                updateLiveDataRegistration(3, spinControlVMListPhaseOffsetLiveData);
                // A null LiveData leaves the labels null, and null is then passed to
                // setDisplayedValues.
                if (spinControlVMListPhaseOffsetLiveData != null) {
                    spinControlVMListPhaseOffsetValue = spinControlVMListPhaseOffsetLiveData.getValue();
                }
            }
        }
        // The picker calls are made only when the build reports SDK 11 or higher, and they run in
        // a fixed order: labels, then range, then value.
        if ((dirtyFlags & 0x38L) != 0 && getBuildSdkInt() >= 11) {
            this.pickerStart.setDisplayedValues(spinControlVMListPhaseOffsetValue);
        }
        if ((dirtyFlags & 0x34L) != 0 && getBuildSdkInt() >= 11) {
            // Max and min come from the same Pair and are applied together whenever bit 0x4, 0x10
            // or 0x20 is set.
            this.pickerStart.setMaxValue(phaseOffsetMaxInt);
            this.pickerStart.setMinValue(phaseOffsetMinInt);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The value is applied after the range so it is compared against the bounds just set.
            NumberPickerBindingAdapter.setValue(this.pickerStart, spinControlVMCurrentPhaseOffsetInt);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The name is null whenever the Param LiveData or its value is null.
            TextViewBindingAdapter.setText(this.txtFunctionName, vmParamName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
