/*
 * Holds typed references to the views of the color-space fragment layout: three nested slider
 * bindings for the red, green and blue channels, a reset label, a function list and two constraint
 * containers, plus a slot for the view model. The static inflate and bind methods pass the
 * fragment_color_space resource to ViewDataBinding, which builds the concrete subclass and fills
 * the final fields through the protected constructor. Callers set the model through setViewModel,
 * which the subclass implements, and getViewModel returns whatever that setter last stored.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.colorSpace.ColorSpaceViewModel;

public abstract class FragmentColorSpaceBinding extends ViewDataBinding {
  @NonNull
  public final LayoutColorWbControlBinding blueSeekBar;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final RecyclerView functionList;

  @NonNull
  public final LayoutColorWbControlBinding greenSeekBar;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final LayoutColorWbControlBinding redSeekBar;

  @Bindable
  protected ColorSpaceViewModel mViewModel;

  /**
   * The subclass must pass views in this parameter order; _localFieldCount sizes the table of
   * observed-field slots used later by onFieldChange.
   */
  protected FragmentColorSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutColorWbControlBinding blueSeekBar, TextView buttonReset, RecyclerView functionList,
      LayoutColorWbControlBinding greenSeekBar, ConstraintLayout llContent,
      ConstraintLayout parent, LayoutColorWbControlBinding redSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueSeekBar = blueSeekBar;
    this.buttonReset = buttonReset;
    this.functionList = functionList;
    this.greenSeekBar = greenSeekBar;
    this.llContent = llContent;
    this.parent = parent;
    this.redSeekBar = redSeekBar;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so the views
   * update on a later pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable ColorSpaceViewModel viewModel);

  @Nullable
  public ColorSpaceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentColorSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentColorSpaceBinding>inflateInternal(inflater, R.layout.fragment_color_space, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentColorSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and its layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<FragmentColorSpaceBinding>inflateInternal(inflater, R.layout.fragment_color_space, null, false, component);
  }

  public static FragmentColorSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColorSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_color_space, because the cast assumes the
    // binding built for that layout.
    return (FragmentColorSpaceBinding)bind(component, view, R.layout.fragment_color_space);
  }
}
