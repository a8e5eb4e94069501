/*
 * Gives typed access to the message display layout, whose one exposed view is the RecyclerView
 * rcvMessageDisplay. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_message_display; they differ only in parent, attach flag and component. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent. bind wraps a
 * view already inflated from the same layout.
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

public abstract class FragmentMessageDisplayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvMessageDisplay;

  protected FragmentMessageDisplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcvMessageDisplay) {
    // _localFieldCount is the number of observed fields the concrete subclass declares.
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvMessageDisplay = rcvMessageDisplay;
  }

  @NonNull
  public static FragmentMessageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageDisplayBinding>inflateInternal(inflater, R.layout.fragment_message_display, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root's layout params are not resolved against a
    // container.
    return ViewDataBinding.<FragmentMessageDisplayBinding>inflateInternal(inflater, R.layout.fragment_message_display, null, false, component);
  }

  @NonNull
  public static FragmentMessageDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_message_display.
    return (FragmentMessageDisplayBinding)bind(component, view, R.layout.fragment_message_display);
  }
}
