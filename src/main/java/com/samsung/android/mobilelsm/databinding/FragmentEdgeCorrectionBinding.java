/*
 * Declares the binding type for the edge-correction layout. It holds final references to its
 * buttons, offset editor, guidelines, toolbar, zoom container and EdgeCorrectionCustomView, plus
 * the included bottom-button layout. It also has two bindable slots, an EdgeCorrectionFragment and
 * an EdgeCorrectionViewModel, whose setters a subclass must supply. The static inflate and bind
 * factories create instances from R.layout.fragment_edge_correction. The overloads without a
 * component forward to the deprecated ones, passing DataBindingUtil's default component.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.calibration.edgecorrection.EdgeCorrectionFragment;
import com.samsung.android.mobilelsm.ui.calibration.edgecorrection.EdgeCorrectionViewModel;
import com.samsung.android.mobilelsm.utils.view.customview.EdgeCorrectionCustomView;
import com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout;

/**
 * Callers hold this abstract type, and the factories below return the subclass registered for the
 * layout.
 */
public abstract class FragmentEdgeCorrectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDeselectAll;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnRotate;

  @NonNull
  public final AppCompatImageView buttonMinus;

  @NonNull
  public final AppCompatImageView buttonPlus;

  @NonNull
  public final LinearLayout configEdgeLayout;

  @NonNull
  public final AppCompatEditText edtOffset;

  @NonNull
  public final Guideline gl21;

  @NonNull
  public final Guideline glEdtLeft;

  @NonNull
  public final Guideline glEdtRight;

  @NonNull
  public final AppCompatImageView imgSelect;

  /**
   * This field is a nested binding for the included layout, not a view, so its buttons are reached
   * through layoutBottom's own fields.
   */
  @NonNull
  public final LayoutBottomTwoButtonsBinding layoutBottom;

  /**
   * Typed as the custom view, so callers can use its methods directly without casting.
   */
  @NonNull
  public final EdgeCorrectionCustomView layoutDetail;

  @NonNull
  public final ConstraintLayout layoutOffset;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final TextView txtToolbar;

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Read by getFragment, but written only by the subclass setFragment. It stays null until that
   * setter runs.
   */
  @Bindable
  protected EdgeCorrectionFragment mFragment;

  /**
   * Read by getVm and written only by the subclass setVm.
   */
  @Bindable
  protected EdgeCorrectionViewModel mVm;

  /**
   * The eighteen view and binding references are stored exactly as received. The parameter order
   * here is the order a subclass must follow when it casts its bindings array.
   */
  protected FragmentEdgeCorrectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnDeselectAll, ImageButton btnMenu,
      ImageButton btnRotate, AppCompatImageView buttonMinus, AppCompatImageView buttonPlus,
      LinearLayout configEdgeLayout, AppCompatEditText edtOffset, Guideline gl21,
      Guideline glEdtLeft, Guideline glEdtRight, AppCompatImageView imgSelect,
      LayoutBottomTwoButtonsBinding layoutBottom, EdgeCorrectionCustomView layoutDetail,
      ConstraintLayout layoutOffset, Toolbar toolbar, AppBarLayout toolbarLayout,
      TextView txtToolbar, ZoomLayout zoomLayout) {
    // ViewDataBinding receives the component, the root and the number of observable local fields
    // that the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeselectAll = btnDeselectAll;
    this.btnMenu = btnMenu;
    this.btnRotate = btnRotate;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.configEdgeLayout = configEdgeLayout;
    this.edtOffset = edtOffset;
    this.gl21 = gl21;
    this.glEdtLeft = glEdtLeft;
    this.glEdtRight = glEdtRight;
    this.imgSelect = imgSelect;
    this.layoutBottom = layoutBottom;
    this.layoutDetail = layoutDetail;
    this.layoutOffset = layoutOffset;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.txtToolbar = txtToolbar;
    this.zoomLayout = zoomLayout;
  }

  /**
   * A subclass decides whether storing the fragment also marks bindings dirty.
   */
  public abstract void setFragment(@Nullable EdgeCorrectionFragment Fragment);

  @Nullable
  public EdgeCorrectionFragment getFragment() {
    return mFragment;
  }

  public abstract void setVm(@Nullable EdgeCorrectionViewModel Vm);

  @Nullable
  public EdgeCorrectionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentEdgeCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so callers can skip the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdgeCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_edge_correction into root. It is attached only when attachToRoot is true;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentEdgeCorrectionBinding>inflateInternal(inflater, R.layout.fragment_edge_correction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEdgeCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdgeCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<FragmentEdgeCorrectionBinding>inflateInternal(inflater, R.layout.fragment_edge_correction, null, false, component);
  }

  @NonNull
  public static FragmentEdgeCorrectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdgeCorrectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_edge_correction layout, since bind looks
    // the binding up by that layout id.
    return (FragmentEdgeCorrectionBinding)bind(component, view, R.layout.fragment_edge_correction);
  }
}
