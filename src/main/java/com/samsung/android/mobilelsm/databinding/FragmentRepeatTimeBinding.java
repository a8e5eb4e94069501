/*
 * Gives typed, non-null references to the views of the fragment_repeat_time layout and holds two
 * bindable variables: a RepeatTimeFragment and a SystemRestartIntervalViewModel. Instances come
 * only from the static inflate and bind methods, which all pass R.layout.fragment_repeat_time to
 * ViewDataBinding. The abstract setters are implemented by FragmentRepeatTimeBindingImpl. That
 * subclass fills these fields from the view tree and copies view-model values into the three
 * pickers.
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
import com.samsung.android.mobilelsm.ui.systemrestartinterval.RepeatTimeFragment;
import com.samsung.android.mobilelsm.ui.systemrestartinterval.SystemRestartIntervalViewModel;
import com.samsung.android.mobilelsm.utils.view.customview.LsmNumberPicker;

public abstract class FragmentRepeatTimeBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final View layoutBottomComponent;

  @NonNull
  public final LsmNumberPicker pickerAmPm;

  @NonNull
  public final LsmNumberPicker pickerHour;

  @NonNull
  public final LsmNumberPicker pickerMinute;

  @NonNull
  public final TextView txtFunctionName;

  @NonNull
  public final TextView txtSep;

  /**
   * Written only by the subclass setter; getFragment returns it as is, so it is null until
   * setFragment has been called.
   */
  @Bindable
  protected RepeatTimeFragment mFragment;

  @Bindable
  protected SystemRestartIntervalViewModel mVm;

  /**
   * The view arguments arrive already resolved from the inflated tree, and this constructor only
   * stores them. _localFieldCount tells the base class how many observable slots the subclass will
   * register.
   */
  protected FragmentRepeatTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glCenter, Guideline glLeft, Guideline glRight, View layoutBottomComponent,
      LsmNumberPicker pickerAmPm, LsmNumberPicker pickerHour, LsmNumberPicker pickerMinute,
      TextView txtFunctionName, TextView txtSep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glCenter = glCenter;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.layoutBottomComponent = layoutBottomComponent;
    this.pickerAmPm = pickerAmPm;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.txtFunctionName = txtFunctionName;
    this.txtSep = txtSep;
  }

  public abstract void setFragment(@Nullable RepeatTimeFragment fragment);

  @Nullable
  public RepeatTimeFragment getFragment() {
    return mFragment;
  }

  /**
   * The implementation stores the view model and requests a rebind, so the picker ranges and
   * values are read again; null is accepted.
   */
  public abstract void setVm(@Nullable SystemRestartIntervalViewModel vm);

  @Nullable
  public SystemRestartIntervalViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRepeatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRepeatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRepeatTimeBinding>inflateInternal(inflater, R.layout.fragment_repeat_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRepeatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRepeatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRepeatTimeBinding>inflateInternal(inflater, R.layout.fragment_repeat_time, null, false, component);
  }

  /**
   * For a view already inflated from fragment_repeat_time; it delegates with the default
   * component.
   */
  public static FragmentRepeatTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRepeatTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed along resolving to this binding type.
    return (FragmentRepeatTimeBinding)bind(component, view, R.layout.fragment_repeat_time);
  }
}
