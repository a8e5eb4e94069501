/*
 * Holds the typed binding for the fragment_s_box_info layout, which exposes a single RecyclerView
 * and declares no bindable variables. Every static factory ends in ViewDataBinding with that
 * layout id. The inflate overloads create the views, either under a given parent or detached, and
 * bind wraps a view that is already inflated. The overloads without a component argument use
 * DataBindingUtil's default component.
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

public abstract class FragmentSBoxInfoBinding extends ViewDataBinding {
  /**
   * The only view reference, assigned once in the constructor; its adapter and layout manager are
   * left to the caller.
   */
  @NonNull
  public final RecyclerView rvSbox;

  protected FragmentSBoxInfoBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RecyclerView rvSbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSbox = rvSbox;
  }

  @NonNull
  public static FragmentSBoxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSBoxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters for
    // the new view.
    return ViewDataBinding.<FragmentSBoxInfoBinding>inflateInternal(inflater, R.layout.fragment_s_box_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSBoxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSBoxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the view is not attached, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<FragmentSBoxInfoBinding>inflateInternal(inflater, R.layout.fragment_s_box_info, null, false, component);
  }

  @NonNull
  public static FragmentSBoxInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSBoxInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_s_box_info; the general binding returned by the base class
    // is cast to this type.
    return (FragmentSBoxInfoBinding)bind(component, view, R.layout.fragment_s_box_info);
  }
}
