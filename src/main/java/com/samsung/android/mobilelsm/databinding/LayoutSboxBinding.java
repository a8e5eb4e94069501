/*
 * Gives typed access to the views of the layout_sbox layout and to one bindable Sbox value. The
 * static inflate and bind methods turn a layout inflater or an existing root view into a binding
 * through ViewDataBinding, and the overloads without a component argument pass DataBindingUtil's
 * default component. Each view reference is fixed once in the constructor. The Sbox is held in
 * mSbox, read through getSbox and changed only through the abstract setSbox, which a subclass
 * implements to refresh the views.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;

/**
 * Abstract so that the subclass for layout_sbox supplies setSbox and the code that copies Sbox
 * values into the views.
 */
public abstract class LayoutSboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbUseIGIP;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView iGOrder;

  @NonNull
  public final AppCompatImageView imgDropDown;

  @NonNull
  public final AppCompatImageView imgIGOrderDropDown;

  @NonNull
  public final TextView ip;

  @NonNull
  public final ConstraintLayout layoutAutoSetId;

  @NonNull
  public final RelativeLayout layoutIGIP;

  @NonNull
  public final RelativeLayout layoutIGOrder;

  @NonNull
  public final LinearLayout layoutIpAddress;

  @NonNull
  public final LinearLayout layoutNumberCabinet;

  @NonNull
  public final LinearLayout layoutSBox;

  @NonNull
  public final View lineIgIp;

  @NonNull
  public final TextView numberCabinet;

  @NonNull
  public final RelativeLayout rlSelectIGResolution;

  @NonNull
  public final TextView sBoxName;

  @NonNull
  public final Switch switchAutoSetId;

  @NonNull
  public final TextView titleAutoSetId;

  @NonNull
  public final TextView titleIGOrder;

  @NonNull
  public final TextView titleIp;

  @NonNull
  public final TextView titleNumberCabinet;

  @NonNull
  public final AppCompatTextView tvResolution;

  @NonNull
  public final TextView tvResolutionIg;

  @NonNull
  public final TextView tvTitleDeviceName;

  @Bindable
  protected Sbox mSbox;

  protected LayoutSboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbUseIGIP, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, TextView iGOrder, AppCompatImageView imgDropDown,
      AppCompatImageView imgIGOrderDropDown, TextView ip, ConstraintLayout layoutAutoSetId,
      RelativeLayout layoutIGIP, RelativeLayout layoutIGOrder, LinearLayout layoutIpAddress,
      LinearLayout layoutNumberCabinet, LinearLayout layoutSBox, View lineIgIp,
      TextView numberCabinet, RelativeLayout rlSelectIGResolution, TextView sBoxName,
      Switch switchAutoSetId, TextView titleAutoSetId, TextView titleIGOrder, TextView titleIp,
      TextView titleNumberCabinet, AppCompatTextView tvResolution, TextView tvResolutionIg,
      TextView tvTitleDeviceName) {
    // _localFieldCount tells the base class how many observable fields it tracks. Many view
    // parameters share a type, so a subclass that passes them in a different order would silently
    // point these fields at the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbUseIGIP = cbUseIGIP;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.iGOrder = iGOrder;
    this.imgDropDown = imgDropDown;
    this.imgIGOrderDropDown = imgIGOrderDropDown;
    this.ip = ip;
    this.layoutAutoSetId = layoutAutoSetId;
    this.layoutIGIP = layoutIGIP;
    this.layoutIGOrder = layoutIGOrder;
    this.layoutIpAddress = layoutIpAddress;
    this.layoutNumberCabinet = layoutNumberCabinet;
    this.layoutSBox = layoutSBox;
    this.lineIgIp = lineIgIp;
    this.numberCabinet = numberCabinet;
    this.rlSelectIGResolution = rlSelectIGResolution;
    this.sBoxName = sBoxName;
    this.switchAutoSetId = switchAutoSetId;
    this.titleAutoSetId = titleAutoSetId;
    this.titleIGOrder = titleIGOrder;
    this.titleIp = titleIp;
    this.titleNumberCabinet = titleNumberCabinet;
    this.tvResolution = tvResolution;
    this.tvResolutionIg = tvResolutionIg;
    this.tvTitleDeviceName = tvTitleDeviceName;
  }

  @NonNull
  public static LayoutSboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static LayoutSboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater's rules: with attachToRoot true the new view is added to root, and
    // with false root only supplies layout parameters.
    return ViewDataBinding.<LayoutSboxBinding>inflateInternal(inflater, R.layout.layout_sbox, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static LayoutSboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSboxBinding>inflateInternal(inflater, R.layout.layout_sbox, null, false, component);
  }

  public static LayoutSboxBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_sbox.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static LayoutSboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed on selects the binding class for layout_sbox.
    return (LayoutSboxBinding)bind(component, view, R.layout.layout_sbox);
  }

  @Nullable
  public Sbox getSbox() {
    // This is null before any setSbox call or after setSbox(null).
    return mSbox;
  }

  /**
   * Implementations store the value and schedule a rebind, so the text views change when pending
   * bindings run, not during this call.
   */
  public abstract void setSbox(@Nullable Sbox sbox);
}
