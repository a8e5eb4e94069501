/*
 * Declares typed handles for the item_edit_text layout: a TextView for the function name and an
 * EditText for the option. It also holds two bindable values, a Boolean isHidden and a Param. Each
 * value has a getter here and an abstract setter that a subclass implements. The static inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_edit_text. When no component is given, they use
 * DataBindingUtil.getDefaultComponent().
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.features.Param;

public abstract class ItemEditTextBinding extends ViewDataBinding {
  /**
   * This is a boxed Boolean, so it can be null; readers that unbox it with
   * ViewDataBinding.safeUnbox treat null as false.
   */
  @Bindable
  protected Boolean mIsHidden;

  @NonNull
  public final TextView txtFunctionName;

  /**
   * Returned by getParam and written through the subclass's setParam.
   */
  @Bindable
  protected Param mParam;

  @NonNull
  public final EditText txtOptionName;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the two views
   * are stored as passed.
   */
  protected ItemEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtFunctionName, EditText txtOptionName) {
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
  public static ItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_edit_text under the given parent and returns the binding tied to it.
    return ViewDataBinding.<ItemEditTextBinding>inflateInternal(inflater, R.layout.item_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ItemEditTextBinding>inflateInternal(inflater, R.layout.item_edit_text, null, false, component);
  }

  @NonNull
  public static ItemEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_edit_text.
    return (ItemEditTextBinding)bind(component, view, R.layout.item_edit_text);
  }
}
