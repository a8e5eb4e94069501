/*
 * Declares the views and the bound Option for the item_option row: a divider, the root layout, a
 * radio button, and name and description texts. The views are set once in the constructor and
 * never reassigned. mOption is read through getOption and set only through the abstract setOption,
 * which ItemOptionBindingImpl implements. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the item_option layout id, and uses
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.Option;

public abstract class ItemOptionBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  /**
   * layoutRoot is the layout's root view, slot 0 in the implementation's bindings array.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected Option mOption;

  /**
   * The parameter order must match the implementation's call, which passes slots 4, 0, 1, 3 and 2
   * in that order.
   */
  protected ItemOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout layoutRoot, RadioButton radioBtn, TextView tvDescription,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.layoutRoot = layoutRoot;
    this.radioBtn = radioBtn;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  public abstract void setOption(@Nullable Option option);

  @Nullable
  public Option getOption() {
    return mOption;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new row is also added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOptionBinding>inflateInternal(inflater, R.layout.item_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOptionBinding>inflateInternal(inflater, R.layout.item_option, null, false, component);
  }

  public static ItemOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_option.
    return (ItemOptionBinding)bind(component, view, R.layout.item_option);
  }
}
