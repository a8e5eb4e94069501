/*
 * Holds the single auto-align icon view of the item_auto_align layout and the AutoAlignItem it
 * shows. Bindings are created by inflating item_auto_align or by wrapping an existing view from
 * that layout. A subclass implements setAutoAlignItem to store the item and schedule the views'
 * refresh.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.editlayout.AutoAlignItem;

public abstract class ItemAutoAlignBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgIconAlignAuto;

  /**
   * Holds the last value given to setAutoAlignItem, or null until one is set.
   */
  @Bindable
  protected AutoAlignItem mAutoAlignItem;

  protected ItemAutoAlignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgIconAlignAuto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIconAlignAuto = imgIconAlignAuto;
  }

  public abstract void setAutoAlignItem(@Nullable AutoAlignItem autoAlignItem);

  @Nullable
  public AutoAlignItem getAutoAlignItem() {
    return mAutoAlignItem;
  }

  @NonNull
  public static ItemAutoAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAutoAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with root as the parent, so root supplies the layout parameters even when
    // attachToRoot is false.
    return ViewDataBinding.<ItemAutoAlignBinding>inflateInternal(inflater, R.layout.item_auto_align, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAutoAlignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAutoAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and the caller must add it to a
    // parent.
    return ViewDataBinding.<ItemAutoAlignBinding>inflateInternal(inflater, R.layout.item_auto_align, null, false, component);
  }

  public static ItemAutoAlignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAutoAlignBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.item_auto_align, so the cast holds only for a view inflated
    // from that layout.
    return (ItemAutoAlignBinding)bind(component, view, R.layout.item_auto_align);
  }
}
