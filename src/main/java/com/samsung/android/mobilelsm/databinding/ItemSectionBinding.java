/*
 * Exposes the title text view of the item_section row and the Section it shows, with the factory
 * methods that create or attach the binding. The Section is held in mSection, and getSection reads
 * it here. setSection is left to the subclass, which stores the value and schedules the text
 * update. Inflate overloads load R.layout.item_section through inflateInternal, and bind overloads
 * attach to an already inflated view. Both use the default component when none is passed.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section;

/**
 * Binding for one help section header row; the title text comes from the section.
 */
public abstract class ItemSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewSectionTitle;

  @Bindable
  protected Section mSection;

  protected ItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewSectionTitle = textViewSectionTitle;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty.
   */
  public abstract void setSection(@Nullable Section section);

  @Nullable
  public Section getSection() {
    return mSection;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so the caller need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSectionBinding>inflateInternal(inflater, R.layout.item_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, with no parent to take layout parameters from.
    return ViewDataBinding.<ItemSectionBinding>inflateInternal(inflater, R.layout.item_section, null, false, component);
  }

  public static ItemSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_section gives a binding of this type.
    return (ItemSectionBinding)bind(component, view, R.layout.item_section);
  }
}
