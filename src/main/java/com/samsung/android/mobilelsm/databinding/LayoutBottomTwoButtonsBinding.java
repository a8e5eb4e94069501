/*
 * Declares the two button views and three bindable values (a dim flag per button and one shared
 * click handler) for the layout_bottom_two_buttons layout. It also provides the static entry
 * points that inflate or bind that layout. Both routes go through ViewDataBinding, which produces
 * the concrete subclass. That subclass implements the three setters, while the getters here just
 * return the last stored value.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class LayoutBottomTwoButtonsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  /**
   * Passed to bindDim for btnLeft during the subclass's binding pass; mDimRightButton does the
   * same for btnRight.
   */
  @Bindable
  protected boolean mDimLeftButton;

  @Bindable
  protected boolean mDimRightButton;

  /**
   * One handler serves both buttons; it receives the clicked view, which is how a caller tells
   * left from right.
   */
  @Bindable
  protected Function1<View, Unit> mOnClickEvent;

  /**
   * Every view field is final and set only here, from the views the subclass found in the inflated
   * tree.
   */
  protected LayoutBottomTwoButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, TextView btnRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
  }

  @NonNull
  public static LayoutBottomTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomTwoButtonsBinding>inflateInternal(inflater, R.layout.layout_bottom_two_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<LayoutBottomTwoButtonsBinding>inflateInternal(inflater, R.layout.layout_bottom_two_buttons, null, false, component);
  }

  public static LayoutBottomTwoButtonsBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomTwoButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBottomTwoButtonsBinding)bind(component, view, R.layout.layout_bottom_two_buttons);
  }

  /**
   * LayoutBottomTwoButtonsBindingImpl stores the value, marks its dirty bit and schedules a
   * rebind.
   */
  public abstract void setDimLeftButton(boolean dimLeftButton);

  public boolean getDimLeftButton() {
    return mDimLeftButton;
  }

  public abstract void setDimRightButton(boolean dimRightButton);

  public boolean getDimRightButton() {
    return mDimRightButton;
  }

  public abstract void setOnClickEvent(@Nullable Function1<View, Unit> onClickEvent);

  /**
   * Null until a handler is set, and while null, clicks on either button do nothing.
   */
  @Nullable
  public Function1<View, Unit> getOnClickEvent() {
    return mOnClickEvent;
  }
}
