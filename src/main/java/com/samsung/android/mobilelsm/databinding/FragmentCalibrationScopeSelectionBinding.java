/*
 * Declares the view references and the view-model slot for the
 * R.layout.fragment_calibration_scope_selection binding, plus the static entry points that create
 * one. Every inflate overload ends in inflateInternal with that layout id, and both bind overloads
 * end in the superclass bind with the same id. The subclass
 * FragmentCalibrationScopeSelectionBindingImpl supplies the resolved views and implements setVm.
 * Overloads that take no component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.multisboxcalibration.SelectionScopeCalibrationViewModel;

public abstract class FragmentCalibrationScopeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btMultipleSbox;

  @NonNull
  public final TextView btSingleSbox;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glLeftChild;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glRightChild;

  @NonNull
  public final View horLine2;

  @NonNull
  public final AppCompatImageView imgSelect;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the view model from the last setVm call; getVm returns it, and it is null until one is
   * set.
   */
  @Bindable
  protected SelectionScopeCalibrationViewModel mVm;

  /**
   * Each view arrives already resolved from the subclass's bindings array, and _localFieldCount
   * sizes the observer slots the superclass keeps.
   */
  protected FragmentCalibrationScopeSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btMultipleSbox, TextView btSingleSbox, Guideline glLeft,
      Guideline glLeftChild, Guideline glRight, Guideline glRightChild, View horLine2,
      AppCompatImageView imgSelect, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btMultipleSbox = btMultipleSbox;
    this.btSingleSbox = btSingleSbox;
    this.glLeft = glLeft;
    this.glLeftChild = glLeftChild;
    this.glRight = glRight;
    this.glRightChild = glRightChild;
    this.horLine2 = horLine2;
    this.imgSelect = imgSelect;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * The shown implementation stores the model, marks it dirty and requests a rebind so the star
   * image refreshes.
   */
  public abstract void setVm(@Nullable SelectionScopeCalibrationViewModel vm);

  @Nullable
  public SelectionScopeCalibrationViewModel getVm() {
    return mVm;
  }

  /**
   * root supplies the layout params, and attachToRoot decides whether the inflated view is also
   * added to it.
   */
  @NonNull
  public static FragmentCalibrationScopeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrationScopeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalibrationScopeSelectionBinding>inflateInternal(inflater, R.layout.fragment_calibration_scope_selection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentCalibrationScopeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrationScopeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalibrationScopeSelectionBinding>inflateInternal(inflater, R.layout.fragment_calibration_scope_selection, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast holds only when that view came from
   * fragment_calibration_scope_selection.
   */
  public static FragmentCalibrationScopeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalibrationScopeSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCalibrationScopeSelectionBinding)bind(component, view, R.layout.fragment_calibration_scope_selection);
  }
}
