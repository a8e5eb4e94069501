/*
 * Gives typed access to the nineteen views of the delete-log screen and to one bindable view
 * model. It also offers factories that inflate fragment_delete_log or attach to a view that is
 * already inflated. ViewDataBinding builds the concrete subclass for that layout and passes the
 * located views into the protected constructor, which stores each one in a final public field. The
 * model lives in mVm, which the subclass's setVm writes and getVm returns.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.navigationdrawer.support.deletelog.DeleteLogViewModel;

public abstract class FragmentDeleteLogBinding extends ViewDataBinding {
  /**
   * Typed as a LinearLayout, not a button widget, so it is exposed here as a plain container.
   */
  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final LinearLayout layoutFrom;

  @NonNull
  public final LinearLayout layoutProcess;

  @NonNull
  public final LinearLayout layoutTo;

  @NonNull
  public final TextView status;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDataFrom;

  @NonNull
  public final TextView txtDataTo;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtTo;

  /**
   * Written by the subclass's setVm, and may be null according to that setter's annotation.
   */
  @Bindable
  protected DeleteLogViewModel mVm;

  /**
   * Arguments are assigned to fields of the same name in order. Neighbors of the same type, such
   * as txtDataFrom and txtDataTo, would still compile if passed in the wrong order, so the order
   * matters.
   */
  protected FragmentDeleteLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCancel, LinearLayout btnDelete, ProgressBar circleProgress, View divider,
      View divider2, LinearLayout layoutButton, LinearLayout layoutDuration,
      LinearLayout layoutFrom, LinearLayout layoutProcess, LinearLayout layoutTo, TextView status,
      Toolbar toolbar, TextView txtCancel, TextView txtDataFrom, TextView txtDataTo,
      TextView txtDelete, TextView txtDuration, TextView txtFrom, TextView txtTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.circleProgress = circleProgress;
    this.divider = divider;
    this.divider2 = divider2;
    this.layoutButton = layoutButton;
    this.layoutDuration = layoutDuration;
    this.layoutFrom = layoutFrom;
    this.layoutProcess = layoutProcess;
    this.layoutTo = layoutTo;
    this.status = status;
    this.toolbar = toolbar;
    this.txtCancel = txtCancel;
    this.txtDataFrom = txtDataFrom;
    this.txtDataTo = txtDataTo;
    this.txtDelete = txtDelete;
    this.txtDuration = txtDuration;
    this.txtFrom = txtFrom;
    this.txtTo = txtTo;
  }

  /**
   * Left abstract so the concrete binding controls whatever else happens when the model is set.
   */
  public abstract void setVm(@Nullable DeleteLogViewModel vm);

  @Nullable
  public DeleteLogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDeleteLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, then hands off to the four-argument form, which does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDeleteLogBinding>inflateInternal(inflater, R.layout.fragment_delete_log, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result, so placing the view is left to the
    // caller.
    return ViewDataBinding.<FragmentDeleteLogBinding>inflateInternal(inflater, R.layout.fragment_delete_log, null, false, component);
  }

  public static FragmentDeleteLogBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without a component argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the existing view.
    return (FragmentDeleteLogBinding)bind(component, view, R.layout.fragment_delete_log);
  }
}
