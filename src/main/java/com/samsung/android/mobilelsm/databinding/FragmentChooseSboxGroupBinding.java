/*
 * Declares the view references and the view-model slot for the R.layout.fragment_choose_sbox_group
 * binding, with static factories that inflate or bind that layout. Every inflate variant ends in
 * inflateInternal, and bind ends in the superclass bind, each with that layout id. The subclass
 * FragmentChooseSboxGroupBindingImpl fills the fields and implements setVm. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.editsboxgroup.chooseSbox.ChooseSboxGroupViewModel;

public abstract class FragmentChooseSboxGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLeft;

  @NonNull
  public final AppCompatButton btnRight;

  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final LinearLayout layout2BottomButton;

  @NonNull
  public final View layoutToolbar;

  @NonNull
  public final RecyclerView rcvSboxGroup;

  @NonNull
  public final TextView tvGuide;

  /**
   * Holds the model from the last setVm call, null before one is made; the subclass reads it
   * during its binding pass.
   */
  @Bindable
  protected ChooseSboxGroupViewModel mVm;

  /**
   * Every view is passed in already resolved; _localFieldCount is the number of observer slots,
   * which is two in FragmentChooseSboxGroupBindingImpl.
   */
  protected FragmentChooseSboxGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnLeft, AppCompatButton btnRight,
      ProgressBar circleProgress, Guideline glLeft, Guideline glRight, LinearLayout layout2BottomButton,
      View layoutToolbar, RecyclerView rcvSboxGroup, TextView tvGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.circleProgress = circleProgress;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.layout2BottomButton = layout2BottomButton;
    this.layoutToolbar = layoutToolbar;
    this.rcvSboxGroup = rcvSboxGroup;
    this.tvGuide = tvGuide;
  }

  /**
   * The shown implementation stores the model and requests a rebind so the buttons and the
   * progress bar reflect it.
   */
  public abstract void setVm(@Nullable ChooseSboxGroupViewModel vm);

  @Nullable
  public ChooseSboxGroupViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentChooseSboxGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root; in either case root supplies the
   * layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentChooseSboxGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseSboxGroupBinding>inflateInternal(inflater, R.layout.fragment_choose_sbox_group, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentChooseSboxGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseSboxGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseSboxGroupBinding>inflateInternal(inflater, R.layout.fragment_choose_sbox_group, null, false, component);
  }

  public static FragmentChooseSboxGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from fragment_choose_sbox_group.
   */
  @Deprecated
  public static FragmentChooseSboxGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChooseSboxGroupBinding)bind(component, view, R.layout.fragment_choose_sbox_group);
  }
}
