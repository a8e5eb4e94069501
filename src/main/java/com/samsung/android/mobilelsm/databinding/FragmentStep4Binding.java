/*
 * Holds the one bound view of fragment_step4, the added S-Box list. It creates the binding by
 * inflating that layout or by attaching to a view already inflated from it. Overloads without a
 * component fetch the default one from DataBindingUtil and delegate to their deprecated twins.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;

/**
 * Binding for new-display step 4: the list of added S-Boxes.
 */
public abstract class FragmentStep4Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listAddedSbox;

  /**
   * Subclasses pass the list already found in the inflated tree.
   */
  protected FragmentStep4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listAddedSbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listAddedSbox = listAddedSbox;
  }

  /**
   * Entry point for inflating under a parent; the default component is fetched here.
   */
  @NonNull
  public static FragmentStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentStep4Binding>inflateInternal(inflater, R.layout.fragment_step4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentStep4Binding>inflateInternal(inflater, R.layout.fragment_step4, null, false, component);
  }

  public static FragmentStep4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentStep4Binding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_step4 gives a binding of this type.
    return (FragmentStep4Binding)bind(component, view, R.layout.fragment_step4);
  }
}
