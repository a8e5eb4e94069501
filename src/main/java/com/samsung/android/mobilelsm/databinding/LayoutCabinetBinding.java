/*
 * Exposes typed references to the twelve named views of the layout_cabinet layout, among them a
 * Switch, an EditText, and two TextInputEditText fields alongside two TextInputLayouts. It also
 * carries two bindable values, one of type CabinetGroup and one of type CabinetGroupType. The
 * static inflate and bind methods hand the layout to ViewDataBinding, which supplies the concrete
 * subclass. Callers read views through the fields and pass data through the abstract setters,
 * whose values the getters return unchanged.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup;
import com.samsung.android.mobilelsm.ui.editconnection.model.CabinetGroupType;

public abstract class LayoutCabinetBinding extends ViewDataBinding {
  /**
   * Each view field is annotated non-null and assigned exactly once, in the constructor.
   */
  @NonNull
  public final TextView autoSetId;

  @NonNull
  public final Switch cbAssignIdAndPosition;

  @NonNull
  public final TextInputEditText edtIgIpAddress;

  @NonNull
  public final TextInputLayout edtIgIpAddressLayout;

  @NonNull
  public final TextInputLayout edtIpAddressLayout;

  @NonNull
  public final TextInputEditText ipAddress;

  @NonNull
  public final EditText number;

  @NonNull
  public final ConstraintLayout subLayout;

  @NonNull
  public final TextView titleAutoSetId;

  @NonNull
  public final TextView titleNumber;

  /**
   * view4 and view6 are typed as plain View, unlike the widget-typed fields above.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view6;

  /**
   * Either value may be null, and each getter returns it exactly as last set.
   */
  @Bindable
  protected CabinetGroup mCabinetGroup;

  @Bindable
  protected CabinetGroupType mCabinetGroupType;

  /**
   * The parameters follow the alphabetical order of the field names, not the order of the layout,
   * and the subclass must pass its views in exactly this order.
   */
  protected LayoutCabinetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoSetId, Switch cbAssignIdAndPosition, TextInputEditText edtIgIpAddress,
      TextInputLayout edtIgIpAddressLayout, TextInputLayout edtIpAddressLayout,
      TextInputEditText ipAddress, EditText number, ConstraintLayout subLayout,
      TextView titleAutoSetId, TextView titleNumber, View view4, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoSetId = autoSetId;
    this.cbAssignIdAndPosition = cbAssignIdAndPosition;
    this.edtIgIpAddress = edtIgIpAddress;
    this.edtIgIpAddressLayout = edtIgIpAddressLayout;
    this.edtIpAddressLayout = edtIpAddressLayout;
    this.ipAddress = ipAddress;
    this.number = number;
    this.subLayout = subLayout;
    this.titleAutoSetId = titleAutoSetId;
    this.titleNumber = titleNumber;
    this.view4 = view4;
    this.view6 = view6;
  }

  @NonNull
  public static LayoutCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCabinetBinding>inflateInternal(inflater, R.layout.layout_cabinet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must place the returned root view itself.
    return ViewDataBinding.<LayoutCabinetBinding>inflateInternal(inflater, R.layout.layout_cabinet, null, false, component);
  }

  public static LayoutCabinetBinding bind(@NonNull View view) {
    // Wraps a view already inflated from layout_cabinet instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCabinetBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCabinetBinding)bind(component, view, R.layout.layout_cabinet);
  }

  /**
   * The concrete subclass only stores the value; it triggers no view update.
   */
  public abstract void setCabinetGroup(@Nullable CabinetGroup cabinetGroup);

  @Nullable
  public CabinetGroup getCabinetGroup() {
    return mCabinetGroup;
  }

  public abstract void setCabinetGroupType(@Nullable CabinetGroupType cabinetGroupType);

  /**
   * Null until setCabinetGroupType is called.
   */
  @Nullable
  public CabinetGroupType getCabinetGroupType() {
    return mCabinetGroupType;
  }
}
