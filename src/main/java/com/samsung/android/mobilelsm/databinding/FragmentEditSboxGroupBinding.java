/*
 * Declares the view fields and view-model holder for the fragment_edit_sbox_group layout, with
 * static factories that inflate that layout or bind an existing view tree to it. Every inflate
 * overload ends in inflateInternal with that layout id. The overloads without a component pass
 * DataBindingUtil's default component, and bind follows the same pattern through the base bind
 * call. The view model lives in mVm, is read by getVm and can be set only through the abstract
 * setVm that a concrete subclass implements.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.editsboxgroup.editGroup.EditSboxGroupViewModel;

public abstract class FragmentEditSboxGroupBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSave;
    @NonNull
    public final Guideline glLeft;
    @NonNull
    public final Guideline glRight;
    @NonNull
    public final View layoutToolbar;
    @NonNull
    public final ConstraintLayout linearLayout;
    @NonNull
    public final RecyclerView rcvSbox;
    @NonNull
    public final AppCompatEditText tvCurrentName;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected EditSboxGroupViewModel mVm;

    protected FragmentEditSboxGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSave, Guideline glLeft,
            Guideline glRight, View layoutToolbar, ConstraintLayout linearLayout, RecyclerView rcvSbox,
            AppCompatEditText tvCurrentName, TextView tvTitle) {
        // _localFieldCount is the number of observable fields the concrete subclass tracks and is
        // handed straight to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.layoutToolbar = layoutToolbar;
        this.linearLayout = linearLayout;
        this.rcvSbox = rcvSbox;
        this.tvCurrentName = tvCurrentName;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentEditSboxGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditSboxGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id fixes which XML this binding inflates; both attaching overloads funnel
        // here.
        return ViewDataBinding.<FragmentEditSboxGroupBinding>inflateInternal(inflater, R.layout.fragment_edit_sbox_group, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEditSboxGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditSboxGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false inflates a detached view tree.
        return ViewDataBinding.<FragmentEditSboxGroupBinding>inflateInternal(inflater, R.layout.fragment_edit_sbox_group, null, false, component);
    }

    public static FragmentEditSboxGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditSboxGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type because the base bind call is given this class's layout
        // id.
        return (FragmentEditSboxGroupBinding)bind(component, view, R.layout.fragment_edit_sbox_group);
    }

    @Nullable
    public EditSboxGroupViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable EditSboxGroupViewModel vm);
}
