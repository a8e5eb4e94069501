/*
 * Holds typed references to the views of the layout_search_device layout and a bindable
 * Step1ViewModel slot for the search-device screen. The static inflate overloads build the view
 * tree through ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. In both
 * cases the concrete subclass finds the views, passes them to the protected constructor and stores
 * them in the final fields. A caller then hands over the model with setVm, which the subclass
 * implements, and reads it back with getVm.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.newdisplay.step1.Step1ViewModel;

public abstract class LayoutSearchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final CheckBox chbIPv6;

  @NonNull
  public final ConstraintLayout clEnterIp;

  @NonNull
  public final TextInputEditText edtIp;

  @NonNull
  public final TextInputLayout edtLayoutIp;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glCenter55;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glLeftForEnterIp;

  @NonNull
  public final Guideline glLeftForMain;

  @NonNull
  public final Guideline glLeftTitle;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glRightForEnterIp;

  @NonNull
  public final Guideline glRightTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ConstraintLayout layoutSearchResult;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewSbox;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtConnectionName;

  @NonNull
  public final TextView txtIPAddress;

  @NonNull
  public final TextView txtRequireSearch;

  @NonNull
  public final TextView txtTitleSearch;

  @NonNull
  public final View viewDivider;

  /**
   * The subclass's binding pass reads this model. It stays null until setVm runs, and getVm
   * returns whatever was stored last, null included.
   */
  @Bindable
  protected Step1ViewModel mVm;

  /**
   * Each view argument is assigned to the final field of the same name, so callers must pass the
   * views in exactly this order. _localFieldCount tells the base class how many observable sources
   * the subclass tracks; the implementation in this document passes 4.
   */
  protected LayoutSearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAdd, AppCompatButton btnSearch, CheckBox chbIPv6,
      ConstraintLayout clEnterIp, TextInputEditText edtIp, TextInputLayout edtLayoutIp,
      Guideline glCenter, Guideline glCenter55, Guideline glLeft, Guideline glLeftForEnterIp,
      Guideline glLeftForMain, Guideline glLeftTitle, Guideline glRight,
      Guideline glRightForEnterIp, Guideline glRightTitle, Guideline guideline,
      Guideline guideline1, ConstraintLayout layoutSearchResult, ProgressBar progressBar,
      RecyclerView recyclerViewSbox, RelativeLayout rlSearch, TextView title,
      TextView txtConnectionName, TextView txtIPAddress, TextView txtRequireSearch,
      TextView txtTitleSearch, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnSearch = btnSearch;
    this.chbIPv6 = chbIPv6;
    this.clEnterIp = clEnterIp;
    this.edtIp = edtIp;
    this.edtLayoutIp = edtLayoutIp;
    this.glCenter = glCenter;
    this.glCenter55 = glCenter55;
    this.glLeft = glLeft;
    this.glLeftForEnterIp = glLeftForEnterIp;
    this.glLeftForMain = glLeftForMain;
    this.glLeftTitle = glLeftTitle;
    this.glRight = glRight;
    this.glRightForEnterIp = glRightForEnterIp;
    this.glRightTitle = glRightTitle;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.layoutSearchResult = layoutSearchResult;
    this.progressBar = progressBar;
    this.recyclerViewSbox = recyclerViewSbox;
    this.rlSearch = rlSearch;
    this.title = title;
    this.txtConnectionName = txtConnectionName;
    this.txtIPAddress = txtIPAddress;
    this.txtRequireSearch = txtRequireSearch;
    this.txtTitleSearch = txtTitleSearch;
    this.viewDivider = viewDivider;
  }

  /**
   * Left abstract so the subclass can both store the model in mVm and mark its dependent views for
   * refresh.
   */
  public abstract void setVm(@Nullable Step1ViewModel vm);

  @Nullable
  public Step1ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which stays null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters and attachToRoot decides whether the
    // new tree is added to it. A null root with attachToRoot false yields a detached tree.
    return ViewDataBinding.<LayoutSearchDeviceBinding>inflateInternal(inflater, R.layout.layout_search_device, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false, so the
    // returned root is never attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchDeviceBinding>inflateInternal(inflater, R.layout.layout_search_device, null, false, component);
  }

  /**
   * The view must be the root of a tree built from layout_search_device, since the lookup below is
   * keyed on that layout id.
   */
  public static LayoutSearchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSearchDeviceBinding)bind(component, view, R.layout.layout_search_device);
  }
}
