/*
 * Gives typed references to the views of the fragment_reset_cabinet layout: three checkboxes with
 * their rows and labels, a guideline, and layoutControl, the binding of an included bottom-button
 * layout. It also holds two bindable variables, a ResetCabinetFragment and a
 * ResetCabinetViewModel. Both are read by FragmentResetCabinetBindingImpl, which implements the
 * abstract setters. Instances come only from the static inflate and bind methods, all keyed to
 * R.layout.fragment_reset_cabinet.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.resetcabinet.ResetCabinetFragment;
import com.samsung.android.mobilelsm.ui.resetcabinet.ResetCabinetViewModel;

public abstract class FragmentResetCabinetBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chbAll;

  @NonNull
  public final CheckBox chbRM;

  @NonNull
  public final CheckBox chbSystem;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final LinearLayout layoutAll;

  /**
   * A nested binding rather than a view. The subclass forwards invalidation, pending-binding
   * checks, lifecycle owner and bound values to it.
   */
  @NonNull
  public final LayoutBottomOneButtonBinding layoutControl;

  @NonNull
  public final LinearLayout layoutRM;

  @NonNull
  public final LinearLayout layoutSystem;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtRM;

  @NonNull
  public final TextView txtSystem;

  /**
   * Null until setFragment is called. Once set, it receives click events from the checkboxes and
   * the bottom button through the subclass listeners.
   */
  @Bindable
  protected ResetCabinetFragment mFragment;

  /**
   * Its selectedOption value decides which checkbox is checked and whether the bottom button is
   * dimmed.
   */
  @Bindable
  protected ResetCabinetViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the subclass passes
   * 2.
   */
  protected FragmentResetCabinetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chbAll, CheckBox chbRM, CheckBox chbSystem, Guideline glLeft, LinearLayout layoutAll,
      LayoutBottomOneButtonBinding layoutControl, LinearLayout layoutRM, LinearLayout layoutSystem,
      TextView txtAll, TextView txtRM, TextView txtSystem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbAll = chbAll;
    this.chbRM = chbRM;
    this.chbSystem = chbSystem;
    this.glLeft = glLeft;
    this.layoutAll = layoutAll;
    this.layoutControl = layoutControl;
    this.layoutRM = layoutRM;
    this.layoutSystem = layoutSystem;
    this.txtAll = txtAll;
    this.txtRM = txtRM;
    this.txtSystem = txtSystem;
  }

  public abstract void setFragment(@Nullable ResetCabinetFragment fragment);

  @Nullable
  public ResetCabinetFragment getFragment() {
    return mFragment;
  }

  public abstract void setVm(@Nullable ResetCabinetViewModel vm);

  @Nullable
  public ResetCabinetViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentResetCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResetCabinetBinding>inflateInternal(inflater, R.layout.fragment_reset_cabinet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResetCabinetBinding>inflateInternal(inflater, R.layout.fragment_reset_cabinet, null, false, component);
  }

  /**
   * For a view already inflated from fragment_reset_cabinet; it delegates with the default
   * component.
   */
  public static FragmentResetCabinetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetCabinetBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast, relying on the layout id selecting this binding type.
    return (FragmentResetCabinetBinding)bind(component, view, R.layout.fragment_reset_cabinet);
  }
}
