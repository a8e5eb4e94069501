/*
 * Declares the binding for a dashboard row of a cabinet group. It has fields for the row's labels,
 * icons, guidelines, containers and divider, plus six @Bindable variables: a CabinetGroup, a group
 * name, a typeIP string, and the flags is8K, isLast and shouldDim. Each getter returns its
 * protected field, while the setters are abstract and left to the implementing subclass. Only
 * isLast is a primitive, so it starts as false and cannot be null. The other two flags are Boolean
 * objects and may be null.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup;

public abstract class ItemGroupCabinetDashboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView cabinetIp;

  @NonNull
  public final TextView dehumdifyingStatus;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glLeftChild;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final AppCompatImageView imgCabinetIcon;

  @NonNull
  public final AppCompatImageView imgSubLeft;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewDivider;

  @Bindable
  protected CabinetGroup mCabinetGroup;

  @Bindable
  protected String mCabinetGroupName;

  @Bindable
  protected Boolean mIs8K;

  /**
   * As a primitive, it reads as false until setIsLast is called.
   */
  @Bindable
  protected boolean mIsLast;

  @Bindable
  protected Boolean mShouldDim;

  @Bindable
  protected String mTypeIP;

  /**
   * Arguments must follow this order. Several share types (three TextViews, three Guidelines, two
   * AppCompatImageViews), so a swapped argument would compile and bind the wrong view.
   */
  protected ItemGroupCabinetDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cabinetIp, TextView dehumdifyingStatus, Guideline glLeft,
      Guideline glLeftChild, Guideline glRight, AppCompatImageView imgCabinetIcon,
      AppCompatImageView imgSubLeft, ConstraintLayout layoutParent, LinearLayout layoutStatus,
      TextView tvName, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cabinetIp = cabinetIp;
    this.dehumdifyingStatus = dehumdifyingStatus;
    this.glLeft = glLeft;
    this.glLeftChild = glLeftChild;
    this.glRight = glRight;
    this.imgCabinetIcon = imgCabinetIcon;
    this.imgSubLeft = imgSubLeft;
    this.layoutParent = layoutParent;
    this.layoutStatus = layoutStatus;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ItemGroupCabinetDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupCabinetDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library mapping item_group_cabinet_dashboard to a subclass of this
    // type.
    return (ItemGroupCabinetDashboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_group_cabinet_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupCabinetDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupCabinetDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container
    // itself.
    return (ItemGroupCabinetDashboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_group_cabinet_dashboard, null, false, component);
  }

  public static ItemGroupCabinetDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupCabinetDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already uses this layout rather than inflating a new one.
    return (ItemGroupCabinetDashboardBinding)bind(component, view, R.layout.item_group_cabinet_dashboard);
  }

  /**
   * Setters are abstract, so how a new value reaches the views depends on the implementing
   * subclass. The getter below only returns the stored field.
   */
  public abstract void setCabinetGroup(@Nullable CabinetGroup cabinetGroup);

  @Nullable
  public CabinetGroup getCabinetGroup() {
    return mCabinetGroup;
  }

  public abstract void setCabinetGroupName(@Nullable String cabinetGroupName);

  @Nullable
  public String getCabinetGroupName() {
    return mCabinetGroupName;
  }

  public abstract void setIs8K(@Nullable Boolean is8K);

  /**
   * Returns the Boolean as stored, so a caller can tell null (never set) apart from false.
   */
  @Nullable
  public Boolean getIs8K() {
    return mIs8K;
  }

  public abstract void setIsLast(boolean isLast);

  public boolean getIsLast() {
    return mIsLast;
  }

  public abstract void setShouldDim(@Nullable Boolean shouldDim);

  @Nullable
  public Boolean getShouldDim() {
    return mShouldDim;
  }

  public abstract void setTypeIP(@Nullable String typeIP);

  /**
   * Returns the string as stored, possibly null.
   */
  @Nullable
  public String getTypeIP() {
    return mTypeIP;
  }
}
