/*
 * Abstract base for the pinnable option row bound to the item_pinable_option layout: it holds the
 * guidelines, the hold and select icons and the included option binding. It also holds four
 * bindable values, read through getters and written through setters that a subclass implements.
 * Every static inflate and bind variant ends in ViewDataBinding's inflateInternal or bind with
 * that layout id, and the shorter ones pass DataBindingUtil's default component.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.features.Param;

public abstract class ItemPinableOptionBinding extends ViewDataBinding {

    @NonNull
    public final Guideline glLeft;
    @NonNull
    public final Guideline glRight;
    @NonNull
    public final AppCompatImageView imgHold;
    @NonNull
    public final AppCompatImageView imgSelect;
    /**
     * Included binding held as layoutDetail; being final, it stays the same object for the life of
     * this binding.
     */
    @NonNull
    public final ItemTypeOptionBinding layoutDetail;
    /**
     * The four values are nullable Booleans and a Param; the getters return them as stored,
     * without unboxing.
     */
    @Bindable
    protected Boolean mCanMove;
    @Bindable
    protected Boolean mCanSelect;
    @Bindable
    protected Param mData;
    @Bindable
    protected Boolean mIsHidden;

    /**
     * _localFieldCount tells the base class how many observed fields to track.
     */
    protected ItemPinableOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull AppCompatImageView imgHold, @NonNull AppCompatImageView imgSelect, @NonNull ItemTypeOptionBinding layoutDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.imgHold = imgHold;
        this.imgSelect = imgSelect;
        this.layoutDetail = layoutDetail;
    }

    @NonNull
    public static ItemPinableOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPinableOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false uses root only for layout parameters.
        return ViewDataBinding.<ItemPinableOptionBinding>inflateInternal(inflater, R.layout.item_pinable_option, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPinableOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPinableOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no parent layout parameters and is not
        // attached.
        return ViewDataBinding.<ItemPinableOptionBinding>inflateInternal(inflater, R.layout.item_pinable_option, null, false, component);
    }

    public static ItemPinableOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPinableOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view whose binding was made for item_pinable_option.
        return (ItemPinableOptionBinding) bind(component, view, R.layout.item_pinable_option);
    }

    @Nullable
    public Boolean getCanMove() {
        return mCanMove;
    }

    /**
     * Abstract so the implementing class can mark the change and schedule a rebind, as the
     * pinnable multi-button implementation does.
     */
    public abstract void setCanMove(@Nullable Boolean CanMove);

    @Nullable
    public Boolean getCanSelect() {
        return mCanSelect;
    }

    public abstract void setCanSelect(@Nullable Boolean CanSelect);

    @Nullable
    public Param getData() {
        return mData;
    }

    public abstract void setData(@Nullable Param Data);

    @Nullable
    public Boolean getIsHidden() {
        return mIsHidden;
    }

    public abstract void setIsHidden(@Nullable Boolean IsHidden);

}
