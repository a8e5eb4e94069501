/*
 * Declares the views of the dialog_progress_auto_layout sheet as final fields and supplies the
 * ways to get a binding for it. The four inflate overloads and two bind overloads all end in
 * ViewDataBinding, which either inflates the layout or attaches to a given view. The overloads
 * without a component argument first look up DataBindingUtil's default component. A subclass
 * constructor finds the views and passes them in, so each field is set once and never changes.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

/**
 * Binding for the auto-layout progress sheet: progress bar, percent and status texts, and the
 * stop and retry rows.
 */
public abstract class DialogProgressAutoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRetry;

  @NonNull
  public final ConstraintLayout clStop;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCabinetGroup;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvProceeding;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvStop;

  /**
   * Views arrive in alphabetical order of their field names, and a subclass must pass each view in
   * its matching position, since swapping two TextViews compiles but binds the wrong text.
   */
  protected DialogProgressAutoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRetry, ConstraintLayout clStop, Guideline glRight,
      ProgressBar progressBar, TextView tvCabinetGroup, TextView tvContent, TextView tvOK,
      TextView tvPercent, TextView tvProceeding, TextView tvRetry, TextView tvStop) {
    // The local field count tells the base class how many observable fields to track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRetry = clRetry;
    this.clStop = clStop;
    this.glRight = glRight;
    this.progressBar = progressBar;
    this.tvCabinetGroup = tvCabinetGroup;
    this.tvContent = tvContent;
    this.tvOK = tvOK;
    this.tvPercent = tvPercent;
    this.tvProceeding = tvProceeding;
    this.tvRetry = tvRetry;
    this.tvStop = tvStop;
  }

  @NonNull
  public static DialogProgressAutoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogProgressAutoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; in both cases root supplies
    // the layout parameters.
    return ViewDataBinding.<DialogProgressAutoLayoutBinding>inflateInternal(inflater, R.layout.dialog_progress_auto_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProgressAutoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogProgressAutoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogProgressAutoLayoutBinding>inflateInternal(inflater, R.layout.dialog_progress_auto_layout, null, false, component);
  }

  public static DialogProgressAutoLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogProgressAutoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from dialog_progress_auto_layout gives a binding of this type.
    return (DialogProgressAutoLayoutBinding)bind(component, view, R.layout.dialog_progress_auto_layout);
  }
}
