/*
 * Declares the spin-control bottom sheet's view references and its view-model slot, plus static
 * methods that produce a binding for that layout. The inflate overloads inflate
 * R.layout.layout_spin_control_modal_bottom_sheet; the bind overloads attach to a view that is
 * already inflated. Both paths go through ViewDataBinding and return this type. The subclass then
 * implements setSpinControlVM and the update logic.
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
import com.samsung.android.mobilelsm.utils.view.bottomSheet.spinControl.SpinControlBottomSheetViewModel;
import com.samsung.android.mobilelsm.utils.view.customview.LsmNumberPicker;

/**
 * Left abstract so a subclass can supply setSpinControlVM and the dirty-flag handling behind it.
 */
public abstract class LayoutSpinControlModalBottomSheetBinding extends ViewDataBinding {
  @Bindable
  protected SpinControlBottomSheetViewModel mSpinControlVM;

  public final Guideline glCenter;

  public final Guideline glLeft;

  public final Guideline glRight;

  public final View layoutBottomComponent;

  public final LsmNumberPicker pickerStart;

  public final TextView tvCenter;

  public final TextView txtFunctionName;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes. The view fields are
   * final and are assigned only here.
   */
  protected LayoutSpinControlModalBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline glCenter, Guideline glLeft, Guideline glRight,
      View layoutBottomComponent, LsmNumberPicker pickerStart, TextView tvCenter,
      TextView txtFunctionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glCenter = glCenter;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.layoutBottomComponent = layoutBottomComponent;
    this.pickerStart = pickerStart;
    this.tvCenter = tvCenter;
    this.txtFunctionName = txtFunctionName;
  }

  public abstract void setSpinControlVM(@Nullable SpinControlBottomSheetViewModel spinControlVM);

  @Nullable
  public SpinControlBottomSheetViewModel getSpinControlVM() {
    return mSpinControlVM;
  }

  @NonNull
  public static LayoutSpinControlModalBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpinControlModalBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // These deprecated overloads pass an explicit component object through to the inflation.
    return ViewDataBinding.<LayoutSpinControlModalBottomSheetBinding>inflateInternal(inflater, R.layout.layout_spin_control_modal_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSpinControlModalBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpinControlModalBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container.
    return ViewDataBinding.<LayoutSpinControlModalBottomSheetBinding>inflateInternal(inflater, R.layout.layout_spin_control_modal_bottom_sheet, null, false, component);
  }

  public static LayoutSpinControlModalBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSpinControlModalBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (LayoutSpinControlModalBottomSheetBinding)bind(component, view, R.layout.layout_spin_control_modal_bottom_sheet);
  }
}
