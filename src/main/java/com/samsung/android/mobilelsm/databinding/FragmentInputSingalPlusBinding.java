/*
 * Gives typed access to the fragment_input_singal_plus layout: an included bottom-button layout, a
 * RecyclerView, and the fragment and view model variables its expressions read. inflate and bind
 * create the binding through ViewDataBinding. FragmentInputSingalPlusBindingImpl implements the
 * abstract setters: it stores the value, marks it dirty and requests a rebind.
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

import com.samsung.android.mobilelsm.ui.inputsignalplus.InputSignalPlusFragment;
import com.samsung.android.mobilelsm.ui.inputsignalplus.InputSignalPlusViewModel;

public abstract class FragmentInputSingalPlusBinding extends ViewDataBinding {
  /**
   * Binding of the included bottom layout; FragmentInputSingalPlusBindingImpl pushes the dim state
   * and the click handler into it on each rebind.
   */
  @NonNull
  public final LayoutBottomOneButtonBinding layoutBottomInputSignal;

  @NonNull
  public final RecyclerView rcvFunctionListInputSignalPlus;

  /**
   * Null until setFragment runs; FragmentInputSingalPlusBindingImpl uses it to build the bottom
   * button's click listener.
   */
  @Bindable
  protected InputSignalPlusFragment mFragment;

  @Bindable
  protected InputSignalPlusViewModel mVm;

  /**
   * FragmentInputSingalPlusBindingImpl passes 2 for _localFieldCount, matching the two field ids
   * its onFieldChange handles.
   */
  protected FragmentInputSingalPlusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutBottomOneButtonBinding layoutBottomInputSignal,
      RecyclerView rcvFunctionListInputSignalPlus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomInputSignal = layoutBottomInputSignal;
    this.rcvFunctionListInputSignalPlus = rcvFunctionListInputSignalPlus;
  }

  public abstract void setFragment(@Nullable InputSignalPlusFragment Fragment);

  @Nullable
  public InputSignalPlusFragment getFragment() {
    return mFragment;
  }

  public abstract void setVm(@Nullable InputSignalPlusViewModel Vm);

  @Nullable
  public InputSignalPlusViewModel getVm() {
    return mVm;
  }

  /**
   * root supplies layout parameters and attachToRoot decides whether the inflated tree is added to
   * it.
   */
  @NonNull
  public static FragmentInputSingalPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInputSingalPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputSingalPlusBinding>inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.fragment_input_singal_plus, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment; the caller places the root view.
   */
  @NonNull
  public static FragmentInputSingalPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInputSingalPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInputSingalPlusBinding>inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.fragment_input_singal_plus, null, false, component);
  }

  /**
   * Binds a view tree already inflated from fragment_input_singal_plus.
   */
  public static FragmentInputSingalPlusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputSingalPlusBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInputSingalPlusBinding)bind(component, view, com.samsung.android.mobilelsm.R.layout.fragment_input_singal_plus);
  }
}
