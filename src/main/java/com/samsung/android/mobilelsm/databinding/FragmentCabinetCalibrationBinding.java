/*
 * Declares the typed view fields and the bindable view model for the fragment_cabinet_calibration
 * layout. A concrete subclass supplies the views through the protected constructor and implements
 * setVm. The static inflate and bind helpers inflate or bind that layout, using the default
 * component unless one is given, and cast the result to this type. The three LayoutCabinetView
 * fields, the ZoomLayout, the tab layout and the no-swipe pager are exposed as final fields, so
 * callers reach them directly once the binding exists.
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

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.CabinetCalibrationViewModel;
import com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView;
import com.samsung.android.mobilelsm.utils.view.customview.SignageTabLayout;
import com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout;
import com.samsung.android.mobilelsm.utils.view.stepviewpager.NoSwipeViewPager;

public abstract class FragmentCabinetCalibrationBinding extends ViewDataBinding {
    /**
     * Held for the subclass, which stores the value given to setVm; getVm returns it as is, so it
     * can be null before setVm is called.
     */
    @Nullable
    @Bindable
    protected CabinetCalibrationViewModel mVm;
    @NonNull
    public final Guideline glLeft;
    @NonNull
    public final Guideline glRight;
    @NonNull
    public final LayoutCabinetView layoutCabinetGroup;
    @NonNull
    public final LayoutCabinetView layoutCabinetGroupZoom;
    @NonNull
    public final LayoutCabinetView layoutCabinetGroupZoomFake;
    @NonNull
    public final ConstraintLayout llListCabinets;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final SignageTabLayout tabLayout;
    @NonNull
    public final TextView tvGuide;
    @NonNull
    public final NoSwipeViewPager viewPager;
    @NonNull
    public final ZoomLayout zoomLayout;
    protected FragmentCabinetCalibrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline glLeft, Guideline glRight, LayoutCabinetView layoutCabinetGroup,
        LayoutCabinetView layoutCabinetGroupZoom, LayoutCabinetView layoutCabinetGroupZoomFake,
        ConstraintLayout llListCabinets, ConstraintLayout parent, SignageTabLayout tabLayout, TextView tvGuide,
        NoSwipeViewPager viewPager, ZoomLayout zoomLayout) {
        // _localFieldCount is the number of observable slots the subclass tracks; each view is
        // stored as passed, in argument order.
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor parameters are the views in alphabetical order, and each is assigned to
        // the field of the same name; a swapped argument would give a field the wrong view of the
        // same type.
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.layoutCabinetGroup = layoutCabinetGroup;
        this.layoutCabinetGroupZoom = layoutCabinetGroupZoom;
        this.layoutCabinetGroupZoomFake = layoutCabinetGroupZoomFake;
        this.llListCabinets = llListCabinets;
        this.parent = parent;
        this.tabLayout = tabLayout;
        this.tvGuide = tvGuide;
        this.viewPager = viewPager;
        this.zoomLayout = zoomLayout;
    }
    @NonNull
    public static FragmentCabinetCalibrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCabinetCalibrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_cabinet_calibration and casts the library's result to this type.
        return (FragmentCabinetCalibrationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cabinet_calibration, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCabinetCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCabinetCalibrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false mean the returned view has no parent and no layout parameters
        // from one.
        return (FragmentCabinetCalibrationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cabinet_calibration, null, false, component);
    }
    public static FragmentCabinetCalibrationBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCabinetCalibrationBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, and the result is cast to this type.
        return (FragmentCabinetCalibrationBinding)bind(component, view, R.layout.fragment_cabinet_calibration);
    }
    @Nullable
    public CabinetCalibrationViewModel getVm() {
        // Returns the stored view model, or null if none was set.
        return this.mVm;
    }
    /**
     * The subclass stores vm in mVm and arranges the rebind.
     */
    public abstract void setVm(@Nullable CabinetCalibrationViewModel vm);
}
