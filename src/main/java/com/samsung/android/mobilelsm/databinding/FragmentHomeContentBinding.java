/*
 * Declares the binding type for the fragment_home_content layout. Its public final fields expose
 * the layout's views and guidelines, plus two fields typed as other binding classes. A @Bindable
 * HomeContentViewModel field holds the variable that a subclass sets through setVm. The
 * constructor only stores what a subclass passes in, so every field is fixed once the binding is
 * built. The static inflate and bind methods pass R.layout.fragment_home_content to
 * ViewDataBinding, which builds the concrete binding that callers use to reach the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.devicescreen.HomeContentViewModel;
import com.samsung.android.mobilelsm.ui.homecontent.bottomsheetviewpager.BottomSheetViewPager;
import com.samsung.android.mobilelsm.utils.view.customview.SignageTabLayout;

public abstract class FragmentHomeContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final View bottomSheetShadow;

  @NonNull
  public final View btnAllSettings;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnMenu;

  @NonNull
  public final AppCompatImageView buttonDrag;

  @NonNull
  public final RecyclerView functionList;

  @NonNull
  public final Guideline gl3Home;

  @NonNull
  public final Guideline gl4Home;

  @NonNull
  public final Guideline glCenterForHeader;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final AppCompatImageView imgDevice;

  @NonNull
  public final AppCompatImageView imgDeviceStatus;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  /**
   * Typed as LayoutListConnectedDeviceBinding rather than as a view, so the views in that part of
   * the layout are reached through this field's own members.
   */
  @NonNull
  public final LayoutListConnectedDeviceBinding layoutDeviceList;

  @NonNull
  public final NestedScrollView layoutHomeRoot;

  /**
   * Like layoutDeviceList, this holds a LayoutSboxFullBinding, not a view.
   */
  @NonNull
  public final LayoutSboxFullBinding layoutSboxFull;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final View overlayView;

  @NonNull
  public final BottomSheetViewPager pager;

  @NonNull
  public final SignageTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDeviceIP;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final TextView txtQuickControl;

  @NonNull
  public final TextView txtTitle;

  /**
   * Holds the current view model; getVm returns this same reference.
   */
  @Bindable
  protected HomeContentViewModel mVm;

  /**
   * Arguments come in the same order as the fields, and several share a type (four Guidelines,
   * five TextViews, three ConstraintLayouts, four AppCompatImageViews), so a subclass that swaps
   * two of them still compiles but binds the wrong views.
   */
  protected FragmentHomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheet, View bottomSheetShadow, View btnAllSettings, TextView btnEdit,
      AppCompatImageView btnMenu, AppCompatImageView buttonDrag, RecyclerView functionList,
      Guideline gl3Home, Guideline gl4Home, Guideline glCenterForHeader, Guideline glRight,
      AppCompatImageView imgDevice, AppCompatImageView imgDeviceStatus,
      ConstraintLayout layoutConstraint, LayoutListConnectedDeviceBinding layoutDeviceList,
      NestedScrollView layoutHomeRoot, LayoutSboxFullBinding layoutSboxFull, ConstraintLayout llMain,
      View overlayView, BottomSheetViewPager pager, SignageTabLayout tabLayout, Toolbar toolbar,
      TextView txtDeviceIP, TextView txtDeviceName, TextView txtQuickControl, TextView txtTitle) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.bottomSheetShadow = bottomSheetShadow;
    this.btnAllSettings = btnAllSettings;
    this.btnEdit = btnEdit;
    this.btnMenu = btnMenu;
    this.buttonDrag = buttonDrag;
    this.functionList = functionList;
    this.gl3Home = gl3Home;
    this.gl4Home = gl4Home;
    this.glCenterForHeader = glCenterForHeader;
    this.glRight = glRight;
    this.imgDevice = imgDevice;
    this.imgDeviceStatus = imgDeviceStatus;
    this.layoutConstraint = layoutConstraint;
    this.layoutDeviceList = layoutDeviceList;
    this.layoutHomeRoot = layoutHomeRoot;
    this.layoutSboxFull = layoutSboxFull;
    this.llMain = llMain;
    this.overlayView = overlayView;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txtDeviceIP = txtDeviceIP;
    this.txtDeviceName = txtDeviceName;
    this.txtQuickControl = txtQuickControl;
    this.txtTitle = txtTitle;
  }

  public abstract void setVm(@Nullable HomeContentViewModel vm);

  @Nullable
  public HomeContentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is true the inflated hierarchy is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload taking an explicit component; the layout id decides which concrete binding
    // ViewDataBinding creates.
    return ViewDataBinding.<FragmentHomeContentBinding>inflateInternal(inflater, R.layout.fragment_home_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root is not attached and gets no container
    // layout params.
    return ViewDataBinding.<FragmentHomeContentBinding>inflateInternal(inflater, R.layout.fragment_home_content, null, false, component);
  }

  @NonNull
  public static FragmentHomeContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_home_content layout; the generic result is
    // cast to this type.
    return (FragmentHomeContentBinding)bind(component, view, R.layout.fragment_home_content);
  }
}
