/*
 * Declares the view references and the viewmodel slot for the fragment_s_w_update_cabinet layout.
 * Its static inflate and bind factories go through ViewDataBinding with the default component, or
 * a given one. Views are assigned once in the constructor, while mViewmodel holds whatever
 * viewmodel was last given to a subclass's setViewmodel.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.swupdate.cabinet.SWUpdateCabinetViewModel;

public abstract class FragmentSWUpdateCabinetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBrowse;

  @NonNull
  public final AppCompatImageView btnRemoveFile;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final ConstraintLayout layoutFileName;

  @NonNull
  public final RecyclerView rvSWUpdate;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final TextView tvSoftwareContent;

  @Bindable
  protected SWUpdateCabinetViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observed slots to reserve. Each view is stored
   * once and never reassigned.
   */
  protected FragmentSWUpdateCabinetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBrowse, AppCompatImageView btnRemoveFile, AppCompatButton btnUpdate,
      Guideline glLeft, Guideline glRight, LinearLayout layoutControl,
      ConstraintLayout layoutFileName, RecyclerView rvSWUpdate, AppCompatTextView tvFileName,
      TextView tvSoftwareContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBrowse = btnBrowse;
    this.btnRemoveFile = btnRemoveFile;
    this.btnUpdate = btnUpdate;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.layoutControl = layoutControl;
    this.layoutFileName = layoutFileName;
    this.rvSWUpdate = rvSWUpdate;
    this.tvFileName = tvFileName;
    this.tvSoftwareContent = tvSoftwareContent;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view somewhere
   * itself.
   */
  public static FragmentSWUpdateCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given component in place of the default one.
   */
  @Deprecated
  public static FragmentSWUpdateCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSWUpdateCabinetBinding>inflateInternal(inflater, R.layout.fragment_s_w_update_cabinet, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. Otherwise root is used only as
   * the parent context.
   */
  public static FragmentSWUpdateCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSWUpdateCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSWUpdateCabinetBinding>inflateInternal(inflater, R.layout.fragment_s_w_update_cabinet, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a fragment_s_w_update_cabinet layout; the result is cast to this
   * binding type.
   */
  public static FragmentSWUpdateCabinetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSWUpdateCabinetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSWUpdateCabinetBinding)bind(component, view, R.layout.fragment_s_w_update_cabinet);
  }

  /**
   * Returns the last viewmodel set, which may be null.
   */
  @Nullable
  public SWUpdateCabinetViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Subclasses store the viewmodel and schedule the views to be rebound from it.
   */
  public abstract void setViewmodel(@Nullable SWUpdateCabinetViewModel viewmodel);
}
