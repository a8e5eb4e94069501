/*
 * Declares the views and bound values for the item_multiple_button row: two buttons, a guideline
 * and a function name text, plus a Param and an isHidden flag. The public final view fields are
 * filled once by the constructor. The @Bindable fields are read through getters here, but they are
 * set only through abstract setters; ItemMultipleButtonBindingImpl implements these, and they
 * schedule the view update. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the item_multiple_button layout id, and uses
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.features.Param;

public abstract class ItemMultipleButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btn1;

  @NonNull
  public final AppCompatButton btn2;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final TextView txtFunctionName;

  @Bindable
  protected Param mParam;

  /**
   * This is a boxed Boolean that may be null; the implementation unboxes null to false, meaning
   * not hidden.
   */
  @Bindable
  protected Boolean mIsHidden;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemMultipleButtonBindingImpl passes 0.
   */
  protected ItemMultipleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btn1, AppCompatButton btn2, Guideline gl1, TextView txtFunctionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.gl1 = gl1;
    this.txtFunctionName = txtFunctionName;
  }

  public abstract void setParam(@Nullable Param param);

  @Nullable
  public Param getParam() {
    return mParam;
  }

  public abstract void setIsHidden(@Nullable Boolean isHidden);

  @Nullable
  public Boolean getIsHidden() {
    return mIsHidden;
  }

  @NonNull
  public static ItemMultipleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed on unchanged; when it is true, the new row is also added to root as
    // well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMultipleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultipleButtonBinding>inflateInternal(inflater, R.layout.item_multiple_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultipleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMultipleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned row is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ItemMultipleButtonBinding>inflateInternal(inflater, R.layout.item_multiple_button, null, false, component);
  }

  public static ItemMultipleButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMultipleButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_multiple_button.
    return (ItemMultipleButtonBinding)bind(component, view, R.layout.item_multiple_button);
  }
}
