/*
 * Keeps the cabinet RGB color-control screen in step with two view models and a fragment. The
 * three included color-control bindings are registered as contained bindings; they are
 * invalidated, checked, given the lifecycle owner and executed together with this binding. Every
 * setter and observed LiveData change ORs one bit into mDirtyFlags. executeBindings snapshots and
 * clears those flags under the lock, then recomputes only the groups whose mask matches: it
 * re-registers the LiveData it reads and pushes the cabinet's RGB as progress, the view model's
 * values as slider values and the fragment's click listener. The invalidate-all bit 0x400 is part
 * of every mask, so a full invalidate refreshes everything.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Cabinet;
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.CabinetCalibrationViewModel;
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.cabinet.CabinetRgbCcFragment;
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.cabinet.CabinetRgbCcViewModel;

public class FragmentCabinetRgbCcBindingImpl extends FragmentCabinetRgbCcBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 8 matches the bindings array. Index 1, the inner ConstraintLayout, holds three
    // layout_color_control includes placed at slots 5, 6 and 7. No view ids are mapped, so
    // sViewsWithIds is null.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1,
                    new String[] {"layout_color_control", "layout_color_control", "layout_color_control"},
                    new int[] {5, 6, 7},
                    new int[] {R.layout.layout_color_control, R.layout.layout_color_control, R.layout.layout_color_control});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView1;

  @NonNull
  private final NestedScrollView mboundView0;
  @Nullable
  private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

  public FragmentCabinetRgbCcBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentCabinetRgbCcBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
    // A local field count of 7 covers the slots 0 to 6 handled in onFieldChange. The include slots
    // map as red = 5, green = 6, blue = 7, which is why the casts appear in reverse order.
    super(bindingComponent, root, 7
    , (AppCompatImageView) bindings[2]
    , (LayoutColorControlBinding) bindings[7]
    , (LayoutColorControlBinding) bindings[6]
    , (LayoutColorControlBinding) bindings[5]
    , (TextView) bindings[3]
    , (TextView) bindings[4]
    );
    this.imvCombine.setTag(null);
    // Ties each included binding to this one, so their rebinds are scheduled through this binding.
    setContainedBinding(this.layoutBlueControl);
    setContainedBinding(this.layoutGreenControl);
    setContainedBinding(this.layoutRedControl);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.tvReset.setTag(null);
    this.tvResetAll.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x400 is included in every mask tested in executeBindings, so the next pass recomputes all
      // values. The children keep their own flags and are invalidated separately.
      mDirtyFlags = 0x400L;
    } 
    layoutRedControl.invalidateAll();
    layoutGreenControl.invalidateAll();
    layoutBlueControl.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding has dirty bits or any child binding has pending work.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 20, 9 and 4 route to the fragment, cabinet view model and calibration view model
    // setters. Any other id returns false.
    if (20 == variableId) {
      setFragment((CabinetRgbCcFragment) variable);
    }
    else if (9 == variableId) {
      setCabinetVM((CabinetRgbCcViewModel) variable);
    }
    else if (4 == variableId) {
      setCabinetCalibrationVM((CabinetCalibrationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable CabinetRgbCcFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // Bit 0x80 appears only in mask 0x480, so changing the fragment rebuilds just the click
      // listener.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setCabinetVM(@Nullable CabinetRgbCcViewModel CabinetVM) {
    this.mCabinetVM = CabinetVM;
    synchronized(this) {
      // Bit 0x100 appears in masks 0x508, 0x520 and 0x540, so a new cabinet view model re-reads
      // and re-registers all three color values.
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setCabinetCalibrationVM(@Nullable CabinetCalibrationViewModel CabinetCalibrationVM) {
    this.mCabinetCalibrationVM = CabinetCalibrationVM;
    synchronized(this) {
      // Bit 0x200 appears only in mask 0x602, so the cabinet item and the three progress values
      // are recomputed.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // LiveData registrations react only while a lifecycle owner is set, so each child binding gets
    // the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    this.layoutRedControl.setLifecycleOwner(lifecycleOwner);
    this.layoutGreenControl.setLifecycleOwner(lifecycleOwner);
    this.layoutBlueControl.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot passed to updateLiveDataRegistration: 1 is the cabinet item, 3
    // blue, 5 red and 6 green. Slots 0, 2 and 4 belong to the child bindings. Returning true marks
    // the change as relevant so a rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutRedControl((LayoutColorControlBinding) object, fieldId);
      case 1 :
        return onChangeCabinetCalibrationVMCabinetItem((LiveData<Cabinet>) object, fieldId);
      case 2 :
        return onChangeLayoutBlueControl((LayoutColorControlBinding) object, fieldId);
      case 3 :
        return onChangeCabinetVMBlueValue((LiveData<Integer>) object, fieldId);
      case 4 :
        return onChangeLayoutGreenControl((LayoutColorControlBinding) object, fieldId);
      case 5 :
        return onChangeCabinetVMRedValue((LiveData<Integer>) object, fieldId);
      case 6 :
        return onChangeCabinetVMGreenValue((LiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutRedControl(
      LayoutColorControlBinding LayoutRedControl,
      int fieldId) {
    // Only fieldId 0, a whole-object change, sets the bit; notifications for a single property are
    // ignored.
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }
  private boolean onChangeCabinetCalibrationVMCabinetItem(
      LiveData<Cabinet> CabinetCalibrationVMCabinetItem,
      int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }
  private boolean onChangeLayoutBlueControl(
      LayoutColorControlBinding LayoutBlueControl,
      int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    return true;
  }
  private boolean onChangeCabinetVMBlueValue(
      LiveData<Integer> CabinetVMBlueValue,
      int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    return true;
  }
  private boolean onChangeLayoutGreenControl(
      LayoutColorControlBinding LayoutGreenControl,
      int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    return true;
  }
  private boolean onChangeCabinetVMRedValue(
      LiveData<Integer> CabinetVMRedValue,
      int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    return true;
  }
  private boolean onChangeCabinetVMGreenValue(
      LiveData<Integer> CabinetVMGreenValue,
      int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and clear happen together under the lock, so a change arriving during this pass
    // sets a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults remain when a view model, LiveData or value is absent: 0 for progress and
    // null for values.
    int cabinetCalibrationVMCabinetItemAndroidxLifecycleLiveDataGetValueGreenInt = 0;
    int cabinetCalibrationVMCabinetItemAndroidxLifecycleLiveDataGetValueBlueInt = 0;
    Integer cabinetVMBlueValueGetValue = null;
    CabinetCalibrationViewModel cabinetCalibrationVM = mCabinetCalibrationVM;
    Integer cabinetVMGreenValueGetValue = null;
    Integer cabinetVMRedValueGetValue = null;
    LiveData<Integer> cabinetVMBlueValue = null;
    LiveData<Integer> cabinetVMRedValue = null;
    LiveData<Cabinet> cabinetCalibrationVMCabinetItem = null;
    Cabinet cabinetCalibrationVMCabinetItemGetValue = null;
    int cabinetCalibrationVMCabinetItemAndroidxLifecycleLiveDataGetValueRedInt = 0;
    CabinetRgbCcFragment fragment = mFragment;
    LiveData<Integer> cabinetVMGreenValue = null;
    CabinetRgbCcViewModel cabinetVM = mCabinetVM;
    OnClickListenerImpl fragmentOnClickListener = null;


    // 0x602 is invalidate-all 0x400, calibration VM 0x200 and cabinet item 0x2. For example, if
    // only the cabinet item changes, dirtyFlags = 0x2 and 0x2 & 0x602 != 0, so this block runs,
    // while 0x508, 0x520 and 0x540 all give 0 and are skipped.
    if ((dirtyFlags & 0x602L) != 0) {

      if (cabinetCalibrationVM != null) {
        // read cabinetCalibrationVM.cabinetItem
        cabinetCalibrationVMCabinetItem = cabinetCalibrationVM.getCabinetItem();
      }
        // Called even with null, so a previously observed LiveData is dropped when the model or
        // its item goes away. Slot 1 matches case 1 in onFieldChange.
        updateLiveDataRegistration(1, cabinetCalibrationVMCabinetItem);


      if (cabinetCalibrationVMCabinetItem != null) {
        // read cabinetCalibrationVM.cabinetItem.getValue()
        cabinetCalibrationVMCabinetItemGetValue = cabinetCalibrationVMCabinetItem.getValue();
      }
      // If the cabinet is null, red, green and blue stay 0 and the three progress bars are set to
      // 0.
      if (cabinetCalibrationVMCabinetItemGetValue != null) {
        cabinetCalibrationVMCabinetItemAndroidxLifecycleLiveDataGetValueBlueInt = cabinetCalibrationVMCabinetItemGetValue.getBlue();
        cabinetCalibrationVMCabinetItemAndroidxLifecycleLiveDataGetValueGreenInt = cabinetCalibrationVMCabinetItemGetValue.getGreen();
        cabinetCalibrationVMCabinetItemAndroidxLifecycleLiveDataGetValueRedInt = cabinetCalibrationVMCabinetItemGetValue.getRed();
      }
    }
    // 0x508 is invalidate-all, cabinet VM 0x100 and blue value 0x8. The red (0x520) and green
    // (0x540) blocks below follow the same pattern with their own slots.
    if ((dirtyFlags & 0x508L) != 0) {

        if (cabinetVM != null) {
          // read cabinetVM.blueValue
          cabinetVMBlueValue = cabinetVM.getBlueValue();
        }
        updateLiveDataRegistration(3, cabinetVMBlueValue);


        if (cabinetVMBlueValue != null) {
          // read cabinetVM.blueValue.getValue()
          cabinetVMBlueValueGetValue = cabinetVMBlueValue.getValue();
        }
    }
    if ((dirtyFlags & 0x520L) != 0) {

        if (cabinetVM != null) {
          // read cabinetVM.redValue
          cabinetVMRedValue = cabinetVM.getRedValue();
        }
        updateLiveDataRegistration(5, cabinetVMRedValue);


        if (cabinetVMRedValue != null) {
          // read cabinetVM.redValue.getValue()
          cabinetVMRedValueGetValue = cabinetVMRedValue.getValue();
        }
    }
    if ((dirtyFlags & 0x540L) != 0) {

        if (cabinetVM != null) {
          // read cabinetVM.greenValue
          cabinetVMGreenValue = cabinetVM.getGreenValue();
        }
        updateLiveDataRegistration(6, cabinetVMGreenValue);


        if (cabinetVMGreenValue != null) {
          // read cabinetVM.greenValue.getValue()
          cabinetVMGreenValueGetValue = cabinetVMGreenValue.getValue();
        }
    }
    // 0x480 is invalidate-all or a fragment change. With a null fragment, the listener stays null
    // and the three views lose their click handler.
    if ((dirtyFlags & 0x480L) != 0) {

        if (fragment != null) {
            // read (v) -> { fragment.onClick(v); }
            if (mFragmentOnClickAndroidViewViewOnClickListener == null) {
                mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            fragmentOnClickListener = mFragmentOnClickAndroidViewViewOnClickListener.setValue(fragment);
        }
    }
    // The same mask as the read above, so progress is pushed only when the cabinet's values were
    // recomputed.
    if ((dirtyFlags & 0x602L) != 0) {

        this.layoutBlueControl.setProgress(cabinetCalibrationVMCabinetItemAndroidxLifecycleLiveDataGetValueBlueInt);
        this.layoutGreenControl.setProgress(cabinetCalibrationVMCabinetItemAndroidxLifecycleLiveDataGetValueGreenInt);
        this.layoutRedControl.setProgress(cabinetCalibrationVMCabinetItemAndroidxLifecycleLiveDataGetValueRedInt);
    }
    if ((dirtyFlags & 0x508L) != 0) {

        // The value may be null if the view model, its LiveData or the LiveData value is absent.
        this.layoutBlueControl.setValue(cabinetVMBlueValueGetValue);
    }
    if ((dirtyFlags & 0x540L) != 0) {

        this.layoutGreenControl.setValue(cabinetVMGreenValueGetValue);
    }
    if ((dirtyFlags & 0x520L) != 0) {

        this.layoutRedControl.setValue(cabinetVMRedValueGetValue);
    }
    // All three views share one listener; the fragment tells them apart by the view passed to
    // onClick.
    if ((dirtyFlags & 0x480L) != 0) {

        this.imvCombine.setOnClickListener(fragmentOnClickListener);
        this.tvReset.setOnClickListener(fragmentOnClickListener);
        this.tvResetAll.setOnClickListener(fragmentOnClickListener);
    }
    // Runs after the setters above, so values just pushed into the children are applied in this
    // same pass.
    executeBindingsOn(layoutRedControl);
    executeBindingsOn(layoutGreenControl);
    executeBindingsOn(layoutBlueControl);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener{
    private CabinetRgbCcFragment value;
    /**
     * Returns null for a null fragment, so the views get no listener rather than one whose onClick
     * would dereference null.
     */
    public OnClickListenerImpl setValue(CabinetRgbCcFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Passes the clicked view to the fragment's onClick.
      this.value.onClick(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
