/*
 * Declares typed references to the views of the fragment_manual_layout_select_gr layout. These are
 * two guidelines, a toolbar view, a RecyclerView of cabinet groups, a next text view and a guide
 * text. It also holds a bindable ManualLayoutSelectGrViewModel in mVm. Static inflate and bind
 * factories return the binding. A concrete subclass must implement setVm, while getVm reads mVm
 * directly.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.manuallayout.ManualLayoutSelectGrViewModel;

/**
 * Abstract because setVm has no body here; a subclass decides how a new view model reaches the
 * views.
 */
public abstract class FragmentManualLayoutSelectGrBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final View layoutToolbar;

  @NonNull
  public final RecyclerView rcvCabinetGroups;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final TextView tvSelectGrGuide;

  @Bindable
  protected ManualLayoutSelectGrViewModel mVm;

  /**
   * The six views arrive already located and are assigned once; the base class keeps the
   * component, the root and the observable count.
   */
  protected FragmentManualLayoutSelectGrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline glLeft, Guideline glRight, View layoutToolbar,
      RecyclerView rcvCabinetGroups, AppCompatTextView tvNext, TextView tvSelectGrGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.layoutToolbar = layoutToolbar;
    this.rcvCabinetGroups = rcvCabinetGroups;
    this.tvNext = tvNext;
    this.tvSelectGrGuide = tvSelectGrGuide;
  }

  @NonNull
  public static FragmentManualLayoutSelectGrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualLayoutSelectGrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_manual_layout_select_gr; with attachToRoot true, the view is
    // added to root.
    return (FragmentManualLayoutSelectGrBinding)inflateInternal(inflater, R.layout.fragment_manual_layout_select_gr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManualLayoutSelectGrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualLayoutSelectGrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated view is not attached to any parent.
    return (FragmentManualLayoutSelectGrBinding)inflateInternal(inflater, R.layout.fragment_manual_layout_select_gr, null, false, component);
  }

  public static FragmentManualLayoutSelectGrBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManualLayoutSelectGrBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentManualLayoutSelectGrBinding)bind(component, view, R.layout.fragment_manual_layout_select_gr);
  }

  @Nullable
  public ManualLayoutSelectGrViewModel getVm() {
    // Returns mVm as stored, null until something assigns it.
    return mVm;
  }

  public abstract void setVm(@Nullable ManualLayoutSelectGrViewModel vm);
}
