/*
 * Declares the typed binding for the fragment_reset_sbox layout. It holds final references to
 * three checkboxes, their rows and labels, a guideline and the nested binding of the included
 * bottom button layout, plus two bindable variables: a ResetSboxFragment and a ResetSboxViewModel.
 * Callers get an instance from the static inflate or bind factories, and all of them end in
 * ViewDataBinding with this layout id. The concrete subclass passes in the view references and
 * implements the two setters, which mark the bindings dirty and schedule a rebind.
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
import com.samsung.android.mobilelsm.ui.resetsbox.ResetSboxFragment;
import com.samsung.android.mobilelsm.ui.resetsbox.ResetSboxViewModel;

public abstract class FragmentResetSboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chbAll;

  @NonNull
  public final CheckBox chbPicture;

  @NonNull
  public final CheckBox chbSystem;

  @NonNull
  public final Guideline glLeft;

  /**
   * A binding object for the included layout rather than a plain view, so its own variables, such
   * as the dim state and click handler, are set through it.
   */
  @NonNull
  public final LayoutBottomOneButtonBinding layoutControl;

  @NonNull
  public final LinearLayout sboxLayoutAll;

  @NonNull
  public final LinearLayout sboxLayoutPicture;

  @NonNull
  public final LinearLayout sboxLayoutSystem;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtPicture;

  @NonNull
  public final TextView txtSystem;

  /**
   * Read by the subclass on each rebind to build the click listeners that forward to the
   * fragment's onEvents.
   */
  @Bindable
  protected ResetSboxFragment mFragment;

  /**
   * Read by the subclass on each rebind to get the selected-option LiveData that drives the
   * checkbox states.
   */
  @Bindable
  protected ResetSboxViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding; the
   * view references are assigned once here and never change afterwards.
   */
  protected FragmentResetSboxBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull CheckBox chbAll, @NonNull CheckBox chbPicture,
      @NonNull CheckBox chbSystem, @NonNull Guideline glLeft,
      @NonNull LayoutBottomOneButtonBinding layoutControl, @NonNull LinearLayout sboxLayoutAll,
      @NonNull LinearLayout sboxLayoutPicture, @NonNull LinearLayout sboxLayoutSystem,
      @NonNull TextView txtAll, @NonNull TextView txtPicture, @NonNull TextView txtSystem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbAll = chbAll;
    this.chbPicture = chbPicture;
    this.chbSystem = chbSystem;
    this.glLeft = glLeft;
    this.layoutControl = layoutControl;
    this.sboxLayoutAll = sboxLayoutAll;
    this.sboxLayoutPicture = sboxLayoutPicture;
    this.sboxLayoutSystem = sboxLayoutSystem;
    this.txtAll = txtAll;
    this.txtPicture = txtPicture;
    this.txtSystem = txtSystem;
  }

  @NonNull
  public static FragmentResetSboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so custom binding adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetSboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters and
    // the caller must add the view itself.
    return ViewDataBinding.<FragmentResetSboxBinding>inflateInternal(inflater, R.layout.fragment_reset_sbox, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetSboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetSboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the returned root view has no layout parameters
    // from a container until the caller adds it.
    return ViewDataBinding.<FragmentResetSboxBinding>inflateInternal(inflater, R.layout.fragment_reset_sbox, null, false, component);
  }

  @NonNull
  public static FragmentResetSboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetSboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from fragment_reset_sbox; the base bind returns a
    // general binding, which is cast here.
    return (FragmentResetSboxBinding)bind(component, view, R.layout.fragment_reset_sbox);
  }

  @Nullable
  public ResetSboxFragment getFragment() {
    return mFragment;
  }

  /**
   * Implementations store the fragment, mark it dirty and request a rebind, so views update on the
   * next binding pass rather than immediately.
   */
  public abstract void setFragment(@Nullable ResetSboxFragment fragment);

  @Nullable
  public ResetSboxViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable ResetSboxViewModel vm);
}
