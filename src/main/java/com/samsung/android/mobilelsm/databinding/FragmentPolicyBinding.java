/*
 * Holds typed references to the two views of the policy screen layout, a WebView and a toolbar,
 * and carries no bindable variables. Each static inflate or bind factory resolves to
 * ViewDataBinding inflation or binding against R.layout.fragment_policy, so callers receive ready
 * view references and do all loading and setup on those views themselves.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

/**
 * Declares no bindable variables, so beyond exposing views there is nothing for a binding pass to
 * update.
 */
public abstract class FragmentPolicyBinding extends ViewDataBinding {
  @NonNull
  public final WebView policyWebview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The two views arrive already resolved from the inflated hierarchy and are stored as given.
   */
  protected FragmentPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView policyWebview, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.policyWebview = policyWebview;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default binding component; root and attachToRoot go straight to layout inflation.
   */
  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, tying the binding to the fragment_policy layout.
    return ViewDataBinding.<FragmentPolicyBinding>inflateInternal(inflater, R.layout.fragment_policy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; the caller must add the root view to a container.
   */
  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPolicyBinding>inflateInternal(inflater, R.layout.fragment_policy, null, false, component);
  }

  /**
   * Wraps a hierarchy already inflated from fragment_policy rather than inflating a new one.
   */
  public static FragmentPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static FragmentPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from fragment_policy, since the base bind looks up the binding
    // by layout id.
    return (FragmentPolicyBinding)bind(component, view, R.layout.fragment_policy);
  }
}
