/*
 * Holds the views of the item_sbox_choice layout and one bindable Sbox; the views are a checkbox,
 * three guidelines, an image and two text views. The static inflate and bind factories pass the
 * layout id to ViewDataBinding and return the concrete subclass. setSbox, implemented there,
 * stores the Sbox in mSbox and schedules a rebind that fills the checkbox and the texts. getSbox
 * returns that stored value, or null before any set.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;

public abstract class ItemSboxChoiceBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox chbItem;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glRightForDivider;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final AppCompatTextView tvSboxIp;

  @NonNull
  public final AppCompatTextView tvSboxName;

  /**
   * Set through the subclass setter, which also marks it dirty; assigning the field directly would
   * skip the rebind.
   */
  @Bindable
  protected Sbox mSbox;

  /**
   * The argument order must match the casts from the binding array in the subclass constructor.
   */
  protected ItemSboxChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox chbItem, Guideline glLeft, Guideline glRight, Guideline glRightForDivider,
      AppCompatImageView imgLeft, AppCompatTextView tvSboxIp, AppCompatTextView tvSboxName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbItem = chbItem;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glRightForDivider = glRightForDivider;
    this.imgLeft = imgLeft;
    this.tvSboxIp = tvSboxIp;
    this.tvSboxName = tvSboxName;
  }

  public abstract void setSbox(@Nullable Sbox sbox);

  @Nullable
  public Sbox getSbox() {
    return mSbox;
  }

  /**
   * Inflates with no parent, so the root comes back unattached; the default component is used.
   */
  @NonNull
  public static ItemSboxChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSboxChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSboxChoiceBinding>inflateInternal(inflater, R.layout.item_sbox_choice, null, false, component);
  }

  /**
   * With attachToParent false the parent supplies layout params without adding the view, which
   * list adapters require.
   */
  @NonNull
  public static ItemSboxChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSboxChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemSboxChoiceBinding>inflateInternal(inflater, R.layout.item_sbox_choice, parent, attachToParent, component);
  }

  /**
   * Binds a view already inflated from item_sbox_choice instead of inflating a new one.
   */
  @NonNull
  public static ItemSboxChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSboxChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSboxChoiceBinding)bind(component, view, R.layout.item_sbox_choice);
  }
}
