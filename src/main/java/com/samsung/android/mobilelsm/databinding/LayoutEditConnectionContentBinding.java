/*
 * Declares the views and the Sbox variable of the edit-connection content layout: text labels, two
 * radio buttons in a radio group, guidelines, a constraint layout and the binding of an included
 * layout. The fields are filled once in the constructor from views found at bind time and are
 * final, so they never change afterwards. Instances come from inflate or bind through the data
 * binding library. setSbox is left to a subclass, which decides how the model reaches the views.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;

public abstract class LayoutEditConnectionContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectExisting;

  @NonNull
  public final ConstraintLayout ctLayout;

  @NonNull
  public final TextView expandAll;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Holds the binding object of the included layout rather than its root view, so that layout's
   * own views and variables are reached through this field.
   */
  @NonNull
  public final LayoutSboxBinding layoutSBox;

  @NonNull
  public final RadioButton rbNew;

  @NonNull
  public final RadioButton rbReload;

  @NonNull
  public final RadioGroup rgLayout;

  @NonNull
  public final TextView titleCabinetGroup;

  @NonNull
  public final TextView tvDeviceType;

  /**
   * Read back by getSbox; null until a subclass's setSbox stores a value.
   */
  @Bindable
  protected Sbox mSbox;

  /**
   * Every view is passed in already cast; the base class receives the local field count for the
   * observed sources the subclass will register.
   */
  protected LayoutEditConnectionContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView connectExisting, ConstraintLayout ctLayout,
      TextView expandAll, Guideline glRight, Guideline guideline, Guideline guideline1,
      Guideline guideline2, LayoutSboxBinding layoutSBox, RadioButton rbNew, RadioButton rbReload,
      RadioGroup rgLayout, TextView titleCabinetGroup, TextView tvDeviceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectExisting = connectExisting;
    this.ctLayout = ctLayout;
    this.expandAll = expandAll;
    this.glRight = glRight;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.layoutSBox = layoutSBox;
    this.rbNew = rbNew;
    this.rbReload = rbReload;
    this.rgLayout = rgLayout;
    this.titleCabinetGroup = titleCabinetGroup;
    this.tvDeviceType = tvDeviceType;
  }

  public abstract void setSbox(@Nullable Sbox sbox);

  @Nullable
  public Sbox getSbox() {
    return mSbox;
  }

  @NonNull
  public static LayoutEditConnectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; with attachToRoot false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditConnectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEditConnectionContentBinding>inflateInternal(inflater, R.layout.layout_edit_connection_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditConnectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the inflated root carries no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditConnectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditConnectionContentBinding>inflateInternal(inflater, R.layout.layout_edit_connection_content, null, false, component);
  }

  public static LayoutEditConnectionContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditConnectionContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from layout_edit_connection_content; the cast depends on the
    // view coming from that layout.
    return (LayoutEditConnectionContentBinding)bind(component, view, R.layout.layout_edit_connection_content);
  }
}
