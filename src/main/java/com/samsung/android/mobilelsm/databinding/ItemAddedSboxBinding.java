/*
 * Holds typed references to the views of the item_added_sbox layout and the Sbox item shown in
 * them, and provides the static entry points that create such a binding. The inflate overloads
 * build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * that is already inflated. Both paths use a data binding component, which is the default one
 * unless a component is passed. A subclass implements setItem, which stores the item in mItem and
 * schedules the rebind that pushes its values into the views.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;
import com.samsung.android.mobilelsm.utils.view.customview.ConstrainLayoutCustomView;
import com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView;

@SuppressWarnings("unchecked")
public abstract class ItemAddedSboxBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCabinetView addedLayoutCabinetGroupLandscape;

  @NonNull
  public final LayoutCabinetView addedLayoutCabinetGroupPortrait;

  @NonNull
  public final ConstraintLayout addedLayoutLandscape;

  @NonNull
  public final ConstraintLayout addedLayoutPortrait;

  @NonNull
  public final Guideline glCenterRight;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glLeftForMain;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final AppCompatImageView imvSbox;

  @NonNull
  public final ConstrainLayoutCustomView root;

  @NonNull
  public final AppCompatTextView tvIp;

  @NonNull
  public final AppCompatTextView tvLayout;

  @NonNull
  public final AppCompatTextView tvModelType;

  @NonNull
  public final AppCompatTextView tvNumOfCabinets;

  @NonNull
  public final AppCompatTextView tvSboxName;

  /**
   * Holds the last value passed to setItem, or null if none has been set or setItem(null) was
   * called; getItem returns it unchanged.
   */
  @Bindable
  protected Sbox mItem;

  /**
   * Receives views that the subclass has already located and keeps them in public final fields.
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding.
   */
  protected ItemAddedSboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCabinetView addedLayoutCabinetGroupLandscape,
      LayoutCabinetView addedLayoutCabinetGroupPortrait,
      ConstraintLayout addedLayoutLandscape, ConstraintLayout addedLayoutPortrait,
      Guideline glCenterRight, Guideline glLeft, Guideline glLeftForMain, Guideline glRight,
      AppCompatImageView imvSbox, ConstrainLayoutCustomView root, AppCompatTextView tvIp,
      AppCompatTextView tvLayout, AppCompatTextView tvModelType, AppCompatTextView tvNumOfCabinets,
      AppCompatTextView tvSboxName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addedLayoutCabinetGroupLandscape = addedLayoutCabinetGroupLandscape;
    this.addedLayoutCabinetGroupPortrait = addedLayoutCabinetGroupPortrait;
    this.addedLayoutLandscape = addedLayoutLandscape;
    this.addedLayoutPortrait = addedLayoutPortrait;
    this.glCenterRight = glCenterRight;
    this.glLeft = glLeft;
    this.glLeftForMain = glLeftForMain;
    this.glRight = glRight;
    this.imvSbox = imvSbox;
    this.root = root;
    this.tvIp = tvIp;
    this.tvLayout = tvLayout;
    this.tvModelType = tvModelType;
    this.tvNumOfCabinets = tvNumOfCabinets;
    this.tvSboxName = tvSboxName;
  }

  /**
   * The implementation stores the item and requests a rebind instead of updating the views
   * immediately, so the views change on the next binding pass.
   */
  public abstract void setItem(@Nullable Sbox item);

  @Nullable
  public Sbox getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAddedSboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddedSboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_added_sbox with root as the parent, so root supplies the layout
    // parameters even when attachToRoot is false.
    return ViewDataBinding.<ItemAddedSboxBinding>inflateInternal(inflater, R.layout.item_added_sbox, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddedSboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddedSboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is detached and the caller must add it
    // to a parent itself.
    return ViewDataBinding.<ItemAddedSboxBinding>inflateInternal(inflater, R.layout.item_added_sbox, null, false, component);
  }

  public static ItemAddedSboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddedSboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_added_sbox, because the lookup is keyed by
    // that layout id.
    return (ItemAddedSboxBinding)bind(component, view, R.layout.item_added_sbox);
  }
}
