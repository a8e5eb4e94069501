/*
 * Declares the binding for the item_sbox_info layout. It is a view holder with two final views and
 * no bindable inputs. It is obtained through the static inflate or bind factories, which create
 * the layout's binding through ViewDataBinding.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public abstract class ItemSboxInfoBinding extends ViewDataBinding {
  public final TextView contentSboxInfo;

  public final Guideline glLeft;

  /**
   * Stores the text view and guideline once. With no variables, callers change content by writing
   * to contentSboxInfo directly.
   */
  protected ItemSboxInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentSboxInfo, Guideline glLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentSboxInfo = contentSboxInfo;
    this.glLeft = glLeft;
  }

  /**
   * Uses the default component. When attachToRoot is false the caller must add the returned root
   * view to a parent.
   */
  public static ItemSboxInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSboxInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSboxInfoBinding>inflateInternal(inflater, R.layout.item_sbox_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters until it is added
   * somewhere.
   */
  public static ItemSboxInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSboxInfoBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemSboxInfoBinding>inflateInternal(inflater, R.layout.item_sbox_info, null, false, component);
  }

  /**
   * Expects a view inflated from item_sbox_info, matched through that layout id.
   */
  public static ItemSboxInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSboxInfoBinding bind(View view, Object component) {
    return (ItemSboxInfoBinding)bind(component, view, R.layout.item_sbox_info);
  }
}
