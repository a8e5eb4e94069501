/*
 * Holds typed references to the views of the item_sbox_sw_update layout and two bindable values:
 * an SWUpdateModel and a Boolean isLastPosition flag. The views are a checkbox, a content
 * LinearLayout, a divider view and two guidelines. The static inflate and bind overloads all reach
 * ViewDataBinding's inflateInternal or bind with R.layout.item_sbox_sw_update, returning the
 * concrete subclass. The shorter overloads fill in DataBindingUtil's default component. Both
 * setters are abstract, so storing the values and updating the views falls to the subclass.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel;

public abstract class ItemSboxSwUpdateBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chbSbox;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final View viewDivider;

  /**
   * The model last passed to setData. It stays null until set.
   */
  @Bindable
  protected SWUpdateModel mData;

  /**
   * Boxed, so getIsLastPosition returns null if setIsLastPosition was never called or was given
   * null. Unboxing that result would throw a NullPointerException.
   */
  @Bindable
  protected Boolean mIsLastPosition;

  /**
   * The view arguments are stored as given in final fields, so they cannot be replaced after
   * construction.
   */
  protected ItemSboxSwUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chbSbox, Guideline glLeft, Guideline glRight, LinearLayout layoutContent,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbSbox = chbSbox;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.layoutContent = layoutContent;
    this.viewDivider = viewDivider;
  }

  public abstract void setData(@Nullable SWUpdateModel data);

  @Nullable
  public SWUpdateModel getData() {
    return mData;
  }

  public abstract void setIsLastPosition(@Nullable Boolean isLastPosition);

  @Nullable
  public Boolean getIsLastPosition() {
    return mIsLastPosition;
  }

  @NonNull
  public static ItemSboxSwUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSboxSwUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSboxSwUpdateBinding>inflateInternal(inflater, R.layout.item_sbox_sw_update, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSboxSwUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSboxSwUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller adds the root view to its container.
    return ViewDataBinding.<ItemSboxSwUpdateBinding>inflateInternal(inflater, R.layout.item_sbox_sw_update, null, false, component);
  }

  public static ItemSboxSwUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSboxSwUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_sbox_sw_update.
    return (ItemSboxSwUpdateBinding)bind(component, view, R.layout.item_sbox_sw_update);
  }
}
