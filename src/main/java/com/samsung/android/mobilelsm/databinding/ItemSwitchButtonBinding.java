/*
 * Exposes the switch and function-name text of the item_switch_button row, together with two bound
 * values: the Param and a nullable Boolean isHidden. Both are kept in protected fields, read by
 * the getters here and written by setters the subclass must implement. Inflate overloads load
 * R.layout.item_switch_button through inflateInternal, and bind overloads attach to a view already
 * inflated from it. Both fill in DataBindingUtil.getDefaultComponent() when no component is
 * passed.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.features.Param;

/**
 * Binding for a switch row showing a Param name and on/off value; isHidden greys it out.
 */
public abstract class ItemSwitchButtonBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat swicthButton;

  @NonNull
  public final TextView txtFunctionName;

  /**
   * Boxed, so it can be null as well as true or false; it stays null until setIsHidden runs.
   */
  @Bindable
  protected Boolean mIsHidden;

  /**
   * Null until setParam runs.
   */
  @Bindable
  protected Param mParam;

  protected ItemSwitchButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat swicthButton, TextView txtFunctionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swicthButton = swicthButton;
    this.txtFunctionName = txtFunctionName;
  }

  /**
   * Abstract: the subclass decides how the value reaches the views.
   */
  public abstract void setIsHidden(@Nullable Boolean isHidden);

  @Nullable
  public Boolean getIsHidden() {
    return mIsHidden;
  }

  public abstract void setParam(@Nullable Param param);

  @Nullable
  public Param getParam() {
    return mParam;
  }

  @NonNull
  public static ItemSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need only the inflater, the parent and the attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwitchButtonBinding>inflateInternal(inflater, R.layout.item_switch_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwitchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated unattached.
    return ViewDataBinding.<ItemSwitchButtonBinding>inflateInternal(inflater, R.layout.item_switch_button, null, false, component);
  }

  public static ItemSwitchButtonBinding bind(@NonNull View view) {
    // Uses the default component for an existing row view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemSwitchButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_switch_button gives a binding of this type.
    return (ItemSwitchButtonBinding)bind(component, view, R.layout.item_switch_button);
  }
}
