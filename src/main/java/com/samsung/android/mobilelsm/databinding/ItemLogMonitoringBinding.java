/*
 * Gives typed access to the two TextViews of the item_log_monitoring layout and holds two bindable
 * variables, a date format String and a LogMonitoring item. The static inflate overloads create
 * the view tree from the layout, and bind wraps an existing one. Each goes through a
 * ViewDataBinding helper keyed by the layout id. What setting either variable does is left to the
 * subclass, which decides how the values reach the text views.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.log.model.LogMonitoring;
import com.samsung.android.mobilelsm.R;

public abstract class ItemLogMonitoringBinding extends ViewDataBinding {
  @NonNull
  public final TextView logContent;

  @NonNull
  public final TextView logDate;

  /**
   * Last value passed to setDateFormat; null until set.
   */
  @Bindable
  protected String mDateFormat;

  /**
   * Last value passed to setLogItem; null until set.
   */
  @Bindable
  protected LogMonitoring mLogItem;

  protected ItemLogMonitoringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView logContent, TextView logDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logContent = logContent;
    this.logDate = logDate;
  }

  public abstract void setDateFormat(@Nullable String dateFormat);

  @Nullable
  public String getDateFormat() {
    return mDateFormat;
  }

  public abstract void setLogItem(@Nullable LogMonitoring logItem);

  @Nullable
  public LogMonitoring getLogItem() {
    return mLogItem;
  }

  /**
   * With attachToRoot true the tree joins root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemLogMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLogMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLogMonitoringBinding>inflateInternal(inflater, R.layout.item_log_monitoring, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLogMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must place the root view itself.
   */
  @Deprecated
  @NonNull
  public static ItemLogMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLogMonitoringBinding>inflateInternal(inflater, R.layout.item_log_monitoring, null, false, component);
  }

  public static ItemLogMonitoringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view; the helper is given the layout id and the result is cast to this type.
   */
  @Deprecated
  public static ItemLogMonitoringBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLogMonitoringBinding)bind(component, view, R.layout.item_log_monitoring);
  }
}
