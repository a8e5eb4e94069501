/*
 * Holds a typed reference to the RecyclerView of popup_change_target. The binding is created
 * either by inflating that layout through ViewDataBinding.inflateInternal or by wrapping an
 * already inflated view with bind. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;

public abstract class PopupChangeTargetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerTarget;

  /**
   * recyclerTarget is final and is set once here from the view the subclass located.
   */
  protected PopupChangeTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerTarget = recyclerTarget;
  }

  @NonNull
  public static PopupChangeTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChangeTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates popup_change_target into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<PopupChangeTargetBinding>inflateInternal(inflater, R.layout.popup_change_target, root, attachToRoot, component);
  }

  @NonNull
  public static PopupChangeTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChangeTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the layout is inflated unattached, so the caller has to add the root view
    // itself.
    return ViewDataBinding.<PopupChangeTargetBinding>inflateInternal(inflater, R.layout.popup_change_target, null, false, component);
  }

  public static PopupChangeTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupChangeTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of popup_change_target.
    return (PopupChangeTargetBinding)bind(component, view, R.layout.popup_change_target);
  }
}
