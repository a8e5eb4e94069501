/*
 * Holds typed references to the views of the layout_sbox_full layout, which has no bindable
 * values. The fields come mostly in landscape and portrait pairs: home layouts, cabinet groups,
 * group detail views and their fake counterparts. Alongside them sit two ZoomLayouts, a CheckBox
 * and a TextView. The static inflate and bind methods create or attach a binding through
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView;
import com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout;

/**
 * Abstract so that the subclass for layout_sbox_full does the view lookup. There is no setter
 * because nothing in this binding holds data.
 */
public abstract class LayoutSboxFullBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chbAllSbox;

  @NonNull
  public final ConstraintLayout homeLayoutLandscape;

  @NonNull
  public final ConstraintLayout homeLayoutPortrait;

  @NonNull
  public final LayoutCabinetView layoutCabinetGroupLandscape;

  @NonNull
  public final LayoutCabinetView layoutCabinetGroupPortrait;

  @NonNull
  public final LayoutCabinetView layoutGroupDetailLandscape;

  @NonNull
  public final LayoutCabinetView layoutGroupDetailLandscapefake;

  @NonNull
  public final LayoutCabinetView layoutGroupDetailPortrait;

  @NonNull
  public final LayoutCabinetView layoutGroupDetailPortraitfake;

  @NonNull
  public final TextView tvStatusChoose;

  @NonNull
  public final ZoomLayout zoomLayout;

  @NonNull
  public final ZoomLayout zoomLayoutSecond;

  protected LayoutSboxFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chbAllSbox, ConstraintLayout homeLayoutLandscape, ConstraintLayout homeLayoutPortrait,
      LayoutCabinetView layoutCabinetGroupLandscape, LayoutCabinetView layoutCabinetGroupPortrait,
      LayoutCabinetView layoutGroupDetailLandscape, LayoutCabinetView layoutGroupDetailLandscapefake,
      LayoutCabinetView layoutGroupDetailPortrait, LayoutCabinetView layoutGroupDetailPortraitfake,
      TextView tvStatusChoose, ZoomLayout zoomLayout, ZoomLayout zoomLayoutSecond) {
    // Each view is stored as given. Several parameters share a type, so a subclass that passes
    // them in a different order would swap views without a compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.chbAllSbox = chbAllSbox;
    this.homeLayoutLandscape = homeLayoutLandscape;
    this.homeLayoutPortrait = homeLayoutPortrait;
    this.layoutCabinetGroupLandscape = layoutCabinetGroupLandscape;
    this.layoutCabinetGroupPortrait = layoutCabinetGroupPortrait;
    this.layoutGroupDetailLandscape = layoutGroupDetailLandscape;
    this.layoutGroupDetailLandscapefake = layoutGroupDetailLandscapefake;
    this.layoutGroupDetailPortrait = layoutGroupDetailPortrait;
    this.layoutGroupDetailPortraitfake = layoutGroupDetailPortraitfake;
    this.tvStatusChoose = tvStatusChoose;
    this.zoomLayout = zoomLayout;
    this.zoomLayoutSecond = zoomLayoutSecond;
  }

  @NonNull
  public static LayoutSboxFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static LayoutSboxFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<LayoutSboxFullBinding>inflateInternal(inflater, R.layout.layout_sbox_full, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSboxFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static LayoutSboxFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSboxFullBinding>inflateInternal(inflater, R.layout.layout_sbox_full, null, false, component);
  }

  public static LayoutSboxFullBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_sbox_full.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static LayoutSboxFullBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, which is why the cast to this type holds.
    return (LayoutSboxFullBinding)bind(component, view, R.layout.layout_sbox_full);
  }
}
