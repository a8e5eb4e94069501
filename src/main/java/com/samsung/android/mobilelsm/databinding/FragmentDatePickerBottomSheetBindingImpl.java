/*
 * Concrete binding for the date-picker bottom sheet. It locates the sheet's views once and holds
 * the view model without writing anything from it into the views. The constructor maps the layout
 * into an array, hands the views to the parent by index and schedules a pass. executeBindings only
 * clears the dirty state, so hasPendingBindings turns false after that first pass.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.bottomSheet.datePicker.DatePickerViewModel;

public class FragmentDatePickerBottomSheetBindingImpl extends FragmentDatePickerBottomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root and the seven ids
    // fill slots 1 to 7, which is why mapBindings is asked for 8 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtCurrentDate, 1);
    sViewsWithIds.put(R.id.datePicker, 2);
    sViewsWithIds.put(R.id.layout_2_bottom_button, 3);
    sViewsWithIds.put(R.id.btn_left, 4);
    sViewsWithIds.put(R.id.btn_right, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.monthGridview, 7);
  }

  public FragmentDatePickerBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentDatePickerBottomSheetBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false. Example: btn_left was mapped to slot 4, so bindings[4] becomes btnLeft.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[4]
        , (AppCompatButton) bindings[5]
        , (DatePicker) bindings[2]
        , (View) bindings[6]
        , (LinearLayout) bindings[3]
        , (GridView) bindings[7]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // The root's layout tag is cleared before setRootTag associates this binding with the root
    // view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 replaces the all-ones initial value. Any nonzero value keeps hasPendingBindings true
        // until executeBindings zeroes it.
        mDirtyFlags = 0x2L;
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
    // Only variable id 59 is accepted. Any other id returns false, so the caller knows the
    // variable does not belong to this layout.
    if (59 == variableId) {
      setVm((DatePickerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable DatePickerViewModel Vm) {
    // Only stores the model. No dirty bit is set and no rebind is requested.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
