/*
 * Declares the views and the view-model variable of the double-spin bottom-sheet layout, holding
 * each view found at bind time in a final field. Callers get an instance through inflate or bind,
 * which go through the data binding library for layout_double_spin_modal_bottom_sheet. setVm is
 * left to a subclass, which must store the model in mVm for getVm to return it.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.bottomSheet.doubleSpin.DoubleSpinBottomSheetViewModel;
import com.samsung.android.mobilelsm.utils.view.customview.LsmNumberPicker;

public abstract class LayoutDoubleSpinModalBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final View layoutBottomComponent;

  @NonNull
  public final LsmNumberPicker pickerEnd;

  @NonNull
  public final LsmNumberPicker pickerStart;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView txtFunctionName;

  /**
   * Read back by getVm; null until a subclass's setVm stores a model.
   */
  @Bindable
  protected DoubleSpinBottomSheetViewModel mVm;

  /**
   * The local field count tells the base class how many observed LiveData or observable slots the
   * subclass will register; the view arguments arrive already cast from the mapped bindings array.
   */
  protected LayoutDoubleSpinModalBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline glLeft, Guideline glRight, View layoutBottomComponent,
      LsmNumberPicker pickerEnd, LsmNumberPicker pickerStart, TextView tvCenter,
      TextView txtFunctionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.layoutBottomComponent = layoutBottomComponent;
    this.pickerEnd = pickerEnd;
    this.pickerStart = pickerStart;
    this.tvCenter = tvCenter;
    this.txtFunctionName = txtFunctionName;
  }

  public abstract void setVm(@Nullable DoubleSpinBottomSheetViewModel vm);

  @Nullable
  public DoubleSpinBottomSheetViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutDoubleSpinModalBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the inflated root is returned
    // unattached and root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDoubleSpinModalBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDoubleSpinModalBottomSheetBinding>inflateInternal(inflater, R.layout.layout_double_spin_modal_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDoubleSpinModalBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDoubleSpinModalBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDoubleSpinModalBottomSheetBinding>inflateInternal(inflater, R.layout.layout_double_spin_modal_bottom_sheet, null, false, component);
  }

  public static LayoutDoubleSpinModalBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDoubleSpinModalBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast relies on the view having been inflated from
    // layout_double_spin_modal_bottom_sheet.
    return (LayoutDoubleSpinModalBottomSheetBinding)bind(component, view, R.layout.layout_double_spin_modal_bottom_sheet);
  }
}
