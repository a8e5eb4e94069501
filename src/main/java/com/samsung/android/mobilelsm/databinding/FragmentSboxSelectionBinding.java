/*
 * Holds typed references to the views of the sbox selection layout, supplied by a subclass through
 * the constructor in alphabetical name order. The static inflate and bind overloads route to
 * ViewDataBinding.inflateInternal or bind with the fragment_sbox_selection resource. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentSboxSelectionBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btStart;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glRight;
    @NonNull
    public final com.samsung.android.mobilelsm.utils.view.stepindicator.PageStepIndicator pageStepper;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSboxs;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * glLeft and glRight share a type, so a subclass that swaps them would compile and silently
     * exchange the two guides.
     */
    protected FragmentSboxSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btStart
        , androidx.constraintlayout.widget.Guideline glLeft
        , androidx.constraintlayout.widget.Guideline glRight
        , com.samsung.android.mobilelsm.utils.view.stepindicator.PageStepIndicator pageStepper
        , androidx.recyclerview.widget.RecyclerView rvSboxs
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btStart = btStart;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.pageStepper = pageStepper;
        this.rvSboxs = rvSboxs;
        this.toolbar = toolbar;
    }
    @NonNull
    public static FragmentSboxSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSboxSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the selection layout and casts the returned binding to this base type.
        return (FragmentSboxSelectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.fragment_sbox_selection, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSboxSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSboxSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSboxSelectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.fragment_sbox_selection, null, false, component);
    }
    public static FragmentSboxSelectionBinding bind(@NonNull android.view.View view) {
        // The view must be the root of a fragment_sbox_selection inflation.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSboxSelectionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passes the layout id so the matching binding class can be chosen for the view.
        return (FragmentSboxSelectionBinding)bind(component, view, com.samsung.android.mobilelsm.R.layout.fragment_sbox_selection);
    }
}
