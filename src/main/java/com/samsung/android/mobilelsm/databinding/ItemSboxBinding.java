/*
 * Holds the views and bindable state of the item_sbox layout: two guidelines, two image views, the
 * root constraint layout and two text views, plus a device and a dim flag. Callers get an instance
 * from the static inflate or bind factories. These give the layout id to the ViewDataBinding
 * machinery and return the concrete subclass it creates. Values then go in through the abstract
 * setters, whose implementation stores them in mDevice and mShouldDim and schedules a rebind. The
 * getters only read those protected fields, so they return the last value set, or null before any
 * set.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;

public abstract class ItemSboxBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final AppCompatImageView imgCloseIcon;

  @NonNull
  public final AppCompatImageView imgSboxGroupIcon;

  @NonNull
  public final ConstraintLayout layoutGroupSbox;

  /**
   * Despite its name this is a plain TextView, and the implementation writes the device's IP
   * string into it as text.
   */
  @NonNull
  public final TextView recyclerIpList;

  @NonNull
  public final TextView tvName;

  /**
   * Written by the subclass setter, which also marks it dirty; assigning the field directly would
   * store the value without triggering a rebind.
   */
  @Bindable
  protected Sbox mDevice;

  @Bindable
  protected Boolean mShouldDim;

  /**
   * Each view arrives already cast from the layout's binding array, so this argument order must
   * match the casts in the subclass constructor.
   */
  protected ItemSboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glLeft, Guideline glRight, AppCompatImageView imgCloseIcon,
      AppCompatImageView imgSboxGroupIcon, ConstraintLayout layoutGroupSbox, TextView recyclerIpList,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.imgCloseIcon = imgCloseIcon;
    this.imgSboxGroupIcon = imgSboxGroupIcon;
    this.layoutGroupSbox = layoutGroupSbox;
    this.recyclerIpList = recyclerIpList;
    this.tvName = tvName;
  }

  public abstract void setDevice(@Nullable Sbox device);

  @Nullable
  public Sbox getDevice() {
    return mDevice;
  }

  public abstract void setShouldDim(@Nullable Boolean shouldDim);

  @Nullable
  public Boolean getShouldDim() {
    return mShouldDim;
  }

  /**
   * No parent is given, so the returned root is unattached and the caller must add it to a
   * hierarchy; the default DataBindingUtil component is used.
   */
  @NonNull
  public static ItemSboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSboxBinding>inflateInternal(inflater, R.layout.item_sbox, null, false, component);
  }

  /**
   * With attachToParent false the parent only supplies layout params and the view is not added to
   * it, as list adapters require.
   */
  @NonNull
  public static ItemSboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemSboxBinding>inflateInternal(inflater, R.layout.item_sbox, parent, attachToParent, component);
  }

  /**
   * Wraps a view that was already inflated from item_sbox instead of inflating a new one; the
   * result is cast to this binding type.
   */
  @NonNull
  public static ItemSboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSboxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSboxBinding)bind(component, view, R.layout.item_sbox);
  }
}
