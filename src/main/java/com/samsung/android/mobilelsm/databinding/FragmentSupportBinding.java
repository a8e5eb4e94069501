/*
 * Holds the views of fragment_support as final fields, plus a bindable SupportViewModel. It
 * creates the binding by inflating that layout or by attaching to a view already inflated from it.
 * setVm is left to a subclass, and getVm only reads mVm. Overloads without a component fetch the
 * default one from DataBindingUtil and delegate to their deprecated twins.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.navigationdrawer.support.SupportViewModel;

/**
 * Binding for the support screen: the keep-log row with its switch and day limit, and the log
 * backup and delete rows.
 */
public abstract class FragmentSupportBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout layoutKeepLog;

  @NonNull
  public final SwitchCompat swicthButtonKeepLog;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDeleteLog;

  @NonNull
  public final TextView txtKeepLogTitle;

  @NonNull
  public final TextView txtLogBackup;

  @NonNull
  public final TextView txtSubKeepLog;

  /**
   * Null until a value is stored; getVm returns it as is.
   */
  @Bindable
  protected SupportViewModel mVm;

  /**
   * Subclasses pass every view already found in the inflated tree, in this parameter order.
   * Swapping two same-typed arguments, such as two of the TextViews, would compile but bind the
   * wrong view.
   */
  protected FragmentSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View divider2, View divider3, LinearLayout layoutKeepLog,
      SwitchCompat swicthButtonKeepLog, TextView title, Toolbar toolbar, TextView txtDeleteLog,
      TextView txtKeepLogTitle, TextView txtLogBackup, TextView txtSubKeepLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.layoutKeepLog = layoutKeepLog;
    this.swicthButtonKeepLog = swicthButtonKeepLog;
    this.title = title;
    this.toolbar = toolbar;
    this.txtDeleteLog = txtDeleteLog;
    this.txtKeepLogTitle = txtKeepLogTitle;
    this.txtLogBackup = txtLogBackup;
    this.txtSubKeepLog = txtSubKeepLog;
  }

  /**
   * Each subclass decides how vm is stored and what a rebind does with it.
   */
  public abstract void setVm(@Nullable SupportViewModel vm);

  @Nullable
  public SupportViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, null, false, component);
  }

  public static FragmentSupportBinding bind(@NonNull View view) {
    // Fetches the default component and delegates to the overload that checks the layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_support gives a binding of this type.
    return (FragmentSupportBinding)bind(component, view, R.layout.fragment_support);
  }
}
