/*
 * Declares the abstract binding for the item_sbox_with_checkbox layout: it exposes the layout's
 * views as final fields and holds the bindable Sbox. The static inflate and bind factories create
 * the concrete binding through the data binding library. Callers set the device through the
 * abstract setSbox, which the subclass implements to store the value and schedule a rebind.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;

public abstract class ItemSboxWithCheckboxBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCheckBox cbSbox;
    @NonNull
    public final Guideline glLeft;
    @NonNull
    public final Guideline glRight;
    @NonNull
    public final AppCompatImageView imgSboxGroupIcon;
    @NonNull
    public final TextView recyclerIpList;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final ConstraintLayout viewParent;
    @Bindable
    protected Sbox mSbox;

    /**
     * Only stores the views. The subclass passes each one cast from its slot in the mapped
     * bindings array.
     */
    protected ItemSboxWithCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCheckBox cbSbox, Guideline glLeft, Guideline glRight, AppCompatImageView imgSboxGroupIcon,
        TextView recyclerIpList, TextView tvName, ConstraintLayout viewParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSbox = cbSbox;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.imgSboxGroupIcon = imgSboxGroupIcon;
        this.recyclerIpList = recyclerIpList;
        this.tvName = tvName;
        this.viewParent = viewParent;
    }

    /**
     * Implementations are expected to store the value in mSbox and request a rebind; the view
     * updates happen later, not during this call.
     */
    public abstract void setSbox(@Nullable Sbox Sbox);

    @Nullable
    public Sbox getSbox() {
        return mSbox;
    }

    @NonNull
    public static ItemSboxWithCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
        // and delegate to the versions that take one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSboxWithCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root when attachToRoot is true. The
        // cast relies on this layout's binding class extending this type.
        return (ItemSboxWithCheckboxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sbox_with_checkbox, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSboxWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSboxWithCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false inflates the view detached, without layout params taken
        // from a parent.
        return (ItemSboxWithCheckboxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sbox_with_checkbox, null, false, component);
    }
    public static ItemSboxWithCheckboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSboxWithCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ItemSboxWithCheckboxBinding)bind(component, view, R.layout.item_sbox_with_checkbox);
    }
}
