package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.newdisplay.step1.Step1ViewModel;

/**
 * Binding for new-display step 1: the included search panel and the search result list. The
 * view model is handed on to the search panel.
 */
public abstract class FragmentStep1Binding extends ViewDataBinding {
  /**
   * The included search panel as its own binding, not a plain view. The implementation passes vm
   * on to it and runs its binding pass as part of this binding's pass.
   */
  @NonNull
  public final LayoutSearchDeviceBinding layoutSearch;

  @NonNull
  public final RecyclerView searchResultList;

  /**
   * Bindable, so a change can be announced by property id. It is written only through setVm.
   */
  @Bindable
  protected Step1ViewModel mVm;

  protected FragmentStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSearchDeviceBinding layoutSearch, RecyclerView searchResultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSearch = layoutSearch;
    this.searchResultList = searchResultList;
  }

  /**
   * Stores vm and schedules a rebind. Null is accepted and is handed to the search panel like any
   * other value.
   */
  public abstract void setVm(@Nullable Step1ViewModel vm);

  @Nullable
  public Step1ViewModel getVm() {
    // Null until setVm has been called.
    return mVm;
  }

  @NonNull
  public static FragmentStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStep1Binding>inflateInternal(inflater, R.layout.fragment_step1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Layout params on the root are not resolved
    // against a parent, and the caller adds the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStep1Binding>inflateInternal(inflater, R.layout.fragment_step1, null, false, component);
  }

  /**
   * The view must be the root of a fragment_step1 inflation.
   */
  public static FragmentStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_step1 gives a binding of this type.
    return (FragmentStep1Binding)bind(component, view, R.layout.fragment_step1);
  }
}
