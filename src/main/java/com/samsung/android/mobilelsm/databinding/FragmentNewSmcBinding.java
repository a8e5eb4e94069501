/*
 * Abstract binding for fragment_new_smc that holds final references to its views: a toolbar, mode
 * radio buttons, select-all checkboxes, zoom layouts, a cabinet view, a module list, a guide
 * message and a start button. Subclasses map the inflated view tree into an array and pass the
 * views to the protected constructor. The static inflate and bind methods go through
 * ViewDataBinding with the fragment_new_smc layout id. The data-binding runtime uses that id to
 * build the matching subclass and returns it as this type.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

/**
 * Declares no variables or expressions, only view references, so subclasses have nothing to
 * observe.
 */
public abstract class FragmentNewSmcBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btStart;
    @NonNull
    public final android.widget.FrameLayout cheatLayout;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxAll;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxAllModulesInCabinet;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clListModulesSMC;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glRight;
    @NonNull
    public final android.widget.RelativeLayout guideMessage;
    @NonNull
    public final com.samsung.android.mobilelsm.ui.smcSelection.customView.LayoutCabinetViewSMC layoutCabinet;
    @NonNull
    public final android.widget.RadioButton rbInitCc;
    @NonNull
    public final android.widget.RadioButton rbReadCc;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerviewModuleSmc;
    @NonNull
    public final android.widget.RadioGroup rgMode;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollview;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textviewAll;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textviewAllCabinet;
    @NonNull
    public final android.widget.TextView textviewGuideSelectModule;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvCabinetSelect;
    @NonNull
    public final com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout zoomLayout;
    @NonNull
    public final com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout zoomModules;
  /**
   * _localFieldCount is the number of observed slots the base class reserves. Both subclasses in
   * this document pass 0.
   */
  protected FragmentNewSmcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatButton btStart,
      android.widget.FrameLayout cheatLayout,
      com.google.android.material.checkbox.MaterialCheckBox checkboxAll,
      com.google.android.material.checkbox.MaterialCheckBox checkboxAllModulesInCabinet,
      androidx.constraintlayout.widget.ConstraintLayout clListModulesSMC,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
      androidx.constraintlayout.widget.Guideline glLeft,
      androidx.constraintlayout.widget.Guideline glRight,
      android.widget.RelativeLayout guideMessage,
      com.samsung.android.mobilelsm.ui.smcSelection.customView.LayoutCabinetViewSMC layoutCabinet,
      android.widget.RadioButton rbInitCc,
      android.widget.RadioButton rbReadCc,
      androidx.recyclerview.widget.RecyclerView recyclerviewModuleSmc,
      android.widget.RadioGroup rgMode,
      androidx.core.widget.NestedScrollView scrollview,
      androidx.appcompat.widget.AppCompatTextView textviewAll,
      androidx.appcompat.widget.AppCompatTextView textviewAllCabinet,
      android.widget.TextView textviewGuideSelectModule,
      androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvCabinetSelect,
      com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout zoomLayout,
      com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout zoomModules) {
    // The base class is set up with the component, root and slot count before the view fields are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btStart = btStart;
    this.cheatLayout = cheatLayout;
    this.checkboxAll = checkboxAll;
    this.checkboxAllModulesInCabinet = checkboxAllModulesInCabinet;
    this.clListModulesSMC = clListModulesSMC;
    this.constraintLayout = constraintLayout;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.guideMessage = guideMessage;
    this.layoutCabinet = layoutCabinet;
    this.rbInitCc = rbInitCc;
    this.rbReadCc = rbReadCc;
    this.recyclerviewModuleSmc = recyclerviewModuleSmc;
    this.rgMode = rgMode;
    this.scrollview = scrollview;
    this.textviewAll = textviewAll;
    this.textviewAllCabinet = textviewAllCabinet;
    this.textviewGuideSelectModule = textviewGuideSelectModule;
    this.toolbar = toolbar;
    this.tvCabinetSelect = tvCabinetSelect;
    this.zoomLayout = zoomLayout;
    this.zoomModules = zoomModules;
  }
  /**
   * Inflates with the default binding component and hands back the matching binding.
   */
  @NonNull
  public static FragmentNewSmcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentNewSmcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_new_smc into root (attaching it if asked), builds
    // the binding and casts it to this type.
    return ViewDataBinding.<FragmentNewSmcBinding>inflateInternal(inflater, R.layout.fragment_new_smc, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the layout is not attached and no parent layout parameters are
   * applied.
   */
  @NonNull
  public static FragmentNewSmcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentNewSmcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root view has no parent until the caller adds it.
    return ViewDataBinding.<FragmentNewSmcBinding>inflateInternal(inflater, R.layout.fragment_new_smc, null, false, component);
  }
  /**
   * Binds a view already inflated from fragment_new_smc, using the default component.
   */
  public static FragmentNewSmcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentNewSmcBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime check the view's tag and build the matching subclass; the
    // result is cast to this type.
    return (FragmentNewSmcBinding)bind(component, view, R.layout.fragment_new_smc);
  }
}
