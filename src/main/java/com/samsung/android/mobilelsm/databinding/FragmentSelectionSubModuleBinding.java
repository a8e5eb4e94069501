/*
 * Holds typed references to the four views of the fragment_selection_sub_module layout: a next
 * button, a TabLayout, a Toolbar and a NoSwipeViewPager. Static factories create the binding by
 * inflating that layout or by binding to a view that already exists, and every path ends in
 * ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.stepviewpager.NoSwipeViewPager;

public abstract class FragmentSelectionSubModuleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NoSwipeViewPager viewPager;

  /**
   * Subclasses pass in the views they located; _localFieldCount goes to ViewDataBinding as the
   * number of observable slots.
   */
  protected FragmentSelectionSubModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnNext, TabLayout tabLayout, Toolbar toolbar,
      NoSwipeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Fills in the app-wide default DataBindingComponent and delegates to the deprecated overload.
   */
  @NonNull
  public static FragmentSelectionSubModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectionSubModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root; root still may be null.
    return ViewDataBinding.<FragmentSelectionSubModuleBinding>inflateInternal(inflater, R.layout.fragment_selection_sub_module, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectionSubModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent this delegates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectionSubModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectionSubModuleBinding>inflateInternal(inflater, R.layout.fragment_selection_sub_module, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentSelectionSubModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectionSubModuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding result to this type.
    return (FragmentSelectionSubModuleBinding)bind(component, view, R.layout.fragment_selection_sub_module);
  }
}
