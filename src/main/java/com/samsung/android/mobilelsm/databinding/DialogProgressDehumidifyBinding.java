/*
 * Holds the chronometer, progress bar and two buttons of dialog_progress_dehumidify as non-null
 * public fields, with static factories for them. Each inflate overload ends in inflateInternal
 * with R.layout.dialog_progress_dehumidify, and each bind overload ends in ViewDataBinding.bind
 * with that id. The overloads without a component pass DataBindingUtil.getDefaultComponent(),
 * which may be null. DialogProgressDehumidifyBindingImpl creates the instance and supplies the
 * four views found by id.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

/**
 * Binding for the dehumidifying progress sheet: chronometer, progress bar and the stop and close
 * buttons.
 */
public abstract class DialogProgressDehumidifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnStop;

  @NonNull
  public final Chronometer chronometerDehumidifying;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The subclass passes the views already located in the tree, and _localFieldCount tells the base
   * class how many observable fields to track. DialogProgressDehumidifyBindingImpl passes 0.
   */
  protected DialogProgressDehumidifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnClose, AppCompatButton btnStop,
      Chronometer chronometerDehumidifying, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnStop = btnStop;
    this.chronometerDehumidifying = chronometerDehumidifying;
    this.progressBar = progressBar;
  }

  @NonNull
  public static DialogProgressDehumidifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new view is added to root. When it is false, root is used
    // only to build the view's LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogProgressDehumidifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the binding made for the
    // layout. The type argument only sets the return type.
    return ViewDataBinding.<DialogProgressDehumidifyBinding>inflateInternal(inflater, R.layout.dialog_progress_dehumidify, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProgressDehumidifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root-level layout attributes that depend on a parent are not applied, and
    // the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogProgressDehumidifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProgressDehumidifyBinding>inflateInternal(inflater, R.layout.dialog_progress_dehumidify, null, false, component);
  }

  public static DialogProgressDehumidifyBinding bind(@NonNull View view) {
    // Builds a binding over an existing tree rather than inflating. The component defaults as in
    // the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogProgressDehumidifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from dialog_progress_dehumidify gives a binding of this type.
    return (DialogProgressDehumidifyBinding)bind(component, view, R.layout.dialog_progress_dehumidify);
  }
}
