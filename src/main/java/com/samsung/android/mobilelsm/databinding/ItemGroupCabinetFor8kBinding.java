/*
 * Declares the typed view holder for the item_group_cabinet_for_8k layout. The constructor stores
 * seven view references that a subclass supplies, and the static inflate and bind overloads create
 * or attach an instance through ViewDataBinding. No bindable variables are declared, so callers
 * work with the two TextInputEditText fields and their TextInputLayout wrappers directly.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.samsung.android.mobilelsm.R;

public abstract class ItemGroupCabinetFor8kBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText edtIpAddress;
    @NonNull
    public final TextInputLayout edtIpAddressLayout;
    @NonNull
    public final TextInputEditText edtNumOfCabinets;
    @NonNull
    public final TextInputLayout edtNumOfCabinetsLayout;
    @NonNull
    public final Guideline glCenter;
    @NonNull
    public final Guideline glLeft;
    @NonNull
    public final Guideline glRight;
    /**
     * Passes the local field count to ViewDataBinding and stores each view argument unchanged in
     * the field of the same name.
     */
    protected ItemGroupCabinetFor8kBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText edtIpAddress, TextInputLayout edtIpAddressLayout,
            TextInputEditText edtNumOfCabinets, TextInputLayout edtNumOfCabinetsLayout,
            Guideline glCenter, Guideline glLeft, Guideline glRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtIpAddress = edtIpAddress;
        this.edtIpAddressLayout = edtIpAddressLayout;
        this.edtNumOfCabinets = edtNumOfCabinets;
        this.edtNumOfCabinetsLayout = edtNumOfCabinetsLayout;
        this.glCenter = glCenter;
        this.glLeft = glLeft;
        this.glRight = glRight;
    }
    /**
     * Uses the default component from DataBindingUtil; when attachToParent is true the inflated
     * root is added to parent.
     */
    @NonNull
    public static ItemGroupCabinetFor8kBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal returns a ViewDataBinding, and the cast succeeds only if this layout
     * resolves to this binding type.
     */
    @NonNull
    @Deprecated
    public static ItemGroupCabinetFor8kBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemGroupCabinetFor8kBinding)inflateInternal(inflater, R.layout.item_group_cabinet_for_8k, parent, attachToParent, bindingComponent);
    }
    /**
     * For callers without a parent view, this overload passes null and false so the root is left
     * unattached.
     */
    @NonNull
    public static ItemGroupCabinetFor8kBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGroupCabinetFor8kBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the parent-taking overload, but with no parent the root is neither attached nor
        // given layout params from a parent.
        return (ItemGroupCabinetFor8kBinding)inflateInternal(inflater, R.layout.item_group_cabinet_for_8k, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view already inflated from this layout rather than inflating a new
     * one.
     */
    @NonNull
    public static ItemGroupCabinetFor8kBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGroupCabinetFor8kBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here lets the library check that the view really came from
        // item_group_cabinet_for_8k before the cast.
        return (ItemGroupCabinetFor8kBinding)bind(bindingComponent, view, R.layout.item_group_cabinet_for_8k);
    }
}
