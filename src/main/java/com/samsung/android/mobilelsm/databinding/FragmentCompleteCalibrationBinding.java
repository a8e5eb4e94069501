/*
 * Holds typed references to the views of the calibration-complete layout: a message area with a
 * title and message text, a check button with a result label, and an action row with retry, manual
 * calibration, restore and done buttons. No variables or observed fields are declared, so the
 * binding only locates views. The static inflate and bind methods pass the
 * fragment_complete_calibration resource to ViewDataBinding, which constructs one of the two
 * concrete subclasses and fills these final fields through the protected constructor.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public abstract class FragmentCompleteCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCheck;

  @NonNull
  public final AppCompatButton completeDoneButton;

  @NonNull
  public final AppCompatButton completeManualCalibrationButton;

  @NonNull
  public final LinearLayout completeMessageLayout;

  @NonNull
  public final TextView completeMessageTextview;

  @NonNull
  public final AppCompatButton completeRestoreButton;

  @NonNull
  public final AppCompatButton completeRetryButton;

  @NonNull
  public final LinearLayout llMainActions;

  @NonNull
  public final TextView tvCalibrationComplete;

  @NonNull
  public final TextView tvCheckResult;

  /**
   * Both subclasses pass 0 for _localFieldCount, since nothing here is observed; the remaining
   * arguments must follow this order exactly, or views land in the wrong fields.
   */
  protected FragmentCompleteCalibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnCheck, AppCompatButton completeDoneButton,
      AppCompatButton completeManualCalibrationButton, LinearLayout completeMessageLayout,
      TextView completeMessageTextview, AppCompatButton completeRestoreButton,
      AppCompatButton completeRetryButton, LinearLayout llMainActions,
      TextView tvCalibrationComplete, TextView tvCheckResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.completeDoneButton = completeDoneButton;
    this.completeManualCalibrationButton = completeManualCalibrationButton;
    this.completeMessageLayout = completeMessageLayout;
    this.completeMessageTextview = completeMessageTextview;
    this.completeRestoreButton = completeRestoreButton;
    this.completeRetryButton = completeRetryButton;
    this.llMainActions = llMainActions;
    this.tvCalibrationComplete = tvCalibrationComplete;
    this.tvCheckResult = tvCheckResult;
  }

  @NonNull
  public static FragmentCompleteCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompleteCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding class registered for it, so the
    // result is always a subclass of this type.
    return ViewDataBinding.<FragmentCompleteCalibrationBinding>inflateInternal(inflater, R.layout.fragment_complete_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompleteCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompleteCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is returned detached and its layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<FragmentCompleteCalibrationBinding>inflateInternal(inflater, R.layout.fragment_complete_calibration, null, false, component);
  }

  public static FragmentCompleteCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompleteCalibrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_complete_calibration layout, since the returned
    // binding is cast to this type.
    return (FragmentCompleteCalibrationBinding)bind(component, view, R.layout.fragment_complete_calibration);
  }
}
