/*
 * Holds the progress bar and count text of dialog_progress_reset_cabinet as non-null public fields
 * and offers static factories for them. Inflate overloads go through inflateInternal with
 * R.layout.dialog_progress_reset_cabinet, and bind overloads go through ViewDataBinding.bind with
 * the same id. Overloads with no component use DataBindingUtil.getDefaultComponent(), which can be
 * null. DialogProgressResetCabinetBindingImpl creates the instance and passes both views in.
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
 * Binding for the reset-cabinet progress dialog: progress bar and count text.
 */
public abstract class DialogProgressResetCabinetBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCount;

  /**
   * Keeps the two views the subclass located in the tree. _localFieldCount is the count of
   * observable fields to track, and the subclass passes 0.
   */
  protected DialogProgressResetCabinetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvCount = tvCount;
  }

  @NonNull
  public static DialogProgressResetCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root. false uses root only to generate LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogProgressResetCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the binding created for this
    // layout. The type argument only sets the return type.
    return ViewDataBinding.<DialogProgressResetCabinetBinding>inflateInternal(inflater, R.layout.dialog_progress_reset_cabinet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProgressResetCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller must place getRoot() in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogProgressResetCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProgressResetCabinetBinding>inflateInternal(inflater, R.layout.dialog_progress_reset_cabinet, null, false, component);
  }

  public static DialogProgressResetCabinetBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated. The component falls back to the default here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogProgressResetCabinetBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from dialog_progress_reset_cabinet gives a binding of this type.
    return (DialogProgressResetCabinetBinding)bind(component, view, R.layout.dialog_progress_reset_cabinet);
  }
}
