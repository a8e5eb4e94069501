/*
 * Abstract binding for the cabinet info fragment layout that exposes its single RecyclerView and
 * provides static factories. The inflate overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one. Those call inflateInternal with the
 * fragment_cabinet_info layout, while bind attaches to a view already inflated from that layout
 * and casts the result.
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

public abstract class FragmentCabinetInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCabinetInfo;

  protected FragmentCabinetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCabinetInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    // Filled once from the view the generated subclass located; final afterwards.
    this.rvCabinetInfo = rvCabinetInfo;
  }

  @NonNull
  public static FragmentCabinetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCabinetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<FragmentCabinetInfoBinding>inflateInternal(inflater, R.layout.fragment_cabinet_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCabinetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCabinetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view detached, without parent layout
    // params.
    return ViewDataBinding.<FragmentCabinetInfoBinding>inflateInternal(inflater, R.layout.fragment_cabinet_info, null, false, component);
  }

  public static FragmentCabinetInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCabinetInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_cabinet_info.
    return (FragmentCabinetInfoBinding)bind(component, view, R.layout.fragment_cabinet_info);
  }
}
