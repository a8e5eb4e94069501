/*
 * Holds typed, non-null references to the calibration-complete v2 views and supplies the static
 * inflate and bind entry points. The constructor only copies each view it receives into a final
 * field, so which view lands in which field depends entirely on the argument order the
 * implementing class uses. The overloads without a component pass the default DataBindingComponent
 * to their twins, which inflate fragment_calibration_complete_v2 through inflateInternal, and bind
 * resolves an existing view the same way. No variables are declared, so callers read and wire the
 * views directly.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

/**
 * Binding for the calibration-complete screen: toolbar, title, check and export-CC rows, and the
 * retry, restore and done buttons.
 */
public abstract class FragmentCalibrationCompleteV2Binding extends ViewDataBinding {
  /**
   * A plain View, not a widget.
   */
  @NonNull
  public final View anchor;

  /**
   * A LinearLayout row rather than a button widget, so a listener on it covers the whole row.
   */
  @NonNull
  public final LinearLayout btCheck;

  @NonNull
  public final AppCompatButton btDone;

  /**
   * Also a LinearLayout row, not a button widget.
   */
  @NonNull
  public final LinearLayout btExportCc;

  @NonNull
  public final AppCompatButton btRestore;

  @NonNull
  public final AppCompatButton btRetry;

  /**
   * ConstraintLayout guidelines position other views and have no content of their own.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final View lineMiddle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCheckDescription;

  @NonNull
  public final TextView tvExportCcDescription;

  @NonNull
  public final TextView tvTitle;

  protected FragmentCalibrationCompleteV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View anchor, LinearLayout btCheck, AppCompatButton btDone,
      LinearLayout btExportCc, AppCompatButton btRestore, AppCompatButton btRetry, Guideline glLeft,
      Guideline glRight, Guideline glTop, ImageView ivCheck, View lineMiddle, LinearLayout llBottom,
      Toolbar toolbar, TextView tvCheck, TextView tvCheckDescription,
      TextView tvExportCcDescription, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the base class tracks; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and set once here, so a view cannot be swapped after construction.
    this.anchor = anchor;
    this.btCheck = btCheck;
    this.btDone = btDone;
    this.btExportCc = btExportCc;
    this.btRestore = btRestore;
    this.btRetry = btRetry;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.ivCheck = ivCheck;
    this.lineMiddle = lineMiddle;
    this.llBottom = llBottom;
    this.toolbar = toolbar;
    this.tvCheck = tvCheck;
    this.tvCheckDescription = tvCheckDescription;
    this.tvExportCcDescription = tvExportCcDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentCalibrationCompleteV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCalibrationCompleteV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding built for this layout id, typed by the generic argument.
    return ViewDataBinding.<FragmentCalibrationCompleteV2Binding>inflateInternal(inflater, R.layout.fragment_calibration_complete_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalibrationCompleteV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCalibrationCompleteV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and gets no container layout parameters.
    return ViewDataBinding.<FragmentCalibrationCompleteV2Binding>inflateInternal(inflater, R.layout.fragment_calibration_complete_v2, null, false, component);
  }

  public static FragmentCalibrationCompleteV2Binding bind(@NonNull View view) {
    // Forwards to the component-taking bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentCalibrationCompleteV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_calibration_complete_v2 gives a binding of this type.
    return (FragmentCalibrationCompleteV2Binding)bind(component, view, R.layout.fragment_calibration_complete_v2);
  }
}
