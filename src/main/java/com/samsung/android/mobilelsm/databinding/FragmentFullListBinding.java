/*
 * Declares the typed views of the fragment_full_list layout, a done button, two guidelines and a
 * RecyclerView, along with two bindable variables, a FullListFragment and a FullListViewModel.
 * Static factories inflate the layout or attach to a view that is already inflated, and those
 * without a component argument use DataBindingUtil's default component. A generated subclass
 * passes every view into the constructor and implements setFragment and setVm, and the getters
 * return whatever was last stored.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.fulllist.FullListFragment;
import com.samsung.android.mobilelsm.ui.fulllist.FullListViewModel;

public abstract class FragmentFullListBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final RecyclerView recyclerViewOptions;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Written only through the subclass's setFragment; getFragment returns null until it is set.
   */
  @Bindable
  protected FullListFragment mFragment;

  /**
   * Written only through the subclass's setVm; getVm returns null until it is set.
   */
  @Bindable
  protected FullListViewModel mVm;

  protected FragmentFullListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonDone, Guideline leftGuideline, RecyclerView recyclerViewOptions,
      Guideline rightGuideline) {
    // _localFieldCount is the number of observable fields the subclass tracks; the base class
    // sizes its listener slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.leftGuideline = leftGuideline;
    this.recyclerViewOptions = recyclerViewOptions;
    this.rightGuideline = rightGuideline;
  }

  @NonNull
  public static FragmentFullListBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFullListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root still supplies layout parameters when attachToRoot is false; true also adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fragment_full_list resource.
    return ViewDataBinding.<FragmentFullListBinding>inflateInternal(inflater, R.layout.fragment_full_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFullListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFullListBinding>inflateInternal(inflater, R.layout.fragment_full_list, null, false, component);
  }

  @NonNull
  public static FragmentFullListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFullListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to fragment_full_list; the library's result is cast to this type.
    return (FragmentFullListBinding)bind(component, view, R.layout.fragment_full_list);
  }

  @Nullable
  public FullListFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public FullListViewModel getVm() {
    return mVm;
  }

  /**
   * Either setter accepts null, matching the nullable getters above.
   */
  public abstract void setFragment(@Nullable FullListFragment fragment);

  public abstract void setVm(@Nullable FullListViewModel vm);
}
