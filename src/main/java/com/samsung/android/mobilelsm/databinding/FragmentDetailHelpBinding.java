/*
 * Declares the binding type for the detail-help layout. It holds final references to ten of the
 * layout's views, plus two bindable slots, a DetailHelpFragment and a DetailHelpViewModel, whose
 * setters a subclass must supply. The static inflate and bind factories build instances from
 * R.layout.fragment_detail_help. The overloads without a component forward to the deprecated ones,
 * passing DataBindingUtil's default component.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailhelp.DetailHelpFragment;
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailhelp.DetailHelpViewModel;
import com.samsung.android.mobilelsm.utils.view.stepindicator.PageStepIndicator;

/**
 * Callers use this abstract type, and the instance they get back comes from the layout-based
 * factories below.
 */
public abstract class FragmentDetailHelpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final Toolbar detailHelpToolbar;

  @NonNull
  public final Guideline glIndicatorLeft;

  @NonNull
  public final Guideline glIndicatorRight;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ViewPager2 imageViewPager;

  @NonNull
  public final PageStepIndicator stepIndicator;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtPrevious;

  /**
   * Read through getFragment, but assigned only by a subclass's setFragment. It stays null until
   * one is called.
   */
  @Bindable
  protected DetailHelpFragment mFragment;

  /**
   * Likewise only written by the subclass setVm. getVm returns null before that.
   */
  @Bindable
  protected DetailHelpViewModel mVm;

  /**
   * The views arrive already cast, and the _localFieldCount goes straight to ViewDataBinding. The
   * subclass passes 0 here, meaning no observable fields.
   */
  protected FragmentDetailHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, Toolbar detailHelpToolbar, Guideline glIndicatorLeft,
      Guideline glIndicatorRight, Guideline glLeft, Guideline glRight, ViewPager2 imageViewPager,
      PageStepIndicator stepIndicator, TextView txtNext, TextView txtPrevious) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.detailHelpToolbar = detailHelpToolbar;
    this.glIndicatorLeft = glIndicatorLeft;
    this.glIndicatorRight = glIndicatorRight;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.imageViewPager = imageViewPager;
    this.stepIndicator = stepIndicator;
    this.txtNext = txtNext;
    this.txtPrevious = txtPrevious;
  }

  public abstract void setFragment(@Nullable DetailHelpFragment Fragment);

  @Nullable
  public DetailHelpFragment getFragment() {
    return mFragment;
  }

  public abstract void setVm(@Nullable DetailHelpViewModel Vm);

  @Nullable
  public DetailHelpViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDetailHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so callers can skip the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_detail_help into root. When attachToRoot is false, root is
    // used only for layout parameters.
    return ViewDataBinding.<FragmentDetailHelpBinding>inflateInternal(inflater, R.layout.fragment_detail_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentDetailHelpBinding>inflateInternal(inflater, R.layout.fragment_detail_help, null, false, component);
  }

  @NonNull
  public static FragmentDetailHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a fragment_detail_help layout, because bind looks
    // up the binding by that layout id.
    return (FragmentDetailHelpBinding)bind(component, view, R.layout.fragment_detail_help);
  }
}
