/*
 * Keeps typed references to the views of the layout_slider_bar_modal_bottom_sheet layout, among
 * them a SeekBar, an editable value field and three text labels, plus a bindable
 * SliderBarBottomSheetViewModel. Creation follows one path: an inflate or bind overload builds or
 * wraps the view tree, and a concrete subclass finds the views and passes them to the protected
 * constructor. A caller then supplies the model through the abstract setVm and reads it back with
 * getVm.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.bottomSheet.sliderBar.SliderBarBottomSheetViewModel;

public abstract class LayoutSliderBarModalBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheetContainer;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ConstraintLayout layoutSliderBar;

  @NonNull
  public final SeekBar sbFunction;

  @NonNull
  public final TextInputEditText txtCurrentValue;

  @NonNull
  public final TextView txtFunctionName;

  @NonNull
  public final TextView txtMax;

  @NonNull
  public final TextView txtMiddle;

  @NonNull
  public final TextView txtMin;

  /**
   * Null until setVm stores a model; getVm returns it unchanged.
   */
  @Bindable
  protected SliderBarBottomSheetViewModel mVm;

  /**
   * Views must arrive in parameter order because each is assigned to the field of the same name.
   * _localFieldCount is forwarded so the base class knows how many observable sources the subclass
   * will track.
   */
  protected LayoutSliderBarModalBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheetContainer, TextView btnClose, View divider,
      Guideline glCenter, Guideline glLeft, Guideline glRight, ConstraintLayout layoutSliderBar,
      SeekBar sbFunction, TextInputEditText txtCurrentValue, TextView txtFunctionName,
      TextView txtMax, TextView txtMiddle, TextView txtMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnClose = btnClose;
    this.divider = divider;
    this.glCenter = glCenter;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.layoutSliderBar = layoutSliderBar;
    this.sbFunction = sbFunction;
    this.txtCurrentValue = txtCurrentValue;
    this.txtFunctionName = txtFunctionName;
    this.txtMax = txtMax;
    this.txtMiddle = txtMiddle;
    this.txtMin = txtMin;
  }

  /**
   * A subclass must store the model in mVm so that getVm can return it.
   */
  public abstract void setVm(@Nullable SliderBarBottomSheetViewModel vm);

  @Nullable
  public SliderBarBottomSheetViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutSliderBarModalBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSliderBarModalBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_slider_bar_modal_bottom_sheet. root only lends layout parameters unless
    // attachToRoot is true, in which case the new tree is also added to root.
    return ViewDataBinding.<LayoutSliderBarModalBottomSheetBinding>inflateInternal(inflater, R.layout.layout_slider_bar_modal_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSliderBarModalBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSliderBarModalBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is built detached and the caller decides where
    // to add it.
    return ViewDataBinding.<LayoutSliderBarModalBottomSheetBinding>inflateInternal(inflater, R.layout.layout_slider_bar_modal_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_slider_bar_modal_bottom_sheet instead of inflating a
   * new one.
   */
  public static LayoutSliderBarModalBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSliderBarModalBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSliderBarModalBottomSheetBinding)bind(component, view, R.layout.layout_slider_bar_modal_bottom_sheet);
  }
}
