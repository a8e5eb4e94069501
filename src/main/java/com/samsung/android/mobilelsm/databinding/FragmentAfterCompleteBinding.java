/*
 * Holds direct references to the image view and view pager of the fragment_after_complete layout,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. The short inflate and bind overloads only add DataBindingUtil's default component and
 * forward to the forms that take a component, which do the work. The class is abstract, so the
 * binding logic itself lives in a subclass.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.samsung.android.mobilelsm.R;

public abstract class FragmentAfterCompleteBinding extends ViewDataBinding {

    // -----------------------------------------------------------------------
    // View 객체
    // -----------------------------------------------------------------------
    public final ImageView afterContentImageView;
    public final ViewPager imageViewPager;

    // -----------------------------------------------------------------------
    // Methods
    // -----------------------------------------------------------------------
    protected FragmentAfterCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView afterContentImageView, ViewPager imageViewPager) {
        // The local field count goes to ViewDataBinding, which uses it to size its table of
        // observed fields; the view references are stored only after that.
        super(_bindingComponent, _root, _localFieldCount);
        this.afterContentImageView = afterContentImageView;
        this.imageViewPager = imageViewPager;
    }

    public static FragmentAfterCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but with the default component that DataBindingUtil
        // holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAfterCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates fragment_after_complete under root, adding it as a child only
        // when attachToRoot is true, and returns the binding for the new view tree.
        return ViewDataBinding.<FragmentAfterCompleteBinding>inflateInternal(inflater, R.layout.fragment_after_complete, root, attachToRoot, component);
    }

    public static FragmentAfterCompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAfterCompleteBinding inflate(LayoutInflater inflater, Object component) {
        // A null root with attachToRoot false inflates the view without a parent, so the caller
        // must add binding.getRoot() to a container itself.
        return ViewDataBinding.<FragmentAfterCompleteBinding>inflateInternal(inflater, R.layout.fragment_after_complete, null, false, component);
    }

    public static FragmentAfterCompleteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAfterCompleteBinding bind(View view, Object component) {
        // Binds a view that was already inflated from fragment_after_complete instead of inflating
        // a new one, and casts the result to this type.
        return (FragmentAfterCompleteBinding)bind(component, view, R.layout.fragment_after_complete);
    }
}
