/*
 * Declares the view and variable holder for the item_checkbox_with_text layout. It holds final
 * references to a checkbox, two guidelines and a text view, plus three bindable variables: a
 * boolean check state, an ItemPosition and an option String. The setters are abstract and
 * implemented by the subclass that writes the views, and the getters return the stored value. The
 * inflate and bind overloads create or attach an instance for that layout; those without a
 * component argument use DataBindingUtil's default component.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.createreport.data.ItemPosition;

public abstract class ItemCheckboxWithTextBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox chbItem;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Because this is a primitive it reads false until set, unlike mPosition and mOption, which
   * start null.
   */
  @Bindable
  protected boolean mIsChecked;

  @Bindable
  protected ItemPosition mPosition;

  @Bindable
  protected String mOption;

  /**
   * Stores the views the subclass has already located; no view lookup happens here.
   */
  protected ItemCheckboxWithTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox chbItem, Guideline glLeft, Guideline glRight, AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbItem = chbItem;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.tvContent = tvContent;
  }

  public abstract void setIsChecked(boolean IsChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setPosition(@Nullable ItemPosition Position);

  @Nullable
  public ItemPosition getPosition() {
    return mPosition;
  }

  public abstract void setOption(@Nullable String Option);

  @Nullable
  public String getOption() {
    return mOption;
  }

  @NonNull
  public static ItemCheckboxWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckboxWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only takes its layout
    // parameters from it.
    return ViewDataBinding.<ItemCheckboxWithTextBinding>inflateInternal(inflater, R.layout.item_checkbox_with_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckboxWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckboxWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemCheckboxWithTextBinding>inflateInternal(inflater, R.layout.item_checkbox_with_text, null, false, component);
  }

  public static ItemCheckboxWithTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckboxWithTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for a view that was inflated from
    // item_checkbox_with_text.
    return (ItemCheckboxWithTextBinding)bind(component, view, R.layout.item_checkbox_with_text);
  }
}
