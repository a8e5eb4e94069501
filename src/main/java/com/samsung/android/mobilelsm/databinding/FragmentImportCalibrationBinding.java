/*
 * Typed handle for the calibration import screen: five included checkbox-with-text layouts, the
 * containers, the toolbar and the import text view, plus two bindable variables, the fragment and
 * its view model. The inflate and bind overloads create or attach to a fragment_import_calibration
 * tree through ViewDataBinding, each lighter overload filling in the default component. The
 * subclass implements the two abstract setters, and the getters return mFragment and mVm as they
 * stand, null until assigned.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.calibration.import_calibration.ImportCalibrationFragment;
import com.samsung.android.mobilelsm.ui.calibration.import_calibration.ImportCalibrationViewModel;

public abstract class FragmentImportCalibrationBinding extends ViewDataBinding {
  /**
   * Each chb field is a nested binding for an included layout rather than a plain view, so the
   * checkbox and text inside are reached through it.
   */
  public final ItemCheckboxWithTextBinding chbAllItem;

  public final ItemCheckboxWithTextBinding chbCabinet;

  public final ItemCheckboxWithTextBinding chbEdge;

  public final ItemCheckboxWithTextBinding chbGradation;

  public final ItemCheckboxWithTextBinding chbModule;

  public final LinearLayout llContent;

  public final RelativeLayout rootLayout;

  public final Toolbar toolbar;

  public final AppCompatTextView tvImport;

  /**
   * Protected so the subclass's setter can assign it; null until it is set.
   */
  @Bindable
  protected ImportCalibrationFragment mFragment;

  /**
   * Same arrangement for the view model, read back by getVm.
   */
  @Bindable
  protected ImportCalibrationViewModel mVm;

  /**
   * Receives nested bindings and views already resolved by the subclass and stores them without
   * checks.
   */
  protected FragmentImportCalibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemCheckboxWithTextBinding chbAllItem,
      ItemCheckboxWithTextBinding chbCabinet, ItemCheckboxWithTextBinding chbEdge,
      ItemCheckboxWithTextBinding chbGradation, ItemCheckboxWithTextBinding chbModule,
      LinearLayout llContent, RelativeLayout rootLayout, Toolbar toolbar,
      AppCompatTextView tvImport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbAllItem = chbAllItem;
    this.chbCabinet = chbCabinet;
    this.chbEdge = chbEdge;
    this.chbGradation = chbGradation;
    this.chbModule = chbModule;
    this.llContent = llContent;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.tvImport = tvImport;
  }

  @NonNull
  public static FragmentImportCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentImportCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentImportCalibrationBinding>inflateInternal(inflater, R.layout.fragment_import_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImportCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentImportCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentImportCalibrationBinding>inflateInternal(inflater, R.layout.fragment_import_calibration, null, false, component);
  }

  public static FragmentImportCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentImportCalibrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for this layout being of this type, so the view must be
    // the root of a fragment_import_calibration tree.
    return (FragmentImportCalibrationBinding)bind(component, view, R.layout.fragment_import_calibration);
  }

  /**
   * Abstract: the concrete subclass decides how the value is stored and rebound; getFragment reads
   * mFragment.
   */
  public abstract void setFragment(@Nullable ImportCalibrationFragment fragment);

  @Nullable
  public ImportCalibrationFragment getFragment() {
    return mFragment;
  }

  /**
   * Abstract in the same way; getVm reads mVm.
   */
  public abstract void setVm(@Nullable ImportCalibrationViewModel vm);

  @Nullable
  public ImportCalibrationViewModel getVm() {
    return mVm;
  }
}
