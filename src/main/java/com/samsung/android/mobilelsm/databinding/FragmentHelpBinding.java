/*
 * Declares the binding type for the fragment_help layout, holding its search button, toolbar and
 * section RecyclerView plus the HelpViewModel variable that a subclass sets through setHelpVM. The
 * static inflate and bind methods pass R.layout.fragment_help to ViewDataBinding, which builds the
 * concrete binding for that layout.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.HelpViewModel;

public abstract class FragmentHelpBinding extends ViewDataBinding {
  public final AppCompatButton btnSearch;

  public final Toolbar helpToolbar;

  public final RecyclerView sectionRecyclerView;

  /**
   * Holds the view model the layout reads; it is written through the subclass's setHelpVM and read
   * back by getHelpVM.
   */
  @Bindable
  protected HelpViewModel mHelpVM;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks; the view
   * arguments arrive already found in the inflated layout.
   */
  protected FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSearch, Toolbar helpToolbar, RecyclerView sectionRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.helpToolbar = helpToolbar;
    this.sectionRecyclerView = sectionRecyclerView;
  }

  public abstract void setHelpVM(@Nullable HelpViewModel helpVM);

  @Nullable
  public HelpViewModel getHelpVM() {
    return mHelpVM;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, null, false, component);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_help layout; the result of the generic bind is cast
    // to this type.
    return (FragmentHelpBinding)bind(component, view, R.layout.fragment_help);
  }
}
