/*
 * Declares the views and bindable values of the item_white_balance layout. The views are a value
 * text, three guidelines, a seek bar and a color label. The four bindable values are progress,
 * total progress, a type name and a value. Static factories inflate the layout or bind an existing
 * view, and each returns the concrete subclass, which implements the abstract setters that push
 * changes to the views.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

/**
 * Data binding for the {@code item_white_balance} layout.
 */

public abstract class ItemWhiteBalanceBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, so only text set through the binding or TextView methods applies to
   * it.
   */
  @NonNull
  public final TextView edtColorValue;
  @NonNull
  public final Guideline glCenter;
  @NonNull
  public final Guideline glLeft;
  @NonNull
  public final Guideline glRight;
  /**
   * The seek bar is bound to the layout; the progress fields declared below are the bindable
   * inputs available to it.
   */
  @NonNull
  public final SeekBar sbColor;
  @NonNull
  public final TextView tvColor;
  /**
   * The numeric values are boxed Integers and may be null until a setter is called, so code that
   * reads them must handle null.
   */
  @Bindable
  protected Integer mProgress;
  @Bindable
  protected Integer mTotalProgress;
  @Bindable
  protected String mTypeName;
  @Bindable
  protected Integer mValue;

  /**
   * The local field count comes from the subclass. The six views arrive in the order their fields
   * are declared.
   */
  protected ItemWhiteBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView edtColorValue, Guideline glCenter, Guideline glLeft, Guideline glRight,
      SeekBar sbColor, TextView tvColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtColorValue = edtColorValue;
    this.glCenter = glCenter;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.sbColor = sbColor;
    this.tvColor = tvColor;
  }

  /**
   * Implementations are expected to store the value and request a rebind. The getter below only
   * returns the stored field.
   */
  public abstract void setProgress(@Nullable Integer Progress);

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  public abstract void setTotalProgress(@Nullable Integer TotalProgress);

  @Nullable
  public Integer getTotalProgress() {
    return mTotalProgress;
  }

  public abstract void setTypeName(@Nullable String TypeName);

  @Nullable
  public String getTypeName() {
    return mTypeName;
  }

  /**
   * The getter for each value returns exactly what was last passed to its setter, with no
   * conversion.
   */
  public abstract void setValue(@Nullable Integer Value);

  @Nullable
  public Integer getValue() {
    return mValue;
  }

  /**
   * Uses the default binding component set for the whole app.
   */
  @NonNull
  public static ItemWhiteBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhiteBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflation is by layout resource id, and the cast relies on that layout mapping to this
    // binding class.
    return (ItemWhiteBalanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_white_balance, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemWhiteBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhiteBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The view is inflated without a parent and is not attached to one.
    return (ItemWhiteBalanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_white_balance, null, false, bindingComponent);
  }

  @NonNull
  public static ItemWhiteBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhiteBalanceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from item_white_balance. The cast assumes the view came from
    // that layout.
    return (ItemWhiteBalanceBinding)bind(bindingComponent, view, R.layout.item_white_balance);
  }
}
