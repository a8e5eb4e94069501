/*
 * Declares the binding for the fragment_auto_set_layout screen: toolbar and app bar, back, done,
 * guide and start buttons, guidelines, a camera frame holding an AutoFitTextureView, the
 * DrawBorder and DrawFrame views, and a nested ItemSboxBinding. It also holds two bindable
 * variables, the AutoSetLayoutFragment and an AutoLayoutSettingViewModel, which the subclass sets
 * through the abstract setters. The static inflate and bind methods create or attach the binding,
 * and the short overloads supply DataBindingUtil's default component.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.core.autolayout.ui.DrawBorder;
import com.samsung.android.mobilelsm.core.autolayout.ui.DrawFrame;
import com.samsung.android.mobilelsm.core.camera2.AutoFitTextureView;
import com.samsung.android.mobilelsm.ui.autolayout.AutoLayoutSettingViewModel;
import com.samsung.android.mobilelsm.ui.autolayout.AutoSetLayoutFragment;

public abstract class FragmentAutoSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final AppCompatImageView btnGuide;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final DrawBorder drawBorder;

  @NonNull
  public final DrawFrame drawScreen;

  @NonNull
  public final FrameLayout frCamera;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glLeftForStartBtn;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glRightForStartBtn;

  @NonNull
  public final FrameLayout layoutSbox;

  /**
   * A binding for an included layout rather than a View, so its views are reached through it.
   */
  @NonNull
  public final ItemSboxBinding layoutSboxItem;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AutoFitTextureView textureView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final TextView txtToolbar;

  /**
   * Set through setFragment; layout expressions can read it once the subclass reports the change.
   */
  @Bindable
  protected AutoSetLayoutFragment mFragment;

  /**
   * The view model variable, stored by setVm in the subclass and returned by getVm.
   */
  @Bindable
  protected AutoLayoutSettingViewModel mVm;

  protected FragmentAutoSetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnBack, TextView btnDone,
      AppCompatImageView btnGuide, AppCompatButton btnStart, DrawBorder drawBorder,
      DrawFrame drawScreen, FrameLayout frCamera, Guideline glLeft, Guideline glLeftForStartBtn,
      Guideline glRight, Guideline glRightForStartBtn, FrameLayout layoutSbox,
      ItemSboxBinding layoutSboxItem, LinearLayout llBottom, AutoFitTextureView textureView,
      Toolbar toolbar, AppBarLayout toolbarLayout, TextView txtGuide, TextView txtToolbar) {
    // The base class is set up first with the local field count; then each view reference is kept
    // in a final field, in the order the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.btnGuide = btnGuide;
    this.btnStart = btnStart;
    this.drawBorder = drawBorder;
    this.drawScreen = drawScreen;
    this.frCamera = frCamera;
    this.glLeft = glLeft;
    this.glLeftForStartBtn = glLeftForStartBtn;
    this.glRight = glRight;
    this.glRightForStartBtn = glRightForStartBtn;
    this.layoutSbox = layoutSbox;
    this.layoutSboxItem = layoutSboxItem;
    this.llBottom = llBottom;
    this.textureView = textureView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.txtGuide = txtGuide;
    this.txtToolbar = txtToolbar;
  }

  /**
   * Implementations must store the fragment in mFragment and request a rebind.
   */
  public abstract void setFragment(@Nullable AutoSetLayoutFragment fragment);

  @Nullable
  public AutoSetLayoutFragment getFragment() {
    // Null until a fragment has been stored.
    return mFragment;
  }

  /**
   * Implementations must store the view model in mVm and request a rebind.
   */
  public abstract void setVm(@Nullable AutoLayoutSettingViewModel vm);

  @Nullable
  public AutoLayoutSettingViewModel getVm() {
    // Null until a view model has been stored.
    return mVm;
  }

  @NonNull
  public static FragmentAutoSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_auto_set_layout under root, attaching it only when attachToRoot is true,
    // and returns the typed binding.
    return ViewDataBinding.<FragmentAutoSetLayoutBinding>inflateInternal(inflater, R.layout.fragment_auto_set_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutoSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the caller to add the root view to a container.
    return ViewDataBinding.<FragmentAutoSetLayoutBinding>inflateInternal(inflater, R.layout.fragment_auto_set_layout, null, false, component);
  }

  public static FragmentAutoSetLayoutBinding bind(@NonNull View view) {
    // Uses the default component to attach to an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoSetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from fragment_auto_set_layout instead of inflating a new one, and
    // casts the result to this type.
    return (FragmentAutoSetLayoutBinding)bind(component, view, R.layout.fragment_auto_set_layout);
  }
}
