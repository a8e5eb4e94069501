/*
 * Declares the views and the bound Pattern for the item_pattern row: an image inside a root
 * FrameLayout. Both views are set once in the constructor. mPattern is read through getPattern and
 * can be set only through the abstract setPattern, which a concrete subclass must supply. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * item_pattern layout id, and uses DataBindingUtil.getDefaultComponent() when no component is
 * passed.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.Pattern;

public abstract class ItemPatternBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPattern;

  @NonNull
  public final FrameLayout layoutRoot;

  @Bindable
  protected Pattern mPattern;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
   */
  protected ItemPatternBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPattern, FrameLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPattern = imgPattern;
    this.layoutRoot = layoutRoot;
  }

  public abstract void setPattern(@Nullable Pattern pattern);

  @Nullable
  public Pattern getPattern() {
    return mPattern;
  }

  @NonNull
  public static ItemPatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new row is also added to root; the binding for it is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPatternBinding>inflateInternal(inflater, R.layout.item_pattern, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is returned unattached.
    return ViewDataBinding.<ItemPatternBinding>inflateInternal(inflater, R.layout.item_pattern, null, false, component);
  }

  public static ItemPatternBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPatternBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_pattern.
    return (ItemPatternBinding)bind(component, view, R.layout.item_pattern);
  }
}
