/*
 * Declares the views of layout_cabinet_group_4k_pillar, including two nested LayoutCabinetBinding
 * instances, layoutCabinetForward and layoutCabinetBackward. One inflation therefore yields an
 * outer binding with two full cabinet forms inside it. Callers reach each inner form's views and
 * values through that inner binding's own fields and setters. This binding's own bindable value is
 * a single CabinetGroupType. Inflation and binding go through ViewDataBinding, and the concrete
 * subclass implements setCabinetType.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.editconnection.model.CabinetGroupType;

public abstract class LayoutCabinetGroup4kPillarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonExpand;

  @NonNull
  public final TextView cabinetName;

  /**
   * The six guidelines are ConstraintLayout helpers exposed for reference; they carry no data.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  /**
   * imgLineDot and imgLineDot2 are typed as plain View.
   */
  @NonNull
  public final View imgLineDot;

  @NonNull
  public final View imgLineDot2;

  /**
   * These are separate binding objects, each with its own setCabinetGroup and setCabinetGroupType,
   * so each inner form's values must be set on it directly.
   */
  @NonNull
  public final LayoutCabinetBinding layoutCabinetBackward;

  @NonNull
  public final LayoutCabinetBinding layoutCabinetForward;

  /**
   * layoutContent and layoutRoot are the two ConstraintLayout containers of this layout.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView titleBackward;

  @NonNull
  public final TextView titleCabinetNamePillar;

  @NonNull
  public final TextView titleForward;

  /**
   * The only bindable value of this layout, distinct from the mCabinetGroupType held by each inner
   * binding.
   */
  @Bindable
  protected CabinetGroupType mCabinetType;

  /**
   * The parameters follow the alphabetical order of the field names, and the subclass must pass
   * views, including both inner bindings, in this order.
   */
  protected LayoutCabinetGroup4kPillarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonExpand, TextView cabinetName, Guideline guideline1,
      Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5,
      Guideline guideline6, View imgLineDot, View imgLineDot2,
      LayoutCabinetBinding layoutCabinetBackward, LayoutCabinetBinding layoutCabinetForward,
      ConstraintLayout layoutContent, ConstraintLayout layoutRoot, TextView titleBackward,
      TextView titleCabinetNamePillar, TextView titleForward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonExpand = buttonExpand;
    this.cabinetName = cabinetName;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.imgLineDot = imgLineDot;
    this.imgLineDot2 = imgLineDot2;
    this.layoutCabinetBackward = layoutCabinetBackward;
    this.layoutCabinetForward = layoutCabinetForward;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.titleBackward = titleBackward;
    this.titleCabinetNamePillar = titleCabinetNamePillar;
    this.titleForward = titleForward;
  }

  @NonNull
  public static LayoutCabinetGroup4kPillarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is true, the result is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCabinetGroup4kPillarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCabinetGroup4kPillarBinding>inflateInternal(inflater, R.layout.layout_cabinet_group_4k_pillar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCabinetGroup4kPillarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCabinetGroup4kPillarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must place the returned root view.
    return ViewDataBinding.<LayoutCabinetGroup4kPillarBinding>inflateInternal(inflater, R.layout.layout_cabinet_group_4k_pillar, null, false, component);
  }

  public static LayoutCabinetGroup4kPillarBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCabinetGroup4kPillarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCabinetGroup4kPillarBinding)bind(component, view, R.layout.layout_cabinet_group_4k_pillar);
  }

  /**
   * Implemented by the concrete subclass; the inner cabinet bindings have separate setters of
   * their own.
   */
  public abstract void setCabinetType(@Nullable CabinetGroupType cabinetType);

  /**
   * Returns the last value passed to setCabinetType, or null before any call.
   */
  @Nullable
  public CabinetGroupType getCabinetType() {
    return mCabinetType;
  }
}
