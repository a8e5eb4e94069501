/*
 * Exposes typed references to the views of the item_sw_cabinet layout, namely two guidelines, the
 * RecyclerView rvCabinetGroup and the name text tvSboxName, plus one bindable Sbox model. Every
 * inflate and bind factory resolves to a ViewDataBinding call on that layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their deprecated twins.
 * setData is abstract; ItemSwCabinetBindingImpl implements it, and getData returns the stored
 * model, which may be null.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;

public abstract class ItemSwCabinetBinding extends ViewDataBinding {

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * Only the reference is exposed here; ItemSwCabinetBindingImpl never sets its adapter or items,
   * so that is left to the code that holds this binding.
   */
  @NonNull
  public final RecyclerView rvCabinetGroup;

  @NonNull
  public final TextView tvSboxName;

  /**
   * Stored as given, with null allowed. ItemSwCabinetBindingImpl writes it only in setData.
   */
  @Bindable
  protected Sbox mData;

  /**
   * ItemSwCabinetBindingImpl passes 0 for _localFieldCount and hands in each view already cast
   * from its slot array.
   */
  protected ItemSwCabinetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glLeft, Guideline glRight, RecyclerView rvCabinetGroup, TextView tvSboxName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.rvCabinetGroup = rvCabinetGroup;
    this.tvSboxName = tvSboxName;
  }

  public abstract void setData(@Nullable Sbox data);

  @Nullable
  public Sbox getData() {
    return mData;
  }

  @NonNull
  public static ItemSwCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_sw_cabinet under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemSwCabinetBinding>inflateInternal(inflater, R.layout.item_sw_cabinet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<ItemSwCabinetBinding>inflateInternal(inflater, R.layout.item_sw_cabinet, null, false, component);
  }

  public static ItemSwCabinetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwCabinetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_sw_cabinet, because the binding is looked up by
    // that layout id.
    return (ItemSwCabinetBinding)bind(component, view, R.layout.item_sw_cabinet);
  }
}
