/*
 * Declares the view references and bindable state for the item_cabinet_group_device row, leaving
 * the setters to a concrete subclass. The constructor receives already-located views from the
 * subclass and stores them in final fields. Seven bindable fields hold the row's inputs (group
 * list, dim flag, name, IP suffix, the group itself and two position flags), each with a getter
 * here and an abstract setter. Static inflate and bind methods create or attach a binding for this
 * layout, with the two-argument forms falling back to the default binding component.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCabinetGroupDeviceBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so callers may hold these
     * references for the life of the binding.
     */
    @NonNull
    public final android.widget.TextView dehumdifyingStatus;
    @NonNull
    public final android.widget.TextView cabinetIp;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glLeftChild;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glRight;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgCabinetIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgSubLeft;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutParent;
    @NonNull
    public final android.widget.LinearLayout layoutStatus;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.view.View viewDivider;
    @Bindable
    protected java.util.List<com.samsung.android.mobilelsm.data.model.device.CabinetGroup> mData;
    @Bindable
    protected java.lang.Boolean mShouldDim;
    @Bindable
    protected java.lang.String mCabinetGroupName;
    @Bindable
    protected java.lang.String mTypeIP;
    @Bindable
    protected com.samsung.android.mobilelsm.data.model.device.CabinetGroup mCabinetGroup;
    /**
     * Primitive flags default to false until set, unlike the boxed fields, which start null.
     */
    @Bindable
    protected boolean mIsInsideGroupSbox;
    @Bindable
    protected boolean mIsLast;

    /**
     * Parameter order differs from field order (cabinetIp comes before dehumdifyingStatus), so
     * subclasses must pass views in this parameter order.
     */
    protected ItemCabinetGroupDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cabinetIp
        , android.widget.TextView dehumdifyingStatus
        , androidx.constraintlayout.widget.Guideline glLeft
        , androidx.constraintlayout.widget.Guideline glLeftChild
        , androidx.constraintlayout.widget.Guideline glRight
        , androidx.appcompat.widget.AppCompatImageView imgCabinetIcon
        , androidx.appcompat.widget.AppCompatImageView imgSubLeft
        , androidx.constraintlayout.widget.ConstraintLayout layoutParent
        , android.widget.LinearLayout layoutStatus
        , android.widget.TextView tvName
        , android.view.View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dehumdifyingStatus = dehumdifyingStatus;
        this.cabinetIp = cabinetIp;
        this.glLeft = glLeft;
        this.glLeftChild = glLeftChild;
        this.glRight = glRight;
        this.imgCabinetIcon = imgCabinetIcon;
        this.imgSubLeft = imgSubLeft;
        this.layoutParent = layoutParent;
        this.layoutStatus = layoutStatus;
        this.tvName = tvName;
        this.viewDivider = viewDivider;
    }

    /**
     * Each abstract setter is expected to store the value and mark it dirty; the matching getter
     * returns the stored field as-is, null included.
     */
    public abstract void setData(@Nullable java.util.List<com.samsung.android.mobilelsm.data.model.device.CabinetGroup> Data);
    @Nullable
    public java.util.List<com.samsung.android.mobilelsm.data.model.device.CabinetGroup> getData() {
        return mData;
    }

    public abstract void setShouldDim(@Nullable java.lang.Boolean ShouldDim);
    @Nullable
    public java.lang.Boolean getShouldDim() {
        return mShouldDim;
    }

    public abstract void setCabinetGroupName(@Nullable java.lang.String CabinetGroupName);
    @Nullable
    public java.lang.String getCabinetGroupName() {
        return mCabinetGroupName;
    }

    public abstract void setTypeIP(@Nullable java.lang.String TypeIP);
    @Nullable
    public java.lang.String getTypeIP() {
        return mTypeIP;
    }

    public abstract void setCabinetGroup(@Nullable com.samsung.android.mobilelsm.data.model.device.CabinetGroup CabinetGroup);
    @Nullable
    public com.samsung.android.mobilelsm.data.model.device.CabinetGroup getCabinetGroup() {
        return mCabinetGroup;
    }

    public abstract void setIsInsideGroupSbox(boolean IsInsideGroupSbox);
    public boolean getIsInsideGroupSbox() {
        return mIsInsideGroupSbox;
    }

    public abstract void setIsLast(boolean IsLast);
    public boolean getIsLast() {
        return mIsLast;
    }

    /**
     * Uses the default binding component from DataBindingUtil; attachToRoot controls whether the
     * inflated row is added to root.
     */
    @NonNull
    public static ItemCabinetGroupDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets a caller supply its own binding component instead of the default.
     */
    @NonNull
    @Deprecated
    public static ItemCabinetGroupDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemCabinetGroupDeviceBinding>inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.item_cabinet_group_device, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, so layout params from a parent are not applied.
     */
    @NonNull
    public static ItemCabinetGroupDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCabinetGroupDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemCabinetGroupDeviceBinding>inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.item_cabinet_group_device, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from item_cabinet_group_device instead of inflating a new one.
     */
    @NonNull
    public static ItemCabinetGroupDeviceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCabinetGroupDeviceBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The result of the base bind is cast to this type; the view must come from this layout.
        return (ItemCabinetGroupDeviceBinding)bind(bindingComponent, view, com.samsung.android.mobilelsm.R.layout.item_cabinet_group_device);
    }
}
