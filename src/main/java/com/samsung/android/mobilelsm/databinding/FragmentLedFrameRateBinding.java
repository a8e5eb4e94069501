/*
 * Gives typed access to the fragment_led_frame_rate layout: an included bottom-button binding, a
 * RecyclerView, and the fragment and view model variables. inflate and bind create the binding
 * through ViewDataBinding. A concrete subclass implements setFragment and setVm and passes the
 * located views to the protected constructor.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.ui.ledframerate.LEDFrameRateFragment;
import com.samsung.android.mobilelsm.ui.ledframerate.LEDFrameRateViewModel;

public abstract class FragmentLedFrameRateBinding extends ViewDataBinding {
  /**
   * Nested binding of the included bottom layout; its own views and variables are reached through
   * it.
   */
  @NonNull
  public final LayoutBottomOneButtonBinding layoutBottomLEDFrameRate;

  @NonNull
  public final RecyclerView rcvFunctionListLEDFrameRate;

  /**
   * Both variables stay null until their setters run, and the getters return them unchanged.
   */
  @Bindable
  protected LEDFrameRateFragment mFragment;

  @Bindable
  protected LEDFrameRateViewModel mVm;

  /**
   * The subclass passes the views it found and the number of fields it observes.
   */
  protected FragmentLedFrameRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomOneButtonBinding layoutBottomLEDFrameRate,
      RecyclerView rcvFunctionListLEDFrameRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomLEDFrameRate = layoutBottomLEDFrameRate;
    this.rcvFunctionListLEDFrameRate = rcvFunctionListLEDFrameRate;
  }

  public abstract void setFragment(@Nullable LEDFrameRateFragment Fragment);

  @Nullable
  public LEDFrameRateFragment getFragment() {
    return mFragment;
  }

  public abstract void setVm(@Nullable LEDFrameRateViewModel Vm);

  @Nullable
  public LEDFrameRateViewModel getVm() {
    return mVm;
  }

  /**
   * root supplies layout parameters and attachToRoot decides whether the tree is added to it.
   */
  @NonNull
  public static FragmentLedFrameRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLedFrameRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLedFrameRateBinding>inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.fragment_led_frame_rate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentLedFrameRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLedFrameRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLedFrameRateBinding>inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.fragment_led_frame_rate, null, false, component);
  }

  /**
   * Binds an existing tree inflated from fragment_led_frame_rate, using the default component.
   */
  public static FragmentLedFrameRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLedFrameRateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLedFrameRateBinding)bind(component, view, com.samsung.android.mobilelsm.R.layout.fragment_led_frame_rate);
  }
}
