/*
 * Declares typed view handles for the IP filter screen and the static ways to get one: inflate a
 * new fragment_i_p_filter tree, with or without a parent, or bind to a tree that already exists.
 * Each lighter overload fills in the default component and defers to the component form, which
 * passes the layout resource to ViewDataBinding and casts the result to this type. The six view
 * fields are final and set once by the subclass constructor.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;

public abstract class FragmentIPFilterBinding extends ViewDataBinding {
  public final TextView buttonOk;

  public final CheckBox checkboxIp;

  public final ConstraintLayout layoutRoot;

  public final RecyclerView listIp;

  public final Toolbar toolbar;

  public final TextView tvAll;

  /**
   * _localFieldCount goes to the base class as the number of observed fields; the views arrive
   * already cast by the subclass and are stored as given.
   */
  protected FragmentIPFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonOk, CheckBox checkboxIp, ConstraintLayout layoutRoot, RecyclerView listIp,
      Toolbar toolbar, TextView tvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOk = buttonOk;
    this.checkboxIp = checkboxIp;
    this.layoutRoot = layoutRoot;
    this.listIp = listIp;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
  }

  @NonNull
  public static FragmentIPFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentIPFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentIPFilterBinding>inflateInternal(inflater, R.layout.fragment_i_p_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIPFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentIPFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentIPFilterBinding>inflateInternal(inflater, R.layout.fragment_i_p_filter, null, false, component);
  }

  public static FragmentIPFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentIPFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_i_p_filter tree for this cast to hold.
    return (FragmentIPFilterBinding)bind(component, view, R.layout.fragment_i_p_filter);
  }
}
