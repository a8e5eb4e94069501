/*
 * Holds typed references to every view of the fragment_edit_layout layout, together with the
 * EditLayoutViewModel bound to it. The static inflate overloads build a binding by inflating that
 * layout through ViewDataBinding.inflateInternal. The bind overloads attach a binding to a view
 * that is already inflated. The overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overloads that take one. The constructor stores
 * each view in a final field, so the references stay fixed for the binding's lifetime, while the
 * view model is read through getVm and replaced through the abstract setVm.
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
import com.samsung.android.mobilelsm.ui.editlayout.EditLayoutViewModel;
import com.samsung.android.mobilelsm.utils.view.customview.ManualLayoutCustomView;
import com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout;

/**
 * Because the class is abstract, callers get instances only from a concrete subclass, reached
 * through the static inflate and bind factories rather than by direct construction.
 */
public abstract class FragmentEditLayoutBinding extends ViewDataBinding {

  /**
   * Each view field is public, final and assigned once by the constructor. The NonNull mark
   * documents that the view exists in the layout, but the annotation performs no check at run
   * time.
   */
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
  public final ImageButton btnRotate;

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
  public final Guideline gl21;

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

  /**
   * Typed as a project custom view, so callers can use its own methods on this field without
   * casting.
   */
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
  public final TextView txtToolbar;

  @NonNull
  public final TextView txtValueX;

  @NonNull
  public final TextView txtValueY;

  @NonNull
  public final TextView txtX;

  @NonNull
  public final TextView txtY;

  /**
   * Also typed as a project custom view rather than a plain ViewGroup, for the same reason as
   * layoutCabinetGroup.
   */
  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Holds the current view model. Bindable marks it for data binding's property change
   * notification, and it stays null until a view model is set.
   */
  @Bindable
  protected EditLayoutViewModel mVm;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its tracking of observed fields by
   * it. The view arguments are assigned purely by position, so two same-typed arguments in the
   * wrong order would still compile. For example, swapping txtX and txtY would silently wire each
   * field to the other widget.
   */
  protected FragmentEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView alignList, RecyclerView autoAlignList, LinearLayout btnAlign,
      LinearLayout btnAuto, ImageView btnBack, LinearLayout btnDone, ImageButton btnMenu,
      AppCompatButton btnOff, AppCompatButton btnOn, ImageButton btnRotate, LinearLayout btnSave,
      ProgressBar circleProgress, View divider, View divider1, View divider2, View divider3,
      ImageView dropdownAlign, ImageView dropdownAuto, Guideline gl1, Guideline gl2, Guideline gl21,
      Guideline guideline1, ImageView imgAlign, ImageView imgAuto, AppCompatImageView imgExpand,
      AppCompatImageView imgLeft, AppCompatImageView imgSubLeft,
      ConstraintLayout layoutAlignList, ConstraintLayout layoutAutoAlignList,
      LinearLayout layoutBoard, LinearLayout layoutButton,
      ManualLayoutCustomView layoutCabinetGroup, ConstraintLayout layoutInfoSetting,
      LinearLayout layoutPosition, LinearLayout layoutProcessBar, ConstraintLayout layoutRoot,
      ConstraintLayout layoutRoot1, ConstraintLayout layoutTarget, LinearLayout linear,
      ConstraintLayout root, View shadow, View shadow1, TextView status, Toolbar toolbar,
      AppBarLayout toolbarLayout, TextView tvDescription, TextView tvTitle, TextView txtDone,
      TextView txtSave, TextView txtShowID, TextView txtToolbar, TextView txtValueX,
      TextView txtValueY, TextView txtX, TextView txtY, ZoomLayout zoomLayout) {
    // Java requires the super call to run first. It records the root view and binding component
    // before any view field is assigned.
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
    this.btnRotate = btnRotate;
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
    this.gl21 = gl21;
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
    this.txtToolbar = txtToolbar;
    this.txtValueX = txtValueX;
    this.txtValueY = txtValueY;
    this.txtX = txtX;
    this.txtY = txtY;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Declared abstract, so the concrete subclass decides how a new view model is stored in mVm and
   * propagated to the views. A null argument is allowed.
   */
  public abstract void setVm(@Nullable EditLayoutViewModel vm);

  @Nullable
  public EditLayoutViewModel getVm() {
    // Returns the field as stored, with no copy or lookup. The result is null until setVm has
    // supplied a view model.
    return mVm;
  }

  @NonNull
  public static FragmentEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the process-wide default component from DataBindingUtil, which is null unless one
    // has been registered, and forwards everything to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_edit_layout against root. When attachToRoot is
    // false, root only supplies layout parameters, and the new hierarchy stays detached until the
    // caller adds it.
    return ViewDataBinding.<FragmentEditLayoutBinding>inflateInternal(inflater, R.layout.fragment_edit_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component lookup as the three-argument inflate, but routed to the overload that
    // uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated hierarchy has no parent and its root gets no
    // layout parameters from one. The caller must attach it to a container later.
    return ViewDataBinding.<FragmentEditLayoutBinding>inflateInternal(inflater, R.layout.fragment_edit_layout, null, false, component);
  }

  public static FragmentEditLayoutBinding bind(@NonNull View view) {
    // Intended for a view already inflated from fragment_edit_layout, such as a fragment's
    // existing root view. It supplies the default component and forwards the call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id, then casts the result to this type.
    // The cast relies on the returned binding having been created for fragment_edit_layout.
    return (FragmentEditLayoutBinding)bind(component, view, R.layout.fragment_edit_layout);
  }
}
