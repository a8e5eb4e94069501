/*
 * Holds typed references to the twenty views of the fragment_smc layout. These include a mode
 * spinner and its LinearLayout container, an all-select checkbox with its label, a module
 * RecyclerView and three LayoutCabinetViewSMC views, one of them inside a ZoomLayout. Static
 * factories create the binding by inflating that layout or by binding to a view that already
 * exists. The overloads without a component fill in DataBindingUtil.getDefaultComponent(), and
 * every path ends in ViewDataBinding.inflateInternal or bind with the layout id fragment_smc.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.smcSelection.customView.LayoutCabinetViewSMC;
import com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout;

public abstract class FragmentSmcBinding extends ViewDataBinding {
  /**
   * btnMode is declared as a LinearLayout, so callers get only LinearLayout and View methods on it
   * without a cast.
   */
  @NonNull
  public final LinearLayout btnMode;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final MaterialCheckBox checkboxAll;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View clListModulesSMC;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Three separate LayoutCabinetViewSMC instances are held; callers must pick the right one of
   * layoutCabinetGroupSMC, layoutCabinetGroupZoomFakeSMC and layoutCabinetGroupZoomSMC.
   */
  @NonNull
  public final LayoutCabinetViewSMC layoutCabinetGroupSMC;

  @NonNull
  public final LayoutCabinetViewSMC layoutCabinetGroupZoomFakeSMC;

  @NonNull
  public final LayoutCabinetViewSMC layoutCabinetGroupZoomSMC;

  @NonNull
  public final RecyclerView recyclerviewModuleSmc;

  /**
   * Like clListModulesSMC, this is typed only as View, while rootFrameSub2 is a ConstraintLayout.
   */
  @NonNull
  public final View rootFrameSub1;

  @NonNull
  public final ConstraintLayout rootFrameSub2;

  @NonNull
  public final Spinner spinnerMode;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatTextView textviewAll;

  @NonNull
  public final TextView textviewGuideSelectModule;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleSub1;

  @NonNull
  public final ZoomLayout zoomLayoutSMC;

  /**
   * Assigns all twenty views in parameter order, so a subclass call must list them in exactly this
   * order; a swap between two parameters of the same type would not be caught by the compiler.
   * _localFieldCount goes to ViewDataBinding as the number of observable slots.
   */
  protected FragmentSmcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnMode, AppCompatButton btnNext, MaterialCheckBox checkboxAll,
      View clListModulesSMC, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout1,
      ConstraintLayout constraintLayout2, LayoutCabinetViewSMC layoutCabinetGroupSMC,
      LayoutCabinetViewSMC layoutCabinetGroupZoomFakeSMC,
      LayoutCabinetViewSMC layoutCabinetGroupZoomSMC, RecyclerView recyclerviewModuleSmc,
      View rootFrameSub1, ConstraintLayout rootFrameSub2, Spinner spinnerMode, TextView textView2,
      AppCompatTextView textviewAll, TextView textviewGuideSelectModule, Toolbar toolbar,
      TextView tvTitleSub1, ZoomLayout zoomLayoutSMC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMode = btnMode;
    this.btnNext = btnNext;
    this.checkboxAll = checkboxAll;
    this.clListModulesSMC = clListModulesSMC;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.layoutCabinetGroupSMC = layoutCabinetGroupSMC;
    this.layoutCabinetGroupZoomFakeSMC = layoutCabinetGroupZoomFakeSMC;
    this.layoutCabinetGroupZoomSMC = layoutCabinetGroupZoomSMC;
    this.recyclerviewModuleSmc = recyclerviewModuleSmc;
    this.rootFrameSub1 = rootFrameSub1;
    this.rootFrameSub2 = rootFrameSub2;
    this.spinnerMode = spinnerMode;
    this.textView2 = textView2;
    this.textviewAll = textviewAll;
    this.textviewGuideSelectModule = textviewGuideSelectModule;
    this.toolbar = toolbar;
    this.tvTitleSub1 = tvTitleSub1;
    this.zoomLayoutSMC = zoomLayoutSMC;
  }

  /**
   * Uses the app-wide default DataBindingComponent and delegates to the overload that takes a
   * component.
   */
  @NonNull
  public static FragmentSmcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root at most supplies layout parameters and the returned view is
    // not added to it.
    return ViewDataBinding.<FragmentSmcBinding>inflateInternal(inflater, R.layout.fragment_smc, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, passing a null root and attachToRoot false through the component
   * overload.
   */
  @NonNull
  public static FragmentSmcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSmcBinding>inflateInternal(inflater, R.layout.fragment_smc, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_smc instead of inflating a new one.
   */
  public static FragmentSmcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns for fragment_smc to this type.
    return (FragmentSmcBinding)bind(component, view, R.layout.fragment_smc);
  }
}
