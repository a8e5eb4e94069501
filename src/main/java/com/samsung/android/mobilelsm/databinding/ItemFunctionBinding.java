/*
 * Declares typed handles for the item_function layout: two TextViews for the function name and the
 * option. It also holds two bindable values, a Boolean isHidden and a Param. Each value has a
 * getter here and an abstract setter that a subclass implements. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with R.layout.item_function. When
 * no component is given, they use DataBindingUtil.getDefaultComponent().
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.features.Param;

public abstract class ItemFunctionBinding extends ViewDataBinding {
  /**
   * This is a boxed Boolean, so it may be null, and getIsHidden can return null.
   */
  @Bindable
  protected Boolean mIsHidden;

  @NonNull
  public final TextView txtFunctionName;

  /**
   * Returned by getParam; it is changed only through the abstract setParam.
   */
  @Bindable
  protected Param mParam;

  @NonNull
  public final TextView txtOptionName;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the two text
   * views are stored as passed.
   */
  protected ItemFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtFunctionName, TextView txtOptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtFunctionName = txtFunctionName;
    this.txtOptionName = txtOptionName;
  }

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
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_function under the given parent and returns the binding tied to it.
    return ViewDataBinding.<ItemFunctionBinding>inflateInternal(inflater, R.layout.item_function, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ItemFunctionBinding>inflateInternal(inflater, R.layout.item_function, null, false, component);
  }

  @NonNull
  public static ItemFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_function.
    return (ItemFunctionBinding)bind(component, view, R.layout.item_function);
  }
}
