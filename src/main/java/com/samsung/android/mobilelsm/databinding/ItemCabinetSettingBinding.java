/*
 * Declares the view and variable holder for the item_cabinet_setting row layout. It keeps final
 * references to nine views of that layout and three bindable variables: a CabinetGroup, a String
 * and a Boolean. The setters are abstract and implemented by the subclass that writes the views,
 * while the getters return the last stored value. Static inflate overloads build an instance from
 * the layout resource and bind overloads attach one to an already inflated view; the overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup;

public abstract class ItemCabinetSettingBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final MaterialRadioButton rbItemGroup;

  @NonNull
  public final View space;

  @NonNull
  public final TextView txtCabinetName;

  @NonNull
  public final TextView txtIP;

  @NonNull
  public final TextView txtStatus;

  /**
   * These are protected so the implementing subclass can read them while writing views; each stays
   * null until its setter runs, so every getter here may return null.
   */
  @Bindable
  protected CabinetGroup mDevice;

  @Bindable
  protected String mTypeIP;

  @Bindable
  protected Boolean mIs8K;

  /**
   * Receives views the subclass has already located and stores each in its public final field;
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ItemCabinetSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Guideline glCenter, Guideline glLeft, Guideline glRight,
      MaterialRadioButton rbItemGroup, View space, TextView txtCabinetName, TextView txtIP,
      TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.glCenter = glCenter;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.rbItemGroup = rbItemGroup;
    this.space = space;
    this.txtCabinetName = txtCabinetName;
    this.txtIP = txtIP;
    this.txtStatus = txtStatus;
  }

  public abstract void setDevice(@Nullable CabinetGroup Device);

  @Nullable
  public CabinetGroup getDevice() {
    return mDevice;
  }

  public abstract void setTypeIP(@Nullable String TypeIP);

  @Nullable
  public String getTypeIP() {
    return mTypeIP;
  }

  public abstract void setIs8K(@Nullable Boolean Is8K);

  @Nullable
  public Boolean getIs8K() {
    return mIs8K;
  }

  @NonNull
  public static ItemCabinetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCabinetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.<ItemCabinetSettingBinding>inflateInternal(inflater, R.layout.item_cabinet_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCabinetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCabinetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and no
    // parent-derived layout parameters.
    return ViewDataBinding.<ItemCabinetSettingBinding>inflateInternal(inflater, R.layout.item_cabinet_setting, null, false, component);
  }

  public static ItemCabinetSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCabinetSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view that was inflated from item_cabinet_setting and casts the result
    // to this type.
    return (ItemCabinetSettingBinding)bind(component, view, R.layout.item_cabinet_setting);
  }
}
