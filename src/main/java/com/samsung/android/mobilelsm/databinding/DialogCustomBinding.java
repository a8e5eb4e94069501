/*
 * Abstract binding for the dialog_custom layout, exposing its two guidelines, action area, title
 * and content text views as final fields, with no bindable variables. Each inflate or bind
 * overload without a component fetches DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload passes R.layout.dialog_custom to ViewDataBinding, which
 * returns the concrete binding for this layout.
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

import com.samsung.android.mobilelsm.R;

public abstract class DialogCustomBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final View llAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass supplies views it located by id; llAction is typed as a plain View, so callers
   * that need a container type must cast it.
   */
  protected DialogCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glLeft, Guideline glRight, View llAction, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.llAction = llAction;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the dialog view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_custom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<DialogCustomBinding>inflateInternal(inflater, R.layout.dialog_custom, null, false, component);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View view) {
    // For a view that is already inflated; it must be the root of dialog_custom.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned by bind.
    return (DialogCustomBinding)bind(component, view, R.layout.dialog_custom);
  }
}
