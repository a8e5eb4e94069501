/*
 * Holds the three views of dialog_progress_create_report as non-null public fields and provides
 * static ways to obtain an instance. Every inflate overload ends in inflateInternal with
 * R.layout.dialog_progress_create_report, and every bind overload ends in ViewDataBinding.bind
 * with that same layout id. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(), which is null unless one was set.
 * DialogProgressCreateReportBindingImpl builds the instance and passes in the views.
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
 * Binding for the create-report progress dialog: progress text, bar and cancel button.
 */
public abstract class DialogProgressCreateReportBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProgress;

  /**
   * Keeps the views the subclass found in the inflated tree. _localFieldCount is how many
   * observable fields the binding tracks, and the subclass passes 0.
   */
  protected DialogProgressCreateReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TextView tvCancel, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static DialogProgressCreateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // LayoutParams for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogProgressCreateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it. The type argument only fixes the static return type.
    return ViewDataBinding.<DialogProgressCreateReportBinding>inflateInternal(inflater, R.layout.dialog_progress_create_report, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProgressCreateReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogProgressCreateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProgressCreateReportBinding>inflateInternal(inflater, R.layout.dialog_progress_create_report, null, false, component);
  }

  public static DialogProgressCreateReportBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one. The default component
    // is filled in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogProgressCreateReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from dialog_progress_create_report gives a binding of this type.
    return (DialogProgressCreateReportBinding)bind(component, view, R.layout.dialog_progress_create_report);
  }
}
