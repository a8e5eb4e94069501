/*
 * Gives typed access to the views of the triple-spin bottom sheet layout, including three
 * LsmNumberPicker fields, and to its bound view model. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the triple-spin layout resource.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). setVm is abstract,
 * left to a subclass that stores the model in mVm, and getVm only reads that field.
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
import com.samsung.android.mobilelsm.utils.view.bottomSheet.tripleSpin.TripleSpinBottomSheetViewModel;
import com.samsung.android.mobilelsm.utils.view.customview.LsmNumberPicker;

public abstract class LayoutTripleSpinModalBottomSheetBinding extends ViewDataBinding {
  /**
   * Null until setVm is called on the subclass; getVm returns whatever is stored here.
   */
  @Bindable
  protected TripleSpinBottomSheetViewModel mVm;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final View layoutBottomComponent;

  @NonNull
  public final LsmNumberPicker pickerCenter;

  @NonNull
  public final LsmNumberPicker pickerEnd;

  @NonNull
  public final LsmNumberPicker pickerStart;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView txtFunctionName;

  /**
   * The subclass looks up the views and hands them in once; the fields are final, so they cannot
   * be swapped after construction. _localFieldCount is the number of observable slots the base
   * class tracks.
   */
  protected LayoutTripleSpinModalBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline glLeft, Guideline glRight, View layoutBottomComponent,
      LsmNumberPicker pickerCenter, LsmNumberPicker pickerEnd, LsmNumberPicker pickerStart,
      TextView tvCenter, TextView txtFunctionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.layoutBottomComponent = layoutBottomComponent;
    this.pickerCenter = pickerCenter;
    this.pickerEnd = pickerEnd;
    this.pickerStart = pickerStart;
    this.tvCenter = tvCenter;
    this.txtFunctionName = txtFunctionName;
  }

  public abstract void setVm(@Nullable TripleSpinBottomSheetViewModel vm);

  @Nullable
  public TripleSpinBottomSheetViewModel getVm() {
    return mVm;
  }

  /**
   * root supplies layout parameters, and the inflated view is added to it only when attachToRoot
   * is true.
   */
  @NonNull
  public static LayoutTripleSpinModalBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTripleSpinModalBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutTripleSpinModalBottomSheetBinding>inflateInternal(inflater, R.layout.layout_triple_spin_modal_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so no container's layout parameters are applied.
   */
  @NonNull
  public static LayoutTripleSpinModalBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTripleSpinModalBottomSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutTripleSpinModalBottomSheetBinding>inflateInternal(inflater, R.layout.layout_triple_spin_modal_bottom_sheet, null, false, component);
  }

  /**
   * The view must be the root of the triple-spin layout, and the returned binding is cast to this
   * type.
   */
  @NonNull
  public static LayoutTripleSpinModalBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed straight through to ViewDataBinding.bind along with the layout
   * resource.
   */
  @NonNull
  @Deprecated
  public static LayoutTripleSpinModalBottomSheetBinding bind(@NonNull View view, Object component) {
    return (LayoutTripleSpinModalBottomSheetBinding) ViewDataBinding.bind(component, view, R.layout.layout_triple_spin_modal_bottom_sheet);
  }
}
