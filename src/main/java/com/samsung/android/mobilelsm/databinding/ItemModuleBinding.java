/*
 * Gives typed access to the views of the item_module layout and holds one bindable ModuleItem
 * variable. The views are an ImageView, two guidelines, a ConstraintLayout and an
 * AppCompatTextView. The static inflate overloads create the view tree from the layout, and bind
 * wraps an existing one. Each path ends in a ViewDataBinding helper keyed by the layout id, with
 * the default binding component unless one is passed. The constructor stores the view references,
 * and the abstract setter leaves to the subclass how a module value reaches the views.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem;

public abstract class ItemModuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ConstraintLayout llModuleItem;

  @NonNull
  public final AppCompatTextView tvModuleId;

  /**
   * Last value passed to setModule; null until set.
   */
  @Bindable
  protected ModuleItem mModule;

  /**
   * Stores the views found by the concrete subclass; each must come from item_module.
   */
  protected ItemModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkBox, Guideline glLeft, Guideline glTop, ConstraintLayout llModuleItem,
      AppCompatTextView tvModuleId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.glLeft = glLeft;
    this.glTop = glTop;
    this.llModuleItem = llModuleItem;
    this.tvModuleId = tvModuleId;
  }

  /**
   * Abstract so the subclass decides whether storing the module also marks views for rebinding.
   */
  public abstract void setModule(@Nullable ModuleItem module);

  @Nullable
  public ModuleItem getModule() {
    return mModule;
  }

  /**
   * With attachToRoot true the tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemModuleBinding>inflateInternal(inflater, R.layout.item_module, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view to a
   * container.
   */
  @Deprecated
  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemModuleBinding>inflateInternal(inflater, R.layout.item_module, null, false, component);
  }

  public static ItemModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view; the helper is given the layout id and its result is cast to this type.
   */
  @Deprecated
  public static ItemModuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemModuleBinding)bind(component, view, R.layout.item_module);
  }
}
