/*
 * Holds the two views of the fragment_third_type layout, a custom table and an image, with no
 * bound variables. Every inflate and bind overload ends in a base-class call for that layout. When
 * no binding component is given, the default one is filled in.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.customview.CustomTable;

public abstract class FragmentThirdTypeBinding extends ViewDataBinding {
  @NonNull
  public final CustomTable customTable;

  @NonNull
  public final ImageView ivContent;

  /**
   * A subclass passes in views it has already located in the inflated tree; the local field count
   * goes to the base class unchanged.
   */
  protected FragmentThirdTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTable customTable, ImageView ivContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTable = customTable;
    this.ivContent = ivContent;
  }

  /**
   * When attachToRoot is true the new views are added to root; when false, root only supplies
   * layout parameters, if given.
   */
  @NonNull
  public static FragmentThirdTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentThirdTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThirdTypeBinding>inflateInternal(inflater, R.layout.fragment_third_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThirdTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentThirdTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThirdTypeBinding>inflateInternal(inflater, R.layout.fragment_third_type, null, false, component);
  }

  /**
   * Binds views already inflated from fragment_third_type rather than inflating new ones.
   */
  public static FragmentThirdTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentThirdTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from this layout.
    return (FragmentThirdTypeBinding)bind(component, view, R.layout.fragment_third_type);
  }
}
