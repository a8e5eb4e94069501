/*
 * Declares the typed view fields and the bindable fragment and view model for the
 * fragment_new_display layout, leaving the setters to a concrete subclass. The inflate overloads
 * create the layout through inflateInternal, and the bind overloads attach to a view that already
 * exists. The overloads without a component argument fill it in with DataBindingUtil's default
 * component.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayFragment;
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel;
import com.samsung.android.mobilelsm.utils.view.stepviewpager.NoSwipeViewPager;

/**
 * The concrete subclass supplies setFragment and setVm and passes the views into the protected
 * constructor.
 */
public abstract class FragmentNewDisplayBinding extends ViewDataBinding {

    public final Guideline glLeft;
    public final Guideline glRight;
    /**
     * Binding of an included page indicator layout, not a plain view.
     */
    public final LayoutPageIndicatorBinding layoutPageIndicator;
    public final LinearLayout llBottom;
    public final TextView txtNext;
    public final TextView txtPrevious;
    public final NoSwipeViewPager viewPagerStep;
    /**
     * Read back through getFragment. Only the subclass setter assigns it.
     */
    @Bindable
    protected NewDisplayFragment mFragment;
    @Bindable
    protected NewDisplayViewModel mVm;
    /**
     * _localFieldCount is the number of observed local fields, which the subclass passes on to
     * ViewDataBinding.
     */
    protected FragmentNewDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline glLeft, Guideline glRight, LayoutPageIndicatorBinding layoutPageIndicator, LinearLayout llBottom, TextView txtNext, TextView txtPrevious, NoSwipeViewPager viewPagerStep) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.layoutPageIndicator = layoutPageIndicator;
        this.llBottom = llBottom;
        this.txtNext = txtNext;
        this.txtPrevious = txtPrevious;
        this.viewPagerStep = viewPagerStep;
    }
    public abstract void setFragment(@Nullable NewDisplayFragment Fragment);
    public NewDisplayFragment getFragment() {
        return mFragment;
    }
    public abstract void setVm(@Nullable NewDisplayViewModel Vm);
    public NewDisplayViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentNewDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and passes the parent and attach flag on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNewDisplayBinding>inflateInternal(inflater, R.layout.fragment_new_display, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNewDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the root view to a
        // layout itself.
        return ViewDataBinding.<FragmentNewDisplayBinding>inflateInternal(inflater, R.layout.fragment_new_display, null, false, component);
    }
    public static FragmentNewDisplayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewDisplayBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view that already holds this layout. The cast assumes the
        // view was inflated from fragment_new_display.
        return (FragmentNewDisplayBinding)bind(component, view, R.layout.fragment_new_display);
    }
}
