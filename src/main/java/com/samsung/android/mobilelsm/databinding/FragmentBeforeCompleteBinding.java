/*
 * Gives typed access to the two views of the fragment_before_complete layout, an ImageView and a
 * ViewPager. The static inflate and bind methods look up the default binding component and then
 * cast the library's ViewDataBinding for this layout id to this type. The two overloads marked
 * deprecated take an explicit component, and the plain overloads delegate to them.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.samsung.android.mobilelsm.R;

public abstract class FragmentBeforeCompleteBinding extends ViewDataBinding {
    @NonNull
    public final ImageView beforeContentImageView;
    @NonNull
    public final ViewPager imageViewPager;
    protected FragmentBeforeCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView beforeContentImageView, ViewPager imageViewPager) {
        // _localFieldCount tells the base class how many observable slots the concrete binding
        // uses; the two views are stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.beforeContentImageView = beforeContentImageView;
        this.imageViewPager = imageViewPager;
    }
    @NonNull
    public static FragmentBeforeCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the overload below but uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBeforeCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root means no parent layout parameters are applied; attachToRoot decides whether
        // the view is added to root.
        return (FragmentBeforeCompleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_before_complete, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBeforeCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBeforeCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned view has no parent until the caller adds
        // it.
        return (FragmentBeforeCompleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_before_complete, null, false, component);
    }
    public static FragmentBeforeCompleteBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBeforeCompleteBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create, and the result is cast to
        // this type.
        return (FragmentBeforeCompleteBinding)bind(component, view, R.layout.fragment_before_complete);
    }
}
