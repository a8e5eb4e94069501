/*
 * Abstract base for the pinnable multi-button row: it holds the layout's guidelines, the hold and
 * select icons and the included item_multiple_button binding, plus four bindable values whose
 * setters are left to the subclass that marks them dirty and rebinds. Every static inflate and
 * bind method resolves to the item_pinable_multi_button layout, with the short forms filling in
 * the default binding component.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.features.Param;

public abstract class ItemPinableMultiButtonBinding extends ViewDataBinding {

    @NonNull
    public final Guideline glLeft;
    @NonNull
    public final Guideline glRight;
    @NonNull
    public final AppCompatImageView imgHold;
    @NonNull
    public final AppCompatImageView imgSelect;
    /**
     * Binding of the included item_multiple_button layout; it receives this row's Param and hidden
     * flag.
     */
    @NonNull
    public final ItemMultipleButtonBinding layoutDetail;
    /**
     * Read through safeUnbox by the subclass, so null acts as false and hides imgHold.
     */
    @Bindable
    protected Boolean mCanMove;
    @Bindable
    protected Boolean mCanSelect;
    /**
     * Row data; its selected state picks imgSelect's drawable in the subclass.
     */
    @Bindable
    protected Param mData;
    /**
     * When true the subclass disables the root layout; null counts as false.
     */
    @Bindable
    protected Boolean mIsHidden;

    /**
     * _localFieldCount is the number of observed fields; the subclass passes 1, for layoutDetail.
     */
    protected ItemPinableMultiButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull AppCompatImageView imgHold, @NonNull AppCompatImageView imgSelect, @NonNull ItemMultipleButtonBinding layoutDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.imgHold = imgHold;
        this.imgSelect = imgSelect;
        this.layoutDetail = layoutDetail;
    }

    @NonNull
    public static ItemPinableMultiButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPinableMultiButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ItemPinableMultiButtonBinding>inflateInternal(inflater, R.layout.item_pinable_multi_button, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPinableMultiButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPinableMultiButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root view gets no parent layout
        // parameters.
        return ViewDataBinding.<ItemPinableMultiButtonBinding>inflateInternal(inflater, R.layout.item_pinable_multi_button, null, false, component);
    }

    public static ItemPinableMultiButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPinableMultiButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an item_pinable_multi_button layout.
        return (ItemPinableMultiButtonBinding) bind(component, view, R.layout.item_pinable_multi_button);
    }

    /**
     * Getters return the stored values as they are, without unboxing; the setters are abstract so
     * the subclass can mark dirty bits.
     */
    @Nullable
    public Boolean getCanMove() {
        return mCanMove;
    }

    public abstract void setCanMove(@Nullable Boolean CanMove);

    @Nullable
    public Boolean getCanSelect() {
        return mCanSelect;
    }

    public abstract void setCanSelect(@Nullable Boolean CanSelect);

    @Nullable
    public Param getData() {
        return mData;
    }

    public abstract void setData(@Nullable Param Data);

    @Nullable
    public Boolean getIsHidden() {
        return mIsHidden;
    }

    public abstract void setIsHidden(@Nullable Boolean IsHidden);

}
