/*
 * Exposes the title, description and radio button of the item_selection row, which has no bound
 * variables. The inflate overloads load R.layout.item_selection through inflateInternal. The bind
 * overloads attach to a view already inflated from it. Both use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

/**
 * Binding for one single-choice row: title, description and radio button.
 */
public abstract class ItemSelectionBinding extends ViewDataBinding {
  /**
   * Public and final, so callers can read the row's views but not replace them.
   */
  @NonNull
  public final RadioButton btRadio;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the views in this order, radio button, description, title, regardless of
   * their slot numbers.
   */
  protected ItemSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton btRadio, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRadio = btRadio;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has nothing to attach to.
    return ViewDataBinding.<ItemSelectionBinding>inflateInternal(inflater, R.layout.item_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectionBinding>inflateInternal(inflater, R.layout.item_selection, null, false, component);
  }

  public static ItemSelectionBinding bind(@NonNull View view) {
    // Looks up or creates the binding for an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_selection gives a binding of this type.
    return (ItemSelectionBinding)bind(component, view, R.layout.item_selection);
  }
}
