/*
 * Gives typed access to the delete-devices screen's views and to two bindable variables: the
 * hosting fragment and its view model. It also offers factories that inflate the layout or attach
 * to a view that is already inflated. The factories hand creation to ViewDataBinding, which picks
 * the concrete subclass for fragment_delete_devices and passes the located views into the
 * protected constructor. The subclass implements both setters and stores into mFragment and mVm,
 * which the getters return directly.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.deletedevices.DeleteDevicesFragment;
import com.samsung.android.mobilelsm.ui.deletedevices.DeleteDevicesViewModel;

public abstract class FragmentDeleteDevicesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox chbAll;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * Set through setFragment, and may be null according to that setter's annotation.
   */
  @Bindable
  protected DeleteDevicesFragment mFragment;

  @Bindable
  protected DeleteDevicesViewModel mVm;

  @NonNull
  public final RecyclerView rcvGroupSbox;

  @NonNull
  public final RecyclerView rcvSboxs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvSelectItems;

  /**
   * Each view argument is stored as it is into its final field, so the subclass must pass them in
   * this exact order.
   */
  protected FragmentDeleteDevicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCheckBox chbAll, Guideline glLeft, Guideline glRight,
      RecyclerView rcvGroupSbox, RecyclerView rcvSboxs, Toolbar toolbar, AppCompatTextView tvAll,
      AppCompatTextView tvDelete, AppCompatTextView tvSelectItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbAll = chbAll;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.rcvGroupSbox = rcvGroupSbox;
    this.rcvSboxs = rcvSboxs;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvDelete = tvDelete;
    this.tvSelectItems = tvSelectItems;
  }

  /**
   * Left abstract so the subclass can flag the change and schedule a rebind while it stores the
   * value.
   */
  public abstract void setFragment(@Nullable DeleteDevicesFragment fragment);

  public abstract void setVm(@Nullable DeleteDevicesViewModel vm);

  @Nullable
  public DeleteDevicesFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public DeleteDevicesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDeleteDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this overload and the four-argument form inflate the same
    // layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDeleteDevicesBinding>inflateInternal(inflater, R.layout.fragment_delete_devices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is never attached here.
    return ViewDataBinding.<FragmentDeleteDevicesBinding>inflateInternal(inflater, R.layout.fragment_delete_devices, null, false, component);
  }

  public static FragmentDeleteDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the existing view.
    return (FragmentDeleteDevicesBinding)bind(component, view, R.layout.fragment_delete_devices);
  }
}
