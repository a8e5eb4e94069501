/*
 * Declares the views and bindable variables of the white-balance screen layout: a content
 * container, a list, the layout root and a reset text. The fragment and view model live in
 * protected fields whose setters a subclass must supply, so that setting either can flag a rebind;
 * the getters return the last value set. The inflate and bind overloads all end in base-class
 * calls for fragment_white_balance, filling in the default binding component when none is passed.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.whitebalance.WhiteBalanceFragment;
import com.samsung.android.mobilelsm.ui.whitebalance.WhiteBalanceViewModel;

public abstract class FragmentWhiteBalanceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final RecyclerView rcvWhiteBalance;

  /**
   * The layout's top RelativeLayout; distinct from the ViewGroup parameter also named root in the
   * inflate overloads.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatTextView tvReset;

  /**
   * Read by the subclass when wiring the reset text's click listener.
   */
  @Bindable
  protected WhiteBalanceFragment mFragment;

  /**
   * Its state LiveData drives the dimming in the subclass.
   */
  @Bindable
  protected WhiteBalanceViewModel mVm;

  protected FragmentWhiteBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout llContent, RecyclerView rcvWhiteBalance, RelativeLayout root,
      AppCompatTextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rcvWhiteBalance = rcvWhiteBalance;
    this.root = root;
    this.tvReset = tvReset;
  }

  /**
   * The implementation stores the fragment and marks it dirty, so the click listener is rewired on
   * the next pass.
   */
  public abstract void setFragment(@Nullable WhiteBalanceFragment fragment);

  @Nullable
  public WhiteBalanceFragment getFragment() {
    return mFragment;
  }

  /**
   * The implementation stores the view model and marks it dirty, so its state is observed afresh.
   */
  public abstract void setVm(@Nullable WhiteBalanceViewModel vm);

  @Nullable
  public WhiteBalanceViewModel getVm() {
    return mVm;
  }

  /**
   * attachToRoot true adds the views under root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentWhiteBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWhiteBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWhiteBalanceBinding>inflateInternal(inflater, R.layout.fragment_white_balance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWhiteBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree with no parent, leaving the caller to add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWhiteBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWhiteBalanceBinding>inflateInternal(inflater, R.layout.fragment_white_balance, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_white_balance.
   */
  public static FragmentWhiteBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWhiteBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views of this layout.
    return (FragmentWhiteBalanceBinding)bind(component, view, R.layout.fragment_white_balance);
  }
}
