/*
 * Defines the binding type for the fragment_edit_connection layout: final references to its views
 * and to two included layout bindings, plus two bindable variables, sbox and viewmodel. The
 * setters are abstract and are implemented by the concrete subclass. The getters here return
 * whatever value was last stored, which is null before any set. The static inflate and bind
 * factories create an instance for this layout or attach one to an existing view, using the
 * default binding component unless one is passed in.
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
import com.samsung.android.mobilelsm.data.model.device.Sbox;
import com.samsung.android.mobilelsm.ui.editconnection.EditConnectViewModel;
import com.samsung.android.mobilelsm.utils.view.customview.ConstrainLayoutCustomView;

public abstract class FragmentEditConnectionBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed to the base class to size its table of observed fields. The
   * subclass passes one per observed child binding.
   */
  protected FragmentEditConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomButtonBinding bottomButton, Guideline glLeft, Guideline glRight,
      View layoutCabinetLCDVW, LayoutEditConnectionContentBinding layoutEditConnectionContent,
      ConstraintLayout layoutRoot, ConstrainLayoutCustomView layoutRv, RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButton = bottomButton;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.layoutCabinetLCDVW = layoutCabinetLCDVW;
    this.layoutEditConnectionContent = layoutEditConnectionContent;
    this.layoutRoot = layoutRoot;
    this.layoutRv = layoutRv;
    this.recyclerList = recyclerList;
  }

  /**
   * This is the binding of an included layout, not a view; the included layout's variables are set
   * through this reference.
   */
  public final LayoutBottomButtonBinding bottomButton;

  public final Guideline glLeft;

  public final Guideline glRight;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  public final View layoutCabinetLCDVW;

  public final LayoutEditConnectionContentBinding layoutEditConnectionContent;

  public final ConstraintLayout layoutRoot;

  public final ConstrainLayoutCustomView layoutRv;

  public final RecyclerView recyclerList;

  @Bindable
  protected Sbox mSbox;

  @Bindable
  protected EditConnectViewModel mViewmodel;

  public abstract void setSbox(Sbox sbox);

  public abstract void setViewmodel(EditConnectViewModel viewmodel);

  public Sbox getSbox() {
    return mSbox;
  }

  public EditConnectViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentEditConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.inflate(inflater, com.samsung.android.mobilelsm.R.layout.fragment_edit_connection, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEditConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_edit_connection and returns its binding as this
    // type.
    return ViewDataBinding.<FragmentEditConnectionBinding>inflateInternal(inflater, R.layout.fragment_edit_connection, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentEditConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.inflate(inflater, com.samsung.android.mobilelsm.R.layout.fragment_edit_connection, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEditConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentEditConnectionBinding>inflateInternal(inflater, R.layout.fragment_edit_connection, null, false, component);
  }
  public static FragmentEditConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentEditConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from the same layout id.
    return (FragmentEditConnectionBinding)bind(component, view, R.layout.fragment_edit_connection);
  }
}
