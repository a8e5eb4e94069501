/*
 * Declares the binding for the cabinet detail screen. It holds final references to the views with
 * ids in fragment_s_w_update_cabinet_detail, plus a bindable title. Its static inflate and bind
 * methods create the concrete binding through ViewDataBinding. The shorter overloads pass
 * DataBindingUtil's default component to the deprecated overloads, which do the actual work. The
 * subclass supplies setTitle and the code that writes the title into the view.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView;
import com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout;

public abstract class FragmentSWUpdateCabinetDetailBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chbAllSbox;

  @NonNull
  public final ConstraintLayout contentTitleLayout;

  @NonNull
  public final LayoutCabinetView fakeLayoutCabinetGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCabinet;

  @NonNull
  public final LayoutCabinetView layoutCabinetGroupLandscape;

  @NonNull
  public final TextView tvStatusChoose;

  @NonNull
  public final ZoomLayout zoomLayout;

  @Bindable
  protected String mTitle;

  /**
   * Each view reference is assigned once here and never changes. _localFieldCount tells the base
   * class how many observable fields the subclass will watch.
   */
  protected FragmentSWUpdateCabinetDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox chbAllSbox, ConstraintLayout contentTitleLayout,
      LayoutCabinetView fakeLayoutCabinetGroup, ImageView ivBack, ImageView ivCabinet,
      LayoutCabinetView layoutCabinetGroupLandscape, TextView tvStatusChoose,
      ZoomLayout zoomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbAllSbox = chbAllSbox;
    this.contentTitleLayout = contentTitleLayout;
    this.fakeLayoutCabinetGroup = fakeLayoutCabinetGroup;
    this.ivBack = ivBack;
    this.ivCabinet = ivCabinet;
    this.layoutCabinetGroupLandscape = layoutCabinetGroupLandscape;
    this.tvStatusChoose = tvStatusChoose;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Implementations must store the title and request a rebind, so that the bound text follows it.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentSWUpdateCabinetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSWUpdateCabinetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding created for it, which is why the
    // cast to this type is expected to hold for this layout id. With attachToRoot true, the
    // inflated view is added to root.
    return (FragmentSWUpdateCabinetDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_s_w_update_cabinet_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSWUpdateCabinetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSWUpdateCabinetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and nothing is attached, so the root view's layout_ attributes are not
    // applied until the caller adds the view to a container.
    return (FragmentSWUpdateCabinetDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_s_w_update_cabinet_detail, null, false, bindingComponent);
  }

  public static FragmentSWUpdateCabinetDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSWUpdateCabinetDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that was already inflated from this layout, so the cast relies on the view
    // having come from fragment_s_w_update_cabinet_detail.
    return (FragmentSWUpdateCabinetDetailBinding)bind(bindingComponent, view, R.layout.fragment_s_w_update_cabinet_detail);
  }
}
