/*
 * Keeps the Celsius and Fahrenheit radio buttons in step with the view model's temperatureScale
 * LiveData. setVm, invalidateAll and the LiveData callbacks from onFieldChange set bits in
 * mDirtyFlags under the binding's lock and request a rebind. executeBindings then snapshots and
 * clears the flags, reads the current Integer and checks exactly one of the two buttons. Bits: 0x1
 * means the scale value changed, 0x2 the view model was replaced, and 0x4 a full refresh.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.navigationdrawer.options.OptionsViewModel;

public class DialogTemperatureScaleBindingImpl extends DialogTemperatureScaleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Lists only views without binding expressions. chbCelsius and chbFahrenheit, at slots 1 and
    // 2, are found through their layout tags.
    sViewsWithIds.put(R.id.llAction, 3);
    sViewsWithIds.put(R.id.glLeft, 4);
    sViewsWithIds.put(R.id.glRight, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
    sViewsWithIds.put(R.id.radioBtn, 7);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * All bits are set at first, so hasPendingBindings is true until the constructor's invalidateAll
   * replaces them with 0x4.
   */
  private long mDirtyFlags = -1L;

  public DialogTemperatureScaleBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: index 0 is the root ConstraintLayout and indices 1 to 7 are the child views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogTemperatureScaleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 reserves observable slot 0 for the temperatureScale LiveData.
    super(bindingComponent, root, 1
        , (android.widget.RadioButton) bindings[1]
        , (android.widget.RadioButton) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.view.View) bindings[3]
        , (android.widget.RadioGroup) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the tags used to locate these views once they are captured.
    this.chbCelsius.setTag(null);
    this.chbFahrenheit.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only id 59 is accepted; every other id returns false.
    if (59 == variableId) {
      setVm((OptionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable OptionsViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x2 falls inside the 0x7 mask, so a new view model re-reads its LiveData and re-registers
      // the observer.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the LiveData registered in executeBindings. A true result makes the base class
        // schedule a rebind.
        return onChangeVmTemperatureScale((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVmTemperatureScale(LiveData<Integer> VmTemperatureScale, int fieldId) {
    // Field ids other than 0 are ignored and leave the flags untouched.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock keeps any change that arrives mid-pass for the next pass.
      mDirtyFlags = 0;
    }
    boolean vmTemperatureScaleChbCelsiusAndChbFahrenheit = false;
    androidx.lifecycle.LiveData<java.lang.Integer> vmTemperatureScale = null;
    java.lang.Integer vmTemperatureScaleGetValue = null;
    com.samsung.android.mobilelsm.ui.navigationdrawer.options.OptionsViewModel vm = mVm;
    boolean vmTemperatureScaleChbCelsiusAndChbFahrenheitVmTemperatureScaleGetValueUnboxIntegerZero = false;

    // Every defined bit lies in 0x7, so any pending change recomputes both buttons.
    if ((dirtyFlags & 0x7L) != 0) {

        if (vm != null) {
          // read vm.temperatureScale
          vmTemperatureScale = vm.getTemperatureScale();
        }
        // With null, the previously observed LiveData is dropped, so an old view model no longer
        // triggers rebinds.
        updateLiveDataRegistration(0, vmTemperatureScale);


        if (vmTemperatureScale != null) {
          // read vm.temperatureScale.getValue()
          vmTemperatureScaleGetValue = vmTemperatureScale.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.temperatureScale.getValue())
        vmTemperatureScaleChbCelsiusAndChbFahrenheitVmTemperatureScaleGetValueUnboxIntegerZero = androidx.databinding.ViewDataBinding.safeUnbox(vmTemperatureScaleGetValue) == 0;
        // The comparison above uses safeUnbox, which turns a null Integer into 0. So a missing
        // view model or unset value checks chbCelsius. A value of 0 also checks chbCelsius, while
        // 1 or any other non-zero value checks chbFahrenheit.
        vmTemperatureScaleChbCelsiusAndChbFahrenheit = !vmTemperatureScaleChbCelsiusAndChbFahrenheitVmTemperatureScaleGetValueUnboxIntegerZero;
    }
    // Both buttons are set in the same pass, always one true and one false.
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chbCelsius, vmTemperatureScaleChbCelsiusAndChbFahrenheitVmTemperatureScaleGetValueUnboxIntegerZero);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chbFahrenheit, vmTemperatureScaleChbCelsiusAndChbFahrenheit);
    }
  }
}
