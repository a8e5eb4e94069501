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
 * Binding for fragment_license, with a web view and a toolbar. It has no variables, so there are
 * no setters and no dirty state at this level.
 */
public abstract class FragmentLicenseBinding extends ViewDataBinding {
  @NonNull
  public final WebView licenseWebview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both views come from the subclass's bindings array and are final once assigned.
   */
  protected FragmentLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView licenseWebview, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenseWebview = licenseWebview;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_license, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay fragment_license, or the cast in inflateInternal returns the wrong
    // binding type.
    return ViewDataBinding.<FragmentLicenseBinding>inflateInternal(inflater, R.layout.fragment_license, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload. It inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, R.layout.fragment_license, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the caller must attach the root view itself.
    return ViewDataBinding.<FragmentLicenseBinding>inflateInternal(inflater, R.layout.fragment_license, null, false, component);
  }

  @NonNull
  public static FragmentLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentLicenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_license, or the cast fails.
    return (FragmentLicenseBinding)bind(component, view, R.layout.fragment_license);
  }
}
