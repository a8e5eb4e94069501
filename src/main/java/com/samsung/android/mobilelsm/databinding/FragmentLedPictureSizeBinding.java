/*
 * Declares the binding type for the LED picture size layout. It holds final references to the
 * layout's RecyclerView and its included one-button bottom bar, and it keeps the fragment and view
 * model variables that a subclass implements setters for. The static inflate and bind factories
 * come in pairs: each short form passes DataBindingUtil's default component to its deprecated long
 * form, and the long form inflates or binds against R.layout.fragment_led_picture_size.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.ledpicturesize.LEDPictureSizeViewModel;
import com.samsung.android.mobilelsm.ui.ledpicturesize.LedPictureSizeFragment;

public abstract class FragmentLedPictureSizeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView functionList;

  @NonNull
  public final LayoutBottomOneButtonBinding layoutBottom;

  /**
   * Exposed read-only through getFragment; only a subclass setter assigns it.
   */
  @Bindable
  protected LedPictureSizeFragment mFragment;

  @Bindable
  protected LEDPictureSizeViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the shown subclass
   * passes 2, for the bar binding and one LiveData.
   */
  protected FragmentLedPictureSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView functionList, LayoutBottomOneButtonBinding layoutBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionList = functionList;
    this.layoutBottom = layoutBottom;
  }

  public abstract void setFragment(@Nullable LedPictureSizeFragment fragment);

  public abstract void setVm(@Nullable LEDPictureSizeViewModel vm);

  @Nullable
  public LedPictureSizeFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public LEDPictureSizeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLedPictureSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_led_picture_size, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLedPictureSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLedPictureSizeBinding>inflateInternal(inflater, R.layout.fragment_led_picture_size, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLedPictureSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, R.layout.fragment_led_picture_size, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLedPictureSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentLedPictureSizeBinding>inflateInternal(inflater, R.layout.fragment_led_picture_size, null, false, component);
  }

  @NonNull
  public static FragmentLedPictureSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentLedPictureSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that ViewDataBinding.bind produces for
    // fragment_led_picture_size being this type or a subclass of it.
    return (FragmentLedPictureSizeBinding)bind(component, view, R.layout.fragment_led_picture_size);
  }
}
