/*
 * Declares the view fields of the step 2 progress dialog binding and the static methods that
 * produce it. A binding comes either from inflating R.layout.dialog_progress_step_2 or from
 * wrapping a view already inflated from it. Each plain overload passes DataBindingUtil's default
 * component to a deprecated overload. That overload calls ViewDataBinding, which builds the
 * concrete binding class.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

/**
 * Binding for the step 2 connect progress dialog: progress bar, count text and cancel button.
 */
public abstract class DialogProgressStep2Binding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete subclass
   * passes 0.
   */
  protected DialogProgressStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView tvCancel, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
  }

  /**
   * If root is given, it supplies layout parameters for the new view. With attachToRoot true, it
   * also becomes the view's parent.
   */
  @NonNull
  public static DialogProgressStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogProgressStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProgressStep2Binding>inflateInternal(inflater, R.layout.dialog_progress_step_2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached to anything.
   */
  @NonNull
  public static DialogProgressStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogProgressStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProgressStep2Binding>inflateInternal(inflater, R.layout.dialog_progress_step_2, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one.
   */
  public static DialogProgressStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogProgressStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from dialog_progress_step_2 gives a binding of this type.
    return (DialogProgressStep2Binding)bind(component, view, R.layout.dialog_progress_step_2);
  }
}
