/*
 * Abstract binding for the dialog_delete_devices layout. It exposes the title, message, button row
 * and the cancel and delete texts as final fields, plus the DeleteDevicesBottomSheetDialogFragment
 * that handles clicks. Callers inflate or bind through the static overloads; those without a
 * component fetch DataBindingUtil's default and forward it with R.layout.dialog_delete_devices to
 * ViewDataBinding. Once the binding exists, setFragment must be called before the buttons respond,
 * because the implementation wires click listeners only from the stored fragment.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.bottomSheet.DeleteDevicesBottomSheetDialogFragment;

public abstract class DialogDeleteDevicesBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Fragment whose onClick receives taps on the cancel and delete texts; null until setFragment
   * runs.
   */
  @Bindable
  protected DeleteDevicesBottomSheetDialogFragment mFragment;

  /**
   * The subclass passes the views it located; tvCancel and tvDelete are AppCompatTextView so they
   * can act as buttons.
   */
  protected DialogDeleteDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glLeft, Guideline glRight, LinearLayout llBottom, AppCompatTextView tvCancel,
      AppCompatTextView tvDelete, TextView txtMessage, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.llBottom = llBottom;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  /**
   * Abstract so the implementation can record the fragment and schedule the listener wiring.
   */
  public abstract void setFragment(
      @Nullable DeleteDevicesBottomSheetDialogFragment fragment);

  @Nullable
  public DeleteDevicesBottomSheetDialogFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static DialogDeleteDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogDeleteDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_devices, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogDeleteDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, leaving placement to the caller.
    return ViewDataBinding.<DialogDeleteDevicesBinding>inflateInternal(inflater, R.layout.dialog_delete_devices, null, false, component);
  }

  @NonNull
  public static DialogDeleteDevicesBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; it must be the root of dialog_delete_devices.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogDeleteDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type returned by bind.
    return (DialogDeleteDevicesBinding)bind(component, view, R.layout.dialog_delete_devices);
  }
}
