/*
 * Declares the binding for the item_sbox_search layout, which shows one Sbox with a check box and
 * a name label. It exposes the check box, three guidelines and the label as final views, plus one
 * bindable Sbox input. The abstract setDevice is implemented by the subclass that inflate and bind
 * create. Callers set the device after creating the binding, and the subclass copies its fields
 * onto the views on the next rebind.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;

public abstract class ItemSboxSearchBinding extends ViewDataBinding {
  public final CheckBox chbItemSbox;

  public final Guideline glCenter55;

  public final Guideline glLeft;

  public final Guideline glRight;

  public final TextView txtSboxName;

  /**
   * The device behind this row, as last passed to setDevice. It may be null, and the getter
   * returns it unchanged.
   */
  @Bindable
  protected Sbox mDevice;

  /**
   * Receives views that the subclass has already located. All five are final, so they stay fixed
   * for the life of the binding.
   */
  protected ItemSboxSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chbItemSbox, Guideline glCenter55, Guideline glLeft, Guideline glRight,
      TextView txtSboxName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbItemSbox = chbItemSbox;
    this.glCenter55 = glCenter55;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.txtSboxName = txtSboxName;
  }

  public abstract void setDevice(Sbox device);

  public Sbox getDevice() {
    return mDevice;
  }

  /**
   * Uses the default component. When attachToRoot is false the caller adds the returned root view
   * to a parent itself.
   */
  public static ItemSboxSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSboxSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSboxSearchBinding>inflateInternal(inflater, R.layout.item_sbox_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root without container layout parameters.
   */
  public static ItemSboxSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSboxSearchBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemSboxSearchBinding>inflateInternal(inflater, R.layout.item_sbox_search, null, false, component);
  }

  /**
   * Expects a view inflated from item_sbox_search, matched through that layout id.
   */
  public static ItemSboxSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSboxSearchBinding bind(View view, Object component) {
    return (ItemSboxSearchBinding)bind(component, view, R.layout.item_sbox_search);
  }
}
