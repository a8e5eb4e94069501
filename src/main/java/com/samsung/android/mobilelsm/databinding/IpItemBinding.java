/*
 * Declares the views of the ip_item row layout, a background container, a checkbox and two
 * guidelines, plus one bindable String, the ip. setIp is left to a subclass so that it can flag a
 * rebind; getIp returns the last value set. Each inflate and bind overload ends in a base-class
 * call for R.layout.ip_item, using the default binding component when none is given.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public abstract class IpItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backgroundItem;

  @NonNull
  public final CheckBox checkboxIp;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  /**
   * The subclass writes this into the checkbox text on each rebind.
   */
  @Bindable
  protected String mIp;

  protected IpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout backgroundItem, CheckBox checkboxIp, Guideline guideline,
      Guideline guideline1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundItem = backgroundItem;
    this.checkboxIp = checkboxIp;
    this.guideline = guideline;
    this.guideline1 = guideline1;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; null is allowed.
   */
  public abstract void setIp(@Nullable String ip);

  @Nullable
  public String getIp() {
    return mIp;
  }

  /**
   * attachToRoot true adds the row under root; false uses root only for layout parameters.
   */
  @NonNull
  public static IpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IpItemBinding>inflateInternal(inflater, R.layout.ip_item, root, attachToRoot, component);
  }

  @NonNull
  public static IpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IpItemBinding>inflateInternal(inflater, R.layout.ip_item, null, false, component);
  }

  /**
   * Binds a row already inflated from ip_item.
   */
  public static IpItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static IpItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views of this layout.
    return (IpItemBinding)bind(component, view, R.layout.ip_item);
  }
}
