/*
 * Declares the view references and the vm variable for the all-settings function list. It also
 * offers static factories that either inflate layout_all_settings_function_list or attach to a
 * view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil's default component, and every path ends in inflateInternal or bind with this
 * layout's id. The concrete subclass supplies setVm and the update pass.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.allsettings.AllSettingsViewModel;
import com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView;

/**
 * Binding for the function lists of the all-settings screen: an expandable header and a list for
 * each of S-Box settings, cabinet settings and calibration.
 */
public abstract class LayoutAllSettingsFunctionListBinding extends ViewDataBinding {
  @NonNull
  public final ExpandCollapseView expandableCabinetSetting;

  @NonNull
  public final ExpandCollapseView expandableCalibration;

  @NonNull
  public final ExpandCollapseView expandableSboxSetting;

  @NonNull
  public final RecyclerView listCabinetSetting;

  @NonNull
  public final RecyclerView listFeature;

  @NonNull
  public final RecyclerView listSboxSetting;

  /**
   * Read through getVm and written by setVm in the subclass, which also marks it dirty.
   */
  @Bindable
  protected AllSettingsViewModel mVm;

  /**
   * The subclass passes views from its binding array in exactly this parameter order. A new view
   * must therefore be added both here and in that call.
   */
  protected LayoutAllSettingsFunctionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandCollapseView expandableCabinetSetting,
      ExpandCollapseView expandableCalibration, ExpandCollapseView expandableSboxSetting,
      RecyclerView listCabinetSetting, RecyclerView listFeature, RecyclerView listSboxSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableCabinetSetting = expandableCabinetSetting;
    this.expandableCalibration = expandableCalibration;
    this.expandableSboxSetting = expandableSboxSetting;
    this.listCabinetSetting = listCabinetSetting;
    this.listFeature = listFeature;
    this.listSboxSetting = listSboxSetting;
  }

  /**
   * Abstract so the concrete binding can record a dirty flag and notify listeners as well as store
   * the value.
   */
  public abstract void setVm(@Nullable AllSettingsViewModel vm);

  @Nullable
  public AllSettingsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutAllSettingsFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutAllSettingsFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAllSettingsFunctionListBinding>inflateInternal(inflater, R.layout.layout_all_settings_function_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAllSettingsFunctionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // where it belongs.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutAllSettingsFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAllSettingsFunctionListBinding>inflateInternal(inflater, R.layout.layout_all_settings_function_list, null, false, component);
  }

  public static LayoutAllSettingsFunctionListBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutAllSettingsFunctionListBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from layout_all_settings_function_list gives a binding of this type.
    return (LayoutAllSettingsFunctionListBinding)bind(component, view, R.layout.layout_all_settings_function_list);
  }
}
