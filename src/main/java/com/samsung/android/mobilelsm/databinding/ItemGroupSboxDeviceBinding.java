/*
 * Declares the typed view holder for the item_group_sbox_device layout. It holds an
 * ExpandCollapseView, the root LinearLayout and a RecyclerView, along with a bindable shouldDim
 * value whose setter a subclass implements. Static inflate and bind overloads create or attach an
 * instance for that layout through ViewDataBinding.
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

public abstract class ItemGroupSboxDeviceBinding extends ViewDataBinding {
    @NonNull
    public final ExpandCollapseView expandCollapseView;
    @NonNull
    public final LinearLayout layoutParent;
    @NonNull
    public final RecyclerView recyclerViewSbox;
    /**
     * Null until the subclass setter stores a value; binding code reads it on each pass.
     */
    @Bindable
    protected Boolean mShouldDim;
    /**
     * Stores each view argument unchanged; the local field count is passed to ViewDataBinding.
     */
    protected ItemGroupSboxDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ExpandCollapseView expandCollapseView, LinearLayout layoutParent,
            RecyclerView recyclerViewSbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandCollapseView = expandCollapseView;
        this.layoutParent = layoutParent;
        this.recyclerViewSbox = recyclerViewSbox;
    }
    /**
     * Implementations must store the value and mark it dirty so that the dimming is redone.
     */
    public abstract void setShouldDim(@Nullable Boolean shouldDim);
    @Nullable
    public Boolean getShouldDim() {
        return mShouldDim;
    }
    @NonNull
    public static ItemGroupSboxDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGroupSboxDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only when item_group_sbox_device resolves to this binding class.
        return (ItemGroupSboxDeviceBinding)inflateInternal(inflater, R.layout.item_group_sbox_device, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ItemGroupSboxDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGroupSboxDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemGroupSboxDeviceBinding)inflateInternal(inflater, R.layout.item_group_sbox_device, null, false, bindingComponent);
    }
    @NonNull
    public static ItemGroupSboxDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGroupSboxDeviceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library confirm that the view belongs to this layout before the
        // cast.
        return (ItemGroupSboxDeviceBinding)bind(bindingComponent, view, R.layout.item_group_sbox_device);
    }
}
