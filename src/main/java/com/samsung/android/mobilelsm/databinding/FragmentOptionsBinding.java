/*
 * Holds typed references to every view of the options screen layout and stores the view model and
 * fragment variables that the concrete subclass binds into those views. Callers get an instance
 * from one of the static inflate or bind factories, each of which ends in ViewDataBinding
 * inflation or binding against R.layout.fragment_options. After that they call setVm and
 * setFragment, which the subclass turns into pending rebinds. The getters only return the last
 * stored variable and do no binding work themselves.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.navigationdrawer.options.OptionsFragment;
import com.samsung.android.mobilelsm.ui.navigationdrawer.options.OptionsViewModel;

/**
 * Abstract because setVm and setFragment need the dirty-flag tracking that
 * FragmentOptionsBindingImpl supplies; every view field is final and is set once in the
 * constructor.
 */
public abstract class FragmentOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final LinearLayout llTemperatureAlert;

  @NonNull
  public final LinearLayout llTemperatureScale;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTemperatureAlert;

  @NonNull
  public final TextView tvTemperatureScale;

  @NonNull
  public final View verticalDivider;

  @Bindable
  protected OptionsViewModel mVm;

  /**
   * Written only through setFragment; its onClick method becomes the click handler for both option
   * rows once bindings execute.
   */
  @Bindable
  protected OptionsFragment mFragment;

  /**
   * The views arrive already resolved from the inflated hierarchy and are stored as given;
   * _localFieldCount tells the base class how many observable slots to reserve, which the subclass
   * passes as 1.
   */
  protected FragmentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glLeft, Guideline glRight, View horizontalDivider, LinearLayout llTemperatureAlert,
      LinearLayout llTemperatureScale, SwitchCompat switchButton, Toolbar toolbar, TextView tv1,
      TextView tv2, TextView tvTemperatureAlert, TextView tvTemperatureScale, View verticalDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.horizontalDivider = horizontalDivider;
    this.llTemperatureAlert = llTemperatureAlert;
    this.llTemperatureScale = llTemperatureScale;
    this.switchButton = switchButton;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTemperatureAlert = tvTemperatureAlert;
    this.tvTemperatureScale = tvTemperatureScale;
    this.verticalDivider = verticalDivider;
  }

  /**
   * Implementations must store the value and schedule a rebind, because the views read mVm only
   * during binding execution.
   */
  public abstract void setVm(@Nullable OptionsViewModel vm);

  @Nullable
  public OptionsViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated hierarchy is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, so R.layout.fragment_options is the only layout this binding can
    // produce.
    return ViewDataBinding.<FragmentOptionsBinding>inflateInternal(inflater, R.layout.fragment_options, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOptionsBinding>inflateInternal(inflater, R.layout.fragment_options, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_options instead of inflating a new
   * hierarchy.
   */
  public static FragmentOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static FragmentOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_options, because the base bind looks
    // the binding up by that layout id.
    return (FragmentOptionsBinding)bind(component, view, R.layout.fragment_options);
  }

  @Nullable
  public OptionsFragment getFragment() {
    return mFragment;
  }

  public abstract void setFragment(@Nullable OptionsFragment fragment);
}
