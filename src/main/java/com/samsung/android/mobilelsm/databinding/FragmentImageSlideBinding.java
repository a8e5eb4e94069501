/*
 * Wraps the fragment_image_slide layout, exposing its single ImageView as a typed field. The
 * inflate overloads create a new view tree, with or without a parent, and bind attaches to one
 * that already exists; each lighter overload fills in the default component and defers to the
 * component form, which passes this layout resource to ViewDataBinding.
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

public abstract class FragmentImageSlideBinding extends ViewDataBinding {
  public final ImageView imageViewData;

  /**
   * The image view arrives already cast by the subclass and is stored once.
   */
  protected FragmentImageSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewData = imageViewData;
  }

  @NonNull
  public static FragmentImageSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the caller need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentImageSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentImageSlideBinding>inflateInternal(inflater, R.layout.fragment_image_slide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentImageSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentImageSlideBinding>inflateInternal(inflater, R.layout.fragment_image_slide, null, false, component);
  }

  public static FragmentImageSlideBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_image_slide tree for the cast in the component form
    // to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentImageSlideBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentImageSlideBinding)bind(component, view, R.layout.fragment_image_slide);
  }
}
