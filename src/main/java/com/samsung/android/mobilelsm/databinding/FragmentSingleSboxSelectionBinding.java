/*
 * Holds typed references to the seven views of the fragment_single_sbox_selection layout: a start
 * button, three Guidelines, the RecyclerView rvSBoxes, a Toolbar and a title TextView. Static
 * factories either inflate that layout or bind to a view that already exists. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(), and every path ends in
 * inflateInternal or bind with the same layout id.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;

public abstract class FragmentSingleSboxSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btStart;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glLeft4;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final RecyclerView rvSBoxes;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each passed view in its final field in parameter order, so a subclass must pass them in
   * exactly this order; _localFieldCount goes to ViewDataBinding.
   */
  protected FragmentSingleSboxSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btStart, Guideline glLeft, Guideline glLeft4,
      Guideline glRight, RecyclerView rvSBoxes, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btStart = btStart;
    this.glLeft = glLeft;
    this.glLeft4 = glLeft4;
    this.glRight = glRight;
    this.rvSBoxes = rvSBoxes;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * The default-component form of inflate with a parent; the parent is optional.
   */
  @NonNull
  public static FragmentSingleSboxSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleSboxSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is returned unattached.
    return ViewDataBinding.<FragmentSingleSboxSelectionBinding>inflateInternal(inflater, R.layout.fragment_single_sbox_selection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, passing a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentSingleSboxSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleSboxSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSingleSboxSelectionBinding>inflateInternal(inflater, R.layout.fragment_single_sbox_selection, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentSingleSboxSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleSboxSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for this layout id to this type.
    return (FragmentSingleSboxSelectionBinding)bind(component, view, R.layout.fragment_single_sbox_selection);
  }
}
