/*
 * Exposes typed references to the views of the item_set_cabinet_layout layout, namely four
 * guidelines, an icon and two text views, plus one bindable Integer, size. Every static inflate
 * and bind factory ends in a ViewDataBinding call on that one layout id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to their deprecated twins. Writes to size
 * go through the abstract setSize, which ItemSetCabinetLayoutBindingImpl implements so that a
 * change schedules a rebind; getSize only reads the field.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public abstract class ItemSetCabinetLayoutBinding extends ViewDataBinding {

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final Guideline gl5;

  @NonNull
  public final Guideline gl6;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView txtSetupMessage;

  @NonNull
  public final TextView txtSetupTitle;

  /**
   * ItemSetCabinetLayoutBindingImpl writes this only in setSize. Null is allowed, and getSize
   * returns it as stored.
   */
  @Bindable
  protected Integer mSize;

  /**
   * _localFieldCount is the number of observed fields the binding tracks;
   * ItemSetCabinetLayoutBindingImpl passes 0. Each view argument must already be cast from the
   * mapped view array of this layout.
   */
  protected ItemSetCabinetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline gl2, Guideline gl4, Guideline gl5, Guideline gl6, ImageView icon,
      TextView txtSetupMessage, TextView txtSetupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl2 = gl2;
    this.gl4 = gl4;
    this.gl5 = gl5;
    this.gl6 = gl6;
    this.icon = icon;
    this.txtSetupMessage = txtSetupMessage;
    this.txtSetupTitle = txtSetupTitle;
  }

  /**
   * The base class never writes mSize itself, so this is the only declared way to set size and
   * trigger a rebind.
   */
  public abstract void setSize(@Nullable Integer size);

  @Nullable
  public Integer getSize() {
    return mSize;
  }

  @NonNull
  public static ItemSetCabinetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload. With
    // attachToRoot true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSetCabinetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_set_cabinet_layout and returns the binding made for its root. The type
    // argument fixes the returned binding type.
    return ViewDataBinding
        .<ItemSetCabinetLayoutBinding>inflateInternal(inflater, R.layout.item_set_cabinet_layout,
            root, attachToRoot, component);
  }

  @NonNull
  public static ItemSetCabinetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSetCabinetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's layout params from the layout file are
    // not resolved against a parent.
    return ViewDataBinding
        .<ItemSetCabinetLayoutBinding>inflateInternal(inflater, R.layout.item_set_cabinet_layout,
            null, false, component);
  }

  public static ItemSetCabinetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetCabinetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_set_cabinet_layout, because the binding is
    // looked up by that layout id.
    return (ItemSetCabinetLayoutBinding)bind(component, view, R.layout.item_set_cabinet_layout);
  }
}
