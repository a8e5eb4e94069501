/*
 * Abstract binding for the cabinet RGB color-control fragment layout. It exposes the combine
 * image, three nested color-control bindings and two reset text views, and declares three bindable
 * variables: the calibration view model, the per-cabinet RGB view model and the fragment. The
 * setters are abstract, so the generated subclass can set a dirty bit and request a rebind for
 * each one, while the getters just return the stored field. The static inflate and bind overloads
 * resolve the default component and delegate to the fragment_cabinet_rgb_cc layout.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.CabinetCalibrationViewModel;
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.cabinet.CabinetRgbCcFragment;
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.cabinet.CabinetRgbCcViewModel;

public abstract class FragmentCabinetRgbCcBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvCombine;

  /**
   * Each color control is the binding of an included layout_color_control, not a plain view. The
   * subclass pushes progress and value into it.
   */
  @NonNull
  public final LayoutColorControlBinding layoutBlueControl;

  @NonNull
  public final LayoutColorControlBinding layoutGreenControl;

  @NonNull
  public final LayoutColorControlBinding layoutRedControl;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvResetAll;

  /**
   * Protected so subclass setters can write them. They stay null until set, and executeBindings
   * falls back to 0 or null values while they are absent.
   */
  @Bindable
  protected CabinetCalibrationViewModel mCabinetCalibrationVM;

  @Bindable
  protected CabinetRgbCcViewModel mCabinetVM;

  @Bindable
  protected CabinetRgbCcFragment mFragment;

  protected FragmentCabinetRgbCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imvCombine,
      LayoutColorControlBinding layoutBlueControl, LayoutColorControlBinding layoutGreenControl,
      LayoutColorControlBinding layoutRedControl, TextView tvReset, TextView tvResetAll) {
    // _localFieldCount tells the base class how many observable slots the subclass uses; the
    // implementation passes 7.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvCombine = imvCombine;
    this.layoutBlueControl = layoutBlueControl;
    this.layoutGreenControl = layoutGreenControl;
    this.layoutRedControl = layoutRedControl;
    this.tvReset = tvReset;
    this.tvResetAll = tvResetAll;
  }

  @NonNull
  public static FragmentCabinetRgbCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCabinetRgbCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<FragmentCabinetRgbCcBinding>inflateInternal(inflater, R.layout.fragment_cabinet_rgb_cc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCabinetRgbCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCabinetRgbCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attach.
    return ViewDataBinding.<FragmentCabinetRgbCcBinding>inflateInternal(inflater, R.layout.fragment_cabinet_rgb_cc, null, false, component);
  }

  public static FragmentCabinetRgbCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCabinetRgbCcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_cabinet_rgb_cc.
    return (FragmentCabinetRgbCcBinding)bind(component, view, R.layout.fragment_cabinet_rgb_cc);
  }

  /**
   * The subclass stores the value, ORs in a dirty bit, notifies the property change and requests a
   * rebind, so the call takes effect on the next binding pass.
   */
  public abstract void setCabinetCalibrationVM(@Nullable CabinetCalibrationViewModel cabinetCalibrationVM);

  @Nullable
  public CabinetCalibrationViewModel getCabinetCalibrationVM() {
    return mCabinetCalibrationVM;
  }

  public abstract void setCabinetVM(@Nullable CabinetRgbCcViewModel cabinetVM);

  @Nullable
  public CabinetRgbCcViewModel getCabinetVM() {
    return mCabinetVM;
  }

  /**
   * The fragment provides the click handler that executeBindings attaches to the combine image and
   * both reset texts.
   */
  public abstract void setFragment(@Nullable CabinetRgbCcFragment fragment);

  @Nullable
  public CabinetRgbCcFragment getFragment() {
    return mFragment;
  }
}
