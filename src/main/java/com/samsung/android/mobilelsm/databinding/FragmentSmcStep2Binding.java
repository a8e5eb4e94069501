/*
 * Declares the typed view fields for fragment_smc_step2 and the static entry points that build
 * them. The inflate overloads inflate R.layout.fragment_smc_step2 through inflateInternal, and
 * bind wraps a view inflated earlier. In each case the library builds a binding object, and
 * subclasses fill the fields in their constructor. progressView is a nested binding rather than a
 * view, so callers reach the progress panel through its own fields.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

import vd.samsung.mce.ui.CameraView;

/**
 * Binding for SMC step 2: toolbar, guide text, camera view, debug image, start button, dim view
 * and the auto-layout progress panel included in progressContainer.
 */
public abstract class FragmentSmcStep2Binding extends ViewDataBinding {
  /**
   * Start button; it is read through this field because the binding attaches no listener.
   */
  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final ImageView debugImageView;

  @NonNull
  public final View dimView;

  /**
   * Container of the included progress layout.
   */
  @NonNull
  public final RelativeLayout progressContainer;

  /**
   * Binding of the included dialog_progress_auto_layout; its root view sits inside
   * progressContainer.
   */
  @NonNull
  public final DialogProgressAutoLayoutBinding progressView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtGuideModule;

  /**
   * Camera preview view from an external library.
   */
  @NonNull
  public final CameraView viewCameraView;

  /**
   * Subclasses call this with the views they found; every field is final, so it is set only here.
   */
  protected FragmentSmcStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnStart, ImageView debugImageView, View dimView,
      RelativeLayout progressContainer, DialogProgressAutoLayoutBinding progressView,
      Toolbar toolbar, TextView txtGuideModule, CameraView viewCameraView) {
    // Subclasses pass 1 here, so the included progress binding can be tracked as a local field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.debugImageView = debugImageView;
    this.dimView = dimView;
    this.progressContainer = progressContainer;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.txtGuideModule = txtGuideModule;
    this.viewCameraView = viewCameraView;
  }

  @NonNull
  public static FragmentSmcStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSmcStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentSmcStep2Binding>inflateInternal(inflater, R.layout.fragment_smc_step2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmcStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the new root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSmcStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-less overload above, but with a caller-supplied component.
    return ViewDataBinding.<FragmentSmcStep2Binding>inflateInternal(inflater, R.layout.fragment_smc_step2, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of inflating a new one.
   */
  public static FragmentSmcStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSmcStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_smc_step2 gives a binding of this type.
    return (FragmentSmcStep2Binding)bind(component, view, R.layout.fragment_smc_step2);
  }
}
