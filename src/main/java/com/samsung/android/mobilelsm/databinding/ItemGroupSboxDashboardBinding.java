/*
 * Declares the typed view holder for the item_group_sbox_dashboard layout. It keeps an
 * ExpandCollapseView, the root LinearLayout and a RecyclerView, plus a bindable shouldDim value. A
 * subclass implements the setter so that storing the value also schedules a rebind. Static inflate
 * and bind overloads create or attach an instance of the layout through ViewDataBinding.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView;

public abstract class ItemGroupSboxDashboardBinding extends ViewDataBinding {
    @NonNull
    public final ExpandCollapseView expandCollapseView;
    @NonNull
    public final LinearLayout layoutParent;
    @NonNull
    public final RecyclerView recyclerViewSbox;
    /**
     * Written only by the subclass setter and left null until it is set; binding code reads it
     * each pass.
     */
    @Bindable
    protected Boolean mShouldDim;
    /**
     * Stores the three views in the fields of the same name; the local field count goes to
     * ViewDataBinding.
     */
    protected ItemGroupSboxDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ExpandCollapseView expandCollapseView, LinearLayout layoutParent,
            RecyclerView recyclerViewSbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandCollapseView = expandCollapseView;
        this.layoutParent = layoutParent;
        this.recyclerViewSbox = recyclerViewSbox;
    }
    /**
     * Implementations store the value and mark it dirty so the next pass redoes the dimming.
     */
    public abstract void setShouldDim(@Nullable Boolean shouldDim);
    @Nullable
    public Boolean getShouldDim() {
        return mShouldDim;
    }
    @NonNull
    public static ItemGroupSboxDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGroupSboxDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast to this type holds only when the layout resolves to this binding class.
        return (ItemGroupSboxDashboardBinding)inflateInternal(inflater, R.layout.item_group_sbox_dashboard, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ItemGroupSboxDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the root is not attached to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGroupSboxDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemGroupSboxDashboardBinding)inflateInternal(inflater, R.layout.item_group_sbox_dashboard, null, false, bindingComponent);
    }
    @NonNull
    public static ItemGroupSboxDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGroupSboxDashboardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library check that the view came from item_group_sbox_dashboard.
        return (ItemGroupSboxDashboardBinding)bind(bindingComponent, view, R.layout.item_group_sbox_dashboard);
    }
}
