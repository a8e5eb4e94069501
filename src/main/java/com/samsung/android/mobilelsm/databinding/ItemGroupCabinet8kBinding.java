/*
 * Declares the binding type for a layout made of two included layouts and exposes their bindings
 * as public fields. All static factories end in the data binding library with
 * R.layout.item_group_cabinet_8k. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public abstract class ItemGroupCabinet8kBinding extends ViewDataBinding {
  @NonNull
  public final ItemGroupCabinetBinding layoutCabinetGroup1;

  @NonNull
  public final ItemGroupCabinetFor8kBinding layoutCabinetGroup2;

  /**
   * The subclass passes in the bindings already created for the two included layouts, so the
   * fields are set before any caller sees the object.
   */
  protected ItemGroupCabinet8kBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemGroupCabinetBinding layoutCabinetGroup1, ItemGroupCabinetFor8kBinding layoutCabinetGroup2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCabinetGroup1 = layoutCabinetGroup1;
    this.layoutCabinetGroup2 = layoutCabinetGroup2;
  }

  @NonNull
  public static ItemGroupCabinet8kBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupCabinet8kBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library resolving this layout id to a subclass of this type.
    return (ItemGroupCabinet8kBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_group_cabinet_8k, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupCabinet8kBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupCabinet8kBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is responsible for adding the
    // returned root to a container.
    return (ItemGroupCabinet8kBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_group_cabinet_8k, null, false, component);
  }

  public static ItemGroupCabinet8kBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupCabinet8kBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (ItemGroupCabinet8kBinding)bind(component, view, R.layout.item_group_cabinet_8k);
  }
}
