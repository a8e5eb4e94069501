/*
 * Implements the options binding by mapping the inflated views into fields and recording each
 * changed input as a bit in mDirtyFlags. Setters and the LiveData observer only set bits and
 * request a rebind; executeBindings later takes a snapshot of the bits, clears them under the lock
 * and applies only the parts they select. A new fragment attaches one shared click listener to the
 * alert and scale rows. A new view model, or a change in its tempAlertToggle LiveData, re-reads
 * the toggle and passes its negation to bindDim for both rows.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.navigationdrawer.options.OptionsFragment;
import com.samsung.android.mobilelsm.ui.navigationdrawer.options.OptionsViewModel;

public class FragmentOptionsBindingImpl extends FragmentOptionsBinding  {

  /**
   * Null because this layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to their slots in the bindings array; slots 0 to 2 (root, alert row, scale
    // row) are absent here, and the constructor clears the tags of those three views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.glLeft, 4);
    sViewsWithIds.put(R.id.glRight, 5);
    sViewsWithIds.put(R.id.tv1, 6);
    sViewsWithIds.put(R.id.tvTemperatureAlert, 7);
    sViewsWithIds.put(R.id.verticalDivider, 8);
    sViewsWithIds.put(R.id.switchButton, 9);
    sViewsWithIds.put(R.id.horizontalDivider, 10);
    sViewsWithIds.put(R.id.tv2, 11);
    sViewsWithIds.put(R.id.tvTemperatureScale, 12);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // variables
  private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

  public FragmentOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots cover indexes 0 to 12, the highest index used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  /**
   * One local field: observable slot 0, which executeBindings points at the view model's
   * tempAlertToggle LiveData.
   */
  private FragmentOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.view.View) bindings[10]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.SwitchCompat) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[8]
        );
    this.llTemperatureAlert.setTag(null);
    this.llTemperatureScale.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings applies both the click listeners and the
    // dim state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only flag 0x8 is set, but both masks used in executeBindings (0xa and 0xd) contain it,
        // so a full invalidation runs both blocks.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the all-ones starting value, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for ids this layout does not declare, so callers setting variables by id can
    // tell which bindings accepted them.
    if (20 == variableId) {
      setFragment((com.samsung.android.mobilelsm.ui.navigationdrawer.options.OptionsFragment) variable);
    }
    else if (59 == variableId) {
      setVm((com.samsung.android.mobilelsm.ui.navigationdrawer.options.OptionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable OptionsFragment Fragment) {
    // The field is written before the flag so executeBindings, which reads mFragment after
    // clearing flags, sees the new value.
    this.mFragment = Fragment;
    synchronized(this) {
      // Bit 0x2 falls inside mask 0xa, so only the click-listener block is re-run.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable OptionsViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x4 falls inside mask 0xd, so the toggle is re-read and observation moves to the new
      // view model's LiveData.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the LiveData registered in executeBindings; no other slot exists because the local
    // field count is 1.
    switch (localFieldId) {
      case 0 :
        return onChangeVmTempAlertToggle((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmTempAlertToggle(androidx.lifecycle.LiveData<java.lang.Boolean> VmTempAlertToggle, int fieldId) {
    // Only fieldId 0 sets flag 0x1 and reports a change; any other id is ignored and returns
    // false.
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
      // Copying and clearing under the lock means a change arriving during execution sets fresh
      // bits and causes a later pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxVmTempAlertToggleGetValue = false;
    com.samsung.android.mobilelsm.ui.navigationdrawer.options.OptionsFragment fragment = mFragment;
    androidx.lifecycle.LiveData<java.lang.Boolean> vmTempAlertToggle = null;
    OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
    java.lang.Boolean vmTempAlertToggleGetValue = null;
    com.samsung.android.mobilelsm.ui.navigationdrawer.options.OptionsViewModel vm = mVm;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmTempAlertToggleGetValue1 = false;

    // Mask 0xa selects a fragment change (0x2) or a full rebind (0x8).
    if ((dirtyFlags & 0xaL) != 0) {
      // read fragment == null
      boolean fragmentJavaLangObjectNull = false;
      // read fragment
      fragmentJavaLangObjectNull = (fragment) == (null);

      // One listener instance is reused across rebinds and retargeted with setValue; when fragment
      // is null the local stays null and the rows get a null click listener.
      if (!fragmentJavaLangObjectNull) {
        // read fragment::onClick
        fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
      }
    }
    // Mask 0xd selects a toggle change (0x1), a view model change (0x4) or a full rebind (0x8).
    if ((dirtyFlags & 0xdL) != 0) {



        if (vm != null) {
          // read vm.tempAlertToggle
          vmTempAlertToggle = vm.getTempAlertToggle();
        }
        // Points observation slot 0 at the current LiveData, which is null when vm is null, so
        // later toggle changes arrive through onFieldChange.
        updateLiveDataRegistration(0, vmTempAlertToggle);


        if (vmTempAlertToggle != null) {
          // read vm.tempAlertToggle.getValue()
          vmTempAlertToggleGetValue = vmTempAlertToggle.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.tempAlertToggle.getValue())
        androidxDatabindingViewDataBindingSafeUnboxVmTempAlertToggleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmTempAlertToggleGetValue);


        // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.tempAlertToggle.getValue())
        androidxDatabindingViewDataBindingSafeUnboxVmTempAlertToggleGetValue1 = !androidxDatabindingViewDataBindingSafeUnboxVmTempAlertToggleGetValue;
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Both rows receive the same negated toggle value, so they change together.
      com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.llTemperatureAlert, androidxDatabindingViewDataBindingSafeUnboxVmTempAlertToggleGetValue1);
      com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.llTemperatureScale, androidxDatabindingViewDataBindingSafeUnboxVmTempAlertToggleGetValue1);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      this.llTemperatureAlert.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
      this.llTemperatureScale.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
    }
  }
  /**
   * Forwards a row click to the fragment's onClick, passing the clicked view along.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private OptionsFragment value;
    @Override
    public void onClick(android.view.View arg0) {
      value.onClick(arg0); 
    }

    /**
     * Returns null for a null fragment so the binding installs no listener instead of one that
     * forwards to nothing.
     */
    public OnClickListenerImpl setValue(OptionsFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.tempAlertToggle
      flag 1 (0x2L): fragment
      flag 2 (0x4L): vm
      flag 3 (0x8L): null
    flag mapping end*/
}
