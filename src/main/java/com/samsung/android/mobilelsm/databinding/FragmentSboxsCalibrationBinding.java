/*
 * Declares the typed view fields of the calibration screen and the static entry points that create
 * a binding for it. The inflate overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads. Those call inflateInternal
 * with the fragment_sboxs_calibration layout, while bind casts the binding found for an existing
 * view. A subclass fills the final fields once through the protected constructor, and they cannot
 * be reassigned afterwards.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.multisboxcalibration.view.GCameraView;

/**
 * Binding for the S-Box calibration screen: toolbar, guide text, camera view, result image,
 * start button, dim view and the scan progress panel included in pgContainer.
 */
public abstract class FragmentSboxsCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btStart;

  @NonNull
  public final View dimView;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final RelativeLayout pgContainer;

  /**
   * Holds a whole child binding rather than a view, so the progress panel's own views are reached
   * through that binding's fields.
   */
  @NonNull
  public final DialogProgressScanLayoutBinding pgView;

  @NonNull
  public final GCameraView sfCamera;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGuide;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the calibration
   * subclasses pass 1, for pgView.
   */
  protected FragmentSboxsCalibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btStart, View dimView, AppCompatImageView ivResult,
      RelativeLayout pgContainer, DialogProgressScanLayoutBinding pgView, GCameraView sfCamera,
      Toolbar toolbar, TextView tvGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btStart = btStart;
    this.dimView = dimView;
    this.ivResult = ivResult;
    this.pgContainer = pgContainer;
    this.pgView = pgView;
    this.sfCamera = sfCamera;
    this.toolbar = toolbar;
    this.tvGuide = tvGuide;
  }

  @NonNull
  public static FragmentSboxsCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not use the deprecated Object
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSboxsCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the inflated root is not
    // added to it.
    return ViewDataBinding.<FragmentSboxsCalibrationBinding>inflateInternal(inflater, R.layout.fragment_sboxs_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSboxsCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSboxsCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentSboxsCalibrationBinding>inflateInternal(inflater, R.layout.fragment_sboxs_calibration, null, false, component);
  }

  public static FragmentSboxsCalibrationBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads above.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSboxsCalibrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_sboxs_calibration gives a binding of this type.
    return (FragmentSboxsCalibrationBinding)bind(component, view, R.layout.fragment_sboxs_calibration);
  }
}
