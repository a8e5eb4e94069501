/*
 * Defines the binding base for the test pattern layout. It exposes the root layout, two
 * guidelines, a progress bar, the pattern RecyclerView and the description text as final fields.
 * It also holds fragment and viewmodel variables whose setters a subclass implements. The static
 * inflate and bind methods pass R.layout.fragment_test_pattern to ViewDataBinding, and the
 * overloads that take no component supply DataBindingUtil's default component.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.homecontent.testpattern.TestPatternFragment;
import com.samsung.android.mobilelsm.ui.homecontent.testpattern.TestPatternViewModel;

public abstract class FragmentTestPatternBinding extends ViewDataBinding {
  public final ConstraintLayout layoutRoot;

  public final Guideline leftGuideline;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerViewPattern;

  public final Guideline rightGuideline;

  public final TextView tvDescription;

  @Bindable
  protected TestPatternFragment mFragment;

  @Bindable
  protected TestPatternViewModel mViewmodel;

  /**
   * The views arrive already located. This constructor stores them after the base class has
   * recorded the root and the count of observed local fields.
   */
  protected FragmentTestPatternBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, Guideline leftGuideline, ProgressBar progressBar,
      RecyclerView recyclerViewPattern, Guideline rightGuideline, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.leftGuideline = leftGuideline;
    this.progressBar = progressBar;
    this.recyclerViewPattern = recyclerViewPattern;
    this.rightGuideline = rightGuideline;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static FragmentTestPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root. When it is false, root
    // still supplies the layout parameters.
    return ViewDataBinding.<FragmentTestPatternBinding>inflateInternal(inflater, R.layout.fragment_test_pattern, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentTestPatternBinding>inflateInternal(inflater, R.layout.fragment_test_pattern, null, false, component);
  }

  public static FragmentTestPatternBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestPatternBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_test_pattern.
    return (FragmentTestPatternBinding)bind(component, view, R.layout.fragment_test_pattern);
  }

  @Nullable
  public TestPatternFragment getFragment() {
    // Returns the field as stored, which is null until a fragment is assigned.
    return mFragment;
  }

  @Nullable
  public TestPatternViewModel getViewmodel() {
    // Returns the field as stored, which is null until a view model is assigned.
    return mViewmodel;
  }

  public abstract void setFragment(@Nullable TestPatternFragment fragment);

  public abstract void setViewmodel(@Nullable TestPatternViewModel viewmodel);
}
