/*
 * Holds the views of fragment_step3 as final fields. It creates the binding either by inflating
 * that layout or by attaching to a view already inflated from it. Each inflate overload without a
 * component fetches the default one from DataBindingUtil and delegates to its deprecated twin,
 * which inflates fragment_step3 through ViewDataBinding.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.customview.ConstrainLayoutCustomView;

/**
 * Binding for new-display step 3: the custom root, the included set-layout type chooser and the
 * S-Box list container.
 */
public abstract class FragmentStep3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutChoosing;

  /**
   * This is the layout's root view: FragmentStep3BindingImpl passes slot 0 here.
   */
  @NonNull
  public final ConstrainLayoutCustomView layoutStep3Root;

  /**
   * This is the binding of the included set-layout chooser, not a view.
   */
  @NonNull
  public final LayoutTypeSetLayoutBinding layoutTypeSetLayout;

  @NonNull
  public final RecyclerView settingSboxList;

  /**
   * Only subclasses construct it, passing the views already found in the inflated tree.
   */
  protected FragmentStep3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutChoosing, ConstrainLayoutCustomView layoutStep3Root,
      LayoutTypeSetLayoutBinding layoutTypeSetLayout, RecyclerView settingSboxList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutChoosing = layoutChoosing;
    this.layoutStep3Root = layoutStep3Root;
    this.layoutTypeSetLayout = layoutTypeSetLayout;
    this.settingSboxList = settingSboxList;
  }

  @NonNull
  public static FragmentStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component set on DataBindingUtil and delegates to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentStep3Binding>inflateInternal(inflater, R.layout.fragment_step3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentStep3Binding>inflateInternal(inflater, R.layout.fragment_step3, null, false, component);
  }

  public static FragmentStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentStep3Binding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_step3 gives a binding of this type.
    return (FragmentStep3Binding)bind(component, view, R.layout.fragment_step3);
  }
}
