/*
 * Declares the typed handle for layout_color_wb_control. It holds a TextView showing the value
 * (not an edit field as in the plain color control), a seek bar, a label, three guidelines and the
 * wrapping ConstraintLayout, plus four bindable variables: dim, progress, type name and value. A
 * subclass supplies the views through the protected constructor and implements the four setters.
 * The static inflate and bind methods all resolve to that layout id and use the default binding
 * component when none is given.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutColorWbControlBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView edtColorValue;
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
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout wbLayout;
    /**
     * All four variables are reference types, so each is null until its setter runs. The getters
     * only return the stored field.
     */
    @Bindable
    protected java.lang.Boolean mDim;
    @Bindable
    protected java.lang.Integer mProgress;
    @Bindable
    protected java.lang.String mTypeName;
    @Bindable
    protected java.lang.Integer mValue;

    /**
     * Stores each view once in a final field. The subclass decides which binding slot feeds each
     * parameter, so the order of arguments here must match its casts.
     */
    protected LayoutColorWbControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView edtColorValue
        , androidx.constraintlayout.widget.Guideline glCenter
        , androidx.constraintlayout.widget.Guideline glLeft
        , androidx.constraintlayout.widget.Guideline glRight
        , android.widget.SeekBar sbColor
        , android.widget.TextView tvColor
        , androidx.constraintlayout.widget.ConstraintLayout wbLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtColorValue = edtColorValue;
        this.glCenter = glCenter;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.sbColor = sbColor;
        this.tvColor = tvColor;
        this.wbLayout = wbLayout;
    }
    @Nullable
    public java.lang.Boolean getDim() {
        return mDim;
    }

    @Nullable
    public java.lang.Integer getProgress() {
        return mProgress;
    }

    @Nullable
    public java.lang.String getTypeName() {
        return mTypeName;
    }

    @Nullable
    public java.lang.Integer getValue() {
        return mValue;
    }

    public abstract void setDim(@Nullable java.lang.Boolean Dim);
    public abstract void setProgress(@Nullable java.lang.Integer Progress);
    public abstract void setTypeName(@Nullable java.lang.String TypeName);
    public abstract void setValue(@Nullable java.lang.Integer Value);
    @NonNull
    public static LayoutColorWbControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutColorWbControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutColorWbControlBinding>inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.layout_color_wb_control, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutColorWbControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutColorWbControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutColorWbControlBinding>inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.layout_color_wb_control, null, false, component);
    }
    @NonNull
    public static LayoutColorWbControlBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutColorWbControlBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutColorWbControlBinding)bind(component, view, com.samsung.android.mobilelsm.R.layout.layout_color_wb_control);
    }
}
