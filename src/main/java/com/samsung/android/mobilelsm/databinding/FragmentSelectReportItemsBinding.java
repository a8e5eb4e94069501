/*
 * Declares the typed handle for the select-report-items layout: final fields hold five included
 * checkbox bindings, two guidelines, an options LinearLayout and a device-count text view, all
 * passed once to the constructor by a subclass. Two bindable variables, the view model and the
 * fragment, live in protected fields read by plain getters, while their setters are abstract and
 * left to that subclass. The static factories end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_select_report_items, the non-deprecated ones supplying
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.createreport.fragment.SelectReportItemsFragment;
import com.samsung.android.mobilelsm.ui.createreport.viewmodel.CreateReportViewModel;

public abstract class FragmentSelectReportItemsBinding extends ViewDataBinding {

    /**
     * Protected, so only subclasses create instances; the views arrive already found and cast, and
     * _localFieldCount goes straight to ViewDataBinding.
     */
    @SuppressWarnings("unused")
    protected FragmentSelectReportItemsBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, ItemCheckboxWithTextBinding chbAllItem,
                                               ItemCheckboxWithTextBinding chbCalibrationItem, ItemCheckboxWithTextBinding chbLayoutItem,
                                               ItemCheckboxWithTextBinding chbSNItem, ItemCheckboxWithTextBinding chbSettingItem,
                                               Guideline glLeft, Guideline glRight, LinearLayout llOptions,
                                               AppCompatTextView tvDevicesNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chbAllItem = chbAllItem;
        this.chbCalibrationItem = chbCalibrationItem;
        this.chbLayoutItem = chbLayoutItem;
        this.chbSNItem = chbSNItem;
        this.chbSettingItem = chbSettingItem;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.llOptions = llOptions;
        this.tvDevicesNumber = tvDevicesNumber;
    }

    /**
     * Each included row is exposed as its own ItemCheckboxWithTextBinding, so callers reach that
     * row's views through it.
     */
    public final ItemCheckboxWithTextBinding chbAllItem;

    public final ItemCheckboxWithTextBinding chbCalibrationItem;

    public final ItemCheckboxWithTextBinding chbLayoutItem;

    public final ItemCheckboxWithTextBinding chbSNItem;

    public final ItemCheckboxWithTextBinding chbSettingItem;

    public final Guideline glLeft;

    public final Guideline glRight;

    public final LinearLayout llOptions;

    public final AppCompatTextView tvDevicesNumber;

    /**
     * Null until a subclass's setVm stores a value; getVm returns it unchanged.
     */
    @Bindable
    protected CreateReportViewModel mVm;

    @Bindable
    protected SelectReportItemsFragment mFragment;

    /**
     * As with LayoutInflater, root supplies layout parameters, and attachToRoot true also adds the
     * inflated view to root.
     */
    @NonNull
    public static FragmentSelectReportItemsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static FragmentSelectReportItemsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSelectReportItemsBinding>inflateInternal(inflater, R.layout.fragment_select_report_items, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSelectReportItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root view has no parent
        // until the caller adds it.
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
    public static FragmentSelectReportItemsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        return ViewDataBinding.<FragmentSelectReportItemsBinding>inflateInternal(inflater, R.layout.fragment_select_report_items, null, false, component);
    }

    /**
     * Binds to a view already inflated from fragment_select_report_items instead of inflating a
     * new one.
     */
    public static FragmentSelectReportItemsBinding bind(@NonNull View view) {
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
    public static FragmentSelectReportItemsBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        // The base bind returns a ViewDataBinding, so the result is cast to this type.
        return (FragmentSelectReportItemsBinding) bind(component, view, R.layout.fragment_select_report_items);
    }

    public abstract void setVm(@Nullable CreateReportViewModel vm);

    @Nullable
    public CreateReportViewModel getVm() {
        return mVm;
    }

    /**
     * Like setVm, abstract: whether storing the fragment also schedules a rebind depends on the
     * subclass.
     */
    public abstract void setFragment(@Nullable SelectReportItemsFragment fragment);

    @Nullable
    public SelectReportItemsFragment getFragment() {
        return mFragment;
    }
}
