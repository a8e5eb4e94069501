/*
 * Holds typed references to the views of the item_sbox_setting layout and one bindable Sbox slot:
 * a checkbox, three text views, three guidelines and the root ConstraintLayout. Every static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.item_sbox_setting, and that call returns the concrete subclass. The shorter overloads
 * only add DataBindingUtil's default component. Callers then pass an Sbox to setDevice, and the
 * subclass stores it in mDevice and schedules a rebind of the views.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;

public abstract class ItemSboxSettingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox chbItemSbox;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtIP;

  @NonNull
  public final TextView txtSboxName;

  @NonNull
  public final TextView txtStatus;

  /**
   * The last Sbox given to setDevice. getDevice reads it back, and so does the subclass when it
   * refreshes the views. It stays null until a device is set.
   */
  @Bindable
  protected Sbox mDevice;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * come from the subclass's mapped bindings array and are stored as given in final fields, so
   * each public field keeps pointing at the view it was constructed with.
   */
  protected ItemSboxSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox chbItemSbox, Guideline glCenter, Guideline glLeft, Guideline glRight,
      ConstraintLayout root, TextView txtIP, TextView txtSboxName, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbItemSbox = chbItemSbox;
    this.glCenter = glCenter;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.root = root;
    this.txtIP = txtIP;
    this.txtSboxName = txtSboxName;
    this.txtStatus = txtStatus;
  }

  public abstract void setDevice(@Nullable Sbox device);

  @Nullable
  public Sbox getDevice() {
    return mDevice;
  }

  @NonNull
  public static ItemSboxSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers without a custom component need
    // not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSboxSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSboxSettingBinding>inflateInternal(inflater, R.layout.item_sbox_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSboxSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSboxSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ItemSboxSettingBinding>inflateInternal(inflater, R.layout.item_sbox_setting, null, false, component);
  }

  public static ItemSboxSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSboxSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, looked up by layout id. The cast relies on that view
    // having been inflated from item_sbox_setting.
    return (ItemSboxSettingBinding)bind(component, view, R.layout.item_sbox_setting);
  }
}
