/*
 * Declares the view fields of the about screen binding, the fragment it is bound to, and static
 * methods that inflate or wrap R.layout.fragment_about. The plain inflate and bind overloads fetch
 * DataBindingUtil's default component and forward it to deprecated overloads. Those overloads call
 * ViewDataBinding to create the concrete subclass. The fragment is held in a @Bindable field that
 * this class can only read. Setting it is left to a subclass, which must also schedule any rebind
 * that uses it.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.navigationdrawer.about.AboutFragment;

/**
 * Binding for the about screen: toolbar, logo, app name and version texts, and the update,
 * privacy policy and open source license buttons, whose clicks go to the fragment.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView btnOpenSourceLicense;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnUpdate;

  /**
   * The three guidelines are kept as fields like the other views, even though nothing in this
   * class reads them.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * A Material ShapeableImageView, so the layout can give the logo a shaped outline.
   */
  @NonNull
  public final ShapeableImageView logo;

  /**
   * Kept under the name textView3 from the layout.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLatestVersion;

  @NonNull
  public final TextView version;

  @Bindable
  protected AboutFragment mFragment;

  /**
   * Stores the twelve views passed in by the concrete subclass, in that subclass's slot order, and
   * keeps no other state.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appName, TextView btnOpenSourceLicense, TextView btnPrivacyPolicy,
      TextView btnUpdate, Guideline guideline, Guideline guideline1, Guideline guideline2,
      ShapeableImageView logo, TextView textView3, Toolbar toolbar, TextView tvLatestVersion,
      TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.btnOpenSourceLicense = btnOpenSourceLicense;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnUpdate = btnUpdate;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.logo = logo;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.tvLatestVersion = tvLatestVersion;
    this.version = version;
  }

  /**
   * Abstract so the concrete binding can store the value in mFragment and schedule a rebind.
   * Passing null is allowed.
   */
  public abstract void setFragment(@Nullable AboutFragment fragment);

  @Nullable
  public AboutFragment getFragment() {
    return mFragment;
  }

  /**
   * Forwards the default component from DataBindingUtil. With attachToRoot true the new view is
   * added to root.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is detached and takes no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_about, using the default component.
   */
  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_about gives a binding of this type.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
