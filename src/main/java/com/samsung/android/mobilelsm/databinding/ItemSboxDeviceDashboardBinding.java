/*
 * Declares the binding for the item_sbox_device_dashboard layout. It holds five public view
 * references that the constructor fills once, two bindable Boolean inputs read back through
 * getters, and static factories that either inflate the layout or attach to a view that already
 * exists. The setters are abstract, so a working instance always comes from the subclass that
 * inflateInternal or bind produces. Callers create the binding first and then set shouldDim and
 * rootOnClick. The subclass pushes those values onto the views on its next rebind.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView;

public abstract class ItemSboxDeviceDashboardBinding extends ViewDataBinding {
  public final ExpandCollapseView expandCollapseView;

  public final Guideline glLeftForRecyclerView;

  public final LinearLayout layoutParent;

  public final ConstraintLayout layoutSbox;

  public final RecyclerView recyclerViewCabinetGroup;

  /**
   * Holds the last value given to setRootOnClick, including null. The getter returns it unchanged,
   * not the unboxed false the views receive.
   */
  @Bindable
  protected Boolean mRootOnClick;

  @Bindable
  protected Boolean mShouldDim;

  /**
   * Receives views that the subclass has already located and cast. The fields are final, so a
   * binding keeps the same views for its whole life.
   */
  protected ItemSboxDeviceDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandCollapseView expandCollapseView, Guideline glLeftForRecyclerView,
      LinearLayout layoutParent, ConstraintLayout layoutSbox, RecyclerView recyclerViewCabinetGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandCollapseView = expandCollapseView;
    this.glLeftForRecyclerView = glLeftForRecyclerView;
    this.layoutParent = layoutParent;
    this.layoutSbox = layoutSbox;
    this.recyclerViewCabinetGroup = recyclerViewCabinetGroup;
  }

  public abstract void setRootOnClick(Boolean rootOnClick);

  public Boolean getRootOnClick() {
    return mRootOnClick;
  }

  public abstract void setShouldDim(Boolean shouldDim);

  public Boolean getShouldDim() {
    return mShouldDim;
  }

  /**
   * Uses the default binding component. As with LayoutInflater, when attachToRoot is false the
   * root only supplies layout parameters, and the caller must add the returned root view itself.
   */
  public static ItemSboxDeviceDashboardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSboxDeviceDashboardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSboxDeviceDashboardBinding>inflateInternal(inflater, R.layout.item_sbox_device_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  public static ItemSboxDeviceDashboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSboxDeviceDashboardBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemSboxDeviceDashboardBinding>inflateInternal(inflater, R.layout.item_sbox_device_dashboard, null, false, component);
  }

  /**
   * Expects a view inflated from item_sbox_device_dashboard. The layout id is passed so the view
   * can be matched to this binding type.
   */
  public static ItemSboxDeviceDashboardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSboxDeviceDashboardBinding bind(View view, Object component) {
    return (ItemSboxDeviceDashboardBinding)bind(component, view, R.layout.item_sbox_device_dashboard);
  }
}
