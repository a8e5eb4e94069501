/*
 * Gives typed access to the views of the item_group_setting layout and to two bindable variables,
 * a ParamAdapter and a GroupParam. The static inflate overloads build a new view tree from the
 * layout, and bind wraps one that exists. Each path ends in a ViewDataBinding helper keyed by the
 * layout id, with the default binding component unless one is passed. The constructor stores the
 * view references, and the abstract setters leave to the subclass how a new variable value reaches
 * the views.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.features.GroupParam;
import com.samsung.android.mobilelsm.ui.common.adapter.ParamAdapter;

public abstract class ItemGroupSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView functionList;

  @NonNull
  public final View imgLineDot;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView txtCategoryName;

  /**
   * Last value given to setAdapter; null until set.
   */
  @Bindable
  protected ParamAdapter mAdapter;

  /**
   * Last value given to setGroup; null until set.
   */
  @Bindable
  protected GroupParam mGroup;

  /**
   * Stores the views found by the concrete subclass; all four must come from item_group_setting.
   */
  protected ItemGroupSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView functionList, View imgLineDot, LinearLayout llGroup, TextView txtCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionList = functionList;
    this.imgLineDot = imgLineDot;
    this.llGroup = llGroup;
    this.txtCategoryName = txtCategoryName;
  }

  public abstract void setAdapter(@Nullable ParamAdapter adapter);

  @Nullable
  public ParamAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setGroup(@Nullable GroupParam group);

  @Nullable
  public GroupParam getGroup() {
    return mGroup;
  }

  /**
   * With attachToRoot true the tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupSettingBinding>inflateInternal(inflater, R.layout.item_group_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view to a
   * container.
   */
  @Deprecated
  @NonNull
  public static ItemGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGroupSettingBinding>inflateInternal(inflater, R.layout.item_group_setting, null, false, component);
  }

  public static ItemGroupSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view; the helper is given the layout id and its result is cast to
   * this type.
   */
  @Deprecated
  public static ItemGroupSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGroupSettingBinding)bind(component, view, R.layout.item_group_setting);
  }
}
