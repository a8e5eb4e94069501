/*
 * Declares the typed binding for the item_pinable_switch_button layout. It exposes public handles
 * to the layout's two guidelines, two image views and the included ItemSwitchButtonBinding, plus
 * the four bindable variables with getters and abstract setters. The static inflate and bind
 * helpers pass the layout id to ViewDataBinding and cast what comes back to this type; a subclass
 * implements the setters and the rebind logic.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPinableSwitchButtonBinding extends ViewDataBinding {

    /**
     * Overloads without a component use DataBindingUtil.getDefaultComponent(), so binding adapters
     * come from the app-wide default component.
     */
    public static ItemPinableSwitchButtonBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        return inflate(inflater,parent,attachToParent,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPinableSwitchButtonBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component)
    {
        // With attachToParent false, parent only supplies layout params and the returned root is
        // not added to it.
        return  (ItemPinableSwitchButtonBinding)ViewDataBinding.inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.item_pinable_switch_button, parent, attachToParent, component);
    }

    public static ItemPinableSwitchButtonBinding inflate (LayoutInflater inflater)
    {
        return  inflate(inflater,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPinableSwitchButtonBinding inflate (LayoutInflater inflater, Object component)
    {
        // Inflates with no parent, so the root's layout params from XML are not applied until the
        // view is added to a container.
        return  (ItemPinableSwitchButtonBinding)ViewDataBinding.inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.item_pinable_switch_button, null, false, component);
    }

    public static ItemPinableSwitchButtonBinding bind (View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPinableSwitchButtonBinding bind (View view, Object component)
    {
        // Binds a view that is already inflated; the cast assumes the view came from
        // item_pinable_switch_button.
        return (ItemPinableSwitchButtonBinding) bind(component, view, com.samsung.android.mobilelsm.R.layout.item_pinable_switch_button);
    }

    /**
     * Setters are abstract: the subclass stores the value, marks a dirty bit and schedules a
     * rebind.
     */
    public abstract void setCanMove(@Nullable java.lang.Boolean CanMove);

    @Nullable
    public java.lang.Boolean getCanMove() {
        return mCanMove;
    }

    protected ItemPinableSwitchButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline glLeft
        , androidx.constraintlayout.widget.Guideline glRight
        , androidx.appcompat.widget.AppCompatImageView imgHold
        , androidx.appcompat.widget.AppCompatImageView imgSelect
        , com.samsung.android.mobilelsm.databinding.ItemSwitchButtonBinding layoutDetail
    ) {
        // _localFieldCount tells the base class how many observed fields to track for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.imgHold = imgHold;
        this.imgSelect = imgSelect;
        this.layoutDetail = layoutDetail;
    }
    public abstract void setCanSelect(@Nullable java.lang.Boolean CanSelect);

    @Nullable
    public java.lang.Boolean getCanSelect() {
        return mCanSelect;
    }

    public abstract void setData(@Nullable com.samsung.android.mobilelsm.data.model.features.Param Data);

    @Nullable
    public com.samsung.android.mobilelsm.data.model.features.Param getData() {
        return mData;
    }

    public abstract void setIsHidden(@Nullable java.lang.Boolean IsHidden);

    @Nullable
    public java.lang.Boolean getIsHidden() {
        return mIsHidden;
    }

    @NonNull
    public final androidx.constraintlayout.widget.Guideline glLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glRight;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgHold;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgSelect;
    /**
     * Protected so the subclass can write them in its setters; any of the four may be null.
     */
    @Bindable
    protected java.lang.Boolean mCanMove;
    @Bindable
    protected java.lang.Boolean mCanSelect;
    @Bindable
    protected com.samsung.android.mobilelsm.data.model.features.Param mData;
    @Bindable
    protected java.lang.Boolean mIsHidden;
    /**
     * The included layout's binding; the subclass pushes data and isHidden into it.
     */
    @NonNull
    public final com.samsung.android.mobilelsm.databinding.ItemSwitchButtonBinding layoutDetail;
}
