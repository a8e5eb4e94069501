/*
 * Gives typed access to the views of the sub-list bottom sheet layout and to its bound view model.
 * Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout resource. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete setVm, which stores the model in mVm and
 * refreshes the views, is left to a subclass, and getVm only reads that field.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.bottomSheet.subList.SubListBottomSheetViewModel;

public abstract class LayoutSubListModalBottomSheetBinding extends ViewDataBinding {
  /**
   * Assigned only through the subclass's setVm and null until then; getVm returns whatever is
   * stored here.
   */
  @Bindable
  protected SubListBottomSheetViewModel mVm;

  @NonNull
  public final View btnSubList;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final Guideline gl5;

  @NonNull
  public final Guideline gl6;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerViewOptions;

  @NonNull
  public final TextView txtFunctionName;

  /**
   * The subclass resolves the view arguments from the inflated hierarchy and hands them in once.
   * _localFieldCount is the number of observable slots the base class tracks for this binding.
   */
  protected LayoutSubListModalBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View btnSubList, Guideline gl1, Guideline gl4, Guideline gl5,
      Guideline gl6, ConstraintLayout layoutRoot, RecyclerView recyclerViewOptions,
      TextView txtFunctionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubList = btnSubList;
    this.gl1 = gl1;
    this.gl4 = gl4;
    this.gl5 = gl5;
    this.gl6 = gl6;
    this.layoutRoot = layoutRoot;
    this.recyclerViewOptions = recyclerViewOptions;
    this.txtFunctionName = txtFunctionName;
  }

  public abstract void setVm(@Nullable SubListBottomSheetViewModel vm);

  @Nullable
  public SubListBottomSheetViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static LayoutSubListModalBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSubListModalBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutSubListModalBottomSheetBinding>inflateInternal(inflater, R.layout.layout_sub_list_modal_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is never attached to a view group.
   */
  @NonNull
  public static LayoutSubListModalBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSubListModalBottomSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutSubListModalBottomSheetBinding>inflateInternal(inflater, R.layout.layout_sub_list_modal_bottom_sheet, null, false, component);
  }

  /**
   * The view must be the root of this layout, and the result is cast to this type.
   */
  @NonNull
  public static LayoutSubListModalBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSubListModalBottomSheetBinding bind(@NonNull View view, Object component) {
    return (LayoutSubListModalBottomSheetBinding) ViewDataBinding.bind(component, view, R.layout.layout_sub_list_modal_bottom_sheet);
  }
}
