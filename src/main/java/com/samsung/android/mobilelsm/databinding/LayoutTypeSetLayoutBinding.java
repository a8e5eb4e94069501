/*
 * Holds typed references to the views of layout_type_set_layout: two guidelines, a RecyclerView
 * and a TextView. The inflate overloads build the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view that is already inflated. Overloads that take no component
 * pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;

public abstract class LayoutTypeSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final TextView txtTypeSetLayout;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the view arguments are
   * stored once in final fields.
   */
  protected LayoutTypeSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline gl1, Guideline gl2, RecyclerView rvFunction, TextView txtTypeSetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.rvFunction = rvFunction;
    this.txtTypeSetLayout = txtTypeSetLayout;
  }

  @NonNull
  public static LayoutTypeSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTypeSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_type_set_layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LayoutTypeSetLayoutBinding>inflateInternal(inflater, R.layout.layout_type_set_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTypeSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTypeSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated without a container and is not attached.
    return ViewDataBinding.<LayoutTypeSetLayoutBinding>inflateInternal(inflater, R.layout.layout_type_set_layout, null, false, component);
  }

  public static LayoutTypeSetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTypeSetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of layout_type_set_layout.
    return (LayoutTypeSetLayoutBinding)bind(component, view, R.layout.layout_type_set_layout);
  }
}
