/*
 * Exposes the checkbox of the item_select_sbox_with_ip row and the Sbox it shows, with factory
 * methods to create or attach the binding. The device lives in mDevice, read by getDevice and
 * written by the subclass's setDevice, which also schedules the checkbox update. The inflate
 * overloads load R.layout.item_select_sbox_with_ip, and the bind overloads wrap a view already
 * inflated from it. Both fall back to the default component.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;

/**
 * Binding for one S-Box row with a checkbox labelled with the S-Box IP.
 */
public abstract class ItemSelectSboxWithIpBinding extends ViewDataBinding {
  /**
   * The only view handed in by the subclass; it shows both the text and the checked state.
   */
  @NonNull
  public final MaterialCheckBox chbItemSbox;

  /**
   * Null until setDevice runs; until then the subclass binds an unchecked box and a null text.
   */
  @Bindable
  protected Sbox mDevice;

  protected ItemSelectSboxWithIpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox chbItemSbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbItemSbox = chbItemSbox;
  }

  /**
   * Stores the device and requests a pass; calling it again with the same device still triggers
   * one.
   */
  public abstract void setDevice(@Nullable Sbox device);

  @Nullable
  public Sbox getDevice() {
    return mDevice;
  }

  @NonNull
  public static ItemSelectSboxWithIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row still takes layout parameters from root but is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSelectSboxWithIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectSboxWithIpBinding>inflateInternal(inflater, R.layout.item_select_sbox_with_ip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectSboxWithIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSelectSboxWithIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectSboxWithIpBinding>inflateInternal(inflater, R.layout.item_select_sbox_with_ip, null, false, component);
  }

  public static ItemSelectSboxWithIpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemSelectSboxWithIpBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_select_sbox_with_ip gives a binding of this type.
    return (ItemSelectSboxWithIpBinding)bind(component, view, R.layout.item_select_sbox_with_ip);
  }
}
