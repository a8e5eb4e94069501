/*
 * Declares the typed binding for the item_range_id layout. It holds public final references to the
 * text input, close button, label, two guidelines and line view, plus static inflate and bind
 * helpers that pass the layout id to ViewDataBinding. It declares no variables, so callers drive
 * this layout only through these view references.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRangeIdBinding extends ViewDataBinding {

    /**
     * Without a component argument, the overloads use DataBindingUtil.getDefaultComponent() for
     * binding adapters.
     */
    public static ItemRangeIdBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        return inflate(inflater,parent,attachToParent,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRangeIdBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component)
    {
        // With attachToParent false, parent provides layout params only; the caller adds the
        // returned root itself.
        return  (ItemRangeIdBinding)ViewDataBinding.inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.item_range_id, parent, attachToParent, component);
    }

    public static ItemRangeIdBinding inflate (LayoutInflater inflater)
    {
        return  inflate(inflater,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRangeIdBinding inflate (LayoutInflater inflater, Object component)
    {
        // No parent is given, so XML layout params on the root are not applied at inflation time.
        return  (ItemRangeIdBinding)ViewDataBinding.inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.item_range_id, null, false, component);
    }

    public static ItemRangeIdBinding bind (View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRangeIdBinding bind (View view, Object component)
    {
        // The cast assumes the view was inflated from item_range_id.
        return (ItemRangeIdBinding) bind(component, view, com.samsung.android.mobilelsm.R.layout.item_range_id);
    }

    protected ItemRangeIdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText editRangeId
        , androidx.constraintlayout.widget.Guideline glCenter
        , androidx.constraintlayout.widget.Guideline glLeft
        , android.widget.ImageButton imbClose
        , androidx.appcompat.widget.AppCompatTextView lblId
        , android.view.View lineBoot
    ) {
        // Each view reference is assigned once here and never changes afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.editRangeId = editRangeId;
        this.glCenter = glCenter;
        this.glLeft = glLeft;
        this.imbClose = imbClose;
        this.lblId = lblId;
        this.lineBoot = lineBoot;
    }
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editRangeId;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glCenter;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glLeft;
    @NonNull
    public final android.widget.ImageButton imbClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblId;
    @NonNull
    public final android.view.View lineBoot;
}
