/*
 * Declares the view and variable holder for the item_choose_sbox_with_id layout. It keeps final
 * references to a checkbox, three guidelines, a LinearLayout and four text views, plus one
 * bindable Sbox variable. setSbox is abstract, so the subclass that writes the views decides how
 * the Sbox reaches them, and getSbox returns whatever was last stored. The inflate and bind
 * overloads create an instance from that layout or attach one to an existing view; those without a
 * component argument use DataBindingUtil's default component.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;

public abstract class ItemChooseSboxWithIdBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox chbItem;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final LinearLayout layoutDes;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvIdNumber;

  @NonNull
  public final AppCompatTextView tvSboxIp;

  @NonNull
  public final AppCompatTextView tvSboxName;

  /**
   * Null until setSbox runs, so getSbox can return null.
   */
  @Bindable
  protected Sbox mSbox;

  /**
   * Assigns each already-located view to its public final field in parameter order;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemChooseSboxWithIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox chbItem, Guideline glCenter, Guideline glLeft, Guideline glRight,
      LinearLayout layoutDes, AppCompatTextView tvId, AppCompatTextView tvIdNumber,
      AppCompatTextView tvSboxIp, AppCompatTextView tvSboxName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbItem = chbItem;
    this.glCenter = glCenter;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.layoutDes = layoutDes;
    this.tvId = tvId;
    this.tvIdNumber = tvIdNumber;
    this.tvSboxIp = tvSboxIp;
    this.tvSboxName = tvSboxName;
  }

  public abstract void setSbox(@Nullable Sbox Sbox);

  @Nullable
  public Sbox getSbox() {
    return mSbox;
  }

  @NonNull
  public static ItemChooseSboxWithIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseSboxWithIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource; with attachToRoot false, root only provides layout parameters
    // and the caller adds the view.
    return ViewDataBinding.<ItemChooseSboxWithIdBinding>inflateInternal(inflater, R.layout.item_choose_sbox_with_id, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseSboxWithIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseSboxWithIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no parent-supplied layout parameters.
    return ViewDataBinding.<ItemChooseSboxWithIdBinding>inflateInternal(inflater, R.layout.item_choose_sbox_with_id, null, false, component);
  }

  public static ItemChooseSboxWithIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseSboxWithIdBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_choose_sbox_with_id and casts the result to
    // this type.
    return (ItemChooseSboxWithIdBinding)bind(component, view, R.layout.item_choose_sbox_with_id);
  }
}
