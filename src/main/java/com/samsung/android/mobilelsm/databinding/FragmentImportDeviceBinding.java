/*
 * Gives typed access to the views of the fragment_import_device layout and to its two layout
 * variables, a fragment and a view model. The static inflate overloads build the view tree and its
 * binding through ViewDataBinding.inflateInternal. bind attaches a binding to a tree that already
 * exists. Either way, a concrete subclass finds the views and passes them to the protected
 * constructor here. That subclass also implements the abstract setFragment and setVm; the getters
 * here only read the protected fields back.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.ui.homecontent.import_data.ImportDeviceFragment;
import com.samsung.android.mobilelsm.ui.homecontent.import_data.ImportDeviceViewModel;

public abstract class FragmentImportDeviceBinding extends ViewDataBinding {
  /**
   * Each chb field is the binding of an included checkbox-with-text layout, so the checkbox and
   * its label are reached through that nested binding, not directly from this class.
   */
  @NonNull
  public final ItemCheckboxWithTextBinding chbAdvancedSetting;

  @NonNull
  public final ItemCheckboxWithTextBinding chbAllItem;

  @NonNull
  public final ItemCheckboxWithTextBinding chbBasic;

  @NonNull
  public final ItemCheckboxWithTextBinding chbCabinet;

  @NonNull
  public final ItemCheckboxWithTextBinding chbConnectionInfo;

  @NonNull
  public final ItemCheckboxWithTextBinding chbPicture;

  @NonNull
  public final ItemCheckboxWithTextBinding chbPictureOptions;

  @NonNull
  public final ItemCheckboxWithTextBinding chbSound;

  @NonNull
  public final ItemCheckboxWithTextBinding chbSystem;

  /**
   * Also a nested binding, for an included layout of type ItemSboxStatusNoExpandBinding.
   */
  @NonNull
  public final ItemSboxStatusNoExpandBinding layoutSbox;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvImport;

  /**
   * Layout variable read by the layout's expressions; it is null until setFragment runs, and
   * getFragment returns it unchanged.
   */
  @Bindable
  protected ImportDeviceFragment mFragment;

  @Bindable
  protected ImportDeviceViewModel mVm;

  /**
   * The views arrive already located in the inflated tree; _localFieldCount tells the base class
   * how many observed fields it must track for change callbacks.
   */
  protected FragmentImportDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemCheckboxWithTextBinding chbAdvancedSetting, ItemCheckboxWithTextBinding chbAllItem,
      ItemCheckboxWithTextBinding chbBasic, ItemCheckboxWithTextBinding chbCabinet,
      ItemCheckboxWithTextBinding chbConnectionInfo, ItemCheckboxWithTextBinding chbPicture,
      ItemCheckboxWithTextBinding chbPictureOptions, ItemCheckboxWithTextBinding chbSound,
      ItemCheckboxWithTextBinding chbSystem, ItemSboxStatusNoExpandBinding layoutSbox,
      LinearLayout llContent, Toolbar toolbar, AppCompatTextView tvImport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbAdvancedSetting = chbAdvancedSetting;
    this.chbAllItem = chbAllItem;
    this.chbBasic = chbBasic;
    this.chbCabinet = chbCabinet;
    this.chbConnectionInfo = chbConnectionInfo;
    this.chbPicture = chbPicture;
    this.chbPictureOptions = chbPictureOptions;
    this.chbSound = chbSound;
    this.chbSystem = chbSystem;
    this.layoutSbox = layoutSbox;
    this.llContent = llContent;
    this.toolbar = toolbar;
    this.tvImport = tvImport;
  }

  public abstract void setFragment(@Nullable ImportDeviceFragment Fragment);

  @Nullable
  public ImportDeviceFragment getFragment() {
    return mFragment;
  }

  public abstract void setVm(@Nullable ImportDeviceViewModel Vm);

  @Nullable
  public ImportDeviceViewModel getVm() {
    return mVm;
  }

  /**
   * With a parent, root supplies layout parameters and attachToRoot decides whether the new tree
   * is added to it; the default binding component is filled in.
   */
  @NonNull
  public static FragmentImportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImportDeviceBinding>inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.fragment_import_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the root view itself.
   */
  @NonNull
  public static FragmentImportDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImportDeviceBinding>inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.fragment_import_device, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_import_device, using the default component.
   */
  public static FragmentImportDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImportDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentImportDeviceBinding)bind(component, view, com.samsung.android.mobilelsm.R.layout.fragment_import_device);
  }
}
