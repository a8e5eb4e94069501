/*
 * Holds the progress bar and four text views of dialog_progress_new_auto_layout as non-null public
 * fields, with static inflate and bind factories. The inflate overloads reach inflateInternal with
 * R.layout.dialog_progress_new_auto_layout, and the bind overloads reach ViewDataBinding.bind with
 * that id. Where no component is passed, DataBindingUtil.getDefaultComponent() is used, and it may
 * be null. DialogProgressNewAutoLayoutBindingImpl constructs the instance and provides the views.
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
 * Binding for the progress panel included in fragment_new_auto_layout.
 */
public abstract class DialogProgressNewAutoLayoutBinding extends ViewDataBinding {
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
   * Stores the five views the subclass found. _localFieldCount is the number of observable fields
   * the base class watches, and the subclass passes 0.
   */
  protected DialogProgressNewAutoLayoutBinding(Object _bindingComponent, View _root,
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
  public static DialogProgressNewAutoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the view is added to root. Otherwise root only contributes
    // LayoutParams to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogProgressNewAutoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it. The type argument only fixes the declared result type.
    return ViewDataBinding.<DialogProgressNewAutoLayoutBinding>inflateInternal(inflater, R.layout.dialog_progress_new_auto_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProgressNewAutoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view is not attached anywhere and gets no parent-based
    // LayoutParams. Add getRoot() to a container after this call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogProgressNewAutoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProgressNewAutoLayoutBinding>inflateInternal(inflater, R.layout.dialog_progress_new_auto_layout, null, false, component);
  }

  public static DialogProgressNewAutoLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated tree instead of creating one. The default component is supplied
    // here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogProgressNewAutoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from dialog_progress_new_auto_layout gives a binding of this type.
    return (DialogProgressNewAutoLayoutBinding)bind(component, view, R.layout.dialog_progress_new_auto_layout);
  }
}
