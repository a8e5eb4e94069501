/*
 * Declares typed references to nine views of the create-sbox-group layout and the bindable view
 * model, plus static factories that inflate or wrap that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_create_sbox_group, and every bind
 * overload ends in ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The subclass constructor sets the view fields once.
 * setVm, implemented by the subclass, stores into mVm for getVm to read.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.creategroup.CreateSboxGroupViewModel;

public abstract class FragmentCreateSboxGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glLeftForBackButton;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView rcvSbox;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final TextView tvGuide;

  /**
   * Null until setVm runs; the subclass reads it when binding the Done button and the progress
   * bar.
   */
  @Bindable
  protected CreateSboxGroupViewModel mVm;

  /**
   * _localFieldCount is the number of observed LiveData slots the subclass uses. The view
   * arguments are stored once and never reassigned.
   */
  protected FragmentCreateSboxGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnDone, ProgressBar circleProgress, Guideline glLeft,
      Guideline glLeftForBackButton, AppCompatImageView imgBack, RecyclerView rcvSbox,
      Toolbar toolbar, AppBarLayout toolbarLayout, TextView tvGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.circleProgress = circleProgress;
    this.glLeft = glLeft;
    this.glLeftForBackButton = glLeftForBackButton;
    this.imgBack = imgBack;
    this.rcvSbox = rcvSbox;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvGuide = tvGuide;
  }

  public abstract void setVm(@Nullable CreateSboxGroupViewModel vm);

  @Nullable
  public CreateSboxGroupViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCreateSboxGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the inflated view is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateSboxGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateSboxGroupBinding>inflateInternal(inflater, R.layout.fragment_create_sbox_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateSboxGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateSboxGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller receives a detached root view and must add it to
    // a container itself.
    return ViewDataBinding.<FragmentCreateSboxGroupBinding>inflateInternal(inflater, R.layout.fragment_create_sbox_group, null, false, component);
  }

  public static FragmentCreateSboxGroupBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_create_sbox_group; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateSboxGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the base creates, and the cast narrows the result
    // to this type.
    return (FragmentCreateSboxGroupBinding)bind(component, view, R.layout.fragment_create_sbox_group);
  }
}
