/*
 * Declares typed, non-null references to the views of the fragment_manual_set_layout layout, plus
 * a bindable ManualSetLayoutViewModel, for a subclass to fill in and bind. Each static factory
 * ends in a ViewDataBinding helper that uses R.layout.fragment_manual_set_layout. The inflate
 * overloads create the view tree, and the bind overloads attach to an already inflated one.
 * Overloads without a component argument pass DataBindingUtil's default component, so callers
 * normally use those two and leave the deprecated overloads alone. The view model is read through
 * getVm and can only be changed through the abstract setVm, which the subclass implements to mark
 * the binding dirty and trigger a rebind.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.manuallayout.ManualSetLayoutViewModel;
import com.samsung.android.mobilelsm.utils.view.customview.ManualLayoutCustomView;
import com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout;

public abstract class FragmentManualSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView alignList;

  @NonNull
  public final RecyclerView autoAlignList;

  @NonNull
  public final LinearLayout btnAlign;

  @NonNull
  public final LinearLayout btnAuto;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnDone;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final AppCompatButton btnOff;

  @NonNull
  public final AppCompatButton btnOn;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView dropdownAlign;

  @NonNull
  public final ImageView dropdownAuto;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imgAlign;

  @NonNull
  public final ImageView imgAuto;

  @NonNull
  public final AppCompatImageView imgExpand;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final AppCompatImageView imgSubLeft;

  @NonNull
  public final ConstraintLayout layoutAlignList;

  @NonNull
  public final ConstraintLayout layoutAutoAlignList;

  @NonNull
  public final LinearLayout layoutBoard;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final ManualLayoutCustomView layoutCabinetGroup;

  @NonNull
  public final ConstraintLayout layoutInfoSetting;

  @NonNull
  public final LinearLayout layoutPosition;

  @NonNull
  public final LinearLayout layoutProcessBar;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutRoot1;

  @NonNull
  public final ConstraintLayout layoutTarget;

  /**
   * Typed as a plain View, so any children it holds are not exposed as fields of this binding.
   */
  @NonNull
  public final View layoutToolbar;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View shadow;

  @NonNull
  public final View shadow1;

  @NonNull
  public final TextView status;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtDone;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtShowID;

  @NonNull
  public final TextView txtValueX;

  @NonNull
  public final TextView txtValueY;

  @NonNull
  public final TextView txtX;

  @NonNull
  public final TextView txtY;

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Written only through the subclass's setVm; getVm returns whatever was last stored, which is
   * null before the first call.
   */
  @Bindable
  protected ManualSetLayoutViewModel mVm;

  /**
   * The views arrive in alphabetical order by field name, and every parameter must line up with
   * its field, because a swapped pair of the same type would compile but bind the wrong view.
   */
  protected FragmentManualSetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView alignList, RecyclerView autoAlignList,
      LinearLayout btnAlign, LinearLayout btnAuto, ImageView btnBack, LinearLayout btnDone,
      ImageButton btnMenu, AppCompatButton btnOff, AppCompatButton btnOn, LinearLayout btnSave,
      ProgressBar circleProgress, View divider, View divider1, View divider2, View divider3,
      ImageView dropdownAlign, ImageView dropdownAuto, Guideline gl1, Guideline gl2,
      Guideline guideline1, ImageView imgAlign, ImageView imgAuto, AppCompatImageView imgExpand,
      AppCompatImageView imgLeft, AppCompatImageView imgSubLeft, ConstraintLayout layoutAlignList,
      ConstraintLayout layoutAutoAlignList, LinearLayout layoutBoard, LinearLayout layoutButton,
      ManualLayoutCustomView layoutCabinetGroup, ConstraintLayout layoutInfoSetting,
      LinearLayout layoutPosition, LinearLayout layoutProcessBar, ConstraintLayout layoutRoot,
      ConstraintLayout layoutRoot1, ConstraintLayout layoutTarget, View layoutToolbar,
      LinearLayout linear, ConstraintLayout root, View shadow, View shadow1, TextView status,
      Toolbar toolbar, AppBarLayout toolbarLayout, TextView tvDescription, TextView tvTitle,
      TextView txtDone, TextView txtSave, TextView txtShowID, TextView txtValueX,
      TextView txtValueY, TextView txtX, TextView txtY, ZoomLayout zoomLayout) {
    // _localFieldCount is the number of observable slots the base class allocates for the
    // subclass's LiveData or observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.alignList = alignList;
    this.autoAlignList = autoAlignList;
    this.btnAlign = btnAlign;
    this.btnAuto = btnAuto;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.btnMenu = btnMenu;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.btnSave = btnSave;
    this.circleProgress = circleProgress;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dropdownAlign = dropdownAlign;
    this.dropdownAuto = dropdownAuto;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.guideline1 = guideline1;
    this.imgAlign = imgAlign;
    this.imgAuto = imgAuto;
    this.imgExpand = imgExpand;
    this.imgLeft = imgLeft;
    this.imgSubLeft = imgSubLeft;
    this.layoutAlignList = layoutAlignList;
    this.layoutAutoAlignList = layoutAutoAlignList;
    this.layoutBoard = layoutBoard;
    this.layoutButton = layoutButton;
    this.layoutCabinetGroup = layoutCabinetGroup;
    this.layoutInfoSetting = layoutInfoSetting;
    this.layoutPosition = layoutPosition;
    this.layoutProcessBar = layoutProcessBar;
    this.layoutRoot = layoutRoot;
    this.layoutRoot1 = layoutRoot1;
    this.layoutTarget = layoutTarget;
    this.layoutToolbar = layoutToolbar;
    this.linear = linear;
    this.root = root;
    this.shadow = shadow;
    this.shadow1 = shadow1;
    this.status = status;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.txtDone = txtDone;
    this.txtSave = txtSave;
    this.txtShowID = txtShowID;
    this.txtValueX = txtValueX;
    this.txtValueY = txtValueY;
    this.txtX = txtX;
    this.txtY = txtY;
    this.zoomLayout = zoomLayout;
  }

  /**
   * A subclass must store vm in mVm and schedule a rebind; a null vm is allowed.
   */
  public abstract void setVm(@Nullable ManualSetLayoutViewModel vm);

  @Nullable
  public ManualSetLayoutViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentManualSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, creating the views without a
    // parent and without attaching them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag mean the returned root is detached, so the caller must
    // add it to a container itself.
    return ViewDataBinding.<FragmentManualSetLayoutBinding>inflateInternal(inflater, R.layout.fragment_manual_set_layout, null, false, component);
  }

  @NonNull
  public static FragmentManualSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the root view take layout parameters from that container; attachToRoot
    // decides whether it is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is an Object, so a caller must pass a data binding component or null.
    return ViewDataBinding.<FragmentManualSetLayoutBinding>inflateInternal(inflater, R.layout.fragment_manual_set_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManualSetLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_manual_set_layout inflation, since binding is looked
    // up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualSetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this view and layout id is of
    // another type.
    return (FragmentManualSetLayoutBinding)bind(component, view, R.layout.fragment_manual_set_layout);
  }
}
