/*
 * Declares the single text view of layout_bottom_one_button together with two variables, a boolean
 * dim flag and a click callback. It also offers static factories that inflate the layout or bind
 * an existing view. The concrete subclass implements both setters and the pass that applies them
 * to btnRight. The getters here return whatever was last stored.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding for the single bottom button, which is also the layout root. It holds a dim flag and
 * one click handler.
 */
public abstract class LayoutBottomOneButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRight;

  /**
   * Starts as false until setDimButton stores a value.
   */
  @Bindable
  protected boolean mDimButton;

  /**
   * A Kotlin function that takes the clicked View and returns Unit; null until set.
   */
  @Bindable
  protected Function1<View, Unit> mOnClickEvent;

  /**
   * btnRight is the only view reference kept here, and it is stored as a final field.
   */
  protected LayoutBottomOneButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRight = btnRight;
  }

  /**
   * Abstract so the concrete binding can mark the flag dirty and schedule a rebind as well as
   * store it.
   */
  public abstract void setDimButton(boolean dimButton);

  public boolean getDimButton() {
    return mDimButton;
  }

  public abstract void setOnClickEvent(@Nullable Function1<View, Unit> onClickEvent);

  @Nullable
  public Function1<View, Unit> getOnClickEvent() {
    return mOnClickEvent;
  }

  @NonNull
  public static LayoutBottomOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the button is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutBottomOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomOneButtonBinding>inflateInternal(inflater, R.layout.layout_bottom_one_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller places the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutBottomOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomOneButtonBinding>inflateInternal(inflater, R.layout.layout_bottom_one_button, null, false, component);
  }

  public static LayoutBottomOneButtonBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutBottomOneButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from layout_bottom_one_button gives a binding of this type.
    return (LayoutBottomOneButtonBinding)bind(component, view, R.layout.layout_bottom_one_button);
  }
}
