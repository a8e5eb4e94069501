/*
 * Gives typed access to the views of the item_group_sbox_with_checkbox layout and to one bindable
 * variable, a SboxGroup. Callers get an instance from the static factories. The inflate overloads
 * build a new view tree from the layout, and bind wraps a view tree that already exists. Both
 * paths end in ViewDataBinding helpers keyed by the layout id, using the default binding component
 * unless one is passed. The constructor only stores the view references it is given, and the
 * abstract setter leaves to the subclass what assigning the variable does to the views.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.SboxGroup;
import com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView;

public abstract class ItemGroupSboxWithCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final ExpandCollapseView expandCollapseView;

  @NonNull
  public final Guideline glLeftForRecyclerView;

  @NonNull
  public final Guideline glRightForRecyclerView;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final RecyclerView recyclerViewSbox;

  /**
   * Holds the last value passed to setGroupSbox; it is null until set, and the getter returns it
   * unchanged.
   */
  @Bindable
  protected SboxGroup mGroupSbox;

  /**
   * Called by the concrete subclass once the views have been located. Every reference must be a
   * view from this layout, and _localFieldCount tells the base class how many observable fields to
   * track.
   */
  protected ItemGroupSboxWithCheckboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandCollapseView expandCollapseView, Guideline glLeftForRecyclerView,
      Guideline glRightForRecyclerView, ConstraintLayout layoutParent,
      RecyclerView recyclerViewSbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandCollapseView = expandCollapseView;
    this.glLeftForRecyclerView = glLeftForRecyclerView;
    this.glRightForRecyclerView = glRightForRecyclerView;
    this.layoutParent = layoutParent;
    this.recyclerViewSbox = recyclerViewSbox;
  }

  /**
   * Abstract so the subclass decides whether storing the value also marks views for rebinding.
   */
  public abstract void setGroupSbox(@Nullable SboxGroup groupSbox);

  @Nullable
  public SboxGroup getGroupSbox() {
    return mGroupSbox;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemGroupSboxWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupSboxWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupSboxWithCheckboxBinding>inflateInternal(inflater, R.layout.item_group_sbox_with_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupSboxWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @Deprecated
  @NonNull
  public static ItemGroupSboxWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGroupSboxWithCheckboxBinding>inflateInternal(inflater, R.layout.item_group_sbox_with_checkbox, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemGroupSboxWithCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupSboxWithCheckboxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the base helper can create the binding for that layout; its result
    // is cast to this type.
    return (ItemGroupSboxWithCheckboxBinding)bind(component, view, R.layout.item_group_sbox_with_checkbox);
  }
}
