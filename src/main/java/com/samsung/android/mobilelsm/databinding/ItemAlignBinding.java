/*
 * Holds the icon, status image and name text views of the item_align layout along with the
 * AlignItem they show. Bindings are created either by inflating item_align or by wrapping a view
 * already inflated from it. setAlignItem is implemented by a subclass and stores the item for the
 * next binding pass.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.editlayout.AlignItem;

public abstract class ItemAlignBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgIconAlign;

  @NonNull
  public final AppCompatImageView imgStatus;

  @NonNull
  public final TextView txtItemName;

  /**
   * Holds the last value given to setAlignItem, which may be null.
   */
  @Bindable
  protected AlignItem mAlignItem;

  protected ItemAlignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgIconAlign, AppCompatImageView imgStatus, TextView txtItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIconAlign = imgIconAlign;
    this.imgStatus = imgStatus;
    this.txtItemName = txtItemName;
  }

  public abstract void setAlignItem(@Nullable AlignItem alignItem);

  @Nullable
  public AlignItem getAlignItem() {
    return mAlignItem;
  }

  @NonNull
  public static ItemAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_align with root as the parent, so root provides the layout parameters even
    // when attachToRoot is false.
    return ViewDataBinding.<ItemAlignBinding>inflateInternal(inflater, R.layout.item_align, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemAlignBinding>inflateInternal(inflater, R.layout.item_align, null, false, component);
  }

  public static ItemAlignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlignBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.item_align, so the cast holds only for a view inflated from
    // that layout.
    return (ItemAlignBinding)bind(component, view, R.layout.item_align);
  }
}
