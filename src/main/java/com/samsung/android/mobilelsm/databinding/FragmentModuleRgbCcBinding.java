/*
 * Gives typed access to the module RGB color-correction layout and holds three bindable variables:
 * a CabinetCalibrationViewModel, a ModuleRgbCcFragment and a ModuleRgbCcViewModel. Views are
 * handed in by the subclass constructor, and the red, green and blue controls come as nested
 * LayoutColorControlBinding objects. The getters return the stored variables directly, while the
 * setters are abstract so a subclass can store the value and schedule a rebind. Each inflate
 * overload resolves to inflateInternal with R.layout.fragment_module_rgb_cc, and bind wraps an
 * already inflated view of that layout.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.CabinetCalibrationViewModel;
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.module.ModuleRgbCcFragment;
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.module.ModuleRgbCcViewModel;
import com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout;

public abstract class FragmentModuleRgbCcBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomForRcv;

  @NonNull
  public final Guideline centerVertical;

  @NonNull
  public final AppCompatImageView imvCombine;

  /**
   * Each color control is a nested binding of its own, whose views and variables are reached
   * through it rather than through this class.
   */
  @NonNull
  public final LayoutColorControlBinding layoutBlueControl;

  @NonNull
  public final LayoutColorControlBinding layoutGreenControl;

  @NonNull
  public final LayoutColorControlBinding layoutRedControl;

  @NonNull
  public final Guideline leftForRcv;

  @NonNull
  public final RecyclerView rcvModules;

  @NonNull
  public final Guideline rightForRcv;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvResetAll;

  @NonNull
  public final ZoomLayout zoomModules;

  @Bindable
  protected CabinetCalibrationViewModel mCabinetCalibrationVM;

  /**
   * Fragment variable, changed only through setFragment.
   */
  @Bindable
  protected ModuleRgbCcFragment mFragment;

  /**
   * Module-level view model, changed only through setModuleVM.
   */
  @Bindable
  protected ModuleRgbCcViewModel mModuleVM;

  protected FragmentModuleRgbCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomForRcv, Guideline centerVertical,
      AppCompatImageView imvCombine, LayoutColorControlBinding layoutBlueControl,
      LayoutColorControlBinding layoutGreenControl, LayoutColorControlBinding layoutRedControl,
      Guideline leftForRcv, RecyclerView rcvModules, Guideline rightForRcv, TextView tvReset,
      TextView tvResetAll, ZoomLayout zoomModules) {
    // _localFieldCount is passed through for the subclass's observed fields; the views below are
    // stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomForRcv = bottomForRcv;
    this.centerVertical = centerVertical;
    this.imvCombine = imvCombine;
    this.layoutBlueControl = layoutBlueControl;
    this.layoutGreenControl = layoutGreenControl;
    this.layoutRedControl = layoutRedControl;
    this.leftForRcv = leftForRcv;
    this.rcvModules = rcvModules;
    this.rightForRcv = rightForRcv;
    this.tvReset = tvReset;
    this.tvResetAll = tvResetAll;
    this.zoomModules = zoomModules;
  }

  /**
   * Subclasses implement this to store the value and request a rebind; null is allowed.
   */
  public abstract void setCabinetCalibrationVM(
      @Nullable CabinetCalibrationViewModel cabinetCalibrationVM);

  @Nullable
  public CabinetCalibrationViewModel getCabinetCalibrationVM() {
    return mCabinetCalibrationVM;
  }

  public abstract void setFragment(@Nullable ModuleRgbCcFragment fragment);

  @Nullable
  public ModuleRgbCcFragment getFragment() {
    return mFragment;
  }

  public abstract void setModuleVM(@Nullable ModuleRgbCcViewModel moduleVM);

  @Nullable
  public ModuleRgbCcViewModel getModuleVM() {
    return mModuleVM;
  }

  @NonNull
  public static FragmentModuleRgbCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModuleRgbCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's usual meaning, and component selects the
    // binding component.
    return ViewDataBinding.<FragmentModuleRgbCcBinding>inflateInternal(inflater, R.layout.fragment_module_rgb_cc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModuleRgbCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModuleRgbCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<FragmentModuleRgbCcBinding>inflateInternal(inflater, R.layout.fragment_module_rgb_cc, null, false, component);
  }

  @NonNull
  public static FragmentModuleRgbCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModuleRgbCcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_module_rgb_cc.
    return (FragmentModuleRgbCcBinding)bind(component, view, R.layout.fragment_module_rgb_cc);
  }
}
