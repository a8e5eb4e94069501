/*
 * Declares the binding for the item_pinable_function layout. It has the same four bindable inputs
 * and the same inflate and bind entry points as the pinable edit-text binding, and it adds an info
 * icon. Its nested row is an ItemFunctionBinding. A subclass has to implement the four setters;
 * the getters only return the stored fields, which are null until set.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.features.Param;

public abstract class ItemPinableFunctionBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final AppCompatImageView imgHold;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final AppCompatImageView imgSelect;

  /**
   * This is the nested binding for the row's function content, exposed so that callers can reach
   * its views.
   */
  @NonNull
  public final ItemFunctionBinding layoutDetail;

  /**
   * The boxed inputs may be null until their setters are called.
   */
  @Bindable
  protected Boolean mCanMove;

  @Bindable
  protected Boolean mCanSelect;

  @Bindable
  protected Param mData;

  @Bindable
  protected Boolean mIsHidden;

  /**
   * The subclass passes in views it has already mapped from the layout, and the field count is
   * handed straight to ViewDataBinding.
   */
  protected ItemPinableFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glLeft, Guideline glRight, AppCompatImageView imgHold, AppCompatImageView imgInfo,
      AppCompatImageView imgSelect, ItemFunctionBinding layoutDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.imgHold = imgHold;
    this.imgInfo = imgInfo;
    this.imgSelect = imgSelect;
    this.layoutDetail = layoutDetail;
  }

  @NonNull
  public static ItemPinableFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPinableFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_pinable_function under root and returns its binding,
    // attaching the view only when attachToRoot is true.
    return ViewDataBinding.<ItemPinableFunctionBinding>inflateInternal(inflater, R.layout.item_pinable_function, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPinableFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPinableFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no parent layout params.
    return ViewDataBinding.<ItemPinableFunctionBinding>inflateInternal(inflater, R.layout.item_pinable_function, null, false, component);
  }

  public static ItemPinableFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPinableFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_pinable_function.
    return (ItemPinableFunctionBinding)bind(component, view, R.layout.item_pinable_function);
  }

  @Nullable
  public Boolean getCanMove() {
    return mCanMove;
  }

  @Nullable
  public Boolean getCanSelect() {
    return mCanSelect;
  }

  @Nullable
  public Param getData() {
    return mData;
  }

  @Nullable
  public Boolean getIsHidden() {
    return mIsHidden;
  }

  /**
   * The subclass implements these setters so that each one records its change and requests a
   * rebind.
   */
  public abstract void setCanMove(@Nullable Boolean canMove);

  public abstract void setCanSelect(@Nullable Boolean canSelect);

  public abstract void setData(@Nullable Param data);

  public abstract void setIsHidden(@Nullable Boolean isHidden);
}
