/*
 * Declares the typed handle for the 4K UHD cabinet-group layout. It holds final fields for the
 * expand/collapse view, two guidelines, the nested forward cabinet binding and the root
 * ConstraintLayout, plus two bindable variables: cabinet group and group type. A subclass fills
 * the fields through the protected constructor and implements the two setters. The static inflate
 * and bind methods all resolve to layout_cabinet_group_4k_uhd and use the default binding
 * component when none is passed.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCabinetGroup4kUhdBinding extends ViewDataBinding {
    @NonNull
    public final com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseEditConnectionView expandCollapseView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline3;
    @NonNull
    public final com.samsung.android.mobilelsm.databinding.LayoutCabinetBinding layoutCabinetForward;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    /**
     * Both variables are reference types, so the getters return null until a setter has stored a
     * value, and after that the last value stored.
     */
    @Bindable
    protected com.samsung.android.mobilelsm.data.model.device.CabinetGroup mCabinetGroup;
    @Bindable
    protected com.samsung.android.mobilelsm.ui.editconnection.model.CabinetGroupType mCabinetGroupType;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * view arguments are stored as given and, being final, are never reassigned.
     */
    protected LayoutCabinetGroup4kUhdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseEditConnectionView expandCollapseView
        , androidx.constraintlayout.widget.Guideline guideline2
        , androidx.constraintlayout.widget.Guideline guideline3
        , com.samsung.android.mobilelsm.databinding.LayoutCabinetBinding layoutCabinetForward
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandCollapseView = expandCollapseView;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.layoutCabinetForward = layoutCabinetForward;
        this.layoutRoot = layoutRoot;
    }
    @Nullable
    public com.samsung.android.mobilelsm.data.model.device.CabinetGroup getCabinetGroup() {
        return mCabinetGroup;
    }

    @Nullable
    public com.samsung.android.mobilelsm.ui.editconnection.model.CabinetGroupType getCabinetGroupType() {
        return mCabinetGroupType;
    }

    public abstract void setCabinetGroup(@Nullable com.samsung.android.mobilelsm.data.model.device.CabinetGroup CabinetGroup);
    public abstract void setCabinetGroupType(@Nullable com.samsung.android.mobilelsm.ui.editconnection.model.CabinetGroupType CabinetGroupType);
    @NonNull
    public static LayoutCabinetGroup4kUhdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCabinetGroup4kUhdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is passed straight to the library; a null here means no custom
        // binding component is used.
        return androidx.databinding.ViewDataBinding.<LayoutCabinetGroup4kUhdBinding>inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.layout_cabinet_group_4k_uhd, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCabinetGroup4kUhdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCabinetGroup4kUhdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutCabinetGroup4kUhdBinding>inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.layout_cabinet_group_4k_uhd, null, false, component);
    }
    @NonNull
    public static LayoutCabinetGroup4kUhdBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCabinetGroup4kUhdBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCabinetGroup4kUhdBinding)bind(component, view, com.samsung.android.mobilelsm.R.layout.layout_cabinet_group_4k_uhd);
    }
}
