/*
 * Declares the views and bindable variables of the item_type_option layout: one label, a hidden
 * flag and a Param. The static factories either inflate that layout or attach to a view that
 * already exists. Each one returns the concrete subclass chosen by the data binding library, which
 * implements the two setters.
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

/**
 * Data binding for the {@code item_type_option} layout.
 */

public abstract class ItemTypeOptionBinding extends ViewDataBinding {
  /**
   * This is the only view the layout exposes. It is filled from the Param name.
   */
  @NonNull
  public final TextView txtFunctionName;
  /**
   * The getters return the last value passed to the matching setter. They never cause a rebind.
   */
  @Bindable
  protected Boolean mIsHidden;
  @Bindable
  protected Param mParam;

  protected ItemTypeOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtFunctionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtFunctionName = txtFunctionName;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so this setter is the
   * path by which a change reaches the view.
   */
  public abstract void setIsHidden(@Nullable Boolean IsHidden);

  @Nullable
  public Boolean getIsHidden() {
    return mIsHidden;
  }

  public abstract void setParam(@Nullable Param Param);

  @Nullable
  public Param getParam() {
    return mParam;
  }

  /**
   * Uses the application-wide default binding component.
   */
  @NonNull
  public static ItemTypeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTypeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout by its resource id. The cast assumes the library maps that layout to
    // this binding type.
    return (ItemTypeOptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_type_option, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemTypeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTypeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the view comes back detached and the caller must add it to a parent.
    return (ItemTypeOptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_type_option, null, false, bindingComponent);
  }

  @NonNull
  public static ItemTypeOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTypeOptionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Creates a binding for a view that was inflated earlier from the same layout.
    return (ItemTypeOptionBinding)bind(bindingComponent, view, R.layout.item_type_option);
  }
}
