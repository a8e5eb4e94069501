/*
 * Declares the binding for the quick control screen: public final references to eleven views and a
 * bindable vm field that a subclass pushes into the layout. Every static inflate and bind method
 * ends in ViewDataBinding's inflateInternal or bind with layout fragment_quick_control, using
 * DataBindingUtil's default component when none is given.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.quickcontrol.QuickControlViewModel;

public abstract class FragmentQuickControlBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final View layoutToolbar;

  @NonNull
  public final RecyclerView listSboxSettingQC;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final RecyclerView movableList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddQuickControl;

  @NonNull
  public final TextView txtGuide;

  /**
   * Written only through the subclass's setVm; getVm returns it as last set, possibly null.
   */
  @Bindable
  protected QuickControlViewModel mVm;

  /**
   * _localFieldCount is the number of observer slots the subclass uses; each view argument is
   * stored unchanged in its final field.
   */
  protected FragmentQuickControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, Guideline glLeft, Guideline glRight, Guideline guideline1, View layoutToolbar,
      RecyclerView listSboxSettingQC, LinearLayout llSave, RecyclerView movableList,
      NestedScrollView scrollView, TextView tvAddQuickControl, TextView txtGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.guideline1 = guideline1;
    this.layoutToolbar = layoutToolbar;
    this.listSboxSettingQC = listSboxSettingQC;
    this.llSave = llSave;
    this.movableList = movableList;
    this.scrollView = scrollView;
    this.tvAddQuickControl = tvAddQuickControl;
    this.txtGuide = txtGuide;
  }

  @NonNull
  public static FragmentQuickControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is the concrete subclass chosen for this layout resource, cast to this
    // type.
    return ViewDataBinding.<FragmentQuickControlBinding>inflateInternal(inflater, R.layout.fragment_quick_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuickControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuickControlBinding>inflateInternal(inflater, R.layout.fragment_quick_control, null, false, component);
  }

  public static FragmentQuickControlBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from fragment_quick_control instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout; another layout's binding would fail the
    // cast.
    return (FragmentQuickControlBinding)bind(component, view, R.layout.fragment_quick_control);
  }

  @Nullable
  public QuickControlViewModel getVm() {
    // Returns the view model last set; no observation starts here.
    return mVm;
  }

  /**
   * Implementations store vm and schedule the views to be refreshed from it.
   */
  public abstract void setVm(@Nullable QuickControlViewModel vm);
}
