/*
 * Declares the view fields of the calendar bottom sheet binding and static methods that inflate or
 * wrap R.layout.fragment_calendar_bottom_sheet. The plain inflate and bind overloads forward
 * DataBindingUtil's default component to deprecated overloads. Those overloads call
 * ViewDataBinding to create the concrete binding. Each view is stored once by the constructor in a
 * public final field. The class keeps no other state and binds no variable.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.calendar.CalendarViewPager;

/**
 * Binding for the calendar bottom sheet: month header with back and next arrows, the month pager
 * and the two bottom buttons.
 */
public abstract class FragmentCalendarBottomSheetBinding extends ViewDataBinding {
  /**
   * The month arrows are AppCompatImageView fields, and the two bottom buttons are AppCompatButton
   * fields.
   */
  @NonNull
  public final AppCompatImageView btnBackMonth;

  @NonNull
  public final AppCompatButton btnLeft;

  @NonNull
  public final AppCompatImageView btnNextMonth;

  @NonNull
  public final AppCompatButton btnRight;

  /**
   * A CalendarViewPager from this app's own view package, cast from its slot by the concrete
   * binding.
   */
  @NonNull
  public final CalendarViewPager calendarViewPager;

  /**
   * The text view in the header, between the back and next arrows.
   */
  @NonNull
  public final TextView textMonth;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The other arguments arrive
   * in the order the concrete binding passes them.
   */
  protected FragmentCalendarBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnBackMonth, AppCompatButton btnLeft,
      AppCompatImageView btnNextMonth, AppCompatButton btnRight,
      CalendarViewPager calendarViewPager, TextView textMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackMonth = btnBackMonth;
    this.btnLeft = btnLeft;
    this.btnNextMonth = btnNextMonth;
    this.btnRight = btnRight;
    this.calendarViewPager = calendarViewPager;
    this.textMonth = textMonth;
  }

  /**
   * If root is given, it supplies layout parameters for the new view. With attachToRoot true, root
   * also becomes the view's parent.
   */
  @NonNull
  public static FragmentCalendarBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCalendarBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_calendar_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root, for example as bottom
   * sheet content.
   */
  @NonNull
  public static FragmentCalendarBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCalendarBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_calendar_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_calendar_bottom_sheet instead of inflating a new
   * one.
   */
  public static FragmentCalendarBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentCalendarBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_calendar_bottom_sheet gives a binding of this type.
    return (FragmentCalendarBottomSheetBinding)bind(component, view, R.layout.fragment_calendar_bottom_sheet);
  }
}
