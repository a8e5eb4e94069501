package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.createreport.viewmodel.CreateReportViewModel;

/**
 * Binding for fragment_select_devices_report. It holds two recycler views, the check-all box, its
 * labels and guidelines, plus a CreateReportViewModel variable.
 */
public abstract class FragmentSelectDevicesReportBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    protected FragmentSelectDevicesReportBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, MaterialCheckBox chbAll, Guideline glLeft,
                                                 Guideline glRight, RecyclerView rcvGroupSbox, RecyclerView rcvSboxs,
                                                 AppCompatTextView tvAll, AppCompatTextView tvSelectItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chbAll = chbAll;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.rcvGroupSbox = rcvGroupSbox;
        this.rcvSboxs = rcvSboxs;
        this.tvAll = tvAll;
        this.tvSelectItems = tvSelectItems;
    }

    public final MaterialCheckBox chbAll;

    public final Guideline glLeft;

    public final Guideline glRight;

    public final RecyclerView rcvGroupSbox;

    public final RecyclerView rcvSboxs;

    public final AppCompatTextView tvAll;

    public final AppCompatTextView tvSelectItems;

    /**
     * Set through setVm. Read by getVm, which may return null until a view model is set.
     */
    @Bindable
    protected CreateReportViewModel mVm;

    @NonNull
    public static FragmentSelectDevicesReportBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. Attaching to root is up to attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentSelectDevicesReportBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_select_devices_report and returns its binding.
        return ViewDataBinding.<FragmentSelectDevicesReportBinding>inflateInternal(inflater, R.layout.fragment_select_devices_report, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSelectDevicesReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentSelectDevicesReportBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        return ViewDataBinding.<FragmentSelectDevicesReportBinding>inflateInternal(inflater, R.layout.fragment_select_devices_report, null, false, component);
    }

    /**
     * Binds a view already inflated from fragment_select_devices_report.
     */
    public static FragmentSelectDevicesReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FragmentSelectDevicesReportBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        // The cast holds only when the view comes from fragment_select_devices_report.
        return (FragmentSelectDevicesReportBinding) bind(component, view, R.layout.fragment_select_devices_report);
    }

    /**
     * Implemented in the generated subclass, which stores the view model in mVm.
     */
    public abstract void setVm(@Nullable CreateReportViewModel vm);

    @Nullable
    public CreateReportViewModel getVm() {
        return mVm;
    }
}
