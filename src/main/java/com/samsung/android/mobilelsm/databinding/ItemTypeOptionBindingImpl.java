/*
 * Fills the item_type_option row: the label shows the Param name, and the hidden flag dims the
 * whole row to half alpha. Setters record dirty bits under the lock and request a rebind.
 * executeBindings clears those bits and runs only the blocks whose inputs changed. Unlike the
 * switch row, the bit values here put isHidden at 0x1 and param at 0x2.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.data.model.features.Param;

public class ItemTypeOptionBindingImpl extends ItemTypeOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view in this layout is a bound view, so no id map is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTypeOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root layout and index 1 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTypeOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtFunctionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks, 0x5 and 0x6, so the first pass sets both the
                // alpha and the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, and a wrongly typed value throws at the cast.
        if (28 == variableId) {
            setIsHidden((Boolean) variable);
        }
        else if (39 == variableId) {
            setParam((Param) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHidden(@Nullable Boolean IsHidden) {
        this.mIsHidden = IsHidden;
        synchronized(this) {
            // Bit 0x1 belongs to isHidden in this class, which is the opposite of the bit order
            // used in ItemSwitchButtonBindingImpl.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setParam(@Nullable Param Param) {
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock keeps any setter call made during binding for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isHidden = mIsHidden;
        com.samsung.android.mobilelsm.data.model.features.Param param = mParam;

        float isHiddenFalseF10Float05F = 0;
        java.lang.String paramName = null;
        boolean isHiddenBoolean = false;

        // Runs for an isHidden change or a full rebind. A null flag counts as false, so the row
        // stays fully opaque.
        if ((dirtyFlags & 0x5L) != 0) {
            // read isHidden
            isHiddenBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isHidden);
            if((dirtyFlags & 0x5L) != 0) {
                if(isHiddenBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read isHidden ? 0.5F : 1.0F
                isHiddenFalseF10Float05F = ((isHiddenBoolean) ? (0.5F) : (1.0F));
        }
        // Runs for a param change or a full rebind. A null Param leaves the name null, which
        // clears the label.
        if ((dirtyFlags & 0x6L) != 0) {


                if (param != null) {
                    // read param.name
                    paramName = param.getName();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The alpha is applied only on API 11 or later, where View.setAlpha is available.
            if (getBuildSdkInt() >= 11) {
                mboundView0.setAlpha(isHiddenFalseF10Float05F);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The text is set through the binding adapter with the name read in the param block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFunctionName, paramName);
        }
    }
    // dirty bits: 0x1 isHidden, 0x2 param, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
