/*
 * Declares the typed binding for layout_page_indicator, holding its finish image,
 * PageStepIndicator and description text as final fields. It offers factories that inflate the
 * layout or wrap an already inflated view. Every overload without a component uses
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one. That
 * overload passes the layout id to ViewDataBinding to create the concrete binding.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.stepindicator.PageStepIndicator;

/**
 * Binding for the page indicator included in fragment_new_display: step indicator, description
 * and finish icon.
 */
public abstract class LayoutPageIndicatorBinding extends ViewDataBinding {
  /**
   * All three view fields are assigned once in the constructor and keep the same views for the
   * life of the binding.
   */
  @NonNull
  public final AppCompatImageView imgFinish;

  @NonNull
  public final PageStepIndicator pageStepper;

  @NonNull
  public final TextView txtDescription;

  /**
   * The subclass passes bindings[3], bindings[1] and bindings[2] in this parameter order: image,
   * then stepper, then description.
   */
  protected LayoutPageIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgFinish, PageStepIndicator pageStepper, TextView txtDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFinish = imgFinish;
    this.pageStepper = pageStepper;
    this.txtDescription = txtDescription;
  }

  @NonNull
  public static LayoutPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout parameters and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPageIndicatorBinding>inflateInternal(inflater, R.layout.layout_page_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a view that has no parent.
    return ViewDataBinding.<LayoutPageIndicatorBinding>inflateInternal(inflater, R.layout.layout_page_indicator, null, false, component);
  }

  public static LayoutPageIndicatorBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutPageIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from layout_page_indicator gives a binding of this type.
    return (LayoutPageIndicatorBinding)bind(component, view, R.layout.layout_page_indicator);
  }
}
