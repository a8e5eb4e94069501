/*
 * Implements the repeat-time binding: it maps the layout's views into fixed slots and tracks
 * changed inputs in a dirty-bit mask. On each binding pass it copies the view model's picker
 * ranges, displayed labels and current values into pickerAmPm, pickerHour and pickerMinute. setVm
 * and invalidateAll set bits and request a rebind. executeBindings later takes and clears the mask
 * under the object lock, and works only when bit 0x2 (view model set) or 0x4 (full invalidation)
 * is present. No observable fields are registered, so the pickers are refreshed only when one of
 * those bits is set.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentRepeatTimeBindingImpl extends FragmentRepeatTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 9 are found by view id. Slots 1 to 3, the pickers, are reached through tags,
        // and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_bottom_component, 4);
        sViewsWithIds.put(R.id.glLeft, 5);
        sViewsWithIds.put(R.id.glRight, 6);
        sViewsWithIds.put(R.id.glCenter, 7);
        sViewsWithIds.put(R.id.txtFunctionName, 8);
        sViewsWithIds.put(R.id.txtSep, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRepeatTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 10-element array indexed by the slot numbers
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRepeatTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: glCenter is
        // the first argument but comes from slot 7. The 0 means this binding observes no fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.view.View) bindings[4]
            , (com.samsung.android.mobilelsm.utils.view.customview.LsmNumberPicker) bindings[3]
            , (com.samsung.android.mobilelsm.utils.view.customview.LsmNumberPicker) bindings[1]
            , (com.samsung.android.mobilelsm.utils.view.customview.LsmNumberPicker) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that located the root and pickers during mapping are cleared once the views are
        // held in fields.
        this.mboundView0.setTag(null);
        this.pickerAmPm.setTag(null);
        this.pickerHour.setTag(null);
        this.pickerMinute.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone stands for full invalidation and falls inside
                // the 0x6 mask checked in executeBindings.
                mDirtyFlags = 0x4L;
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
        // 20 and 59 are the only accepted ids. Any other id returns false, telling the caller the
        // variable is not part of this layout.
        if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.systemrestartinterval.RepeatTimeFragment) variable);
        }
        else if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.systemrestartinterval.SystemRestartIntervalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested, and
     * executeBindings reads nothing from the fragment.
     */
    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.systemrestartinterval.RepeatTimeFragment Fragment) {
        this.mFragment = Fragment;
    }
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.systemrestartinterval.SystemRestartIntervalViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read every picker property from the new view model,
            // or use the zero defaults if Vm is null.
            mDirtyFlags |= 0x2L;
        }
        // 59 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever needs
        // handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the mask is swapped out under the lock, bits set by another thread during this
        // pass are kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.ui.systemrestartinterval.SystemRestartIntervalViewModel vm = mVm;
        // 0x6 covers both triggers. After setVm the mask is 0x2 and after invalidateAll it is 0x4;
        // either ANDed with 0x6 is non-zero.
        if ((dirtyFlags & 0x6L) != 0) {
            // without a view model the pickers fall back to empty values
            java.lang.String[] vmListAPM = null;
            int vmMinT = 0;
            int vmMaxM = 0;
            int vmMinH = 0;
            int vmMaxH = 0;
            int vmMaxT = 0;
            int vmMinM = 0;
            int vmNewType = 0;
            int vmNewHour = 0;
            int vmNewMinute = 0;

            if (vm != null) {
                // read vm.getListAPM()
                vmListAPM = vm.getListAPM();
                // read vm.getMinT()
                vmMinT = vm.getMinT();
                // read vm.getMaxM()
                vmMaxM = vm.getMaxM();
                // read vm.getMinH()
                vmMinH = vm.getMinH();
                // read vm.getMaxH()
                vmMaxH = vm.getMaxH();
                // read vm.getMaxT()
                vmMaxT = vm.getMaxT();
                // read vm.getMinM()
                vmMinM = vm.getMinM();
                // read vm.getNewType()
                vmNewType = vm.getNewType();
                // read vm.getNewHour()
                vmNewHour = vm.getNewHour();
                // read vm.getNewMinute()
                vmNewMinute = vm.getNewMinute();
            }

            // Displayed values and min/max are written only on API level 11 and above, while the
            // three values below are written on every level.
            if (getBuildSdkInt() >= 11) {

                pickerAmPm.setDisplayedValues(vmListAPM);
                // Each range is written before the matching value below, so the value is applied
                // against the new bounds. With no view model every range is 0 to 0 and every value
                // 0.
                pickerAmPm.setMaxValue(vmMaxT);
                pickerAmPm.setMinValue(vmMinT);
                pickerHour.setMaxValue(vmMaxH);
                pickerHour.setMinValue(vmMinH);
                pickerMinute.setMaxValue(vmMaxM);
                pickerMinute.setMinValue(vmMinM);
            }
            // The adapter calls setValue only when the picker's current value differs, avoiding
            // redundant updates.
            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.pickerAmPm, vmNewType);
            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.pickerHour, vmNewHour);
            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.pickerMinute, vmNewMinute);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
