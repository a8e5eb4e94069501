/*
 * Holds typed references to the views of the dialog_with_two_button layout: a title, a body text,
 * a button row, and two LinearLayout buttons with their label TextViews. It declares no bindable
 * variables, so it only offers view lookup. Instances come from the inflate overloads, which
 * create the layout from R.layout.dialog_with_two_button, or from bind, which wraps a view already
 * inflated from it.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public abstract class DialogWithTwoButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final LinearLayout btnLeft;

  @NonNull
  public final LinearLayout btnRight;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView txtButtonLeft;

  @NonNull
  public final TextView txtButtonRight;

  /**
   * Stores the resolved views unchanged; _localFieldCount is handed to ViewDataBinding to size its
   * observable slots.
   */
  protected DialogWithTwoButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bodyText, LinearLayout btnLeft, LinearLayout btnRight,
      LinearLayout layoutButton, TextView titleView, TextView txtButtonLeft,
      TextView txtButtonRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.layoutButton = layoutButton;
    this.titleView = titleView;
    this.txtButtonLeft = txtButtonLeft;
    this.txtButtonRight = txtButtonRight;
  }

  @NonNull
  public static DialogWithTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false only uses root for nothing beyond
    // passing it through.
    return ViewDataBinding.<DialogWithTwoButtonBinding>inflateInternal(inflater, R.layout.dialog_with_two_button, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is not attached to any container.
    return ViewDataBinding.<DialogWithTwoButtonBinding>inflateInternal(inflater, R.layout.dialog_with_two_button, null, false, component);
  }

  public static DialogWithTwoButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithTwoButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (DialogWithTwoButtonBinding)bind(component, view, R.layout.dialog_with_two_button);
  }
}
