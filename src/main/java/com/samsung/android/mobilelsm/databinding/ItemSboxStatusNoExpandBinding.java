/*
 * Holds typed references to the views of the item_sbox_status_no_expand layout plus one bindable
 * Sbox. The views are the root ConstraintLayout, two guidelines, two image views, and title and
 * description text views. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.item_sbox_status_no_expand, and that call yields the
 * concrete subclass. The shorter overloads only supply DataBindingUtil's default component.
 * setSbox is left to the subclass, which stores the Sbox and schedules the views' refresh.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;

public abstract class ItemSboxStatusNoExpandBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final AppCompatImageView imgSubLeft;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * The last Sbox passed to setSbox, returned by getSbox. It stays null until set.
   */
  @Bindable
  protected Sbox mSbox;

  /**
   * The view arguments arrive already cast from the subclass's bindings array and are kept as
   * given. The fields are final, so no view can be swapped after construction.
   */
  protected ItemSboxStatusNoExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, Guideline glLeft, Guideline glRight, AppCompatImageView imgLeft,
      AppCompatImageView imgSubLeft, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.imgLeft = imgLeft;
    this.imgSubLeft = imgSubLeft;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public abstract void setSbox(@Nullable Sbox sbox);

  @Nullable
  public Sbox getSbox() {
    return mSbox;
  }

  @NonNull
  public static ItemSboxStatusNoExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the overload that performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSboxStatusNoExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSboxStatusNoExpandBinding>inflateInternal(inflater, R.layout.item_sbox_status_no_expand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSboxStatusNoExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSboxStatusNoExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so no parent layout params are applied and the
    // caller attaches the root.
    return ViewDataBinding.<ItemSboxStatusNoExpandBinding>inflateInternal(inflater, R.layout.item_sbox_status_no_expand, null, false, component);
  }

  public static ItemSboxStatusNoExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSboxStatusNoExpandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_sbox_status_no_expand.
    return (ItemSboxStatusNoExpandBinding)bind(component, view, R.layout.item_sbox_status_no_expand);
  }
}
