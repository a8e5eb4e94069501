/*
 * Exposes the dashboard layout's views as final fields and carries a DashboardViewModel that is
 * set through setVm. The constructor stores each view passed in by the implementing class. setVm
 * has no body here, so storing the model is left to that class, while getVm just returns the
 * stored field. The static inflate overloads and bind resolve fragment_dashboard, and the shorter
 * overloads supply the default DataBindingComponent.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.dashboard.DashboardViewModel;

/**
 * Binding for the dashboard: drawer, toolbar, refreshable S-Box group and S-Box lists, the
 * expand-all text and the Wi-Fi guide shown when both lists are empty.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Passed in as a field like every other view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView expandAll;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgMenu;

  @NonNull
  public final View layoutGuide;

  /**
   * Two separate lists, each a RecyclerView with its own adapter and layout manager set elsewhere.
   */
  @NonNull
  public final RecyclerView listGroup;

  @NonNull
  public final RecyclerView listSbox;

  @NonNull
  public final NavigationView navView;

  /**
   * The refresh container around the scrolling content.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected DashboardViewModel mVm;

  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, DrawerLayout drawerLayout, TextView expandAll, Guideline gl1,
      Guideline gl2, Guideline glLeft, Guideline glRight, AppCompatImageView imgAdd,
      AppCompatImageView imgMenu, View layoutGuide, RecyclerView listGroup, RecyclerView listSbox,
      NavigationView navView, SwipeRefreshLayout refreshLayout, NestedScrollView scrollView,
      TextView title, Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable fields the implementation watches.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once; the fields are final and are meant to be non-null.
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.expandAll = expandAll;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.imgAdd = imgAdd;
    this.imgMenu = imgMenu;
    this.layoutGuide = layoutGuide;
    this.listGroup = listGroup;
    this.listSbox = listSbox;
    this.navView = navView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * No body here, so the implementing class decides how the model is stored and when the views are
   * refreshed.
   */
  public abstract void setVm(@Nullable DashboardViewModel vm);

  @Nullable
  public DashboardViewModel getVm() {
    // Returns the last stored model, or null if none was set.
    return mVm;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout parameters.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    // Forwards to the component-taking bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_dashboard gives a binding of this type.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
