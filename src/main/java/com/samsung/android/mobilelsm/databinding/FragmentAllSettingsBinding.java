/*
 * Declares the binding for the fragment_all_settings layout: a root ConstraintLayout, a
 * SwipeRefreshLayout and the binding of an included function-list layout, plus an
 * AllSettingsViewModel variable. The subclass implements setVm, while getVm reads the stored field
 * back. The static inflate and bind methods build or attach a binding for this layout, and the
 * shorter overloads fill in DataBindingUtil's default component.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.allsettings.AllSettingsViewModel;

public abstract class FragmentAllSettingsBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout, not a plain View, so its views and its own variables
   * are reached through this field.
   */
  @NonNull
  public final LayoutAllSettingsFunctionListBinding layoutContent;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  protected AllSettingsViewModel mVm;

  protected FragmentAllSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAllSettingsFunctionListBinding layoutContent, ConstraintLayout layoutRoot,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations must store vm in mVm and schedule a rebind so that the views pick it up.
   */
  public abstract void setVm(@Nullable AllSettingsViewModel vm);

  @Nullable
  public AllSettingsViewModel getVm() {
    // Returns the view model last stored, or null if none has been set yet.
    return mVm;
  }

  @NonNull
  public static FragmentAllSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_all_settings under root, attaching it only when attachToRoot is true, and
    // returns the typed binding.
    return ViewDataBinding.<FragmentAllSettingsBinding>inflateInternal(inflater, R.layout.fragment_all_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller has to place the returned root view into a
    // container.
    return ViewDataBinding.<FragmentAllSettingsBinding>inflateInternal(inflater, R.layout.fragment_all_settings, null, false, component);
  }

  public static FragmentAllSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_all_settings rather than creating new
    // views.
    return (FragmentAllSettingsBinding)bind(component, view, R.layout.fragment_all_settings);
  }
}
