/*
 * Declares the typed binding for the view_calendar_cell layout, whose single exposed view is the
 * textDay TextView. Instances come from the inflate overloads or from binding an already inflated
 * view. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id. The
 * forms without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public abstract class ViewCalendarCellBinding extends ViewDataBinding {

    @NonNull
    public final TextView textDay;

    /**
     * The concrete subclass passes in the TextView it located, and the field holds it for the
     * binding's lifetime.
     */
    protected ViewCalendarCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textDay
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textDay = textDay;
    }

    @NonNull
    public static ViewCalendarCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent and follows the same path as the deprecated
        // overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewCalendarCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the cell view is added to root, otherwise root only provides
        // layout parameters.
        return ViewDataBinding.<ViewCalendarCellBinding>inflateInternal(inflater, R.layout.view_calendar_cell, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCalendarCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewCalendarCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // view.
        return ViewDataBinding.<ViewCalendarCellBinding>inflateInternal(inflater, R.layout.view_calendar_cell, null, false, component);
    }

    public static ViewCalendarCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCalendarCellBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view that was inflated from view_calendar_cell, casting the base class
        // result to this type.
        return (ViewCalendarCellBinding)bind(component, view, R.layout.view_calendar_cell);
    }
}
