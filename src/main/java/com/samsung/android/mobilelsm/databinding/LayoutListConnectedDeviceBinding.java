/*
 * Declares the typed binding for layout_list_connected_device, exposing its RecyclerView as
 * deviceList, and offers static factories that either inflate the layout or wrap an already
 * inflated view. Each factory without a component argument passes DataBindingUtil's default
 * component to the matching deprecated overload. That overload hands the layout id to
 * ViewDataBinding, which builds the concrete binding.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;

/**
 * Binding for the connected-device list included in fragment_home_content.
 */
public abstract class LayoutListConnectedDeviceBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same RecyclerView for the
   * whole life of the binding.
   */
  @NonNull
  public final RecyclerView deviceList;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its table of observed fields from
   * it.
   */
  protected LayoutListConnectedDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView deviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceList = deviceList;
  }

  @NonNull
  public static LayoutListConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutListConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutListConnectedDeviceBinding>inflateInternal(inflater, R.layout.layout_list_connected_device, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutListConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with a false attach flag returns a root view that has no parent and
    // no layout parameters taken from one.
    return ViewDataBinding.<LayoutListConnectedDeviceBinding>inflateInternal(inflater, R.layout.layout_list_connected_device, null, false, component);
  }

  public static LayoutListConnectedDeviceBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutListConnectedDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from layout_list_connected_device gives a binding of this type.
    return (LayoutListConnectedDeviceBinding)bind(component, view, R.layout.layout_list_connected_device);
  }
}
