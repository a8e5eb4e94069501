/*
 * Exposes the section title text view of the item_search row and offers the ways to get a binding
 * for it. Each inflate overload ends in inflateInternal with R.layout.item_search. Each bind
 * overload ends in the parent's bind with the same layout id. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for one help search result row.
 */
public abstract class ItemSearchBinding extends ViewDataBinding {
  /**
   * Filled once in the constructor with the view the subclass looked up, and never reassigned.
   */
  @NonNull
  public final TextView textViewSectionTitle;

  /**
   * The local field count tells the parent how many observable fields to track.
   */
  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewSectionTitle = textViewSectionTitle;
  }

  /**
   * With attachToRoot true the inflated row is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated unattached and without parent layout parameters.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
  }

  public static ItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_search gives a binding of this type.
    return (ItemSearchBinding)bind(component, view, R.layout.item_search);
  }
}
