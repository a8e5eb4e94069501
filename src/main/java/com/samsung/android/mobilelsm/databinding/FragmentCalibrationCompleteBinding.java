/*
 * Declares the binding type for the calibration-complete layout and the static ways to obtain one.
 * Each inflate overload that takes no component forwards to its twin with the default
 * DataBindingComponent, and that twin hands the layout resource to inflateInternal. bind works the
 * same way on a view that is already inflated. The layout exposes no views or variables here, so
 * the type holds only the base state.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

/**
 * Binding for fragment_calibration_complete, whose layout holds only its root.
 */
public abstract class FragmentCalibrationCompleteBinding extends ViewDataBinding {
  protected FragmentCalibrationCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Passes the number of observable local fields straight to the base class.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCalibrationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCalibrationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentCalibrationCompleteBinding>inflateInternal(inflater, R.layout.fragment_calibration_complete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalibrationCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component, as the other short overloads do.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCalibrationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no container layout parameters and stays detached.
    return ViewDataBinding.<FragmentCalibrationCompleteBinding>inflateInternal(inflater, R.layout.fragment_calibration_complete, null, false, component);
  }

  public static FragmentCalibrationCompleteBinding bind(@NonNull View view) {
    // Forwards to the component-taking overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentCalibrationCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_calibration_complete gives a binding of this type.
    return (FragmentCalibrationCompleteBinding)bind(component, view, R.layout.fragment_calibration_complete);
  }
}
