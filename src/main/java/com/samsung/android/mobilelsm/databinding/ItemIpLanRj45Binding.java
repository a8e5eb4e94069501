/*
 * Gives typed access to the views of the item_ip_lan_rj45 layout: a ConstraintLayout, a
 * TextInputEditText, a TextInputLayout, a guideline, a plain View and a Spinner. No bindable
 * variables are declared, so a binding of this type offers view references only and pushes no
 * values into the views. The static inflate overloads build a new view tree from the layout, and
 * bind wraps one that exists. Each path ends in a ViewDataBinding helper keyed by the layout id,
 * with the default binding component unless one is given.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.samsung.android.mobilelsm.R;

public abstract class ItemIpLanRj45Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctItemIp;

  @NonNull
  public final TextInputEditText etIpRJ45;

  @NonNull
  public final TextInputLayout etIpRJ45Cover;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final View paddingView;

  @NonNull
  public final Spinner spnId;

  /**
   * Stores the views found by the concrete subclass; every reference must come from
   * item_ip_lan_rj45.
   */
  protected ItemIpLanRj45Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctItemIp, TextInputEditText etIpRJ45, TextInputLayout etIpRJ45Cover,
      Guideline glLeft, View paddingView, Spinner spnId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctItemIp = ctItemIp;
    this.etIpRJ45 = etIpRJ45;
    this.etIpRJ45Cover = etIpRJ45Cover;
    this.glLeft = glLeft;
    this.paddingView = paddingView;
    this.spnId = spnId;
  }

  /**
   * Attaches the inflated tree to root only when attachToRoot is true; otherwise root supplies
   * layout parameters.
   */
  @NonNull
  public static ItemIpLanRj45Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIpLanRj45Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIpLanRj45Binding>inflateInternal(inflater, R.layout.item_ip_lan_rj45, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIpLanRj45Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the root view itself.
   */
  @Deprecated
  @NonNull
  public static ItemIpLanRj45Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIpLanRj45Binding>inflateInternal(inflater, R.layout.item_ip_lan_rj45, null, false, component);
  }

  public static ItemIpLanRj45Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view; the helper receives the layout id and its result is cast to
   * this type.
   */
  @Deprecated
  public static ItemIpLanRj45Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIpLanRj45Binding)bind(component, view, R.layout.item_ip_lan_rj45);
  }
}
