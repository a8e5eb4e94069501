/*
 * Declares the binding for the item_pinable_edit_text layout: it holds two guidelines, a hold
 * icon, a select icon and the nested ItemEditTextBinding for the included row, together with four
 * bindable inputs. The static inflate and bind methods produce an instance for that layout. The
 * subclass implements the four setters so that each one stores its value and schedules a rebind,
 * while the getters only return the current fields, which stay null until a setter runs.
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

public abstract class ItemPinableEditTextBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final AppCompatImageView imgHold;

  @NonNull
  public final AppCompatImageView imgSelect;

  /**
   * This is the nested binding of the included item_edit_text; the subclass forwards data and
   * isHidden to it on each rebind.
   */
  @NonNull
  public final ItemEditTextBinding layoutDetail;

  /**
   * The boxed Booleans may be null; the subclass unboxes null as false.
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
   * Called only by the subclass, after its constructor has already taken these views from the
   * mapped bindings array.
   */
  protected ItemPinableEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glLeft, Guideline glRight, AppCompatImageView imgHold,
      AppCompatImageView imgSelect, ItemEditTextBinding layoutDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.imgHold = imgHold;
    this.imgSelect = imgSelect;
    this.layoutDetail = layoutDetail;
  }

  @NonNull
  public static ItemPinableEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPinableEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_pinable_edit_text under root and returns the binding
    // for it, attaching the result only when attachToRoot is true.
    return ViewDataBinding.<ItemPinableEditTextBinding>inflateInternal(inflater, R.layout.item_pinable_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPinableEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPinableEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached and receives no
    // layout params from a parent.
    return ViewDataBinding.<ItemPinableEditTextBinding>inflateInternal(inflater, R.layout.item_pinable_edit_text, null, false, component);
  }

  public static ItemPinableEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPinableEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_pinable_edit_text.
    return (ItemPinableEditTextBinding)bind(component, view, R.layout.item_pinable_edit_text);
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
   * The setters are abstract so that the subclass can also mark its dirty bits and request a
   * rebind.
   */
  public abstract void setCanMove(@Nullable Boolean canMove);

  public abstract void setCanSelect(@Nullable Boolean canSelect);

  public abstract void setData(@Nullable Param data);

  public abstract void setIsHidden(@Nullable Boolean isHidden);
}
