/*
 * Declares the binding for the item_sbox_group_no_expand layout. It exposes six views and two
 * bindable inputs: a description string and an SboxGroup. The constructor stores the views once.
 * The abstract setters and the static inflate and bind factories are how callers obtain a subclass
 * instance and feed it data. The getters return exactly what was last set, so null stays null here
 * even though the views may show empty text.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.SboxGroup;

public abstract class ItemSboxGroupNoExpandBinding extends ViewDataBinding {
  public final ConstraintLayout clRoot;

  public final Guideline glLeft;

  public final Guideline glRight;

  public final AppCompatImageView imgLeft;

  public final TextView tvDescription;

  public final TextView tvTitle;

  /**
   * Text meant for the description view. The subclass passes it straight to tvDescription.
   */
  @Bindable
  protected String mDes;

  /**
   * The group shown by this row. Only its name is read by the subclass, so other changes to the
   * group do not reach the views on their own.
   */
  @Bindable
  protected SboxGroup mSboxGroup;

  /**
   * Views arrive already cast from the subclass. Both guidelines and the image are stored only as
   * references, and no input changes them.
   */
  protected ItemSboxGroupNoExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, Guideline glLeft, Guideline glRight, AppCompatImageView imgLeft,
      TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.imgLeft = imgLeft;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public abstract void setDes(String des);

  public String getDes() {
    return mDes;
  }

  public abstract void setSboxGroup(SboxGroup sboxGroup);

  public SboxGroup getSboxGroup() {
    return mSboxGroup;
  }

  /**
   * Uses the default component. When attachToRoot is false the caller must add the returned root
   * view to a parent.
   */
  public static ItemSboxGroupNoExpandBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSboxGroupNoExpandBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSboxGroupNoExpandBinding>inflateInternal(inflater, R.layout.item_sbox_group_no_expand, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters until a container adopts
   * it.
   */
  public static ItemSboxGroupNoExpandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSboxGroupNoExpandBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemSboxGroupNoExpandBinding>inflateInternal(inflater, R.layout.item_sbox_group_no_expand, null, false, component);
  }

  /**
   * Expects a view inflated from item_sbox_group_no_expand, and matches it through that layout id.
   */
  public static ItemSboxGroupNoExpandBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSboxGroupNoExpandBinding bind(View view, Object component) {
    return (ItemSboxGroupNoExpandBinding)bind(component, view, R.layout.item_sbox_group_no_expand);
  }
}
