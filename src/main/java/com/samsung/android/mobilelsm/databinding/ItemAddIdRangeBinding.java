/*
 * Holds the two views of the item_add_id_range layout, a text named addRow and a plain view named
 * lineBoot, with no bound variables. Every inflate and bind overload ends in a base-class call for
 * that layout and returns the binding for the located views. When no binding component is passed,
 * the default one is filled in.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public abstract class ItemAddIdRangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView addRow;

  @NonNull
  public final View lineBoot;

  /**
   * The subclass passes views it has already found in the inflated tree; the local field count
   * goes to the base class unchanged.
   */
  protected ItemAddIdRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addRow, View lineBoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRow = addRow;
    this.lineBoot = lineBoot;
  }

  /**
   * With attachToRoot true the views join root; with false, root only lends layout parameters.
   */
  @NonNull
  public static ItemAddIdRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAddIdRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddIdRangeBinding>inflateInternal(inflater, R.layout.item_add_id_range, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddIdRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAddIdRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddIdRangeBinding>inflateInternal(inflater, R.layout.item_add_id_range, null, false, component);
  }

  /**
   * Wraps views already inflated from item_add_id_range.
   */
  public static ItemAddIdRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemAddIdRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views of this layout.
    return (ItemAddIdRangeBinding)bind(component, view, R.layout.item_add_id_range);
  }
}
