/*
 * Declares the binding for the S-box layout detection screen. It holds public final references to
 * the toolbar, camera views, guide and status texts, buttons, dimming view and guidelines in
 * fragment_sbox_layout_detection. It also holds pgView, the nested binding for the included
 * progress layout. Static inflate and bind methods create the concrete binding through
 * ViewDataBinding, with the short forms passing DataBindingUtil's default component. No bindable
 * variables are declared, so the class serves as a typed holder of views plus one nested binding.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.multisboxcalibration.view.GCameraView;

public abstract class FragmentSboxLayoutDetectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatToggleButton btShowHideImage;

  @NonNull
  public final AppCompatButton btStart;

  @NonNull
  public final View dimView;

  @NonNull
  public final FrameLayout flCamera;

  @Nullable
  public final Guideline glBottom;

  @Nullable
  public final Guideline glCenter60;

  @NonNull
  public final Guideline glLeft;

  @Nullable
  public final Guideline glLeft2;

  @NonNull
  public final Guideline glRight;

  @Nullable
  public final Guideline glRight8;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final AppCompatImageView ivResult;

  @Nullable
  public final LinearLayout layout;

  /**
   * pgContainer is the view that hosts the included progress layout.
   */
  @NonNull
  public final RelativeLayout pgContainer;

  /**
   * pgView is the binding of the layout included inside pgContainer. The views of that layout are
   * reached through pgView, not through fields of this class.
   */
  @NonNull
  public final DialogProgressScanLayoutBinding pgView;

  @NonNull
  public final GCameraView sfCamera;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlreadyLayout;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvImportLayout;

  @NonNull
  public final TextView tvTitle;

  protected FragmentSboxLayoutDetectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatToggleButton btShowHideImage, AppCompatButton btStart,
      View dimView, FrameLayout flCamera, Guideline glBottom, Guideline glCenter60,
      Guideline glLeft, Guideline glLeft2, Guideline glRight, Guideline glRight8, Guideline glTop,
      AppCompatImageView ivResult, LinearLayout layout, RelativeLayout pgContainer,
      DialogProgressScanLayoutBinding pgView, GCameraView sfCamera, Toolbar toolbar,
      TextView tvAlreadyLayout, TextView tvGuide, TextView tvImportLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btShowHideImage = btShowHideImage;
    this.btStart = btStart;
    this.dimView = dimView;
    this.flCamera = flCamera;
    this.glBottom = glBottom;
    this.glCenter60 = glCenter60;
    this.glLeft = glLeft;
    this.glLeft2 = glLeft2;
    this.glRight = glRight;
    this.glRight8 = glRight8;
    this.glTop = glTop;
    this.ivResult = ivResult;
    this.layout = layout;
    this.pgContainer = pgContainer;
    this.pgView = pgView;
    this.sfCamera = sfCamera;
    this.toolbar = toolbar;
    this.tvAlreadyLayout = tvAlreadyLayout;
    this.tvGuide = tvGuide;
    this.tvImportLayout = tvImportLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSboxLayoutDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSboxLayoutDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding created for it, which is why the
    // cast to this type is expected to hold. With attachToRoot true, the inflated view is added to
    // root.
    return (FragmentSboxLayoutDetectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sbox_layout_detection, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSboxLayoutDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSboxLayoutDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and nothing is attached, so the root view's layout_ attributes are not
    // applied until the caller adds the view to a container.
    return (FragmentSboxLayoutDetectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sbox_layout_detection, null, false, bindingComponent);
  }

  public static FragmentSboxLayoutDetectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSboxLayoutDetectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from fragment_sbox_layout_detection, so the cast relies on the
    // view coming from that layout.
    return (FragmentSboxLayoutDetectionBinding)bind(bindingComponent, view, R.layout.fragment_sbox_layout_detection);
  }
}
