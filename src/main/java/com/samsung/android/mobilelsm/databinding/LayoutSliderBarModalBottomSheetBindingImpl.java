/*
 * Binds a SliderBarBottomSheetViewModel to a slider bottom sheet, driving a SeekBar's range and
 * progress and four text views from seven LiveData values. Changes arrive through onFieldChange (a
 * LiveData changed) or setVm (a new view model). Each one sets a bit in mDirtyFlags while holding
 * this object's lock, then asks for a rebind. executeBindings later takes and clears the flags and
 * refreshes only the views whose bits are set. Bits 0x1 to 0x40 stand for LiveData slots 0 to 6,
 * 0x80 for the view-model variable and 0x100 for a full invalidation.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.features.Param;
import com.samsung.android.mobilelsm.utils.view.bottomSheet.sliderBar.SliderBarBottomSheetViewModel;

/**
 * The setters only record what changed. Every read of the view model happens later in
 * executeBindings, so several changes in a row cost one pass over the views.
 */
public class LayoutSliderBarModalBottomSheetBindingImpl extends LayoutSliderBarModalBottomSheetBinding  {

    /**
     * No included layouts, so mapBindings gets nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 12 of the bindings array. Slots 0 to 5 are filled from the
     * binding tags of the root and the five bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.glLeft, 6);
        sViewsWithIds.put(R.id.glRight, 7);
        sViewsWithIds.put(R.id.glCenter, 8);
        sViewsWithIds.put(R.id.layoutSliderBar, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.txtMiddle, 11);
        sViewsWithIds.put(R.id.btnClose, 12);
    }

    /**
     * mapBindings walks the view tree once into an array of 13 slots: 6 tagged views plus the 7
     * views found by id.
     */
    public LayoutSliderBarModalBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutSliderBarModalBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData slots this binding observes, matching localFieldId 0 to
        // 6 in onFieldChange. The casts must follow the superclass parameter order; for example
        // bindings[12] goes to the close-button parameter because sViewsWithIds put btnClose at
        // 12.
        super(bindingComponent, root, 7
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[12]
            , (View) bindings[10]
            , (Guideline) bindings[8]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (ConstraintLayout) bindings[9]
            , (SeekBar) bindings[2]
            , (TextInputEditText) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            );
        // The binding tags were needed only so mapBindings could find these views, so they are
        // cleared here.
        this.bottomSheetContainer.setTag(null);
        this.sbFunction.setTag(null);
        this.txtCurrentValue.setTag(null);
        this.txtFunctionName.setTag(null);
        this.txtMax.setTag(null);
        this.txtMin.setTag(null);
        // Records this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Sets 0x100 so the first executeBindings runs every branch, even with no view model yet.
        // In that case the texts read "null" and the bar gets 0 for max, min and progress.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x100 is in every mask checked in
                // executeBindings, so any other pending bit would add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including one set by a LiveData change that has not been applied
            // yet, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 59 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (59 == variableId) {
            setVm((SliderBarBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SliderBarBottomSheetViewModel Vm) {
        // Bit 0x80 is part of all seven slot masks, so a new view model makes the next pass
        // re-read every LiveData and move each observer onto the new model's objects.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners of the bindable vm property that it changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // For example, slot 3 is getTextMaxValue and maps to bit 0x8, which refreshes txtMax.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTextValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmCurrentValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmMinValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmTextMaxValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmParam((androidx.lifecycle.MutableLiveData<com.samsung.android.mobilelsm.data.model.features.Param>) object, fieldId);
            case 5 :
                return onChangeVmTextMinValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmMaxValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTextValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTextValue, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Only then is the bit set and true
        // returned, so the change leads to a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMinValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMinValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTextMaxValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTextMaxValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Param slot sets 0x10, which affects only txtFunctionName.
     */
    private boolean onChangeVmParam(androidx.lifecycle.MutableLiveData<com.samsung.android.mobilelsm.data.model.features.Param> VmParam, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTextMinValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTextMinValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMaxValue, int fieldId) {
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
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets its bit again and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so all seven reads in this pass come from the same view model even if
        // setVm runs meanwhile.
        SliderBarBottomSheetViewModel vm = mVm;
        java.lang.String javaLangStringVmTextValue = null;
        // These defaults are used only by branches that run; the write to each view is guarded by
        // the same mask as the read that fills it.
        int vmMinValueJavaLangObjectNullInt = 0;
        java.lang.String javaLangStringVmTextMaxValue = null;
        java.lang.String vmParamName = null;
        java.lang.String javaLangStringVmTextMinValue = null;
        int vmMaxValueJavaLangObjectNullInt = 0;
        int vmCurrentValueJavaLangObjectNullInt1 = 0;

        // 0x1ff is the union of all nine bits.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Example: a new textValue sets only 0x1. Then 0x181 matches, the other six slot masks
            // do not, and only txtCurrentValue is rewritten.
            if ((dirtyFlags & 0x181L) != 0) {
                MutableLiveData<Integer> vmTextValue = null;
                if (vm != null) {
                    vmTextValue = vm.getTextValue();
                }
                // Registering null for a missing view model drops the observer that slot held
                // before.
                updateLiveDataRegistration(0, vmTextValue);
                // String concatenation turns the Integer into text, for example 42 becomes "42". A
                // null view model or value gives the text "null".
                javaLangStringVmTextValue = "" + String.valueOf(vmTextValue != null ? vmTextValue.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                MutableLiveData<Integer> vmCurrentValue = null;
                if (vm != null) {
                    vmCurrentValue = vm.getCurrentValue();
                }
                updateLiveDataRegistration(1, vmCurrentValue);
                // safeUnbox turns a null Integer into 0, so a missing value moves the bar to 0.
                vmCurrentValueJavaLangObjectNullInt1 = ViewDataBinding.safeUnbox(vmCurrentValue != null ? vmCurrentValue.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                MutableLiveData<Integer> vmMinValue = null;
                if (vm != null) {
                    vmMinValue = vm.getMinValue();
                }
                updateLiveDataRegistration(2, vmMinValue);
                vmMinValueJavaLangObjectNullInt = ViewDataBinding.safeUnbox(vmMinValue != null ? vmMinValue.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                MutableLiveData<Integer> vmTextMaxValue = null;
                if (vm != null) {
                    vmTextMaxValue = vm.getTextMaxValue();
                }
                updateLiveDataRegistration(3, vmTextMaxValue);
                javaLangStringVmTextMaxValue = "" + String.valueOf(vmTextMaxValue != null ? vmTextMaxValue.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                MutableLiveData<Param> vmParam = null;
                if (vm != null) {
                    vmParam = vm.getParam();
                }
                updateLiveDataRegistration(4, vmParam);
                // The name is read only when both the LiveData and its Param are non-null.
                // Otherwise null is passed and the text view shows nothing.
                Param vmParamValue = vmParam != null ? vmParam.getValue() : null;
                if (vmParamValue != null) {
                    vmParamName = vmParamValue.getName();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                MutableLiveData<Integer> vmTextMinValue = null;
                if (vm != null) {
                    vmTextMinValue = vm.getTextMinValue();
                }
                updateLiveDataRegistration(5, vmTextMinValue);
                javaLangStringVmTextMinValue = "" + String.valueOf(vmTextMinValue != null ? vmTextMinValue.getValue() : null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                MutableLiveData<Integer> vmMaxValue = null;
                if (vm != null) {
                    vmMaxValue = vm.getMaxValue();
                }
                updateLiveDataRegistration(6, vmMaxValue);
                vmMaxValueJavaLangObjectNullInt = ViewDataBinding.safeUnbox(vmMaxValue != null ? vmMaxValue.getValue() : null);
            }
        }
        // The range is applied before the progress because SeekBar clamps progress to its current
        // range. Example: with max going from 50 to 100 and current value 80, setting the progress
        // first would clamp it to 50.
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.sbFunction.setMax(vmMaxValueJavaLangObjectNullInt);
        }
        // On releases where setMin is skipped, the bar's range starts at 0 and vmMinValue has no
        // effect on it.
        if ((dirtyFlags & 0x184L) != 0) {
            // SeekBar.setMin exists only from API 26
            if (getBuildSdkInt() >= 26) {
                this.sbFunction.setMin(vmMinValueJavaLangObjectNullInt);
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Progress comes last so it is checked against the max and min just applied.
            SeekBarBindingAdapter.setProgress(this.sbFunction, vmCurrentValueJavaLangObjectNullInt1);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // txtCurrentValue shows textValue, a separate LiveData from currentValue, which drives
            // the bar position.
            TextViewBindingAdapter.setText(this.txtCurrentValue, javaLangStringVmTextValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.txtFunctionName, vmParamName);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.txtMax, javaLangStringVmTextMaxValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.txtMin, javaLangStringVmTextMinValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
