/*
 * Abstract binding for the dialog_notify layout, exposing its title, body text and OK text as
 * final fields, with no bindable variables. Each inflate or bind overload without a component
 * fetches DataBindingUtil's default component and forwards to the overload that takes one. That
 * overload passes R.layout.dialog_notify to ViewDataBinding to get the concrete binding for the
 * layout.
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

public abstract class DialogNotifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView titleView;

  /**
   * The subclass supplies the three views it located; btnOk is a TextView, so any click handling
   * is attached by the caller.
   */
  protected DialogNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyText, TextView btnOk, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.btnOk = btnOk;
    this.titleView = titleView;
  }

  @NonNull
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notify, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<DialogNotifyBinding>inflateInternal(inflater, R.layout.dialog_notify, null, false, component);
  }

  @NonNull
  public static DialogNotifyBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; it must be the root of dialog_notify.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned by bind.
    return (DialogNotifyBinding)bind(component, view, R.layout.dialog_notify);
  }
}
