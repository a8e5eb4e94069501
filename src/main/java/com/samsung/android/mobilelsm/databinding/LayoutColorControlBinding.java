/*
 * Declares the typed handle for the color control layout. It holds a text field for the numeric
 * value, a seek bar, a label and three guidelines, plus two bindable Integer variables, progress
 * and value. The subclass supplies the views through the protected constructor and implements the
 * setters that push the variables into the seek bar and the text field. The static inflate and
 * bind methods all target layout_color_control and fall back to the default binding component.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutColorControlBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtColorValue;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glCenter;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glRight;
    @NonNull
    public final android.widget.SeekBar sbColor;
    @NonNull
    public final android.widget.TextView tvColor;
    /**
     * Both variables are boxed, so null is possible. The getters return the last value stored, or
     * null before any setter call.
     */
    @Bindable
    protected java.lang.Integer mProgress;
    @Bindable
    protected java.lang.Integer mValue;

    /**
     * Each view is assigned once here. Because the fields are final, adding a view to the layout
     * needs a new parameter passed in matching order by the subclass.
     */
    protected LayoutColorControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText edtColorValue
        , androidx.constraintlayout.widget.Guideline glCenter
        , androidx.constraintlayout.widget.Guideline glLeft
        , androidx.constraintlayout.widget.Guideline glRight
        , android.widget.SeekBar sbColor
        , android.widget.TextView tvColor
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtColorValue = edtColorValue;
        this.glCenter = glCenter;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.sbColor = sbColor;
        this.tvColor = tvColor;
    }
    @Nullable
    public java.lang.Integer getProgress() {
        return mProgress;
    }

    @Nullable
    public java.lang.Integer getValue() {
        return mValue;
    }

    public abstract void setProgress(@Nullable java.lang.Integer Progress);
    public abstract void setValue(@Nullable java.lang.Integer Value);
    @NonNull
    public static LayoutColorControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutColorControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutColorControlBinding>inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.layout_color_control, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutColorControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutColorControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutColorControlBinding>inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.layout_color_control, null, false, component);
    }
    @NonNull
    public static LayoutColorControlBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutColorControlBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutColorControlBinding)bind(component, view, com.samsung.android.mobilelsm.R.layout.layout_color_control);
    }
}
