/*
 * Declares the binding type for the log backup layout. It holds final, non-null references to the
 * layout's export button, three Material checkboxes, a circular progress bar, two dividers, the
 * LinearLayout rows and their TextViews, and the toolbar. A single bindable variable holds the
 * LogBackupViewModel; a subclass implements its setter. The static inflate and bind factories
 * resolve against R.layout.fragment_log_backup, with the short forms passing DataBindingUtil's
 * default component to the deprecated long forms.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.navigationdrawer.support.logbackup.LogBackupViewModel;

public abstract class FragmentLogBackupBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so callers can hold these
   * references for the binding's whole life.
   */
  @NonNull
  public final AppCompatButton btnExport;

  @NonNull
  public final MaterialCheckBox cbCommunication;

  @NonNull
  public final MaterialCheckBox cbMdcCommand;

  @NonNull
  public final MaterialCheckBox cbMdcCrash;

  /**
   * Declared as View rather than a narrower type for the two dividers below, so only View methods
   * are available on them without a cast.
   */
  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout layoutCommunications;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final LinearLayout layoutFrom;

  @NonNull
  public final LinearLayout layoutMdcCommand;

  @NonNull
  public final LinearLayout layoutMdcCrash;

  @NonNull
  public final LinearLayout layoutProcess;

  @NonNull
  public final LinearLayout layoutTo;

  @NonNull
  public final TextView status;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCommunications;

  @NonNull
  public final TextView txtData;

  @NonNull
  public final TextView txtDataFrom;

  @NonNull
  public final TextView txtDataTo;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtMdcCommand;

  @NonNull
  public final TextView txtMdcCrash;

  @NonNull
  public final TextView txtTo;

  /**
   * The only bindable variable in this layout; getVm returns whatever the subclass setter last
   * stored, or null before any call.
   */
  @Bindable
  protected LogBackupViewModel mVm;

  /**
   * Parameters follow the alphabetical order of the field names, and a subclass must pass views in
   * exactly this order. Swapping two views of the same type, such as two TextViews, would still
   * compile but would bind the wrong view.
   */
  protected FragmentLogBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnExport, MaterialCheckBox cbCommunication, MaterialCheckBox cbMdcCommand,
      MaterialCheckBox cbMdcCrash, ProgressBar circleProgress, View divider, View divider2,
      LinearLayout layoutCommunications, LinearLayout layoutData, LinearLayout layoutDuration,
      LinearLayout layoutFrom, LinearLayout layoutMdcCommand, LinearLayout layoutMdcCrash,
      LinearLayout layoutProcess, LinearLayout layoutTo, TextView status, Toolbar toolbar,
      TextView txtCommunications, TextView txtData, TextView txtDataFrom, TextView txtDataTo,
      TextView txtDuration, TextView txtFrom, TextView txtMdcCommand, TextView txtMdcCrash,
      TextView txtTo) {
    // _localFieldCount tells the base class how many observable slots the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExport = btnExport;
    this.cbCommunication = cbCommunication;
    this.cbMdcCommand = cbMdcCommand;
    this.cbMdcCrash = cbMdcCrash;
    this.circleProgress = circleProgress;
    this.divider = divider;
    this.divider2 = divider2;
    this.layoutCommunications = layoutCommunications;
    this.layoutData = layoutData;
    this.layoutDuration = layoutDuration;
    this.layoutFrom = layoutFrom;
    this.layoutMdcCommand = layoutMdcCommand;
    this.layoutMdcCrash = layoutMdcCrash;
    this.layoutProcess = layoutProcess;
    this.layoutTo = layoutTo;
    this.status = status;
    this.toolbar = toolbar;
    this.txtCommunications = txtCommunications;
    this.txtData = txtData;
    this.txtDataFrom = txtDataFrom;
    this.txtDataTo = txtDataTo;
    this.txtDuration = txtDuration;
    this.txtFrom = txtFrom;
    this.txtMdcCommand = txtMdcCommand;
    this.txtMdcCrash = txtMdcCrash;
    this.txtTo = txtTo;
  }

  public abstract void setVm(@Nullable LogBackupViewModel vm);

  @Nullable
  public LogBackupViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLogBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_log_backup, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLogBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogBackupBinding>inflateInternal(inflater, R.layout.fragment_log_backup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, R.layout.fragment_log_backup, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLogBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means layout parameters from a parent are never
    // applied to the root.
    return ViewDataBinding.<FragmentLogBackupBinding>inflateInternal(inflater, R.layout.fragment_log_backup, null, false, component);
  }

  @NonNull
  public static FragmentLogBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentLogBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding generated for
    // fragment_log_backup when given a view inflated from that layout.
    return (FragmentLogBackupBinding)bind(component, view, R.layout.fragment_log_backup);
  }
}
