/*
 * Declares the binding for the recent search help screen: nine public final view references, among
 * them chips, a search view and a section list, plus a bindable vm field. The inflate and bind
 * methods all reach ViewDataBinding's inflateInternal or bind with layout fragment_recent_search,
 * using DataBindingUtil's default component when none is given.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.recentsearch.RecentSearchViewModel;

public abstract class FragmentRecentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout clSearchSection;

  @NonNull
  public final ConstraintLayout ctRecentSearch;

  @NonNull
  public final ConstraintLayout ctRoot;

  @NonNull
  public final Toolbar helpToolbar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView sectionRecyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRecentSearch;

  /**
   * Set only by the subclass's setVm and returned by getVm.
   */
  @Bindable
  protected RecentSearchViewModel mVm;

  /**
   * Each view argument is stored as given; _localFieldCount is how many observer slots the
   * subclass needs.
   */
  protected FragmentRecentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup, ConstraintLayout clSearchSection, ConstraintLayout ctRecentSearch,
      ConstraintLayout ctRoot, Toolbar helpToolbar, SearchView searchView,
      RecyclerView sectionRecyclerView, TextView tvEmpty, TextView tvRecentSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.clSearchSection = clSearchSection;
    this.ctRecentSearch = ctRecentSearch;
    this.ctRoot = ctRoot;
    this.helpToolbar = helpToolbar;
    this.searchView = searchView;
    this.sectionRecyclerView = sectionRecyclerView;
    this.tvEmpty = tvEmpty;
    this.tvRecentSearch = tvRecentSearch;
  }

  @NonNull
  public static FragmentRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete subclass matched to fragment_recent_search, cast to this type.
    return ViewDataBinding.<FragmentRecentSearchBinding>inflateInternal(inflater, R.layout.fragment_recent_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentSearchBinding>inflateInternal(inflater, R.layout.fragment_recent_search, null, false, component);
  }

  public static FragmentRecentSearchBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_recent_search view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (FragmentRecentSearchBinding)bind(component, view, R.layout.fragment_recent_search);
  }

  @Nullable
  public RecentSearchViewModel getVm() {
    // Returns whatever setVm last stored, possibly null.
    return mVm;
  }

  /**
   * Implementations decide whether storing vm refreshes any view.
   */
  public abstract void setVm(@Nullable RecentSearchViewModel vm);
}
