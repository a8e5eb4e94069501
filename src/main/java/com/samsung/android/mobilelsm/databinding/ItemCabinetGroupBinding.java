/*
 * Holds the views of the item_cabinet_group layout along with the CabinetGroup they present. The
 * views are the group icon, the name text, a second text view, and the constraint layout with its
 * two guidelines. Instances come from the static inflate overloads, which inflate
 * item_cabinet_group, or from bind, which wraps a view already inflated from it. Either way a data
 * binding component is supplied, the default one unless a component is passed. setCabinetGroup is
 * abstract, so the concrete binding decides how the group reaches the views.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemCabinetGroupBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final AppCompatImageView imgSboxGroupIcon;

  @NonNull
  public final ConstraintLayout layoutGroupSbox;

  @NonNull
  public final TextView recyclerIpList;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the last group passed to setCabinetGroup, or null until one is set.
   */
  @Bindable
  protected CabinetGroup mCabinetGroup;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  protected ItemCabinetGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glLeft, Guideline glRight, AppCompatImageView imgSboxGroupIcon,
      ConstraintLayout layoutGroupSbox, TextView recyclerIpList, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.imgSboxGroupIcon = imgSboxGroupIcon;
    this.layoutGroupSbox = layoutGroupSbox;
    this.recyclerIpList = recyclerIpList;
    this.tvName = tvName;
  }

  public abstract void setCabinetGroup(@Nullable CabinetGroup cabinetGroup);

  @Nullable
  public CabinetGroup getCabinetGroup() {
    return mCabinetGroup;
  }

  @NonNull
  public static ItemCabinetGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCabinetGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with root as the parent, so root supplies the layout parameters even when
    // attachToRoot is false.
    return ViewDataBinding.<ItemCabinetGroupBinding>inflateInternal(inflater, R.layout.item_cabinet_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCabinetGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCabinetGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a parent.
    return ViewDataBinding.<ItemCabinetGroupBinding>inflateInternal(inflater, R.layout.item_cabinet_group, null, false, component);
  }

  public static ItemCabinetGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCabinetGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.item_cabinet_group, so the cast holds only for a view
    // inflated from that layout.
    return (ItemCabinetGroupBinding)bind(component, view, R.layout.item_cabinet_group);
  }
}
