/*
 * Holds typed references to the views of the dialog_temperature_alert layout, plus two bindable
 * variables: a TemperatureAlertDialog and an OptionsViewModel. Callers get an instance from the
 * static inflate overloads, which create the layout, or from bind, which wraps a view already
 * inflated from it. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.dialog_temperature_alert. The view fields are fixed at construction. The two
 * variables change only through the abstract setters, so the subclass decides which of them
 * schedules a rebind.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.navigationdrawer.options.OptionsViewModel;
import com.samsung.android.mobilelsm.utils.view.bottomSheet.temperaturescale.TemperatureAlertDialog;

public abstract class DialogTemperatureAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextInputEditText txtCurrentValue;

  /**
   * Dialog object for the layout, returned by getFragment and written by the subclass's
   * setFragment.
   */
  @Bindable
  protected TemperatureAlertDialog mFragment;

  /**
   * View model whose LiveData values fill the min and max labels; written by the subclass's setVm.
   */
  @Bindable
  protected OptionsViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The view arguments
   * arrive already resolved from the inflated hierarchy and are stored unchanged.
   */
  protected DialogTemperatureAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, Guideline glCenter, Guideline glLeft, Guideline glRight, SeekBar seekbar,
      TextView tvMax, TextView tvMin, TextView tvTitle, TextInputEditText txtCurrentValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.glCenter = glCenter;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.seekbar = seekbar;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvTitle = tvTitle;
    this.txtCurrentValue = txtCurrentValue;
  }

  @NonNull
  public static DialogTemperatureAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTemperatureAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with true the inflated layout is added to root, as with
    // LayoutInflater.
    return ViewDataBinding.<DialogTemperatureAlertBinding>inflateInternal(inflater, R.layout.dialog_temperature_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTemperatureAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTemperatureAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached
    // anywhere.
    return ViewDataBinding.<DialogTemperatureAlertBinding>inflateInternal(inflater, R.layout.dialog_temperature_alert, null, false, component);
  }

  public static DialogTemperatureAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTemperatureAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id through ViewDataBinding and casts it to this type.
    return (DialogTemperatureAlertBinding)bind(component, view, R.layout.dialog_temperature_alert);
  }

  @Nullable
  public TemperatureAlertDialog getFragment() {
    return mFragment;
  }

  /**
   * Abstract so that the implementation decides whether a new dialog object marks anything dirty.
   */
  public abstract void setFragment(@Nullable TemperatureAlertDialog fragment);

  @Nullable
  public OptionsViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract; the implementation stores the view model and decides which bindings to refresh.
   */
  public abstract void setVm(@Nullable OptionsViewModel vm);
}
