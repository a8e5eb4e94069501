/*
 * Declares the typed binding for the popup_change_target_sbox_and_group layout, which holds a
 * LinearLayout, two RecyclerViews and a NestedScrollView. Callers get an instance either by
 * inflating the layout or by binding an already inflated view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind forms go through the base
 * class bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the four views and passes
 * them to the protected constructor.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;

public abstract class PopupChangeTargetSboxAndGroupBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutListDevice;
    @NonNull
    public final RecyclerView listGroup;
    @NonNull
    public final RecyclerView listSbox;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The subclass supplies the views it found in the inflated layout, and the fields keep them
     * for the binding's lifetime; _localFieldCount is the number of observable fields the subclass
     * tracks.
     */
    protected PopupChangeTargetSboxAndGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutListDevice
        , RecyclerView listGroup
        , RecyclerView listSbox
        , NestedScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutListDevice = layoutListDevice;
        this.listGroup = listGroup;
        this.listSbox = listSbox;
        this.scrollView = scrollView;
    }

    @NonNull
    public static PopupChangeTargetSboxAndGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, then follows the same path as the
        // deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopupChangeTargetSboxAndGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: when attachToRoot is true the new view is added to root,
        // otherwise root only supplies layout parameters.
        return ViewDataBinding.<PopupChangeTargetSboxAndGroupBinding>inflateInternal(inflater, R.layout.popup_change_target_sbox_and_group, root, attachToRoot, component);
    }
    @NonNull
    public static PopupChangeTargetSboxAndGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopupChangeTargetSboxAndGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view is returned detached and without parent layout
        // parameters, and the caller must add it to a hierarchy.
        return ViewDataBinding.<PopupChangeTargetSboxAndGroupBinding>inflateInternal(inflater, R.layout.popup_change_target_sbox_and_group, null, false, component);
    }

    public static PopupChangeTargetSboxAndGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupChangeTargetSboxAndGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout id, and the result is cast because the base bind
        // returns ViewDataBinding.
        return (PopupChangeTargetSboxAndGroupBinding)bind(component, view, R.layout.popup_change_target_sbox_and_group);
    }
}
