package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.customview.CustomTable;

/**
 * Binding for the fragment_second_type layout: two CustomTable views and a title text view, fixed
 * once the binding is built.
 */
public abstract class FragmentSecondTypeBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    protected FragmentSecondTypeBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, CustomTable customTable1,
                                        CustomTable customTable2, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customTable1 = customTable1;
        this.customTable2 = customTable2;
        this.tvTitle = tvTitle;
    }

    public final CustomTable customTable1;

    public final CustomTable customTable2;

    public final TextView tvTitle;

    @NonNull
    public static FragmentSecondTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. Attaching to root is up to attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentSecondTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_second_type and returns its binding.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_second_type, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSecondTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentSecondTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_second_type, null, false, component);
    }

    /**
     * Binds a view already inflated from fragment_second_type.
     */
    public static FragmentSecondTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FragmentSecondTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view comes from fragment_second_type.
        return (FragmentSecondTypeBinding) bind(component, view, R.layout.fragment_second_type);
    }
}
