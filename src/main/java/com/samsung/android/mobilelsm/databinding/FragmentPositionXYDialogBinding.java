/*
 * Holds typed references to the views of the X/Y position dialog layout: guidelines, two
 * LsmNumberPicker widgets with their labels, a function-name label and a bottom component. It also
 * stores the PositionXYViewModel variable that a concrete subclass binds. Callers get an instance
 * from the static inflate or bind factories, which all resolve to ViewDataBinding work on
 * R.layout.fragment_position_x_y_dialog, then call setVm so the subclass can schedule a rebind.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.bottomSheet.positionXY.PositionXYViewModel;
import com.samsung.android.mobilelsm.utils.view.customview.LsmNumberPicker;

/**
 * Abstract so the subclass can implement setVm with its own change tracking; all view fields are
 * final and set once in the constructor.
 */
public abstract class FragmentPositionXYDialogBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * Typed only as View, so code that needs a more specific widget must cast it.
   */
  @NonNull
  public final View layoutBottomComponent;

  /**
   * The project's own number picker for the X coordinate; pickerY below handles Y.
   */
  @NonNull
  public final LsmNumberPicker pickerX;

  @NonNull
  public final LsmNumberPicker pickerY;

  @NonNull
  public final TextView txtFunctionName;

  @NonNull
  public final TextView txtX;

  @NonNull
  public final TextView txtY;

  @Bindable
  protected PositionXYViewModel mVm;

  /**
   * The views arrive already resolved from the inflated hierarchy and are stored without checks.
   */
  protected FragmentPositionXYDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline glCenter, Guideline glLeft, Guideline glRight,
      View layoutBottomComponent, LsmNumberPicker pickerX, LsmNumberPicker pickerY,
      TextView txtFunctionName, TextView txtX, TextView txtY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glCenter = glCenter;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.layoutBottomComponent = layoutBottomComponent;
    this.pickerX = pickerX;
    this.pickerY = pickerY;
    this.txtFunctionName = txtFunctionName;
    this.txtX = txtX;
    this.txtY = txtY;
  }

  /**
   * Implementations must store the model and request a rebind, because the views read mVm only
   * when bindings execute.
   */
  public abstract void setVm(@Nullable PositionXYViewModel vm);

  /**
   * Returns the last value given to setVm, or null before any call.
   */
  @Nullable
  public PositionXYViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated hierarchy is added to
   * root.
   */
  @NonNull
  public static FragmentPositionXYDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentPositionXYDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fragment_position_x_y_dialog layout id.
    return ViewDataBinding.<FragmentPositionXYDialogBinding>inflateInternal(inflater, R.layout.fragment_position_x_y_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving placement of the root view to the caller.
   */
  @NonNull
  public static FragmentPositionXYDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentPositionXYDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPositionXYDialogBinding>inflateInternal(inflater, R.layout.fragment_position_x_y_dialog, null, false, component);
  }

  /**
   * Wraps a hierarchy already inflated from fragment_position_x_y_dialog instead of inflating
   * again.
   */
  public static FragmentPositionXYDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static FragmentPositionXYDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from this layout, because the base bind looks the
    // binding up by layout id.
    return (FragmentPositionXYDialogBinding)bind(component, view, R.layout.fragment_position_x_y_dialog);
  }
}
