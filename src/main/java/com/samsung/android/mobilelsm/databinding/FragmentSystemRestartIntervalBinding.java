/*
 * Defines the binding base for the system restart interval layout. It holds the function list, the
 * included bottom-button binding and the parent layout as final fields, plus fragment and view
 * model variables whose setters a subclass implements. The static inflate and bind methods pass
 * the layout id to ViewDataBinding, which builds the concrete binding. The overloads that take no
 * component supply DataBindingUtil's default component.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.systemrestartinterval.SystemRestartIntervalFragment;
import com.samsung.android.mobilelsm.ui.systemrestartinterval.SystemRestartIntervalViewModel;

public abstract class FragmentSystemRestartIntervalBinding extends ViewDataBinding {
  public final RecyclerView functionList;

  public final LayoutBottomOneButtonBinding layoutControl;

  public final ConstraintLayout parent;

  @Bindable
  protected SystemRestartIntervalFragment mFragment;

  @Bindable
  protected SystemRestartIntervalViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will use.
   */
  protected FragmentSystemRestartIntervalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView functionList, LayoutBottomOneButtonBinding layoutControl,
      ConstraintLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionList = functionList;
    this.layoutControl = layoutControl;
    this.parent = parent;
  }

  @NonNull
  public static FragmentSystemRestartIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemRestartIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentSystemRestartIntervalBinding>inflateInternal(inflater, R.layout.fragment_system_restart_interval, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSystemRestartIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemRestartIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<FragmentSystemRestartIntervalBinding>inflateInternal(inflater, R.layout.fragment_system_restart_interval, null, false, component);
  }

  public static FragmentSystemRestartIntervalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSystemRestartIntervalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view. The cast assumes the view came from
    // fragment_system_restart_interval.
    return (FragmentSystemRestartIntervalBinding)bind(component, view, R.layout.fragment_system_restart_interval);
  }

  @Nullable
  public SystemRestartIntervalFragment getFragment() {
    // Returns the field as stored, which is null until a fragment is assigned.
    return mFragment;
  }

  @Nullable
  public SystemRestartIntervalViewModel getVm() {
    return mVm;
  }

  public abstract void setFragment(@Nullable SystemRestartIntervalFragment fragment);

  public abstract void setVm(@Nullable SystemRestartIntervalViewModel vm);
}
