/*
 * Declares typed references to the views of the fragment_log_day layout. These are a sheet
 * container, a title, a SeekBar with min, middle and max labels, a text field for the current
 * value, a close TextView, a divider and three guidelines. It also provides static factories that
 * inflate or bind that layout. There are no bindable variables: every view field is final and set
 * once in the constructor from views located by a subclass.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.samsung.android.mobilelsm.R;

/**
 * Abstract with a protected constructor, so instances come from a subclass such as
 * FragmentLogDayBindingImpl, reached through inflate or bind.
 */
public abstract class FragmentLogDayBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheetContainer;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final Guideline gl5;

  @NonNull
  public final Guideline gl6;

  @NonNull
  public final ConstraintLayout layoutSliderBar;

  @NonNull
  public final SeekBar sbDayLog;

  @NonNull
  public final TextInputEditText txtCurrentValue;

  @NonNull
  public final TextView txtMax;

  @NonNull
  public final TextView txtMiddle;

  @NonNull
  public final TextView txtMin;

  @NonNull
  public final TextView txtTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, where it sets how many observable slots the
   * binding has; FragmentLogDayBindingImpl passes 0.
   */
  protected FragmentLogDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout bottomSheetContainer, TextView btnClose, View divider, Guideline gl4,
      Guideline gl5, Guideline gl6, ConstraintLayout layoutSliderBar, SeekBar sbDayLog,
      TextInputEditText txtCurrentValue, TextView txtMax, TextView txtMiddle, TextView txtMin,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnClose = btnClose;
    this.divider = divider;
    this.gl4 = gl4;
    this.gl5 = gl5;
    this.gl6 = gl6;
    this.layoutSliderBar = layoutSliderBar;
    this.sbDayLog = sbDayLog;
    this.txtCurrentValue = txtCurrentValue;
    this.txtMax = txtMax;
    this.txtMiddle = txtMiddle;
    this.txtMin = txtMin;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentLogDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; with attachToRoot true, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_log_day and returns its binding. When attachToRoot is false, root
    // only supplies layout parameters.
    return (FragmentLogDayBinding)inflateInternal(inflater, R.layout.fragment_log_day, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated view is not attached to any parent.
    return (FragmentLogDayBinding)inflateInternal(inflater, R.layout.fragment_log_day, null, false, component);
  }

  public static FragmentLogDayBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLogDayBinding)bind(component, view, R.layout.fragment_log_day);
  }
}
