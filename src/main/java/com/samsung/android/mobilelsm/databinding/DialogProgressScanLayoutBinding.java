/*
 * Holds the progress bar and four text views of dialog_progress_scan_layout as non-null public
 * fields, with static factories to create or attach them. Every inflate overload ends in
 * inflateInternal with R.layout.dialog_progress_scan_layout, and every bind overload ends in
 * ViewDataBinding.bind with that id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), which is null unless one was set. A subclass supplies the
 * actual views to the constructor.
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
 * Binding for the scan progress panel included in the layout-detection and S-Box calibration
 * screens.
 */
public abstract class DialogProgressScanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvProceeding;

  /**
   * Stores the five views handed over by the subclass. _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected DialogProgressScanLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TextView tvCancel, TextView tvContent,
      TextView tvPercent, TextView tvProceeding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvPercent = tvPercent;
    this.tvProceeding = tvProceeding;
  }

  @NonNull
  public static DialogProgressScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true. Otherwise root just provides
    // LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogProgressScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the binding created for the
    // layout. The type argument only fixes the static type.
    return ViewDataBinding.<DialogProgressScanLayoutBinding>inflateInternal(inflater, R.layout.dialog_progress_scan_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProgressScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left detached and without parent-based
    // LayoutParams. The caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogProgressScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProgressScanLayoutBinding>inflateInternal(inflater, R.layout.dialog_progress_scan_layout, null, false, component);
  }

  public static DialogProgressScanLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated tree instead of inflating again. The default component is filled
    // in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogProgressScanLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from dialog_progress_scan_layout gives a binding of this type.
    return (DialogProgressScanLayoutBinding)bind(component, view, R.layout.dialog_progress_scan_layout);
  }
}
