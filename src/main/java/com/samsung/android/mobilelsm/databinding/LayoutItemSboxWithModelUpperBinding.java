/*
 * Declares the seven view references and the device variable for the upper part of an
 * sbox-with-model row. It offers static factories that inflate layout_item_sbox_with_model_upper
 * or bind an existing view to it. Overloads without a component argument use DataBindingUtil's
 * default component. A concrete subclass implements setDevice and decides which views the Sbox
 * fills.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;

/**
 * Binding for the upper part of an S-Box model row: IP text, edit button, model type and IG order
 * selectors.
 */
public abstract class LayoutItemSboxWithModelUpperBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final RelativeLayout rlSelectIGOrder;

  @NonNull
  public final RelativeLayout rlSelectModelType;

  @NonNull
  public final TextView tvIGOrder;

  @NonNull
  public final AppCompatTextView tvModelType;

  @NonNull
  public final TextView txtIGOrder;

  @NonNull
  public final TextView txtIP;

  /**
   * Holds the Sbox passed to setDevice and is returned by getDevice; it is null before any call.
   */
  @Bindable
  protected Sbox mDevice;

  /**
   * Views arrive in this parameter order and are stored as final fields, so they stay the same for
   * the life of the binding.
   */
  protected LayoutItemSboxWithModelUpperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnEdit, RelativeLayout rlSelectIGOrder,
      RelativeLayout rlSelectModelType, TextView tvIGOrder, AppCompatTextView tvModelType,
      TextView txtIGOrder, TextView txtIP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.rlSelectIGOrder = rlSelectIGOrder;
    this.rlSelectModelType = rlSelectModelType;
    this.tvIGOrder = tvIGOrder;
    this.tvModelType = tvModelType;
    this.txtIGOrder = txtIGOrder;
    this.txtIP = txtIP;
  }

  /**
   * Abstract so the concrete binding can flag the change and rebind as well as store the device.
   */
  public abstract void setDevice(@Nullable Sbox device);

  @Nullable
  public Sbox getDevice() {
    return mDevice;
  }

  @NonNull
  public static LayoutItemSboxWithModelUpperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutItemSboxWithModelUpperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemSboxWithModelUpperBinding>inflateInternal(inflater, R.layout.layout_item_sbox_with_model_upper, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemSboxWithModelUpperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutItemSboxWithModelUpperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemSboxWithModelUpperBinding>inflateInternal(inflater, R.layout.layout_item_sbox_with_model_upper, null, false, component);
  }

  public static LayoutItemSboxWithModelUpperBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutItemSboxWithModelUpperBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from layout_item_sbox_with_model_upper gives a binding of this type.
    return (LayoutItemSboxWithModelUpperBinding)bind(component, view, R.layout.layout_item_sbox_with_model_upper);
  }
}
