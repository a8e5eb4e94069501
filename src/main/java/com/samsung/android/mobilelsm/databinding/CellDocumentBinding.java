/*
 * Abstract binding for the cell_document layout, holding the row's views as final fields and one
 * bindable list item. Each inflate or bind overload without a component fetches DataBindingUtil's
 * default component and forwards it to the overload that takes one. That overload hands
 * R.layout.cell_document to ViewDataBinding, which returns the concrete binding for that layout.
 * Storing an item goes through the abstract setData, so the subclass decides which views must be
 * refreshed, while getData only reads the stored field.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker.PickerDocumentLayout;

public abstract class CellDocumentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final TextView txtExtName;

  @NonNull
  public final TextView txtFunctionName;

  @NonNull
  public final TextView txtOptionName;

  @NonNull
  public final TextView txtUpdateDate;

  /**
   * Item shown by the row, null until setData runs; the Bindable mark lets the id announced by the
   * implementation's setData reach observers of this property.
   */
  @Bindable
  protected PickerDocumentLayout.ListItem mData;

  /**
   * The subclass passes views it has already located in the inflated hierarchy; _localFieldCount
   * tells the base class how many observables it may register.
   */
  protected CellDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glLeft, Guideline glRight, ImageView imgSelect, ImageView imgTick,
      ConstraintLayout layoutDetail, TextView txtExtName, TextView txtFunctionName,
      TextView txtOptionName, TextView txtUpdateDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.imgSelect = imgSelect;
    this.imgTick = imgTick;
    this.layoutDetail = layoutDetail;
    this.txtExtName = txtExtName;
    this.txtFunctionName = txtFunctionName;
    this.txtOptionName = txtOptionName;
    this.txtUpdateDate = txtUpdateDate;
  }

  /**
   * Null is accepted; the implementation then binds null strings to the text views.
   */
  public abstract void setData(@Nullable PickerDocumentLayout.ListItem data);

  @Nullable
  public PickerDocumentLayout.ListItem getData() {
    return mData;
  }

  @NonNull
  public static CellDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CellDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cell_document, root, attachToRoot, component);
  }

  @NonNull
  public static CellDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the row gets no container layout parameters and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CellDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellDocumentBinding>inflateInternal(inflater, R.layout.cell_document, null, false, component);
  }

  @NonNull
  public static CellDocumentBinding bind(@NonNull View view) {
    // Wraps a row that is already inflated; the view must be the root of cell_document.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CellDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (CellDocumentBinding)bind(component, view, R.layout.cell_document);
  }
}
