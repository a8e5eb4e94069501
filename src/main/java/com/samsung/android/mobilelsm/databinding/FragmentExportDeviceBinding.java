/*
 * Declares the typed view fields and two bindable variables, a fragment and a view model, for the
 * fragment_export_device layout, plus factories that inflate or attach that layout. Nine checkbox
 * rows and the status block are held as bindings of included layouts, so their inner widgets are
 * reached through those nested objects. A generated subclass passes every view into the
 * constructor and implements setFragment and setVm, while the getters return the stored
 * references. Factory overloads without a component argument pass DataBindingUtil's default
 * component.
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

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.homecontent.export.ExportDeviceFragment;
import com.samsung.android.mobilelsm.ui.homecontent.export.ExportDeviceViewModel;

public abstract class FragmentExportDeviceBinding extends ViewDataBinding {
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

  @NonNull
  public final ItemSboxStatusNoExpandBinding layoutSbox;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvExport;

  /**
   * Written only through the subclass's setFragment and read back with getFragment; it stays null
   * until set.
   */
  @Bindable
  protected ExportDeviceFragment mFragment;

  @Bindable
  protected ExportDeviceViewModel mVm;

  protected FragmentExportDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemCheckboxWithTextBinding chbAdvancedSetting, ItemCheckboxWithTextBinding chbAllItem,
      ItemCheckboxWithTextBinding chbBasic, ItemCheckboxWithTextBinding chbCabinet,
      ItemCheckboxWithTextBinding chbConnectionInfo, ItemCheckboxWithTextBinding chbPicture,
      ItemCheckboxWithTextBinding chbPictureOptions, ItemCheckboxWithTextBinding chbSound,
      ItemCheckboxWithTextBinding chbSystem, ItemSboxStatusNoExpandBinding layoutSbox,
      LinearLayout llContent, Toolbar toolbar, AppCompatTextView tvExport) {
    // _localFieldCount is the number of observable fields the subclass tracks; the base class
    // sizes its listener slots from it.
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
    this.tvExport = tvExport;
  }

  @NonNull
  public static FragmentExportDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, so the result has no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root still supplies layout parameters when attachToRoot is false; true also adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with this layout resource, which fixes the view
    // types the fields expect.
    return ViewDataBinding.<FragmentExportDeviceBinding>inflateInternal(inflater, R.layout.fragment_export_device, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentExportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExportDeviceBinding>inflateInternal(inflater, R.layout.fragment_export_device, null, false, component);
  }

  @NonNull
  public static FragmentExportDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExportDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from fragment_export_device; the result returned by the library is cast to
    // this binding type.
    return (FragmentExportDeviceBinding)bind(component, view, R.layout.fragment_export_device);
  }

  @Nullable
  public ExportDeviceFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public ExportDeviceViewModel getVm() {
    return mVm;
  }

  public abstract void setFragment(@Nullable ExportDeviceFragment fragment);

  public abstract void setVm(@Nullable ExportDeviceViewModel vm);
}
