/*
 * Gives typed access to the views of the fragment_led_frame_rate_001 layout: two buttons, two
 * dividers, two guidelines, an info image and the multiplier, phase-offset and tvVphdr TextViews.
 * The layout declares no variables, so this class has no setters or getters for data. The static
 * inflate and bind overloads create or attach the binding through ViewDataBinding. A concrete
 * subclass finds the views and passes them to the protected constructor.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public abstract class FragmentLedFrameRate001Binding extends ViewDataBinding {
  /**
   * All fields are final and set once in the constructor, so they keep pointing at the views of
   * the tree this binding was made for.
   */
  @NonNull
  public final AppCompatButton btn1;

  @NonNull
  public final AppCompatButton btn2;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final AppCompatImageView imvInfo;

  @NonNull
  public final TextView tvMultiplier;

  @NonNull
  public final TextView tvMultiplierValue;

  @NonNull
  public final TextView tvPhaseOffset;

  @NonNull
  public final TextView tvPhaseOffsetValue;

  @NonNull
  public final TextView tvVphdr;

  /**
   * FragmentLedFrameRate001BindingImpl passes 0 for _localFieldCount, because nothing in this
   * layout is observed.
   */
  protected FragmentLedFrameRate001Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btn1, AppCompatButton btn2, View divider1,
      View divider2, Guideline glLeft, Guideline glRight, AppCompatImageView imvInfo,
      TextView tvMultiplier, TextView tvMultiplierValue, TextView tvPhaseOffset,
      TextView tvPhaseOffsetValue, TextView tvVphdr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.imvInfo = imvInfo;
    this.tvMultiplier = tvMultiplier;
    this.tvMultiplierValue = tvMultiplierValue;
    this.tvPhaseOffset = tvPhaseOffset;
    this.tvPhaseOffsetValue = tvPhaseOffsetValue;
    this.tvVphdr = tvVphdr;
  }

  /**
   * root supplies layout parameters and attachToRoot decides whether the inflated tree is added to
   * it; the default component is filled in.
   */
  @NonNull
  public static FragmentLedFrameRate001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLedFrameRate001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLedFrameRate001Binding>inflateInternal(inflater, R.layout.fragment_led_frame_rate_001, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach; the caller places the root view.
   */
  @NonNull
  public static FragmentLedFrameRate001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLedFrameRate001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLedFrameRate001Binding>inflateInternal(inflater, R.layout.fragment_led_frame_rate_001, null, false, component);
  }

  /**
   * Binds a view tree already inflated from fragment_led_frame_rate_001.
   */
  public static FragmentLedFrameRate001Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLedFrameRate001Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLedFrameRate001Binding)bind(component, view, R.layout.fragment_led_frame_rate_001);
  }
}
