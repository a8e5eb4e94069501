/*
 * Declares the two buttons and the viewmodel variable for layout_bottom_button. It offers static
 * factories that inflate the layout or bind an existing view to it, and the overloads without a
 * component use DataBindingUtil's default one. The concrete subclass implements setViewmodel and
 * the update pass that reads the view model.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.editconnection.EditConnectViewModel;

/**
 * Binding for the cancel and OK button bar of the edit-connection screen. The OK button follows
 * the view model's isEnableNextButton.
 */
public abstract class LayoutBottomButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonOk;

  /**
   * Returned by getViewmodel; null until setViewmodel stores a value.
   */
  @Bindable
  protected EditConnectViewModel mViewmodel;

  /**
   * The subclass passes buttonCancel from array slot 2 and buttonOk from slot 1, in that order.
   */
  protected LayoutBottomButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonCancel, AppCompatButton buttonOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
  }

  /**
   * Abstract so the concrete binding can mark the view model dirty and re-read its LiveData on the
   * next pass.
   */
  public abstract void setViewmodel(@Nullable EditConnectViewModel viewmodel);

  @Nullable
  public EditConnectViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new views are added to root or root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomButtonBinding>inflateInternal(inflater, R.layout.layout_bottom_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomButtonBinding>inflateInternal(inflater, R.layout.layout_bottom_button, null, false, component);
  }

  public static LayoutBottomButtonBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutBottomButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from layout_bottom_button gives a binding of this type.
    return (LayoutBottomButtonBinding)bind(component, view, R.layout.layout_bottom_button);
  }
}
