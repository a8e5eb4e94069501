/*
 * Declares the typed view references and bindable variables for the create-report screen layout,
 * plus static factories that produce them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_create_report, and each bind overload
 * ends in ViewDataBinding.bind with that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The subclass constructor fills the view fields once, and
 * the subclass implements setVm and setFragment, which store into mVm and mFragment for getVm and
 * getFragment to read.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.createreport.fragment.CreateReportFragment;
import com.samsung.android.mobilelsm.ui.createreport.viewmodel.CreateReportViewModel;
import com.samsung.android.mobilelsm.utils.view.stepviewpager.NoSwipeViewPager;

public abstract class FragmentCreateReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCreateReport;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvPrevious;

  @NonNull
  public final NoSwipeViewPager viewPager;

  /**
   * Set only through setVm in the subclass and null until a view model is bound, so getVm can
   * return null.
   */
  @Bindable
  protected CreateReportViewModel mVm;

  /**
   * Fragment whose onClick handler the subclass wires to the bottom buttons; null until
   * setFragment is called.
   */
  @Bindable
  protected CreateReportFragment mFragment;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments arrive already located in the inflated layout and are stored once, so the public
   * final fields never change afterwards.
   */
  protected FragmentCreateReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, TabLayout tabLayout, Toolbar toolbar, AppCompatTextView tvCreateReport,
      AppCompatTextView tvNext, AppCompatTextView tvPrevious, NoSwipeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCreateReport = tvCreateReport;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable CreateReportViewModel vm);

  @Nullable
  public CreateReportViewModel getVm() {
    return mVm;
  }

  public abstract void setFragment(@Nullable CreateReportFragment fragment);

  @Nullable
  public CreateReportFragment getFragment() {
    return mFragment;
  }

  /**
   * root may be null; the inflated view is attached to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentCreateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateReportBinding>inflateInternal(inflater, R.layout.fragment_create_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // add it to a container itself.
    return ViewDataBinding.<FragmentCreateReportBinding>inflateInternal(inflater, R.layout.fragment_create_report, null, false, component);
  }

  /**
   * For a view hierarchy that already exists from fragment_create_report; the default component is
   * used.
   */
  public static FragmentCreateReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding class the base creates, and the cast narrows
    // the result to this type.
    return (FragmentCreateReportBinding)bind(component, view, R.layout.fragment_create_report);
  }
}
