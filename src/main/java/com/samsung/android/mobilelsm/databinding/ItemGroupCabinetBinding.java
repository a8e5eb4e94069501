/*
 * Holds direct references to the views of a cabinet group row: a group name label, a divider view,
 * two TextInputEditText fields each with its TextInputLayout, and three guidelines. Callers reach
 * these views without looking them up. No bindable variables are declared. The static factories
 * inflate or bind R.layout.item_group_cabinet, using the default component when none is given.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.samsung.android.mobilelsm.R;

public abstract class ItemGroupCabinetBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtIgIpAddress;

  @NonNull
  public final TextInputLayout edtIgIpAddressLayout;

  @NonNull
  public final TextInputEditText edtIpAddress;

  @NonNull
  public final TextInputLayout edtIpAddressLayout;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final View imgLineDot;

  @NonNull
  public final TextView txtGroupName;

  /**
   * Arguments must arrive in this exact order. Two TextInputEditText, two TextInputLayout and
   * three Guideline parameters share types, so a swapped argument would compile and silently point
   * a field at the wrong view.
   */
  protected ItemGroupCabinetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText edtIgIpAddress, TextInputLayout edtIgIpAddressLayout,
      TextInputEditText edtIpAddress, TextInputLayout edtIpAddressLayout, Guideline glCenter,
      Guideline glLeft, Guideline glRight, View imgLineDot, TextView txtGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtIgIpAddress = edtIgIpAddress;
    this.edtIgIpAddressLayout = edtIgIpAddressLayout;
    this.edtIpAddress = edtIpAddress;
    this.edtIpAddressLayout = edtIpAddressLayout;
    this.glCenter = glCenter;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.imgLineDot = imgLineDot;
    this.txtGroupName = txtGroupName;
  }

  @NonNull
  public static ItemGroupCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, the one most callers want.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this type.
    return (ItemGroupCabinetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_group_cabinet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must insert the returned root into
    // a container.
    return (ItemGroupCabinetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_group_cabinet, null, false, component);
  }

  public static ItemGroupCabinetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupCabinetBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already belongs to this layout instead of inflating a new one.
    return (ItemGroupCabinetBinding)bind(component, view, R.layout.item_group_cabinet);
  }
}
