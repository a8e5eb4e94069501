/*
 * Fills the alert dialog's minimum and maximum labels from the view model's two LiveData strings
 * and refreshes them when either changes. setVm, invalidateAll and the LiveData callbacks routed
 * through onFieldChange set bits in mDirtyFlags under the binding's lock and request a rebind.
 * executeBindings then snapshots and clears those bits, re-reads only the affected LiveData and
 * rewrites only the matching TextViews. Bits: 0x1 means the maximum changed, 0x2 the minimum
 * changed, 0x8 the view model was replaced, and 0x10 a full refresh.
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
import com.samsung.android.mobilelsm.utils.view.bottomSheet.temperaturescale.TemperatureAlertDialog;

public class DialogTemperatureAlertBindingImpl extends DialogTemperatureAlertBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the ids of views without binding expressions to their slots in the bindings array.
    // tvMin and tvMax, at slots 1 and 2, are found through their layout tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.glLeft, 3);
    sViewsWithIds.put(R.id.glRight, 4);
    sViewsWithIds.put(R.id.glCenter, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
    sViewsWithIds.put(R.id.seekbar, 7);
    sViewsWithIds.put(R.id.txtCurrentValue, 8);
    sViewsWithIds.put(R.id.btnClose, 9);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding reports pending work until the constructor's
   * invalidateAll narrows it to 0x10.
   */
  private long mDirtyFlags = -1L;

  public DialogTemperatureAlertBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the size of the bindings array, slots 0 through 9, with slot 0 the root
    // ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DialogTemperatureAlertBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 reserves observable slots 0 and 1, which onFieldChange and updateLiveDataRegistration use
    // for the maximum and minimum LiveData.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.SeekBar) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags are cleared once the views are captured, removing the markers that were used to
    // find them.
    this.mboundView0.setTag(null);
    this.tvMax.setTag(null);
    this.tvMin.setTag(null);
    setRootTag(root);
    // Schedules the first pass so that both labels are filled when bindings first execute.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x10 alone falls inside both masks, 0x19 and 0x1a, so both labels
      // are recomputed.
      mDirtyFlags = 0x10L;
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
    // Any id other than 20 or 59 returns false, telling the caller the variable was not taken.
    if (20 == variableId) {
      setFragment((TemperatureAlertDialog) variable);
    }
    else if (59 == variableId) {
      setVm((OptionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the reference; no dirty bit is set and no rebind is requested.
   */
  public void setFragment(@Nullable TemperatureAlertDialog Fragment) {
    this.mFragment = Fragment;
  }

  public void setVm(@Nullable OptionsViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x8 falls inside both masks, so a new view model re-reads and re-registers both LiveData.
      // For example, after setVm(null) both labels receive null text.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the maximum LiveData registered by updateLiveDataRegistration(0, ...).
        // Returning true makes the base class schedule a rebind.
        return onChangeVmMaxTemperature((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeVmMinTemperature((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVmMaxTemperature(LiveData<String> VmMaxTemperature, int fieldId) {
    // Only fieldId 0 marks the label dirty; any other id returns false and leaves the flags
    // untouched.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmMinTemperature(LiveData<String> VmMinTemperature, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
      // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
      // for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.String> vmMaxTemperature = null;
    java.lang.String vmMaxTemperatureGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> vmMinTemperature = null;
    java.lang.String vmMinTemperatureGetValue = null;
    com.samsung.android.mobilelsm.ui.navigationdrawer.options.OptionsViewModel vm = mVm;

    // 0x1b is the union of the two masks below, so a pass with no relevant bits skips every read.
    if ((dirtyFlags & 0x1bL) != 0) {


      if ((dirtyFlags & 0x19L) != 0) {

        if (vm != null) {
          // read vm.maxTemperature
          vmMaxTemperature = vm.getMaxTemperature();
        }
        // Passing null, when vm or its LiveData is null, drops the previous observer, so a
        // replaced view model stops triggering rebinds.
        updateLiveDataRegistration(0, vmMaxTemperature);


        if (vmMaxTemperature != null) {
          // read vm.maxTemperature.getValue()
          vmMaxTemperatureGetValue = vmMaxTemperature.getValue();
        }
      }
      // Example: a minimum-only change leaves dirtyFlags at 0x2. That misses 0x19 but hits 0x1a,
      // so only tvMin is rewritten.
      if ((dirtyFlags & 0x1aL) != 0) {

        if (vm != null) {
          // read vm.minTemperature
          vmMinTemperature = vm.getMinTemperature();
        }
        updateLiveDataRegistration(1, vmMinTemperature);


        if (vmMinTemperature != null) {
          // read vm.minTemperature.getValue()
          vmMinTemperatureGetValue = vmMinTemperature.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // A null value, from a missing view model or an unset LiveData, is passed straight to
      // setText.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMax, vmMaxTemperatureGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMin, vmMinTemperatureGetValue);
    }
  }
}
