/*
 * Declares the abstract binding for the item_sbox_with_model layout. It exposes two views and the
 * root ConstraintLayout, plus layoutUpper, the binding of an included layout. It holds the
 * bindable Sbox device and offers static inflate and bind factories for the concrete subclass.
 * Callers set the device through the abstract setDevice, which the subclass passes on to
 * layoutUpper.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;

public abstract class ItemSboxWithModelBinding extends ViewDataBinding {
    @NonNull
    public final View layoutCabinetIP4KOr2K;
    @NonNull
    public final ConstraintLayout layoutSbox;
    /**
     * The nested binding of the included upper layout. Its views are reached through this object,
     * not as direct fields.
     */
    @NonNull
    public final LayoutItemSboxWithModelUpperBinding layoutUpper;
    @NonNull
    public final View layoutWithoutIP;
    /**
     * Written by the subclass's setDevice and read back by getDevice. executeBindings passes it on
     * to layoutUpper.
     */
    @Bindable
    protected Sbox mDevice;

    protected ItemSboxWithModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View layoutCabinetIP4KOr2K, ConstraintLayout layoutSbox, LayoutItemSboxWithModelUpperBinding layoutUpper,
        View layoutWithoutIP) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCabinetIP4KOr2K = layoutCabinetIP4KOr2K;
        this.layoutSbox = layoutSbox;
        this.layoutUpper = layoutUpper;
        this.layoutWithoutIP = layoutWithoutIP;
    }

    /**
     * Implementations store the device and schedule a rebind; the included layout receives the
     * value during that rebind.
     */
    public abstract void setDevice(@Nullable Sbox Device);

    @Nullable
    public Sbox getDevice() {
        return mDevice;
    }

    @NonNull
    public static ItemSboxWithModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSboxWithModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_sbox_with_model, attaching it to root only when attachToRoot is true. The
        // cast relies on that layout's binding extending this type.
        return (ItemSboxWithModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sbox_with_model, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSboxWithModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSboxWithModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSboxWithModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sbox_with_model, null, false, component);
    }
    public static ItemSboxWithModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSboxWithModelBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSboxWithModelBinding)bind(component, view, R.layout.item_sbox_with_model);
    }
}
