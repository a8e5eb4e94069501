/*
 * Declares one typed, non-null reference for each id-bearing view of the sbox layout display
 * screen, and static entry points that inflate or bind that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_sbox_layout_display resource, and each bind
 * overload ends in the inherited bind with the same resource. The subclass chosen for the inflated
 * variant fills the fields through the constructor. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Subclasses supply the views; this class only holds them as public final fields so callers can
 * reach them without findViewById.
 */
public abstract class FragmentSboxLayoutDisplayBinding extends androidx.databinding.ViewDataBinding {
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
    public final com.samsung.android.mobilelsm.ui.multisboxcalibration.view.MultiSboxView layoutCabinetGroupZoom;
    @NonNull
    public final android.widget.RadioButton rbInitCC;
    @NonNull
    public final android.widget.RadioButton rbReadCC;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerviewModuleSmc;
    @NonNull
    public final android.widget.RadioGroup rgMode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textviewAll;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textviewAllCabinet;
    @NonNull
    public final android.widget.TextView textviewGuideSelectModule;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitleSub1;
    @NonNull
    public final com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout zoomLayout;
    /**
     * In the landscape variant this field is null despite the annotation, because that subclass
     * passes null for it; only the portrait variant sets a view here.
     */
    @NonNull
    public final com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout zoomModules;

    /**
     * Parameters and fields are in alphabetical name order, and subclasses pass their casts in
     * that same order. glLeft and glRight share a type, so swapping them at a call site would
     * compile and silently exchange the two guides. _localFieldCount is the number of watched
     * fields, and both display subclasses pass 0.
     */
    protected FragmentSboxLayoutDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btStart
        , android.widget.FrameLayout cheatLayout
        , com.google.android.material.checkbox.MaterialCheckBox checkboxAll
        , com.google.android.material.checkbox.MaterialCheckBox checkboxAllModulesInCabinet
        , androidx.constraintlayout.widget.ConstraintLayout clListModulesSMC
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , androidx.constraintlayout.widget.Guideline glLeft
        , androidx.constraintlayout.widget.Guideline glRight
        , android.widget.RelativeLayout guideMessage
        , com.samsung.android.mobilelsm.ui.multisboxcalibration.view.MultiSboxView layoutCabinetGroupZoom
        , android.widget.RadioButton rbInitCC
        , android.widget.RadioButton rbReadCC
        , androidx.recyclerview.widget.RecyclerView recyclerviewModuleSmc
        , android.widget.RadioGroup rgMode
        , androidx.appcompat.widget.AppCompatTextView textviewAll
        , androidx.appcompat.widget.AppCompatTextView textviewAllCabinet
        , android.widget.TextView textviewGuideSelectModule
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvTitleSub1
        , com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout zoomLayout
        , com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout zoomModules
    ) {
        // The superclass is set up first, with the component, root and watched-field count, before
        // any view field is assigned.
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
        this.layoutCabinetGroupZoom = layoutCabinetGroupZoom;
        this.rbInitCC = rbInitCC;
        this.rbReadCC = rbReadCC;
        this.recyclerviewModuleSmc = recyclerviewModuleSmc;
        this.rgMode = rgMode;
        this.textviewAll = textviewAll;
        this.textviewAllCabinet = textviewAllCabinet;
        this.textviewGuideSelectModule = textviewGuideSelectModule;
        this.toolbar = toolbar;
        this.tvTitleSub1 = tvTitleSub1;
        this.zoomLayout = zoomLayout;
        this.zoomModules = zoomModules;
    }
    @NonNull
    public static FragmentSboxLayoutDisplayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSboxLayoutDisplayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding for the variant
        // that was inflated; the cast works for either display subclass.
        return (FragmentSboxLayoutDisplayBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.fragment_sbox_layout_display, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSboxLayoutDisplayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSboxLayoutDisplayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the parent-taking form with root null and attachToRoot false.
        return (FragmentSboxLayoutDisplayBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.fragment_sbox_layout_display, null, false, component);
    }
    /**
     * The view must be the root of a fragment_sbox_layout_display inflation; the default component
     * is used.
     */
    public static FragmentSboxLayoutDisplayBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSboxLayoutDisplayBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passes the layout id so the binding class matching the view's variant can be chosen,
        // then casts it to this base type.
        return (FragmentSboxLayoutDisplayBinding)bind(component, view, com.samsung.android.mobilelsm.R.layout.fragment_sbox_layout_display);
    }
}
