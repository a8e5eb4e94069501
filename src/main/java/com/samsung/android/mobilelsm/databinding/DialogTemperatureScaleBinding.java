/*
 * Exposes typed references to the views of the dialog_temperature_scale layout, including the two
 * radio buttons and their RadioGroup, plus one bindable OptionsViewModel. Instances come from the
 * inflate overloads, which create the layout, or from bind, which wraps an existing view. Each of
 * them passes R.layout.dialog_temperature_scale to ViewDataBinding. The view fields never change
 * after construction, and the view model changes only through the abstract setVm.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.navigationdrawer.options.OptionsViewModel;

public abstract class DialogTemperatureScaleBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton chbCelsius;

  @NonNull
  public final RadioButton chbFahrenheit;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * Typed as a plain View, so only View methods are reachable through this field.
   */
  @NonNull
  public final View llAction;

  @NonNull
  public final RadioGroup radioBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Supplies the temperatureScale LiveData that decides which radio button is checked; written by
   * setVm.
   */
  @Bindable
  protected OptionsViewModel mVm;

  /**
   * Views arrive already resolved from the inflated hierarchy. _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve.
   */
  protected DialogTemperatureScaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton chbCelsius, RadioButton chbFahrenheit, Guideline glLeft,
      Guideline glRight, View llAction, RadioGroup radioBtn, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbCelsius = chbCelsius;
    this.chbFahrenheit = chbFahrenheit;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.llAction = llAction;
    this.radioBtn = radioBtn;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogTemperatureScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTemperatureScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root.
    return ViewDataBinding.<DialogTemperatureScaleBinding>inflateInternal(inflater, R.layout.dialog_temperature_scale, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTemperatureScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTemperatureScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached.
    return ViewDataBinding.<DialogTemperatureScaleBinding>inflateInternal(inflater, R.layout.dialog_temperature_scale, null, false, component);
  }

  public static DialogTemperatureScaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTemperatureScaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTemperatureScaleBinding)bind(component, view, R.layout.dialog_temperature_scale);
  }

  @Nullable
  public OptionsViewModel getVm() {
    return mVm;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind.
   */
  public abstract void setVm(@Nullable OptionsViewModel vm);
}
