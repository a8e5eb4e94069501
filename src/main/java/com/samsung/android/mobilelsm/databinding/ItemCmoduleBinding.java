/*
 * Declares the typed view handles and the bindable CModule for the item_cmodule row. It also
 * provides static factories that either inflate that layout or attach to a view that already
 * exists. A subclass fills the final view fields through the constructor and implements setModule
 * to change mModule. Every overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_cmodule. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CModule;

public abstract class ItemCmoduleBinding extends ViewDataBinding {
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
   * Returned by getModule. It is written through the subclass's setModule, which also schedules
   * the rebind.
   */
  @Bindable
  protected CModule mModule;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and each view
   * argument is stored unchanged.
   */
  protected ItemCmoduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkBox, Guideline glLeft, Guideline glTop, ConstraintLayout llModuleItem,
      AppCompatTextView tvModuleId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.glLeft = glLeft;
    this.glTop = glTop;
    this.llModuleItem = llModuleItem;
    this.tvModuleId = tvModuleId;
  }

  public abstract void setModule(@Nullable CModule module);

  @Nullable
  public CModule getModule() {
    return mModule;
  }

  @NonNull
  public static ItemCmoduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths share one
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCmoduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_cmodule under the given parent and returns the binding tied to the
    // new views.
    return ViewDataBinding.<ItemCmoduleBinding>inflateInternal(inflater, R.layout.item_cmodule, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCmoduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCmoduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ItemCmoduleBinding>inflateInternal(inflater, R.layout.item_cmodule, null, false, component);
  }

  @NonNull
  public static ItemCmoduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCmoduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_cmodule, since bind maps it through
    // that layout id.
    return (ItemCmoduleBinding)bind(component, view, R.layout.item_cmodule);
  }
}
