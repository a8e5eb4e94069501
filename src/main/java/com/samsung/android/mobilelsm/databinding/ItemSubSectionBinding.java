/*
 * Exposes typed references to the views of the item_sub_section layout, namely a divider, two
 * guidelines and the title text, plus one bindable SubSection model. The static inflate and bind
 * factories resolve to ViewDataBinding calls on that layout id. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to their deprecated twins. setSubSection is abstract:
 * ItemSubSectionBindingImpl implements it to store the model and schedule a rebind, and
 * getSubSection returns the stored reference, which may be null.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.SubSection;

public abstract class ItemSubSectionBinding extends ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView textViewSubSectionTitle;

  /**
   * Holds the model reference as given, with null allowed. ItemSubSectionBindingImpl writes it
   * only in setSubSection.
   */
  @Bindable
  protected SubSection mSubSection;

  /**
   * divider is typed as a plain View, so any view kind at that slot fits.
   * ItemSubSectionBindingImpl passes 0 for the observed-field count.
   */
  protected ItemSubSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Guideline guidelineLeft, Guideline guidelineRight,
      TextView textViewSubSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.textViewSubSectionTitle = textViewSubSectionTitle;
  }

  public abstract void setSubSection(@Nullable SubSection subSection);

  @Nullable
  public SubSection getSubSection() {
    return mSubSection;
  }

  @NonNull
  public static ItemSubSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_sub_section under root, attaching it only when attachToRoot is true, and
    // returns the binding for its root.
    return ViewDataBinding.<ItemSubSectionBinding>inflateInternal(inflater, R.layout.item_sub_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params from the layout file are not resolved
    // against one.
    return ViewDataBinding.<ItemSubSectionBinding>inflateInternal(inflater, R.layout.item_sub_section, null, false, component);
  }

  public static ItemSubSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_sub_section, because the binding is looked up by
    // that layout id.
    return (ItemSubSectionBinding)bind(component, view, R.layout.item_sub_section);
  }
}
